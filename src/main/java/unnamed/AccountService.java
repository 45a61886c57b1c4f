/*
 * Implements the account contract on top of SharedPreferences and the shared API cache. It builds
 * logout requests, reads the installed version name and wipes stored session fields. It also
 * forwards logout, broker-info and sub-task-count calls to network actions, which run
 * asynchronously and relay each success or failure to the caller's callback unchanged.
 * clearSession resets last_bind_userid to -1 and last_bind_cid to empty, the same keys
 * createLogoutRequest compares. So a logout request built after clearSession carries no cid until
 * those keys are written again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meldezo.MeldezoApplication;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.QuerySubTaskListCountRequest;
import com.meldezo.newapi.request.common.LogoutRequest;
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse;
import com.meldezo.newapi.response.broker.QuerySubTaskListCountResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.StringUtils;

public class AccountService implements AccountContract {

    @Override
    public LogoutRequest createLogoutRequest() {
        LogoutRequest request = new LogoutRequest();

        SharedPreferences chat_msg_perf = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        String last_bind_cid = chat_msg_perf.getString("last_bind_cid", "");
        // The -1 default differs from the 0 default for user_id below, so when neither key is
        // stored the ids are 0 and -1, the check fails and no cid is sent.
        long last_bind_userid = chat_msg_perf.getLong("last_bind_userid", -1);

        String cientId = chat_msg_perf.getString("client_id", "");
        long userId = chat_msg_perf.getLong("user_id", 0l);

        // Only send the client id if it is still bound to the current user
        if (userId == last_bind_userid && !StringUtils.isEmpty(cientId) && cientId.equals(last_bind_cid)) {
            request.setCid(cientId);
        }

        return request;
    }

    @Override
    public String getVersionText() {
        String desVersionName = null;
        try {
            PackageManager pm = MeldezoApplication.getInstance().getPackageManager();
            PackageInfo info = pm.getPackageInfo(MeldezoApplication.getInstance().getPackageName(), 0);
            desVersionName = "v" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            desVersionName = "v1.0";
        }

        return desVersionName;
    }

    @Override
    public void clearSession() {
        // Only password, cid, customer id and the three store fields are removed; uname, avatar,
        // tel, account, Leader, lease and treade written by LoginPrefs stay in the same "login"
        // file. commit writes synchronously before the next block runs.
        SharedPreferences.Editor editor = MeldezoApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.remove("pwd");
        editor.remove("cid");
        editor.remove("custid");
        editor.remove("StoreId");
        editor.remove("StoreName");
        editor.remove("ShopGroupId");
        editor.commit();

        SharedPreferences.Editor chat_msg_perf = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE).edit();
        // Writing -1 and an empty cid matches the defaults createLogoutRequest reads, so the
        // bound-client check fails afterwards.
        chat_msg_perf.putLong("last_bind_userid", -1);
        chat_msg_perf.putString("last_bind_cid", "");
        chat_msg_perf.commit();
    }

    @Override
    public void logout(LogoutRequest request, final AccountContract.LogoutCallback callback) {
        // Failures are routed to onCodeError, with the error code, description and response passed
        // through as received.
        ApiCache.getCommonAction().logout(request).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse resp) {
                callback.onSuccess(resp);
            }

            @Override
            public void onFail(int errorCode, String desc, BaseNetResponse baseNetResponse) {
                callback.onCodeError(errorCode, desc, baseNetResponse);
            }
        });
    }

    @Override
    public void getBrokerSimple(BaseNetRequest request, final AccountContract.BrokerSimpleCallback callback) {
        ApiCache.getBrokerAction().getSimpleInfo(request).enqueue(new BaseCallBack<NewGetBrokerSimpleResponse>() {
            @Override
            public void onFail(int errorCode, String desc, NewGetBrokerSimpleResponse resp) {
                callback.onCodeError(errorCode, desc, resp);
            }

            @Override
            public void onSuccess(NewGetBrokerSimpleResponse resp) {
                callback.onSuccess(resp);
            }
        });
    }

    @Override
    public void querySubTaskCount(QuerySubTaskListCountRequest request, final BaseJavaCallBack<QuerySubTaskListCountResponse> callback) {
        // The caller's callback is wrapped rather than enqueued directly, and each method only
        // relays to the matching method on it.
        ApiCache.getBrokerJavaAction().getQuerySubTaskListCount(request).enqueue(new BaseJavaCallBack<QuerySubTaskListCountResponse>() {
            @Override
            public void onFail(int errorCode, String desc, QuerySubTaskListCountResponse javaResponse) {
                callback.onFail(errorCode, desc, javaResponse);
            }

            @Override
            public void onSuccess(QuerySubTaskListCountResponse javaResponse) {
                callback.onSuccess(javaResponse);
            }
        });
    }


}
