/*
 * Shows the signed-in leader's profile screen. Name, phone, unit and app version are filled once,
 * when the view is created, from stored login values. The two pending-count badges are fetched
 * again by two asynchronous requests on every resume; each response sets its badge, hidden at
 * zero, and posts a LeaderUnreadEvent carrying only its own count. One click handler sends the six
 * tappable rows to the task lists, the update check, feedback, the about screen or logout. Logout
 * sends the push client id only when it is bound to the current user, and on success it wipes the
 * stored login and binding data and returns to the login screen.
 */
package com.meldezo.leader.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.deal.list.DealListActivity;
import com.meldezo.leader.ui.house.task.list.HouseTaskListActivity;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.action.java.LeaderAction;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.LogoutRequest;
import com.meldezo.newapi.request.contract.TaskCountRequest;
import com.meldezo.newapi.request.leader.QueryTaskListCountRequest;
import com.meldezo.newapi.response.contract.TaskCountResponse;
import com.meldezo.newapi.response.leader.QueryTaskListCountResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.ui.AboutActivity;
import com.meldezo.ui.LoginActivity;
import com.meldezo.ui.mine.feedback.FeedBackActivity;
import com.meldezo.utils.CustomDialogUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.utils.UpdateUtils;

import unnamed.LeaderUnreadEvent;
import unnamed.LoginPrefs;
import org.greenrobot.eventbus.EventBus;

