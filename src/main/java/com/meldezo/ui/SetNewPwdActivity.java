/*
 * Last step of password recovery, started with the phone number ("tel"), account ("uname") and
 * verification code ("code") as extras. The commit button sends these with the typed password in a
 * ResetPwdRequest through findPWD. On success it shows a toast and switches to LoginActivity; on
 * failure it shows an error dialog.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.ResetPwdRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.CustomDialogUtils;
import com.meldezo.utils.NumberUtil;

public class SetNewPwdActivity extends BaseActivity implements
		View.OnClickListener {

     private Button commitButton;
	 private ImageButton backButton;
	 private EditText newPwdInput;
	 private String mobile;
	 private String account;
	 private String code;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_new_pwd);
		Intent intent = getIntent();
		mobile = intent.getStringExtra("tel");//接收传递的手机号
		account = intent.getStringExtra("uname");
		code = intent.getStringExtra("code");

		new NumberUtil();

		initViews();
		bindClickListeners();
		// Must follow initViews, because newPwdInput is only looked up there.
		NumberUtil.setPwd(newPwdInput);
		
		
	}

	void initViews() {
		backButton = (ImageButton) findViewById(R.id.ibtn_findsetpwd_back);
		commitButton = (Button) findViewById(R.id.btn_set_commit);
		newPwdInput = (EditText) findViewById(R.id.et_find_newpwd);
	}

	void bindClickListeners() {
		backButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		// 返回
		case R.id.ibtn_findsetpwd_back:		
			finish();
			break;
		// 提交按钮
		case R.id.btn_set_commit:
			// The text is sent as typed; this class does no length or content check before the
			// request.
			String password = newPwdInput.getText().toString();
			//与后台交互，找回密码
			resetPassword(account,password,code,mobile);
			break;
		default:
			break;
		}
	}

	private void resetPassword(String account, String password, String code, String mobile) {

		ResetPwdRequest resetPwdRequest = new ResetPwdRequest();
		resetPwdRequest.setAccount(account);
		resetPwdRequest.setCode(code);
		resetPwdRequest.setMobile(mobile);
		resetPwdRequest.setPassword(password);

		ApiCache.getCommonAction().findPWD(resetPwdRequest).enqueue(new BaseCallBack<BaseNetResponse>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(BaseNetResponse response) {
				if (!isFinishing()) {
					Toast.makeText(SetNewPwdActivity.this, getResources().getString(R.string.toast_set_pwd_succeed),
							Toast.LENGTH_SHORT).show();
					navigateToLogin();
				}
			}

			@Override
			public void onFail(int code, String codeText, BaseNetResponse response) {
				if(!isFinishing()) {
					// Codes below 10000 get the generic set_pwd_failed text, and codes from 10000
					// up show the server's codeText. Nothing is shown while the activity is
					// finishing.
					if (code < 10000) {
						CustomDialogUtils.showErrDialog(SetNewPwdActivity.this,getResources().getString(R.string.set_pwd_failed));
					}else{
						CustomDialogUtils.showErrDialog(SetNewPwdActivity.this,codeText);
					}
				}
			}
		});

	}

	/**
	 * Finishing after starting login means back does not return to this form.
	 */
	private void navigateToLogin() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

}
