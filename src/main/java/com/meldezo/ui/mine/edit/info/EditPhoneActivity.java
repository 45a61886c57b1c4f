/*
 * Lets the user change their mobile number. The field is prefilled from the "oldPhone" extra, and
 * submit is enabled only for an 11-character entry that differs from that number. A confirmation
 * dialog then shows the new number, and confirming sends an edit-mobile request for the logged-in
 * broker. Submit stays disabled while a submission is pending; it is re-enabled when the dialog is
 * cancelled or the request fails, and success shows a toast and closes the screen.
 */
package com.meldezo.ui.mine.edit.info;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.broker.EditMobileRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.InputFilterUtil;
import com.meldezo.widget.SimpleDialog;

public class EditPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView  tvSubmit;
    private String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        ButterKnife.bind(this);
        // oldPhone must be set before the setText call below, because setText fires inputContent,
        // which compares the text against it.
        oldPhone = getIntent().getStringExtra("oldPhone");
        InputFilter[] phoneFilters = new InputFilter[3];
        phoneFilters[0] = InputFilterUtil.number();
        phoneFilters[1] = InputFilterUtil.length(11);
        phoneFilters[2] = InputFilterUtil.startLimit("1");
        // setFilters replaces any filters declared in the layout, and the later setText runs the
        // prefilled number through these same filters.
        etPhone.setFilters(phoneFilters);
        // The prefilled text equals oldPhone, so inputContent keeps submit disabled until the user
        // types a different number.
        etPhone.setText(oldPhone);
    }

    @OnClick(R.id.iv_title_left)
    public void clickBack() {
        onBackPressed();
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void inputContent(CharSequence text, int start, int before, int count) {
        // Example: with oldPhone 13800000000, typing 13800000001 gives length 11 and a different
        // value, so submit is enabled; deleting one digit gives length 10 and disables it again.
        if (text.length() == 11 && !oldPhone.equals(text.toString()))
            tvSubmit.setEnabled(true);
        else
            tvSubmit.setEnabled(false);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Disabled first so a further tap cannot start a second submission while the dialog or
        // request is pending.
        tvSubmit.setEnabled(false);
        String phone = etPhone.getText()
                              .toString();
        final SimpleDialog.DialogBundle dialogBundle = new SimpleDialog.DialogBundle(SimpleDialog.Type.SIMPLE_1);
        dialogBundle.setContent("请核对修改后的号码：\n" + phone);
        dialogBundle.setLeftText("取消");
        dialogBundle.setRightText("确定");
        SimpleDialog.showDialog1(getSupportFragmentManager(), dialogBundle, new SimpleDialog.DialogClick()
        {
            @Override
            protected void onRightClick(Bundle bundle) {
                requestEditMobile(phone);
            }

            @Override
            protected void onLeftClick(Bundle bundle) {
                tvSubmit.setEnabled(true);
            }
        });
    }

    private void requestEditMobile(String mobile) {
        EditMobileRequest rq = new EditMobileRequest();
        // loginCustId is a field inherited from BaseActivity; the broker id and the new mobile are
        // the only values set on the request.
        rq.setBrokerId(loginCustId);
        rq.setMobile(mobile);
        ApiCache.getBrokerAction()
                .editMobile(rq)
                .enqueue(new BaseCallBack<BaseNetResponse>()
                {
                    @Override
                    public void onSuccess(BaseNetResponse result) {
                        Toast.makeText(EditPhoneActivity.this, "手机号修改成功，示例平台将于明日生效", Toast.LENGTH_SHORT)
                             .show();
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String err, BaseNetResponse result) {
                        // Re-enabling submit lets the user retry; this callback shows no message
                        // itself.
                        tvSubmit.setEnabled(true);
                    }
                });
    }
}
