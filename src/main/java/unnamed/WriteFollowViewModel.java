/*
 * Backs a follow-up writing screen. doMainBusiness loads follow-up types into a list of names for
 * a picker. submitFollow sends a new follow record built from two ids, a type and the text.
 * setListener must be called before a submission completes, because completion is reported through
 * that listener.
 */
package unnamed;

import android.databinding.ObservableField;

import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.data.bean.FollowTypeBean;
import com.welvilia.data.bean.WriteFollowRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WriteFollowViewModel extends BaseModelImpl {

    @Inject
    ChatMembers repository;

    private WriteFollowListener listener;
    /**
     * Picker label, starting with placeholder text until a type is chosen.
     */
    public ObservableField<String> selectedType=new ObservableField<>("请选择");
    public ObservableField<String> remark=new ObservableField<>();
    private ArrayList<String> typeNames=new ArrayList<>();

    @Inject
    public WriteFollowViewModel() {
    }

    @Override
    public void doMainBusiness() {
        repository.loadFollowTypes(new LoadingDataProvider<List<FollowTypeBean>>(getDialogStatusObs()) {
            @Override
            public void onSuccess(List<FollowTypeBean> followContentBeen) {
                if (followContentBeen.size()>=0){
                    // Names are appended to the existing list, so running doMainBusiness twice
                    // lists each type twice.
                    for (int i = 0; i < followContentBeen.size(); i++) {
                        typeNames.add(followContentBeen.get(i).getConfigValue());
                    }
                }
            }

            @Override
            public void onEmpty(String message) {
            }
        });
    }

    public void submitFollow(String propertyUuid, String customerUuid, String followType, String contents) {
        WriteFollowRequest request = new WriteFollowRequest(propertyUuid,customerUuid,followType,contents);
        repository.writeFollow(request, new LoadingDataProvider<Object>(getDialogStatusObs()) {

            @Override
            public void onSuccess(Object o) {

            }

            // Submission success is signalled through onEmpty, which notifies the listener;
            // onSuccess does nothing.
            @Override
            public void onEmpty(String message) {
                listener.onSubmitSuccess();
            }
        });
    }

    public void setListener(WriteFollowListener listener){
        this.listener=listener;
    }

    /**
     * Returns the live list rather than a copy, so a caller holding it sees names added when the
     * type request succeeds.
     */
    public ArrayList<String> getTypeNames() {
        return typeNames;
    }
}
