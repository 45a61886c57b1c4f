/*
 * Collects feedback text of at most 500 characters and submits it with the broker name, a contact
 * value, and the application's city and session id. The contact comes from the "tel" extra, with a
 * fixed default text when that extra is missing or blank. The name comes from the "uname" extra. A
 * counter under the input tracks the current length, and the commit button validates the text
 * before sending. A progress dialog covers the request; success closes the screen, while failure
 * keeps it open and shows a toast.
 */
package com.meldezo.ui.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.common.FeedbackRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.DialogUtils;
import com.meldezo.utils.StringUtils;

import java.util.Locale;

public class FeedBackActivity extends BaseActivity
{

    @BindView(R.id.et_feedback)
    EditText etFeedback;//反馈输入框

    /**
     * Set in onCreate; onSuccess checks it for null before touching the UI.
     */
    private Context        context;

    /**
     * Default contact text, used when no usable phone number is passed in.
     */
    private String         contact  = "来自Android客户端";
    private String         brokerName;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    private MeldezoApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        app = (MeldezoApplication) getApplication();
        Intent i = this.getIntent();
        contact = i.getStringExtra("tel");
        // The literal string "null" is treated like a missing value, as are null and the empty
        // string.
        if (contact == null || contact.equals("null") || contact.equals(""))
        {
            contact = "来自Android客户端";
        }
        brokerName = i.getStringExtra("uname");
        System.out.println("联系方式---------->" + contact);
    }

    @OnClick({ R.id.btn_feedbackcommit,R.id.iv_title_left })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_feedbackcommit:
                // The city is read from the application at submit time, not when the screen opens.
                String city = app.getCity();
                String content = etFeedback.getText()
                                            .toString();
                if (StringUtils.isEmpty(content))
                {
                    Toast.makeText(FeedBackActivity.this,
                                   getResources().getString(R.string.dialog_feedback_no_text),
                                   Toast.LENGTH_SHORT)
                         .show();
                    return;
                }

                // The same limit appears as the counter's denominator. Example: 501 characters
                // shows the max-text toast and sends nothing, while exactly 500 is accepted;
                // length() counts UTF-16 units.
                if (content.length() > 500)
                {
                    Toast.makeText(FeedBackActivity.this,
                                   getResources().getString(R.string.dialog_feedback_max_text),
                                   Toast.LENGTH_SHORT)
                         .show();
                    return;
                }
                submitFeedback(content, brokerName, contact, city);
                break;
            case R.id.iv_title_left:
                this.finish();
                break;
        }
    }

    @OnTextChanged(value = R.id.et_feedback , callback = OnTextChanged.Callback.TEXT_CHANGED)
    void inputContent(CharSequence text,int start,int before,int count){
        // Uses the field's current length rather than the callback arguments, and Locale.CHINA
        // fixes the digit format, so 12 characters show as 12/500.
        tv_text_count.setText(String.format(Locale.CHINA,"%1$d/500",etFeedback.length()));
    }
    /**
     * 执行提交反馈
     * 
     * @param content
     *            反馈内容
     * @param userName
     *            用户名
     * @param contact
     *            联系方式
     * @param city
     *            用户城市
     */
    private void submitFeedback(String content, String userName, String contact,
                                String city)
    {
        FeedbackRequest rq = new FeedbackRequest();
        rq.setCity(city);
        rq.setContent(content);
        rq.setPerson(userName);
        rq.setLink(contact);
        // The session id from the application singleton is sent as the customer id, converted to
        // its decimal string.
        rq.setCustId(Long.toString(
                MeldezoApplication.getInstance().getSessionId()));
        // Every submission from this screen is marked public.
        rq.setIsPublic(true);
        ApiCache.getCommonAction()
                .saveFeedback(rq)
                .enqueue(new BaseCallBack<BaseNetResponse>()
                {
                    @Override
                    public void onStart() {
                        DialogUtils.showProgressDialog(FeedBackActivity.this, "正在提交,请稍等");
                    }

                    @Override
                    public void onSuccess(BaseNetResponse result) {
                        // Skips the UI update if the activity is already finishing when the
                        // response arrives.
                        if (context == null || isFinishing()) return;
                        Toast.makeText(FeedBackActivity.this,
                                       getResources().getString(
                                               R.string.dialog_feedback_commit_success),
                                       Toast.LENGTH_SHORT)
                             .show();
                        // Clearing the text fires inputContent, which resets the counter to 0/500
                        // before the screen closes.
                        etFeedback.setText("");
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String err, BaseNetResponse errResponse) {
                        // Codes below 10000 show a fixed failure string; other codes show the
                        // message passed in err.
                        if (errCode < 10000)
                        {
                            Toast.makeText(FeedBackActivity.this,
                                           getResources().getString(
                                                   R.string.dialog_feedback_commit_failed),
                                           Toast.LENGTH_SHORT)
                                 .show();
                        }
                        else
                        {
                            Toast.makeText(FeedBackActivity.this,
                                           err,
                                           Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Closes the progress dialog opened by onStart.
                        DialogUtils.hideProgressDialog();
                    }
                });
    }

}
