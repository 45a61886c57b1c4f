/*
 * Verifies a phone number by SMS code before entering the main screen. onCreate reads tel and
 * uname from the launching intent. With a phone number it requests a code at once and starts a
 * 30-second ResendTimer that swaps a countdown label for a resend link; without one it shows a
 * tips message and disables the complete button. Clicking complete checks the typed code and sends
 * it for validation, and a successful validation runs onVerifySuccess, which records the pair in
 * shared preferences and hands over to MainActivity. The activity field is checked by the network
 * callbacks so they skip UI work once the screen is finishing.
 */
package com.meldezo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.GetSmsCodeRequest;
import com.meldezo.newapi.request.common.ValidSmsCodeRequest;
import com.meldezo.newapi.response.common.SmsCodeResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.CustomDialogUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.ToastUtils;
import com.meldezo.widget.TitleView;

import unnamed.BuildUtils;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Input fields and the complete button are looked up by id in findViews rather than bound by
     * ButterKnife.
     */
    private EditText phoneEdit;
    private EditText validateEdit;
    private Button completeButton;

    /**
     * regetTimeText shows the countdown, or the no-phone tips; regetText is the resend link, and
     * the timer toggles which of the two is visible.
     */
    private TextView regetTimeText;
    private TextView regetText;
    private TextView phoneErrorText;
    private TextView phoneErrorTipsText;

    /**
     * tel and uname come from the intent extras and are reused for every request and for the
     * extras passed to MainActivity.
     */
    private String tel;
    private String uname;
    /**
     * Holds the code typed when complete was last pressed; it stays null if verification succeeds
     * without that click.
     */
    private String code;

    /**
     * Only the most recently started timer is kept here, so onDestroy cancels that one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set to this activity in onCreate and checked for null by the callbacks and onVerifySuccess
     * before they touch the UI.
     */
    private Context activity;

    private View titleLeftView;

    /**
     * Style span shared by both tips strings; it must exist before findViews runs, because
     * findViews applies it.
     */
    private TextAppearanceSpan tipsSpan;

    /**
     * Filled by VerifyActivity_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = VerifyActivity.this;
        setContentView(R.layout.activity_verify);
        // bind must run before findViews, which attaches the long-press listener to tvTitle.
        ButterKnife.bind(this);
        // Created before findViews because findViews styles the phone-error tips with this span.
        tipsSpan = new TextAppearanceSpan(this, R.style.verify_phone_tips);
        findViews();
        bindClickListeners();

        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        uname = intent.getStringExtra("uname");
        if (StringUtils.isEmpty(tel)) {
            SpannableString spannableString = new SpannableString(getString(R.string.text_tips_no_phone));
            // Styles characters 26 through 50 of the resource text, so the string must be at least
            // 51 characters long or setSpan throws.
            spannableString.setSpan(tipsSpan, 26, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            regetTimeText.setText(spannableString);
            // With no phone number, completing is blocked and no code is requested.
            completeButton.setEnabled(false);

        } else {
            phoneEdit.setText(tel);

            // Sends the first code request immediately; the resend link stays hidden until the
            // timer below finishes.
            requestSmsCode(tel, uname);

            // 30000 ms total with 1000 ms ticks, so the label counts down about 30 seconds before
            // onFinish reveals the resend link.
            countDownTimer = new ResendTimer(30000, 1000);
            countDownTimer.start();
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is null when the intent had no phone number.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    void bindClickListeners() {
        titleLeftView.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        regetText.setOnClickListener(this);
        phoneErrorText.setOnClickListener(this);

    }

    void findViews() {
        titleLeftView = findViewById(R.id.iv_title_left);
        completeButton = (Button) findViewById(R.id.verify_btn_complete);
        phoneEdit = (EditText) findViewById(R.id.verify_et_phone);
        validateEdit = (EditText) findViewById(R.id.verify_et_validate);

        regetTimeText = (TextView) findViewById(R.id.tv_regetvali_time);
        regetText = (TextView) findViewById(R.id.tv_reget_vali);
        // Hidden at start; ResendTimer.onFinish is what makes it visible.
        regetText.setVisibility(View.GONE);

        phoneErrorText = (TextView) findViewById(R.id.tv_phone_error);
        phoneErrorTipsText = (TextView) findViewById(R.id.tv_phone_error_tips);

        // Outside release builds a long press on the title skips the verification
        if (!BuildUtils.isRelease()) {
            tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onVerifySuccess();
                    return true;
                }
            });
        }

        SpannableString spannableString = new SpannableString(getString(R.string.text_tips_phone_error));
        // Styles characters 11 through 35 of the phone-error tips text, so the resource must be at
        // least 36 characters long.
        spannableString.setSpan(tipsSpan, 11, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phoneErrorTipsText.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.verify_btn_complete:
                // An empty code gets a toast; a non-empty one goes to validateSmsCode, which also
                // checks its length.
                code = validateEdit.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    Toast.makeText(this, getResources().getString(R.string.register_error_enter_verify_code), Toast.LENGTH_SHORT).show();
                } else {
                    // tel is null when the intent carried no phone, and then nothing is sent.
                    if (tel != null) {
                        validateSmsCode(code, tel, uname);
                    }
                }
                break;
            case R.id.tv_reget_vali:
                // Requests a new code and restarts the countdown; the link can be clicked only
                // after the previous timer finished and made it visible.
                requestSmsCode(tel, uname);
                regetText.setVisibility(View.GONE);
                regetTimeText.setVisibility(View.VISIBLE);

                countDownTimer = new ResendTimer(30000, 1000);
                countDownTimer.start();


                break;
            case R.id.tv_phone_error:
                // Toggles the tips text: visible becomes gone, and any other state becomes
                // visible.
                phoneErrorTipsText.setVisibility(phoneErrorTipsText.getVisibility() != View.VISIBLE
                        ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void requestSmsCode(String phoneNumber, String account) {
        GetSmsCodeRequest request = new GetSmsCodeRequest();
        request.setPhone(phoneNumber);
        request.setAccount(account);
        // Operation code 4, the same value validateSmsCode sends with its request.
        request.setOp(4);

        // The request runs asynchronously; results come back through the anonymous BaseCallBack
        // below, which casts each response to SmsCodeResponse.
        ApiCache.getCommonAction().getSMSCode(request).enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(BaseNetResponse response) {
                handleSuccess((SmsCodeResponse) response);
            }

            @Override
            public void onFail(int code, String message, BaseNetResponse response) {
                showFailure(code, message, (SmsCodeResponse) response);
            }

            public void handleSuccess(SmsCodeResponse data) {
            }

            public void showFailure(int code, String message, SmsCodeResponse data) {
                // Skips the error UI when the activity is finishing, so nothing is shown on a
                // closing screen.
                if (activity != null && !isFinishing()) {
                    // Prefers the server message in the response; with no response or no message,
                    // a fixed error dialog is shown instead.
                    if (data != null && data.getMsg() != null) {
                        ToastUtils.showErrorText(VerifyActivity.this, code, data.getMsg());
                    } else {
                        CustomDialogUtils.showErrDialog(VerifyActivity.this, "请求验证码失败");
                    }
                }
            }
        });
    }

    private void validateSmsCode(String code, String phoneNumber, String uname) {
        // Only an exact length of 4 is sent; for example "123" or "12345" shows an error dialog
        // and makes no request.
        if (code.length() != 4) {
            CustomDialogUtils.showErrDialog(this, "验证码长度为4位数字");
        } else {
            ValidSmsCodeRequest request = new ValidSmsCodeRequest();
            request.setPhone(phoneNumber);
            request.setCode(code);
            request.setOp(4);
            ApiCache.getCommonAction().validSMSCode(request).enqueue(new BaseCallBack<BaseNetResponse>() {
                @Override
                public void onSuccess(BaseNetResponse response) {
                    VerifyActivity.this.onVerifySuccess();
                }

                @Override
                public void onFail(int code, String message, BaseNetResponse response) {
                    if (activity != null && !isFinishing()) {
                        // Codes below 10000 show a fixed local text and ignore the server message;
                        // for example code 400 shows the fixed text, while 10003 shows message.
                        if (code < 10000) {
                            ToastUtils.showErrorText(VerifyActivity.this, code, "验证码错误");
                        } else {
                            ToastUtils.showErrorText(VerifyActivity.this, code, message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs both after a successful validation and from the non-release long press on the title.
     */
    private void onVerifySuccess() {
        if (activity != null && !isFinishing()) {
            SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
            // Stores tel and uname concatenated; for example tel "100" and uname "ann" give
            // "100ann", and a null part is written as "null" by string concatenation.
            sharedPreferences.edit().putString("KEY_VERIFY", tel + uname).apply();
            // Calls the application's finishAllActivitiesSafely before starting MainActivity, and
            // this activity then calls finish on itself.
            MeldezoApplication.getInstance().finishAllActivitiesSafely();
            startMainActivity();
            finish();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives the same tel and uname this screen was started with, plus the
        // typed code.
        intent.putExtra("uname", uname);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        startActivity(intent);
    }

    /**
     * An inner class, so its callbacks can reach the activity's text views directly.
     */
    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            regetTimeText.setVisibility(View.GONE);
            regetText.setVisibility(View.VISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left between two string resources; for example 29400 ms
            // remaining gives 29 because of integer division.
            regetTimeText.setText(getResources().getString(R.string.text_count_down)
                    + millisUntilFinished / 1000 + getResources().getString(R.string.text_reget_smscode_second));
        }
    }

}
