/*
 * Builds one of several fixed dialog layouts as a DialogFragment, picking the layout from a
 * serializable DialogBundle stored in the fragment arguments. Static show methods fill a
 * DialogBundle, attach an optional DialogClick callback and show the fragment under a tag.
 * onCreateDialog reads the bundle back and dispatches to a builder method. Clicks in every layout
 * go to onClick, which passes the view id and the shared data Bundle to the callback, hides the
 * keyboard for the reject input, then dismisses. Loading dialogs use their type name as the
 * fragment tag, which is how they are found again and dismissed.
 */
package com.meldezo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.SystemServiceUtils;

import java.io.Serializable;
import java.util.Locale;

public class SimpleDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Callback set by the static show methods. It is null for alerts shown without one and for
     * loading dialogs; in that case onClick only dismisses.
     */
    private DialogClick dialogClick;

    /**
     * Filled in onAttach, which the fragment lifecycle runs before onCreateDialog, so center can
     * convert dp widths to pixels.
     */
    private DisplayMetrics dm;

    /**
     * Result Bundle handed to the callback on every click. Only the reject dialog writes to it,
     * under REJECT_VALUE, and that key stays absent if nothing was typed.
     */
    private Bundle data = new Bundle();

    private void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dm = getResources().getDisplayMetrics();
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;
        // DialogBundle.getBundle stores the bundle under the DialogBundle class name, so the same
        // key reads it back here.
        DialogBundle dialogBundle = (DialogBundle) getArguments().getSerializable(DialogBundle.class.getName());
        if (dialogBundle != null && dialogBundle.getType() == Type.SIMPLE_1) {
            dialog = createDialog1(dialogBundle);
        } else if (dialogBundle != null && dialogBundle.getType() == Type.SIMPLE_2) {
            dialog = createDialog2(dialogBundle);
        } else if (dialogBundle != null && dialogBundle.getType() == Type.SIMPLE_3) {
            dialog = createDialog3(dialogBundle);
        } else if (dialogBundle != null && dialogBundle.getType() == Type.REJECT) {
            dialog = rejectDialog(dialogBundle);
        } else if (dialogBundle != null && dialogBundle.getType() == Type.LOADING) {
            // Loading dialogs skip center and keep the window size their style gives them. They
            // have no click targets and close only through the dismiss methods.
            dialog = createLoading();
        } else if (dialogBundle != null && dialogBundle.getType() == Type.LOADING_MESSAGE) {
            dialog = createLoadingMessage(dialogBundle.getContent());
        } else {
            // A missing bundle or an unmatched type falls back to a single-button alert with a
            // fixed message, so a dialog is always returned.
            dialogBundle = new DialogBundle(Type.SIMPLE_3);
            dialogBundle.setContent("未知异常(SD)");
            dialogBundle.setLeftText("确定");
            dialog = createDialog3(dialogBundle);
        }

        return dialog;
    }


    /**
     * Centers the window and converts the width from dp to pixels, while the height wraps the
     * content. For example, 270 dp at a density of 2.0 gives 540 px. Does nothing if the dialog
     * has no window.
     */
    private void center(Dialog dialog, int width) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 确认取消提示框
     *
     * @param dialogBundle 数据
     * @return 对话框
     */
    private Dialog createDialog1(DialogBundle dialogBundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_1);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right);
        tv_msg.setText(dialogBundle.getContent());
        tv_left.setText(dialogBundle.getLeftText());
        tv_right.setText(dialogBundle.getRightText());

        // The two views use the ids exposed as LEFT_ID and RIGHT_ID, which DialogClick matches to
        // choose onLeftClick or onRightClick.
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        center(dialog, 270);

        return dialog;
    }

    /**
     * 提示框
     *
     * @param dialogBundle 数据
     * @return 提示框
     */
    private Dialog createDialog2(DialogBundle dialogBundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_2);
        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        // The content is set on the tv_left view itself, so tapping the message fires onLeftClick
        // and dismisses. This layout is also wider, at 328 dp.
        tv_left.setText(dialogBundle.getContent());
        tv_left.setOnClickListener(this);
        center(dialog, 328);

        return dialog;
    }

    private Dialog rejectDialog(DialogBundle dialogBundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_reject);

        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) dialog.findViewById(R.id.tv_right);
        TextView tv_text_count = (TextView) dialog.findViewById(R.id.tv_text_count);
        EditText et_reject_content = (EditText) dialog.findViewById(R.id.et_reject_content);
        // Each edit refreshes the counter and copies the full text into the shared data Bundle, so
        // either button's callback reads the latest input.
        et_reject_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length over 20; for example, three typed characters give
                // "3/20". Locale.CHINA fixes how the digits are formatted.
                tv_text_count.setText(String.format(Locale.CHINA, "%1$d/20", et_reject_content.length()));
                data.putString(REJECT_VALUE,et_reject_content.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        tv_left.setText(dialogBundle.getLeftText());
        tv_right.setText(dialogBundle.getRightText());

        // Tagging both buttons with the input field lets onClick hide the soft keyboard before
        // dismissing.
        tv_left.setTag(et_reject_content);
        tv_right.setTag(et_reject_content);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        center(dialog, 270);
        return dialog;
    }


    /**
     * Single-button alert with a message and one tv_left button, so its callback arrives as
     * onLeftClick.
     */
    private Dialog createDialog3(DialogBundle dialogBundle) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_3);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_left = (TextView) dialog.findViewById(R.id.tv_left);
        tv_msg.setText(dialogBundle.getContent());
        tv_left.setText(dialogBundle.getLeftText());
        tv_left.setOnClickListener(this);

        center(dialog, 270);

        return dialog;
    }

    private Dialog createLoading() {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_loading);
        return dialog;
    }

    /**
     * Loading indicator with one line of text; like createLoading, it has no click targets.
     */
    private Dialog createLoadingMessage(String message) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_White_R3);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_simple_loading_with_message);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The callback runs first, with the clicked view id and the shared data, before the
        // keyboard is hidden and the dialog dismissed.
        if (dialogClick != null) {
            dialogClick.onDialogClick(id, data);
        }
        View tag;
        // Only the reject dialog's buttons carry a tag, so the other layouts skip the keyboard
        // step.
        if (((tag = (View) v.getTag()) != null) && (tag instanceof EditText)) {
            SystemServiceUtils.hideSoftInput(getActivity(), tag);
        }
        // Every click closes the dialog, whichever view was tapped.
        dismiss();
    }

    /* *************************************** 显示方法 *************************************** */

    public static void showReject(FragmentManager manager, DialogClick dialogClick) {
        // Reject dialog with cancel on the left and confirm on the right. It cannot be cancelled
        // by back or outside taps, so only a button closes it.
        DialogBundle dialogBundle = new DialogBundle(Type.REJECT);
        dialogBundle.setLeftText("取消");
        dialogBundle.setRightText("确定");

        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(dialogBundle.getBundle());
        dialog.setDialogClick(dialogClick);
        dialog.setCancelable(false);
        dialog.show(manager, "dialog_reject");

    }

    public static void showDialogGrab(FragmentManager manager, DialogClick dialogClick) {
        // Fixed prompt in the two-button layout; it is not cancelable.
        DialogBundle dialogBundle = new DialogBundle(Type.SIMPLE_1);
        dialogBundle.setContent("删除这条信息？");
        dialogBundle.setLeftText("取消");
        dialogBundle.setRightText("删除");

        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(dialogBundle.getBundle());
        dialog.setDialogClick(dialogClick);
        dialog.setCancelable(false);
        dialog.show(manager, "dialog_simple_1");
    }


    /**
     * 删除确认对话框
     *
     * @param manager   FragmentManager
     * @param content   内容
     * @param dialogClick DialogClick
     */
    public static void showDelete(FragmentManager manager, String content, DialogClick dialogClick) {
        // Uses the SIMPLE_2 layout, where the content is the only clickable view, and allows
        // cancelling by back or outside taps.
        DialogBundle dialogBundle = new DialogBundle(Type.SIMPLE_2);
        dialogBundle.setContent(content);
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(dialogBundle.getBundle());
        dialog.setDialogClick(dialogClick);
        dialog.setCancelable(true);
        dialog.show(manager, "dialog_simple_2");
    }

    /**
     * Cancelable one-button alert with no callback; its button only dismisses.
     */
    public static void showAlert(FragmentManager manager, String content) {
        DialogBundle dialogBundle = new DialogBundle(Type.SIMPLE_3);
        dialogBundle.setContent(content);
        dialogBundle.setLeftText("确定");
        showAlert(manager, dialogBundle, true, null);
    }

    public static void showAlert(FragmentManager manager, DialogBundle dialogBundle, boolean cancelable, DialogClick dialogClick) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(dialogBundle.getBundle());
        dialog.setDialogClick(dialogClick);
        dialog.setCancelable(cancelable);
        dialog.show(manager, "dialog_simple_3");
    }

    public static void showDialog1(FragmentManager manager, DialogBundle dialogBundle, DialogClick dialogClick) {
        // Defaults to non-cancelable.
        showDialog1(manager, dialogBundle, false, dialogClick);
    }

    public static void showDialog1(FragmentManager manager, DialogBundle dialogBundle, boolean cancelable, DialogClick dialogClick) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(dialogBundle.getBundle());
        dialog.setDialogClick(dialogClick);
        dialog.setCancelable(cancelable);
        dialog.show(manager, "dialog_simple_1");
    }

    public static void showLoading(FragmentManager manager) {
        // The type name doubles as the fragment tag. A loading dialog already attached to this
        // manager is therefore not shown again, and dismissLoading can find it by the same tag.
        SimpleDialog found = (SimpleDialog) manager.findFragmentByTag(Type.LOADING.toString());
        if (found == null) {
            DialogBundle dialogBundle = new DialogBundle(Type.LOADING);
            SimpleDialog dialog = new SimpleDialog();
            dialog.setArguments(dialogBundle.getBundle());
            dialog.setCancelable(false);
            dialog.show(manager, Type.LOADING.toString());
        }
    }

    public static void dismissLoading(FragmentManager manager) {
        SimpleDialog dialog = (SimpleDialog) manager.findFragmentByTag(Type.LOADING.toString());
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public static void showLoadingMessage(FragmentManager manager, String message) {
        // A null manager is ignored. If a message loader is already attached, the new message is
        // not applied and the existing dialog keeps its text.
        if (manager != null) {
            SimpleDialog found = (SimpleDialog) manager.findFragmentByTag(Type.LOADING_MESSAGE.toString());
            if (found == null) {
                DialogBundle dialogBundle = new DialogBundle(Type.LOADING_MESSAGE);
                dialogBundle.setContent(message);
                SimpleDialog dialog = new SimpleDialog();
                dialog.setArguments(dialogBundle.getBundle());
                dialog.setCancelable(false);
                dialog.show(manager, Type.LOADING_MESSAGE.toString());
            }
        }

    }

    public static void dismissLoadingMessage(FragmentManager manager) {
        if (manager != null) {
            SimpleDialog dialog = (SimpleDialog) manager.findFragmentByTag(Type.LOADING_MESSAGE.toString());
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Serializable so the whole object travels in the fragment arguments and is read back in
     * onCreateDialog. leftText and rightText are used only by layouts that have those views.
     */
    public static class DialogBundle implements Serializable {
        private Type type;
        private String content;
        private String leftText;
        private String rightText;

        public DialogBundle(Type type) {
            this.type = type;
        }

        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DialogBundle.class.getName(), this);
            return bundle;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }
    }

    public static abstract class DialogClick {

        /**
         * Private, yet callable from SimpleDialog because it is nested there. Ids other than
         * LEFT_ID and RIGHT_ID are ignored. Both handlers below are empty by default, so
         * subclasses override only what they need.
         */
        private void onDialogClick(int id, Bundle data) {
            switch (id) {
                case SimpleDialog.LEFT_ID:
                    onLeftClick(data);
                    break;
                case SimpleDialog.RIGHT_ID:
                    onRightClick(data);
                    break;
            }
        }

        protected void onLeftClick(Bundle data) {

        }

        protected void onRightClick(Bundle data) {

        }
    }

    public enum Type {
        SIMPLE_1, SIMPLE_2, SIMPLE_3, REJECT, LOADING, LOADING_MESSAGE
    }

    /**
     * View ids from the dialog layouts; LEFT_ID and RIGHT_ID are the values DialogClick dispatches
     * on.
     */
    public static final int CONTENT_ID = R.id.tv_msg;
    public static final int LEFT_ID = R.id.tv_left;
    public static final int RIGHT_ID = R.id.tv_right;
    /**
     * Key in the callback Bundle that holds the reject dialog's typed text.
     */
    public static final String REJECT_VALUE="REJECT_VALUE";


}
