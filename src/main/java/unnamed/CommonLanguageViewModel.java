/*
 * Loads follow-up phrase content for one customer and passes it to a FollowContentCallback. init
 * must run first, because both repository calls use the customer id and every success handler
 * calls the callback. doMainBusiness fetches the public content bundle, keeps it for getTypeNames
 * and forwards its phrase list. loadFollowContents fetches phrases for the current contentType and
 * also publishes an ApiStatus, so the screen can show an empty-list message.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.data.bean.CommonLanguageTypeBean;
import com.welvilia.data.bean.FollowContentBean;
import com.welvilia.data.bean.PublicContentBean;
import com.welvilia.data.params.ApiStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommonLanguageViewModel extends BaseModelImpl {

    @Inject
    ChatMembers repository;

    /**
     * Label for the category filter, starting with fixed default text.
     */
    public ObservableField<String> categoryFilter=new ObservableField<>("类别不限");
    private FollowContentCallback contentView;
    private String customerId;
    public String contentType;
    public PublicContentBean publicContent;

    @Inject
    public CommonLanguageViewModel(){
    }

    @Override
    public void doMainBusiness() {
        repository.loadPublicContent(customerId,new LoadingDataProvider<PublicContentBean>(getDialogStatusObs()) {
            @Override
            public void onSuccess(PublicContentBean publicContentBean) {
                // publicContent is stored before the callback runs, so getTypeNames can be used
                // from inside onSuccess.
                publicContent=publicContentBean;
                // A null phrase list is replaced with an empty list, so the callback never
                // receives null.
                contentView.onSuccess(publicContentBean.getFollowContentList()==null?
                        new ArrayList<FollowContentBean>():publicContentBean.getFollowContentList());
            }

            @Override
            public void onEmpty(String message) {
            }
        });
    }

    public void loadFollowContents() {
        repository.loadFollowPhrases(customerId,contentType,
                new LoadingDataProvider<List<FollowContentBean>>(getDialogStatusObs(),getApiStatusLv()) {

                    @Override
                    public void onSuccess(List<FollowContentBean> followContentBeen) {
                        // An empty result sets the no-data status with a fixed message; any other
                        // size sets success with an empty message. The list is forwarded in both
                        // cases.
                        if (followContentBeen.size()==0){
                            getApiStatus().setValue(new ApiStatus(ApiStatus.TYPE.getNO_LIST_DATA(),"主人，没有公共常用语哦~"));
                        }else {
                            getApiStatus().setValue(new ApiStatus(ApiStatus.TYPE.getSUCCESS(),""));
                        }
                        contentView.onSuccess(followContentBeen);
                    }

                    @Override
                    public void onComplete() {
                        getLoading().set(false);
                    }

                    @Override
                    public void onEmpty(String message) {
                    }
                });
    }

    public void init(FollowContentCallback contentView,String customerId){
        this.contentView=contentView;
        this.customerId=customerId;
    }

    public void onSelected(View view, String content) {
        contentView.onContentSelected(content);
    }

    /**
     * Needs publicContent, which this class sets only in doMainBusiness's success handler. Returns
     * the config value of each type, in list order.
     */
    public ArrayList<String> getTypeNames() {
        ArrayList<String> typeNames=new ArrayList<>();
        for (CommonLanguageTypeBean item:publicContent.getTypeList()){
            typeNames.add(item.getConfigValue());
        }
        return typeNames;
    }
}
