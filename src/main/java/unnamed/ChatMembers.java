/*
 * Presenter for follow-up records built on an injected FollowApi. Two methods pass a single API
 * observable to the inherited subscribe. The other two build their own RxJava chains: ResultFunc
 * unwraps each result, the lists are adjusted, work runs on the io scheduler, results arrive on
 * the Android main thread, and a DataProviderSubscriber wraps the caller's callback.
 * loadPublicContent runs a config-list request and a follow-phrase request together and merges
 * them into one PublicContentBean.
 */
package unnamed;

import com.welvilia.data.bean.CommonLanguageTypeBean;
import com.welvilia.data.bean.FollowContentBean;
import com.welvilia.data.bean.FollowTypeBean;
import com.welvilia.data.bean.PublicContentBean;
import com.welvilia.data.bean.WriteFollowRequest;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ChatMembers extends BasePresenter {
    @Inject
    FollowApi followApi;

    @Inject
    public ChatMembers() {
    }

    /**
     * Left empty, so followApi has to come from the members injector applied when the instance is
     * built, not from getComponent().
     */
    @Override
    public void inject() {
    }

    public void loadFollowTypes(ResponseCallback<List<FollowTypeBean>> subscriber) {
        subscribe(followApi.getFollowTypeList(), subscriber);
    }


    public void writeFollow(WriteFollowRequest param, ResponseCallback<Object> subscriber) {
        subscribe(followApi.writeFollow(param), subscriber);
    }

    public void loadPublicContent(final String followType, ResponseCallback<PublicContentBean> subscriber) {
        final String phraseType;
        // followType is compared with one fixed string literal: an exact match selects config name
        // PhraseTypeP, and anything else selects PhraseTypeI. followType must not be null, because
        // equals is called on it.
        if (followType.equals("\u623f\u6e90\u8ddf\u8fdb")) {
            phraseType = "PhraseTypeP";
        } else {
            phraseType = "PhraseTypeI";
        }
        // ResultFunc unwraps the response into the list. The map then inserts a new
        // CommonLanguageTypeBean with a fixed config value at index 0, so the list is one longer
        // than the server's; for example, 3 categories become 4 with the added one first. The list
        // is changed in place, so it must be mutable.
        Observable<List<CommonLanguageTypeBean>> obsOrders = followApi.getListByConfigName(phraseType)
                .flatMap(new ResultFunc<List<CommonLanguageTypeBean>>())
                .map(new Func1<List<CommonLanguageTypeBean>, List<CommonLanguageTypeBean>>() {
                    @Override
                    public List<CommonLanguageTypeBean> call(List<CommonLanguageTypeBean> commonLanguageTypeBeen) {
                        CommonLanguageTypeBean item = new CommonLanguageTypeBean();
                        item.setConfigValue("\u7c7b\u522b\u4e0d\u9650");
                        commonLanguageTypeBeen.add(0, item);
                        return commonLanguageTypeBeen;
                    }
                });
        // keyword is passed as null here, so this fetches the phrases for followType without a
        // keyword filter; each returned item is stamped with followType.
        Observable<List<FollowContentBean>> obsDetail = followApi.getFollowPhrases(followType, null)
                .flatMap(new ResultFunc<List<FollowContentBean>>())
                .map(new Func1<List<FollowContentBean>, List<FollowContentBean>>() {
                    @Override
                    public List<FollowContentBean> call(List<FollowContentBean> followContentBeen) {
                        for (FollowContentBean followContentBean : followContentBeen) {
                            followContentBean.setFollowType(followType);
                        }
                        return followContentBeen;
                    }
                });
        // zip waits for one list from each source before building the PublicContentBean; if either
        // request fails, the error reaches the subscriber and no bean is produced.
        Observable.zip(obsOrders, obsDetail, new Func2<List<CommonLanguageTypeBean>, List<FollowContentBean>, PublicContentBean>() {
            @Override
            public PublicContentBean call(List<CommonLanguageTypeBean> commonLanguageTypeBeen, List<FollowContentBean> followContentBeen) {

                return new PublicContentBean(commonLanguageTypeBeen, followContentBeen);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(subscriber));
    }

    public void loadFollowPhrases(final String followType, String keyword, ResponseCallback<List<FollowContentBean>> subscriber) {
        // This is the same phrase pipeline as in loadPublicContent, but with the caller's keyword
        // and no category list; items are stamped with followType before delivery.
        followApi.getFollowPhrases(followType, keyword)
                .flatMap(new ResultFunc<List<FollowContentBean>>())
                .map(new Func1<List<FollowContentBean>, List<FollowContentBean>>() {
                    @Override
                    public List<FollowContentBean> call(List<FollowContentBean> followContentBeen) {
                        for (FollowContentBean followContentBean : followContentBeen) {
                            followContentBean.setFollowType(followType);
                        }
                        return followContentBeen;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataProviderSubscriber<>(subscriber));
    }
}