public class LeaderMineFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView; after unbind, the bound view fields below
     * are null again.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_house_task_count)
    TextView tvHouseTaskCount;
    @BindView(R.id.tv_deal_task_count)
    TextView tvDealTaskCount;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_mine,container,false);
        // Binding must happen before showUserInfo, which writes into the bound text views.
        unbinder = ButterKnife.bind(this,view);
        showUserInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counts are fetched here rather than in onCreateView, so coming back from the task
        // or deal list refreshes the badges.
        loadTaskListCount();
        loadDealTaskCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and removes the click listeners. The count callbacks can still
        // arrive afterwards, which is why they null-check the badge views.
        unbinder.unbind();
    }

    /**
     * Reads the values straight from LoginPrefs with no caching, so they are only as current as
     * the last time the view was created.
     */
    private void showUserInfo() {
        String name = LoginPrefs.getUserName();
        String tel = LoginPrefs.getPhone();
        String unit = LoginPrefs.getUnit();
        tvName.setText(name);
        tvPhone.setText(tel);
        tvUnit.setText(unit);
        tvVersion.setText(getVersionName());
    }

    /**
     * Prefixes the installed package's versionName with "v", so versionName 2.3 gives "v2.3". If
     * the package lookup throws, the screen shows "v1.0" instead.
     */
    public String getVersionName() {
        String versionName;
        try {
            versionName = "v" + MeldezoApplication.getInstance().getPackageManager()
                    .getPackageInfo(MeldezoApplication.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "v1.0";
        }
        return versionName;
    }


    @OnClick({R.id.ll_house_task, R.id.ll_version, R.id.ll_feedback, R.id.ll_about, R.id.tv_logout, R.id.ll_deal_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_house_task:
                HouseTaskListActivity.start(getContext());
                UmengUtils.addEvent(getContext(), R.string.event_mine_task);
                break;
            case R.id.ll_deal_task:
                DealListActivity.start(getContext());
                break;
            case R.id.ll_version:
                UpdateUtils.getInstance().checkVersion(getActivity(), false, null);
                break;
            case R.id.ll_feedback:
                // Name and phone are taken from the text views rather than from LoginPrefs, so
                // feedback gets exactly what showUserInfo displayed.
                String userName = tvName.getText().toString();
                String contact = tvPhone.getText().toString();
                Intent intentFeedBack = new Intent();
                intentFeedBack.setClass(getActivity(), FeedBackActivity.class);
                intentFeedBack.putExtra("uname", userName);
                intentFeedBack.putExtra("tel", contact);
                startActivity(intentFeedBack);
                break;
            case R.id.ll_about:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AboutActivity.class);
                // Passes the displayed string, "v" prefix included, and does not look the version
                // up again.
                intent.putExtra("version", tvVersion.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        LogoutRequest request = buildLogoutRequest();
        // The callback can arrive after the fragment has been detached, so both branches do
        // nothing unless an activity is still attached.
        ApiCache.getCommonAction().logout(request).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse response) {
                if(getActivity()!=null){
                    // Stored credentials are cleared before the activities are closed and the
                    // login screen opens, so the login screen never sees the old password or ids.
                    clearLoginData();
                    MeldezoApplication.getInstance().finishAllActivities();
                    goToLogin();
                    MessageDispatcher.disconnect();
                    showLogoutSuccess();
                }
            }

            @Override
            public void onFail(int resultCode, String message, BaseNetResponse response) {
                if (getActivity() != null) {
                    showLogoutError(resultCode, message);
                }
            }
        });
    }

    /**
     * The cid is added only if the stored push client id belongs to the user now logged in. For
     * example, user_id 42 with last_bind_userid 42 and a matching non-empty client_id sends that
     * cid. With nothing stored, the defaults 0 and -1 differ, so the request goes out with no cid.
     */
    public LogoutRequest buildLogoutRequest() {
        LogoutRequest request = new LogoutRequest();

        SharedPreferences preferences = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        String lastBindCid = preferences.getString("last_bind_cid", "");
        long lastUserId = preferences.getLong("last_bind_userid", -1);
        String currCid = preferences.getString("client_id", "");
        long currUserId = preferences.getLong("user_id", 0);
        //验证：必须是当前用户绑定的clientid
        if (currUserId == lastUserId && !StringUtils.isEmpty(currCid) && currCid.equals(lastBindCid)) {
            request.setCid(currCid);
        }

        return request;
    }

    public void clearLoginData() {

        // commit() writes synchronously, so the removals are on disk before logout goes on to
        // finish the activities.
        SharedPreferences mSharedPreferences = MeldezoApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.remove("pwd");
        mEditor.remove("cid");
        mEditor.remove("custid");
        mEditor.remove("StoreId");
        mEditor.remove("StoreName");
        mEditor.remove("ShopGroupId");
        mEditor.commit();

        SharedPreferences mPreferences = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor mPreferencesEditor = mPreferences.edit();
        // Resets the binding record to the same -1 default that buildLogoutRequest uses, so its
        // user-id check fails until a new binding is stored.
        mPreferencesEditor.putLong("last_bind_userid", -1);
        mPreferencesEditor.putString("last_bind_cid", "");
        mPreferencesEditor.commit();
    }

    public void goToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the host activity removes the profile screen from the back stack, so Back from
        // login does not return to it.
        getActivity().finish();
    }

    public void showLogoutSuccess() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.toast_logout_succeed), Toast.LENGTH_SHORT).show();
        }
    }

    public void showLogoutError(int resultCode, String message) {
        if (getActivity() != null) {
            // Result codes 1 and 2 open an error dialog with a fixed logout-failed text. Any code
            // above 10000, for example 10001, toasts the server's message. Any other code, for
            // example 500, toasts the generic network error.
            if(resultCode==1||resultCode==2){
                CustomDialogUtils.showErrDialog(getActivity(),
                        getResources().getString(R.string.toast_logout_failed));
            }else{
                if (resultCode > 10000) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    public void loadTaskListCount() {
        LeaderAction leaderAction = ApiCache.getLeaderAction();
        QueryTaskListCountRequest request = new QueryTaskListCountRequest();
        // The stored user id is a string and is parsed to an int for the request.
        request.setUserId(Integer.parseInt(LoginPrefs.getUserId()));
        leaderAction.queryTaskListCount(request).enqueue(new BaseJavaCallBack() {
            @Override
            public void onSuccess(BaseJavaResponse response) {
                showTaskListCount((QueryTaskListCountResponse) response);
            }

            @Override
            public void onFail(int resultCode, String message, BaseJavaResponse response) {
                showTaskListCountError(resultCode, message, (QueryTaskListCountResponse) response);
            }
        });
    }

    private void showTaskListCount(QueryTaskListCountResponse response) {
        if(getActivity()!=null && tvHouseTaskCount!=null){
            // A count of 3 shows "3". A count of 0 still sets the text "0" but hides the badge.
            int task_count = response.getTaskCount();
            tvHouseTaskCount.setText(String.valueOf(task_count));
            if (task_count > 0) {
                tvHouseTaskCount.setVisibility(View.VISIBLE);
            } else {
                tvHouseTaskCount.setVisibility(View.GONE);
            }
            // Only the first slot is filled; the deal count is left null, so this event carries
            // the house-task number alone.
            EventBus.getDefault().post(new LeaderUnreadEvent(task_count, null));
        }
    }

    private void showTaskListCountError(int resultCode, String message, QueryTaskListCountResponse response) {
        if (getActivity() != null) {
            // Toasts the server's message whenever the house-task count fails.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void loadDealTaskCount() {
        TaskCountRequest request = new TaskCountRequest();
        // Deal counts are requested per store, while house-task counts are requested per user.
        request.setStoreId(LoginPrefs.getStoreId());
        ApiCache.getContractAction().taskCount(request).enqueue(new BaseJavaCallBack() {
            @Override
            public void onSuccess(BaseJavaResponse response) {
                showDealTaskCount((TaskCountResponse) response);
            }

            @Override
            public void onFail(int resultCode, String message, BaseJavaResponse response) {
                showDealTaskCountError(resultCode, message, (TaskCountResponse) response);
            }
        });
    }

    private void showDealTaskCount(TaskCountResponse response) {
        if(getActivity()!=null && tvDealTaskCount!=null){
            int task_count = response.getCount();
            tvDealTaskCount.setText(String.valueOf(task_count));
            if (task_count > 0) {
                tvDealTaskCount.setVisibility(View.VISIBLE);
            } else {
                tvDealTaskCount.setVisibility(View.GONE);
            }
            // The mirror of the house-task event: the first slot is null and the second carries
            // the deal count.
            EventBus.getDefault().post(new LeaderUnreadEvent(null, task_count));
        }
    }

    private void showDealTaskCountError(int resultCode, String message, TaskCountResponse response) {
        if (getActivity() != null) {
        }
    }
}
