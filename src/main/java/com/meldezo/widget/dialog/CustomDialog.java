package com.meldezo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * A small centred notice with an icon for its kind (tip, error, success) and a message. A tap
 * outside or back closes it.
 */
public class CustomDialog extends Dialog {

    private final TextView tvMsg;

    private CustomDialog(Context context, int iconRes) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(iconRes);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        setCanceledOnTouchOutside(true);
    }

    public static CustomDialog createTipDialog(Context context) {
        return new CustomDialog(context, R.drawable.dialog_icon_tip);
    }

    public static CustomDialog createErrDialog(Context context) {
        return new CustomDialog(context, R.drawable.dialog_icon_error);
    }

    public static CustomDialog createSuccessDialog(Context context) {
        return new CustomDialog(context, R.drawable.dialog_icon_success);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
