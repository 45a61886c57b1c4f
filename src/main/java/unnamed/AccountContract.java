package unnamed;

import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.QuerySubTaskListCountRequest;
import com.meldezo.newapi.request.common.LogoutRequest;
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskListCountResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;

/**
 * The broker's account as the Mine tab's presenter uses it: the session, logout, the broker's
 * summary and the count of building-dictionary sub-tasks.
 */
public interface AccountContract {

    LogoutRequest createLogoutRequest();

    /** The text the Mine tab shows in its version line. */
    String getVersionText();

    /** Forgets the saved password, ids and chat binding of the logged-in broker. */
    void clearSession();

    void logout(LogoutRequest request, LogoutCallback callback);

    void getBrokerSimple(BaseNetRequest request, BrokerSimpleCallback callback);

    void querySubTaskCount(QuerySubTaskListCountRequest request, BaseJavaCallBack<QuerySubTaskListCountResponse> callback);

    interface LogoutCallback {
        void onSuccess(BaseNetResponse response);

        void onCodeError(int code, String msg, BaseNetResponse response);
    }

    interface BrokerSimpleCallback {
        void onSuccess(NewGetBrokerSimpleResponse response);

        void onCodeError(int code, String msg, BaseNetResponse response);
    }
}
