/*
 * Runs the start-up and login flow for the screen held in view. loadSavedLogin reads the saved
 * account and password into fields and clears the token. saveClientIdAndContinue then stores a
 * device-based client id and calls navigateNext, which opens the guide, logs in automatically, or
 * opens the login form. On success, login saves profile data to LoginPrefs and the chat prefs, may
 * start MessageDispatcher, and opens the main screen. onDestroy sets view to null, and the login
 * callbacks check for that before they use it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.api.utils.TokenServer;
import com.meldezo.borker.R;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.DataVersionResponse;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.logo.LogoActivity;
import com.meldezo.utils.LocalImageHelper;
import com.meldezo.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginPresenter implements HouseFilterContract.HouseFilterView {
    private HouseFilterContract.HouseFilterPresenter view;
    private int loginAttempts = 0;
    /**
     * loadSavedLogin fills this and pwd, with empty strings when nothing is saved. navigateNext
     * and isVerifiedAccount read both, so loadSavedLogin must run before saveClientIdAndContinue
     * or they are still null.
     */
    private String account;

    private String pwd;

    public LoginPresenter(HouseFilterContract.HouseFilterPresenter _view)
    {
        view=_view;

    }
    @Override
    public void loadSavedLogin() {
        SharedPreferences sp =view.getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        account = sp.getString("account", "");
        pwd = sp.getString("pwd", "");
        // Any stored token is cleared on every start, before any new login.
        TokenServer.clearToken(view.getActivity());
        // On an external launch, the current chat is opened and this activity is finished instead
        // of going on with the normal flow.
        if (ExternalLaunchFlag.isExternalLaunch(view.getActivity())) {
            MessageDispatcher.getInstance(view.getActivity()).openCurrentChat();
            view.getActivity().finish();
        }
    }

    @Override
    public void syncDataVersions() {
        BaseNetRequest baseNetRequest = new BaseNetRequest();
        // The request carries the app's current city.
        baseNetRequest.setCity(MeldezoApplication.getInstance().getCity());
        ApiCache.getCommonAction().getDataVersion(baseNetRequest).enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(BaseNetResponse baseNetResponse) {
                syncData((DataVersionResponse) baseNetResponse);
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse baseNetResponse) {
                handleError(code, msg, (DataVersionResponse) baseNetResponse);
            }

            public void handleError(int code, String msg, DataVersionResponse dataVersionResponse) {
            }

            public void syncData(DataVersionResponse dataVersionResponse) {
                // A null response is ignored; otherwise DataVersionManager receives the versions.
                if (dataVersionResponse != null)
                    DataVersionManager.getInstance().syncVersions(dataVersionResponse);
            }
        });
    }


    public void saveChatUserInfo(String city_domain, String user_name, long user_id, int user_type) {
        SharedPreferences sp = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        // These are read before the edit, so they hold whatever saveClientIdAndContinue stored
        // earlier.
        boolean is_need_bind = sp.getBoolean("is_need_bind", false);
        String client_id = sp.getString("client_id", "");
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_name", user_name);
        editor.putString("city_domain", city_domain);
        editor.putLong("user_id", user_id);
        editor.putInt("user_type", user_type);
        // commit writes synchronously, so the values are stored before MessageDispatcher may start
        // below.
        editor.commit();
        // The user info is saved either way, but MessageDispatcher starts only if a client id was
        // stored earlier.
        if (client_id == null || "".equals(client_id)) return;
        MessageDispatcher.init(view.getActivity(), city_domain, client_id, Build.VERSION.RELEASE, user_name, user_id, user_type, "", is_need_bind);
    }



    /**
     * The parameters shadow the account and pwd fields, and the callbacks below use the
     * parameters, not the fields.
     */
    public void login(final String account, final String pwd) {
        LoginRequest request = new LoginRequest();
        request.setName(account);
        request.setPwd(pwd);
        ApiCache.getCommonAction().login(request).enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(BaseNetResponse baseNetResponse) {
                handleLoginSuccess((LoginResponse) baseNetResponse);
            }

            @Override
            public void onFail(int code, String msg, BaseNetResponse baseNetResponse) {
                handleLoginFailure(code, msg, (LoginResponse) baseNetResponse);
            }

            public void handleLoginFailure(int code, String msg, LoginResponse loginResponse) {
                if (view != null) {
                    // Code 1 shows the dialog_get_failed string, 50003 shows 网络错误, and any other
                    // code shows the server's msg. In every case the login form reopens, filled in
                    // with the credentials that were tried.
                    if (code == 1) {
                        Toast.makeText(view.getActivity(), view.getActivity().getResources().getString(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
                    } else if (code == 50003) {
                        Toast.makeText(view.getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(view.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                    view.openLogin(account, pwd);
                }
            }

            public void handleLoginSuccess(LoginResponse loginResponse) {
                if (view != null && loginResponse != null) {
                    // Prefixing an empty string turns the numeric customer id into its decimal
                    // text.
                    String id = "" + loginResponse.getCustId();
                    String tel = loginResponse.getTel();
                    String photo = loginResponse.getPhoto();
                    String name = loginResponse.getCustName();
                    LoginPrefs.saveLogin(account, pwd, id, name, photo, tel, loginResponse.getStoreId(), loginResponse.getStoreName(), loginResponse.getShopGroupId(), loginResponse.getIsLeader());
                    ChatPrefs.setAvatar(photo);
                    // The chat domain is the fixed string shanghai, not a value from the response.
                    saveChatUserInfo("shanghai", name, loginResponse.getCustId(), loginResponse.getCustType());
                    if (view != null)
                        view.openMain(name, photo, tel);
                }
            }
        });
    }

    @Override
    public void saveClientIdAndContinue() {
        // The client id is imei followed by the device id; if getDeviceId returns null, the
        // concatenation yields imeinull. getDeviceId needs the READ_PHONE_STATE permission.
        String client_id = "imei" + ((TelephonyManager) view.getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        SharedPreferences sp=view.getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // Binding is marked as not needed, and the id is saved where saveChatUserInfo later reads
        // it.
        editor.putBoolean("is_need_bind", false);
        editor.putString("client_id", client_id);
        editor.commit();
        SharedPreferences sharedPreferences =view.getActivity().getSharedPreferences("token_service",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The same id is stored under both ocid and cid in token_service before TokenServer is
        // given it.
        edit.putString("ocid", client_id);
        edit.putString("cid", client_id);
        edit.commit();
        TokenServer.setNewCid(view.getActivity(),client_id);

        navigateNext();

    }

    private void navigateNext() {
        boolean isGuideNeeded = isGuideNeeded(view.getActivity(), LogoActivity.class.getName());
        // main_tips_first is written on every call, with the same value that decides whether the
        // guide opens.
        saveMainTipsFirst(isGuideNeeded);
        if (isGuideNeeded) {
            view.openGuide();
        } else {
            // Auto-login happens only when both saved credentials are non-empty and the stored
            // verification matches. Every other case opens the login form with whatever was saved.
            if (StringUtils.areNotEmpty(account, pwd)) {

                if (isVerifiedAccount()) {
                    login(account, pwd);
                } else {
                    view.openLogin(account, pwd);
                }
            } else {
                view.openLogin(account, pwd);
            }
        }
    }
    private boolean isGuideNeeded(Context _context, String local_class) {
        // Returns true unless guide_activity in my_pref equals false, ignoring case, so a missing
        // key gives true. local_class only has to be non-empty and plays no part in the lookup; a
        // null context gives false.
        if ((_context != null) && (local_class != null) && !"".equalsIgnoreCase(local_class)) {
            SharedPreferences sp = _context.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
            String guide = sp.getString("guide_activity", "");
            return !guide.equalsIgnoreCase("false");
        } else {
            return false;
        }
    }
    private void saveMainTipsFirst(boolean isGuideNeeded) {
        SharedPreferences sp = view.getActivity().getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("main_tips_first", isGuideNeeded);
        editor.commit();
    }
    private boolean isVerifiedAccount() {
        SharedPreferences sp = view.getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        String key_verify = sp.getString("KEY_VERIFY", "");
        // KEY_VERIFY must equal the saved tel followed by the account. Example: tel 555 and
        // account abc pass only if KEY_VERIFY is 555abc.
        return key_verify.equals(sp.getString("tel", "") + account);
    }
    @Override
    public void onDestroy() {
        // Callbacks that arrive after this see null and skip their view work.
        view = null;
    }

    @Override
    public void initImageHelperAndAnalytics() {
        // The image helper gets the application instance, while the analytics config is built from
        // the activity.
        LocalImageHelper.init(MeldezoApplication.getInstance());
        initAnalytics();
    }

    private void initAnalytics() {
        // App key and channel are read through ExternalLaunchFlag.getMetaData under UMENG_APPKEY
        // and UMENG_CHANNEL. Encryption is turned on and uncaught-exception capture turned off
        // before startWithConfigure, so both settings are in place when it starts.
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(view.getActivity(),
                ExternalLaunchFlag.getMetaData(view.getActivity(), "UMENG_APPKEY"), ExternalLaunchFlag.getMetaData(view.getActivity(), "UMENG_CHANNEL"), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.startWithConfigure(config);
    }

}
