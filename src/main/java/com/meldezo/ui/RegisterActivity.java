/*
 * Runs the registration screen, which collects a name, phone number, SMS code, password and a city
 * picked from a popup list. It checks the fields locally, asks the server to confirm the SMS code,
 * and only when that succeeds sends the registration request and moves to login. Requesting a code
 * starts a 60-second countdown that keeps the code button disabled, and onDestroy cancels it.
 * Opening the city popup dims the window to 0.4 alpha, and the popup's dismiss listener restores
 * full alpha. Field values read at submit time are kept in fields so the validation callback can
 * pass them on to register.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.common.City;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.GetSmsCodeRequest;
import com.meldezo.newapi.request.common.RegRequest;
import com.meldezo.newapi.request.common.ValidSmsCodeRequest;
import com.meldezo.newapi.response.common.GetCitiesResponse;
import com.meldezo.newapi.response.common.SmsCodeResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.CityAdapter;
import com.meldezo.utils.CharUtil;
import com.meldezo.utils.CheckInput;
import com.meldezo.utils.CustomDialogUtils;
import com.meldezo.utils.ErrorTipsUtils;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.NumberUtil;
import com.meldezo.utils.StringUtils;

/**
 * 会动画的注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView agreementText, getCodeText, chooseCityText;
    private LinearLayout cityPopLayout;
    private ListView cityList;
    private EditText trueNameEdit, phoneEdit, validCodeEdit, pwdEdit;
    private CharUtil charUtil;

    private LinearLayout backLayout;
    /**
     * Holds the last failure message from the SMS-send or registration callback; it is read only
     * inside those callbacks.
     */
    private String errorMessage;
    /**
     * Domain of the city picked in the popup. It stays unset until a pick, so submit stops at the
     * "none city" toast, and it is sent as the city of the registration request.
     */
    String cityDomain;


    private Button registerBtn, toLoginBtn;


    /**
     * Built in initViews, which must run before onCreate attaches the dismiss listener to it.
     */
    private PopupWindow cityPopup = null;

    private MeldezoApplication app;
    private View rootView;

    /**
     * Captured when register is tapped and read later by registerAfterValidation, so a second
     * submit before the first validation response overwrites what the first one will register.
     */
    String trueName, pwd, phone, validCode;

    /**
     * A new timer is created each time a code is sent successfully, and onDestroy cancels the
     * current one.
     */
    private SmsCountDownTimer countDownTimer;//自动减一计时器

    /**
     * Fully transparent colour used as the popup background, so only the popup's own layout is
     * visible.
     */
    ColorDrawable dw = new ColorDrawable(0x00000000);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The root view is inflated here rather than by layout id so it can be kept as the anchor
        // for showing the city popup.
        rootView = getLayoutInflater().inflate(R.layout.activity_register, null);
        setContentView(rootView);
        charUtil = new CharUtil();
        app = (MeldezoApplication) getApplication();

        NumberUtil numberUtil = new NumberUtil();
        // initViews must come before setListeners and before anything below that touches views or
        // cityPopup, because it assigns all of them.
        initViews();
        setListeners();


        // Needs pwdEdit, which initViews assigns.
        numberUtil.setPwd(pwdEdit);


        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Items come from the CityAdapter that loadCities installs on a successful
                // response.
                City city = (City) cityList.getItemAtPosition(position);
                String name = city.getName();
                cityDomain = city.getDomain();
                chooseCityText.setText(name);
                // Dismissing triggers the dismiss listener below, which restores the window alpha;
                // clearAnimation drops the translate_in animation started when the popup opened.
                cityPopup.dismiss();
                cityPopLayout.clearAnimation();
            }
        });

        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming applied when the popup opens; it runs on every dismissal,
                // including ones not made by picking a city.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });


    }


    /**
     * The popup's list and layout are looked up in the separately inflated popup view, and the
     * rest in the activity content, so this must run after setContentView.
     */
    void initViews() {
        cityPopup = new PopupWindow(RegisterActivity.this);
        View tempView = getLayoutInflater().inflate(R.layout.popwindow_city, null);
        cityPopLayout = (LinearLayout) tempView.findViewById(R.id.ll_lvpop);
        cityList = (ListView) tempView.findViewById(R.id.lv_city);

        cityPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        cityPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key and touch input while it is shown.
        cityPopup.setFocusable(true);
        cityPopup.setBackgroundDrawable(dw);
        cityPopup.setOutsideTouchable(false);
        cityPopup.setContentView(tempView);

        backLayout = (LinearLayout) findViewById(R.id.ll_regi_back);
        registerBtn = (Button) findViewById(R.id.regi_btn_register);
        toLoginBtn = (Button) findViewById(R.id.regi_btn_to_login);

        trueNameEdit = (EditText) findViewById(R.id.regi_et_truename);
        phoneEdit = (EditText) findViewById(R.id.regi_et_phone);
        validCodeEdit = (EditText) findViewById(R.id.regi_et_validate);
        pwdEdit = (EditText) findViewById(R.id.regi_et_pwd);

        agreementText = (TextView) findViewById(R.id.regi_tv_serviceagreement);
        getCodeText = (TextView) findViewById(R.id.tv_getvilcode);
        chooseCityText = (TextView) findViewById(R.id.regi_tv_choosecity);

    }

    void setListeners() {
        backLayout.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        toLoginBtn.setOnClickListener(this);
        chooseCityText.setOnClickListener(this);
    }


    /**
     * Dispatches every registered click by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order, and the first failure shows its toast and stops. The name must
            // be non-empty, 2 to 6 characters long and pass charUtil.isChinese. The phone, code
            // and password must be non-empty, and the password must be 6 to 20 characters and fail
            // isChinese. For example, a one-character name gets the name_min toast, and the
            // password "abc12" (5 characters) gets pwd_min. The phone format is checked only when
            // a code is requested, not here.
            case R.id.regi_btn_register:
                trueName = trueNameEdit.getText().toString();
                phone = phoneEdit.getText().toString();
                validCode = validCodeEdit.getText().toString();
                pwd = pwdEdit.getText().toString();

                if (trueName.equals("")) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_none_name), Toast.LENGTH_SHORT).show();
                } else if (!trueName.equals("") && trueName.length() < 2) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_name_min), Toast.LENGTH_SHORT).show();
                } else if (!trueName.equals("") && trueName.length() > 6) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_name_max), Toast.LENGTH_SHORT).show();
                } else if (!trueName.equals("") && !charUtil.isChinese(trueName)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_name_chiinese), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(phone)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_none_tel), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(validCode)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_none_vali), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(pwd)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_none_pwd), Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 6) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_pwd_min), Toast.LENGTH_SHORT).show();
                } else if (pwd.length() > 20) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_pwd_max), Toast.LENGTH_SHORT).show();
                }  else if (charUtil.isChinese(pwd)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_chinese_pwd), Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(cityDomain)) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.toast_register_none_city), Toast.LENGTH_SHORT).show();
                } else {
                    // Validation is asynchronous; registration is sent only from its success
                    // callback.
                    validateSmsCode(validCode, phone);  //验证验证码，验证后才能注册
                }
                break;
            case R.id.regi_btn_to_login:
                finish();
                break;

            case R.id.regi_tv_serviceagreement:
                Intent intentToAgreement = new Intent();
                intentToAgreement.setClass(RegisterActivity.this, AgreementActivity.class);
                startActivity(intentToAgreement);
                break;
            case R.id.ll_regi_back:
                finish();
                break;
            case R.id.tv_getvilcode:
                //验证码

                String tel = phoneEdit.getText().toString();
                // The number is read fresh from the field, so the code goes to whatever is typed
                // now, not to the value captured at the last submit.
                Boolean flag = CheckInput.isMobileNO(tel);

                LogUtil.d("验证信息 ", "" + flag);
                if (flag) {
                    LogUtil.d("验证信息 ", "成功");

                    // Any exception thrown while building or enqueueing the request is printed and
                    // swallowed, and the code button stays enabled.
                    try {
                        sendSmsCode(tel);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    LogUtil.d("验证信息 ", "失败");
                    Toast.makeText(this, "手机号码有误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.regi_tv_choosecity:
                // The slide-in animation is started on the popup content just before the popup is
                // shown centred over rootView.
                cityPopLayout.startAnimation(AnimationUtils.loadAnimation(RegisterActivity.this, R.anim.translate_in));
                cityPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);//显示在屏幕中央
                cityPopup.setBackgroundDrawable(dw);

                // Dims the activity behind the popup; the dismiss listener sets alpha back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);

                // Applies the popup changes made after it was shown.
                cityPopup.update();

                // The list is fetched again on every opening; until the response arrives, the
                // previous adapter (or none) is displayed.
                loadCities();
                break;
            default:
                break;
        }
    }

    /**
     * The request carries the application's city from app.getCity(), not the cityDomain picked on
     * this screen, with op 0.
     */
    private void sendSmsCode(String phone) {
        GetSmsCodeRequest request = new GetSmsCodeRequest();
        request.setCity(app.getCity());
        request.setPhone(phone);
        request.setOp(0);

        ApiCache.getCommonAction().getSMSCode(request).enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(BaseNetResponse response) {
                // Relies on the success response actually being an SmsCodeResponse; any other type
                // throws ClassCastException.
                onCodeSent((SmsCodeResponse) response);
            }

            @Override
            public void onFail(int type, String errorMsg, BaseNetResponse response) {
                onCodeFailed(type, errorMsg, (SmsCodeResponse) response);
            }

            public void onCodeSent(SmsCodeResponse response) {
                getCodeText.setEnabled(false);
                // 60000 ms total with 1000 ms ticks: onTick shows the seconds left and onFinish
                // re-enables the button.
                countDownTimer = new SmsCountDownTimer(60000, 1000);
                countDownTimer.start();
            }

            // Type 2 shows a dialog with the server message, type 1 a short toast, and any other
            // type the network error. Nothing is shown once the activity is finishing.
            public void onCodeFailed(int type, String errorMsg, SmsCodeResponse response) {
                errorMessage = errorMsg;
                if (!RegisterActivity.this.isFinishing() ) {
                    switch (type) {
                        case 2:
                            CustomDialogUtils.showErrDialog(RegisterActivity.this, getResources().getString(R.string.get_code_failed) + "\n" + errorMessage);
                            break;
                        case 1:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.get_code_failed), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }

    //验证短信验证码是否正确
    private void validateSmsCode(String code, final String phone) {
        // Sends the same city and op as the send request, so it checks the code against the same
        // context it was issued for.
        ValidSmsCodeRequest request = new ValidSmsCodeRequest();
        request.setCity(app.getCity());

        request.setPhone(phone);
        request.setCode(code);
        request.setOp(0);

        ApiCache.getCommonAction().validSMSCode(request).enqueue(new BaseCallBack<BaseNetResponse>() {

            @Override
            public void onSuccess(BaseNetResponse response) {
                registerAfterValidation();
            }

            @Override
            public void onFail(int type, String errorMsg, BaseNetResponse response) {
                if (!RegisterActivity.this.isFinishing() ) {

                    // Types 1 and 2 show the same validation-failed toast, and other types show
                    // the network error.
                    switch (type) {
                        case 2:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.valid_failed), Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.valid_failed), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends a plain BaseNetRequest with no parameters.
     */
    private void loadCities() {
        BaseNetRequest request = new BaseNetRequest();

        ApiCache.getCommonAction().getCities(request).enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(BaseNetResponse response) {
                showCities((GetCitiesResponse) response);
            }

            @Override
            public void onFail(int type, String errorMsg, BaseNetResponse response) {
                showCitiesError(type, errorMsg, (GetCitiesResponse) response);
            }

            public void showCities(GetCitiesResponse response) {
                // A null city list leaves the existing adapter in place.
                if (null != response.getCities()) {
                    CityAdapter adapter = new CityAdapter(RegisterActivity.this);
                    adapter.setItems(response.getCities());
                    cityList.setAdapter(adapter);
                }
            }

            public void showCitiesError(int type, String errorMsg, GetCitiesResponse response) {
                if (!RegisterActivity.this.isFinishing() ) {
                    switch (type) {
                        case 2:
                            Toast.makeText(RegisterActivity.this, getResources().getText(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                            Toast.makeText(RegisterActivity.this, getResources().getText(R.string.dialog_get_failed), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.netwrok_err), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

        });
    }


    /**
     * The SMS code is sent again together with the registration data, with the request type fixed
     * at 2.
     */
    private void register(String wannerTel, String vilCode, String pwd, String name, String city) {
        RegRequest request = new RegRequest();
        request.setPhone(wannerTel);
        request.setCity(city);
        request.setPassword(pwd);
        request.setCustName(name);
        request.setCode(vilCode);
        request.setType(2);

        ApiCache.getCommonAction().reg(request).enqueue(new BaseCallBack<BaseNetResponse>() {

            @Override
            public void onSuccess(BaseNetResponse response) {
                // On success, and only if the activity is still active, it confirms and switches
                // to login.
                if (!RegisterActivity.this.isFinishing()) {
                    Toast.makeText(RegisterActivity.this, getResources().getString(R.string.tv_register_success), Toast.LENGTH_SHORT).show();
                    jumpToLogin();
                }
            }

            @Override
            public void onFail(int type, String errorMsg, BaseNetResponse response) {
                // The same combined text is passed as both messages to ErrorTipsUtils, which picks
                // what to show from type, with netwrok_err as the fallback resource.
                errorMessage = errorMsg;
                String message = getResources().getString(R.string.register_failed) + "\n" + errorMessage;
                ErrorTipsUtils.showErrorDialog(RegisterActivity.this, type, message, message, R.string.netwrok_err);
            }


        });
    }

    /**
     * Finishing after starting login removes this screen from the back stack.
     */
    private void jumpToLogin() {
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void registerAfterValidation() {
        // Uses the values captured at the last submit, with cityDomain as the city.
        register(phone, validCode, pwd, trueName, cityDomain);
    }

    /**
     * Inner class, so it writes straight to the activity's code button.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button label and enables it again at the end of the 60 seconds.
            getCodeText.setText("获取");
            getCodeText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors, so 45999 ms left displays "45".
            getCodeText.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();//调用退出activity的代码
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
