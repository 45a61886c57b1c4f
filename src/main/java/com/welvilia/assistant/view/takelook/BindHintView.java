/*
 * Shows the logged-in person's binding state on a data-bound card and starts QR scanning from it.
 * updateStatus picks the hint text, the button label and which parts are visible for a status
 * value, and init shows status 2 first. A tap opens the scanner directly, unless the person's
 * status is 0: then it first calls unbind through ManagementDataLoader and opens the scanner from
 * its onEmpty callback. The context is cast to Activity and to Presenter, so the view must be
 * hosted by one that is both.
 */
package com.welvilia.assistant.view.takelook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.assistant.view.scancode.CaptureActivity;
import com.welvilia.data.bean.PersonBean;
import com.meldezo.borker.R;

import unnamed.AppUtils;
import unnamed.BindCallback;
import unnamed.ManagementDataLoader;
import unnamed.PersonHolder;
import unnamed.Presenter;
import unnamed.UnbindHintBinding;
import android.databinding.DataBindingUtil;

public class BindHintView extends FrameLayout {
    private Context context;
    private UnbindHintBinding binding;
    private String hintText;
    private SpannableStringBuilder hintSpanned;

    ImageView iconView;
    TextView titleView, hintView;
    LinearLayout actionLayout;
    /**
     * Starts at 2, the status shown by init before any updateStatus call from outside.
     */
    private int status = 2;

    private TextView scanHintView;
    private Listener listener;

    public BindHintView(Context context){
        super(context);
        init(context);
    }
    public BindHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BindHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        this.context = context;
        binding = (UnbindHintBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_unbing_hint, this, true);
        bindViews();

        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided from the person's stored status at tap time, not from the status last
                // shown.
                if (AppUtils.getPerson().getStatus() == 0) {
                    bindAccount();
                } else {
                    openScanner();
                }
            }
        });
        updateStatus(status);
    }

    private void bindViews() {
        iconView = binding.bindBackground;
        titleView = binding.scanButton;
        hintView = binding.hintTitle;
        actionLayout = binding.rootLayout;
        scanHintView = binding.tipsText;
    }

    private void openScanner() {
        Intent intent = new Intent(context, CaptureActivity.class);
        ((Activity) context).startActivityForResult(intent, 132);
        if (listener != null) {
            listener.onScanRequested();
        }
    }

    private void bindAccount() {
        // Only onEmpty moves on: it resets the person with 2 and then opens the scanner; onSuccess
        // does nothing.
        new ManagementDataLoader().unbind(new BindCallback<Presenter, Object>((Presenter) context) {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onEmpty(String error) {
                super.onEmpty(error);
                new PersonHolder().resetPerson(2);
                openScanner();
            }
        });
    }

    public void updateStatus(@PersonBean.UserStatus int status) {
        // All three are made visible first, so each case below only hides what it does not need.
        iconView.setVisibility(VISIBLE);
        titleView.setVisibility(VISIBLE);
        actionLayout.setVisibility(VISIBLE);
        switch (status) {
            case -1:
                hintSpanned = new SpannableStringBuilder(getContext().getString(R.string.net_error_hint));
                // The first four characters are set to 14dp; the plain text copy, without the
                // span, becomes the hint.
                hintSpanned.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hintText = hintSpanned.toString();
                titleView.setVisibility(GONE);
                break;
            case 0:
                hintText = "您已申请成功\n相关人员正在进行绑定";
                hintSpanned = new SpannableStringBuilder("重新申请");
                break;
            case 1:
                // Status 1 sets no new text, so the hint and label from the previous call stay.
                actionLayout.setVisibility(GONE);
                break;
            case 2:
                hintText = context.getResources().getString(R.string.bindHint);
                hintSpanned = new SpannableStringBuilder("申请绑定")
                        .append("\n(扫描二维码)");
                hintSpanned.setSpan(new AbsoluteSizeSpan(14, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }

        hintView.setText(hintText);
        titleView.setText(hintSpanned);
        // The scan tip is shown only for status 2.
        if (status == 2) {
            scanHintView.setVisibility(VISIBLE);
        } else {
            scanHintView.setVisibility(GONE);
        }
    }


    public interface Listener {
        void onScanRequested();
    }
}
