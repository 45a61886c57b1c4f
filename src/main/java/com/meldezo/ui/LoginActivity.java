/*
 * Login screen that prefills the account and password from the "login" preferences, warns when
 * there is no network, and sends the credentials to the login API when the button is tapped. A
 * reply with error code 0 stores the profile through LoginPrefs, saves chat details and sets the
 * app city to "shanghai". It then opens MainActivity when the stored verify key equals the phone
 * plus the account name, and VerifyActivity otherwise. A long press on the top area opens the
 * developer screen only in debug builds, and every resume runs a version check.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.developer.DeveloperActivity;
import com.meldezo.message.MessageDispatcher;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.NetworkUtil;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.utils.UiUtil;
import com.meldezo.utils.UpdateUtils;

import unnamed.BuildUtils;
import unnamed.ChatPrefs;
import unnamed.LoginPrefs;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.login_logo)
    ImageView loginLogo;
	@BindView(R.id.et_uname)
    EditText mUsernameEdit;
    @BindView(R.id.et_password)
    EditText mPasswordEdit;
    private String cityName;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.login_tv_serviceagreement)
    TextView mAgreementBtn;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_logo_text)
    ImageView ivLogoText;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.fl_top)
    RelativeLayout flTop;

	private MeldezoApplication app;

	@Override
	public void onCreate(Bundle arg) {
		super.onCreate(arg);
		setContentView(R.layout.activity_login);
		// Binding must follow setContentView so the annotated views are filled before
		// initListeners and the prefill use them.
		ButterKnife.bind(this);
		SharedPreferences prefs = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// Missing keys default to empty strings, which leave the fields blank; a restored account
		// name gets the cursor placed after its last character.
		String uname = prefs.getString("account", "");
		String pwd = prefs.getString("pwd", "");
		// This check only warns; tapping the button checks the network again before sending.
		boolean net = UiUtil.detect(this);
		if (!net) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_network_error), Toast.LENGTH_LONG).show();
		}
		initListeners();
		if (!StringUtils.isEmpty(uname)) {
			mUsernameEdit.setText(uname);
			mUsernameEdit.setSelection(uname.length());
		}else{
			mUsernameEdit.setText("");
		}
		if (!StringUtils.isEmpty(pwd)) {
			mPasswordEdit.setText(pwd);
		}else{
			mPasswordEdit.setText("");
		}


	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only when the screen is first created.
		UpdateUtils.getInstance().checkVersion(this, true, null);
	}

	// 进入开发者模式
	@OnLongClick(R.id.fl_top)
	public boolean debugOnClick(View view) {
		// Returning false in non-debug builds leaves the long press unconsumed.
		if (BuildUtils.isDebug()) {
		    Intent intent = new Intent(this, DeveloperActivity.class);
		    startActivity(intent);
			ToastUtils.show(this, "进入开发模式", Toast.LENGTH_SHORT);
			return true;
		}
		return false;
	}
	/**
	 *
	 *  注册监听事件
	 */
	
	private void initListeners() {
		mLoginBtn.setOnClickListener(this);
		mAgreementBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_login:
			if(NetworkUtil.isNetworkAvailable(this)){
				// The button stays disabled while a login is pending and is enabled again on each
				// validation failure and in both callbacks.
				mLoginBtn.setEnabled(false);
				String uname = mUsernameEdit.getText().toString();
				String pwd = mPasswordEdit.getText().toString();
				if (!StringUtils.isEmpty(uname)) {
					if (!StringUtils.isEmpty(pwd)) {
						login2(uname, pwd);
					} else {
						mLoginBtn.setEnabled(true);
						Toast.makeText(this, getResources().getString(R.string.dialog_no_pwd), Toast.LENGTH_SHORT).show();
					}
				} else {
					mLoginBtn.setEnabled(true);
					Toast.makeText(this, getResources().getString(R.string.dialog_no_account), Toast.LENGTH_SHORT).show();
				}
		}else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_no_network), Toast.LENGTH_LONG).show();
			mLoginBtn.setEnabled(true);
		}
			break;
		case R.id.login_tv_serviceagreement:
			startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
			break;
		default:
			break;
		}

	}

	private void login2(final String name, final String pwd) {
		// The request goes out only when checkNetworkAndShowDialog returns true; both callbacks
		// call dismissProgressDialog.
		if(checkNetworkAndShowDialog("登录中")){
			LoginRequest request = new LoginRequest();
			request.setName(name);
			request.setPwd(pwd);

			ApiCache.getCommonAction().login(request).enqueue(new BaseCallBack<LoginResponse>() {
				@Override
				public void onFail(int code, String message, LoginResponse baseNetResponse) {
					handleFailure(code, message, baseNetResponse);
				}

				@Override
				public void onSuccess(LoginResponse response) {
					handleSuccess(response);
				}

				public void handleSuccess(LoginResponse data){
					dismissProgressDialog();
					mLoginBtn.setEnabled(true);
					// If the activity is finishing or the reply is null, it stops here after the
					// button is enabled again.
					if(isFinishing() || data == null){
						return;
					}
					// Only error code 0 counts as success; any other code shows the reply's own
					// message.
					if(data.getErrorCode() == 0){
						String photo = data.getPhoto();
						String clientId = data.getCustId()+"";
						String clientPhone = data.getTel();
						final String custName = data.getCustName();
                        String storeId = data.getStoreId();
                        String storeName = data.getStoreName();
                        String groupId = data.getShopGroupId();
                        boolean isLeader = data.getIsLeader();

						// Stores the account, password and profile fields returned by the server
						// through LoginPrefs.
						LoginPrefs.saveLogin(name, pwd, clientId, custName, photo, clientPhone, storeId, storeName, groupId, isLeader);
						ChatPrefs.setAvatar(photo);
						// The city is fixed to "shanghai" for both the chat details and the
						// application.
						saveChatInfo("shanghai", custName, data.getCustId(), data.getCustType());
						app = (MeldezoApplication) getApplication();
						app.setCity("shanghai");
						mLoginBtn.setEnabled(true);

						checkLoggedIn(custName, name, pwd, clientPhone, photo);
					}else{
						ToastUtils.showErrorText(LoginActivity.this,1,data.getMessage());
					}
				}

				public void handleFailure(int code, String message, LoginResponse data){

					dismissProgressDialog();
					mLoginBtn.setEnabled(true);
					String msg = message;
					// Code 50003 replaces the server text with a network-error message before it
					// is shown.
					if(50003 == code){
						msg = "网络错误";
					}
					ToastUtils.showErrorText(LoginActivity.this, code, msg);
				}
			});

		}
	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes the screen and consumes the key; every other key goes to the default
		// handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	private void saveChatInfo(String cityName, String username, long userId, int userType) {

		// Writes the name, city, user id and type into the "chat_message" preferences with commit,
		// which writes synchronously. MessageDispatcher starts only when a client id is already
		// stored there, and it receives is_need_bind from the same file.
		SharedPreferences prefs = getSharedPreferences("chat_message",Context.MODE_PRIVATE);
		boolean isNeedBind = prefs.getBoolean("is_need_bind", false);
		String clientId = prefs.getString("client_id", "");

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("user_name", username);
		editor.putString("city_domain", cityName);
		editor.putLong("user_id", userId);
		editor.putInt("user_type", userType);
		editor.commit();
		if (clientId != null && !"".equals(clientId)) {
			MessageDispatcher.init(LoginActivity.this, cityName, clientId,
					Build.VERSION.RELEASE, username, userId, userType, this.cityName, isNeedBind);
		}

	}

	private void checkLoggedIn(final String uname, final String name, final String pwd, final String tel, final String avatar) {

		// The key must equal the phone followed by the account name; for example, phone "123" and
		// name "abc" require the key "123abc".
		if(LoginPrefs.getVerifyKey().equals(tel + name)){
			goToMain();
		}else {
			goToVerify(name, pwd, tel);
		}
	}

	private void goToMain() {

		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		// Finishing here takes the login screen off the back stack once the main screen opens.
		finish();
	}

	private void goToVerify(String name, String pwd, String tel) {

		// Nothing opens when the account or password is empty; otherwise VerifyActivity starts and
		// the login screen stays underneath.
		if(StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)){
			return;
		}
		Intent intent = new Intent(LoginActivity.this, VerifyActivity.class);
		intent.putExtra("uname", name);
		intent.putExtra("pwd", pwd);
		intent.putExtra("tel", tel);
		startActivity(intent);
	}
}
