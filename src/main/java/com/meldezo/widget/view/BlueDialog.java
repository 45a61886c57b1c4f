/*
 * Builds a fragment-hosted dialog from the texts stored by setParams and the callback stored by
 * setOnClickBtnCallBack, so both must be set before the platform calls onCreateDialog, which reads
 * them once to fill the layout. Both buttons end in the shared close step, which dismisses only
 * while the fragment is still attached.
 */
package com.meldezo.widget.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * Message dialog on the platform FragmentManager: a title, a message and one or two buttons. A
 * null right text leaves only the left button; a null title hides the title. Each button reaches
 * the callback, then closes the dialog.
 */
public class BlueDialog extends DialogFragment {

    private String leftText;
    private String rightText;
    private String content;
    private String title;
    private OnClickBtnCallBack callBack;

    public interface OnClickBtnCallBack {
        void onClickLeft();

        void onClickRight();
    }

    public void setParams(String leftText, String rightText, String content, String title) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.content = content;
        this.title = title;
    }

    public void setOnClickBtnCallBack(OnClickBtnCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_blue);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) dialog.findViewById(R.id.tv_left);
        TextView tvRight = (TextView) dialog.findViewById(R.id.tv_right);
        // TextUtils.isEmpty treats null and "" alike, so an empty title is hidden as well, whereas
        // the right button below is hidden only for null and an empty string leaves a blank button
        // showing.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText(leftText);
        if (rightText == null) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(rightText);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClickLeft();
                }
                close();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClickRight();
                }
                close();
            }
        });
        return dialog;
    }

    private void close() {
        // The guard makes a second tap, or a tap after the fragment has been removed, do nothing;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // has saved its state.
        if (getFragmentManager() != null && isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
