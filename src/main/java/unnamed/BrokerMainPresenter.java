/*
 * Loads the broker's profile and open sub-task count when started, runs logout, and passes each
 * repository result on to the view. Both loads are sent one after the other without waiting, so
 * their callbacks can return in either order. The logout and profile callbacks check view for null
 * before they use it. The sub-task count is also posted on the default EventBus.
 */
package unnamed;

import com.meldezo.MeldezoApplication;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.QuerySubTaskListCountRequest;
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskListCountResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter
 */
public class BrokerMainPresenter implements BrokerContract.Presenter {
    private BrokerContract.View2 view;
    private AccountContract brokerRepository;
    public BrokerMainPresenter(BrokerContract.View2 view, AccountContract brokerRepository) {
        this.view =  view;
        this.brokerRepository = brokerRepository;
    }

    @Override
    public void start() {
        loadBrokerInfo();
        loadSubTaskCount();
    }

    @Override
    public void logout() {
        // Progress is shown before the request and is hidden again in both the success and the
        // error callback.
        view.showLogoutProgress();
        brokerRepository.logout(brokerRepository.createLogoutRequest(), new AccountContract.LogoutCallback() {
            @Override
            public void onSuccess(BaseNetResponse logoutResponseBaseNetResponse) {
                if (null != view) {
                    view.hideLogoutProgress();
                    // The session is cleared and every activity finished before the login screen
                    // opens, so it opens after the old session and activity stack are gone; the IM
                    // connection is dropped after that.
                    brokerRepository.clearSession(); // 清除Session
                    MeldezoApplication.getInstance().finishAllActivities(); // 关闭所有Activity
                    view.openLogin();
                    MessageDispatcher.disconnect(); // 退出IM登录；
                    view.showLogoutSuccess();
                }
            }

            @Override
            public void onCodeError(int code, String msg, BaseNetResponse logoutResponseBaseNetResponse) {
                if (null != view) {
                    view.hideLogoutProgress();
                    view.showError(code,msg);
                }
            }
        });
    }

    @Override
    public void loadBrokerInfo() {
        // Sends a plain BaseNetRequest with no fields set here.
        brokerRepository.getBrokerSimple(new BaseNetRequest(), new AccountContract.BrokerSimpleCallback() {

            @Override
            public void onSuccess(NewGetBrokerSimpleResponse newGetBrokerSimpleResponse) {
                if (view!=null)
                    view.showBrokerInfo(newGetBrokerSimpleResponse);

            }

            @Override
            public void onCodeError(int code, String msg, BaseNetResponse baseNetResponse) {
                if (view!=null)
                    view.showFailure(code,msg);
            }
        });
    }

    /**
     * Delegates to the repository; nothing here builds or formats the text.
     */
    @Override
    public String getVersionText() {
        return brokerRepository.getVersionText();
    }

    public void loadSubTaskCount() {
        QuerySubTaskListCountRequest countRequest = new QuerySubTaskListCountRequest();
        // The stored customer id is parsed as an int. Integer.parseInt throws
        // NumberFormatException if it is null or not numeric, and this happens before any request
        // is sent.
        countRequest.setUserId(Integer.parseInt(LoginPrefs.getCustId()));
        brokerRepository.querySubTaskCount(countRequest, new BaseJavaCallBack() {
            public void onSuccess(BaseJavaResponse baseJavaResponse) {
                handleSubTaskCount((QuerySubTaskListCountResponse) baseJavaResponse);
            }

            @Override
            public void onFail(int code, String msg, BaseJavaResponse baseJavaResponse) {
                handleSubTaskFailure(code, msg, (QuerySubTaskListCountResponse) baseJavaResponse);
            }

            public void handleSubTaskFailure(int code, String msg, QuerySubTaskListCountResponse subTaskCountResponse) {

            }

            public void handleSubTaskCount(QuerySubTaskListCountResponse subTaskCountResponse) {
                view.showStatus(subTaskCountResponse.getSubTaskCount());
                // The count is posted as an IntPair with first set to 4 and second set to the
                // count, so any EventBus subscriber for IntPair receives it.
                IntPair eventObject = new IntPair();
                eventObject.first = 4;
                eventObject.second = subTaskCountResponse.getSubTaskCount();
                EventBus.getDefault().post(eventObject);
            }
        });
    }
}
