/*
 * Shows one recorder dialog and switches its icon, meter and label as the recording state changes;
 * every state method and the level update act only while that dialog is showing, so calls before
 * showRecordingDialog or after dimissDialog are ignored.
 */
package com.meldezo.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * The voice-recording hint of the chat screen: recording with a level meter, release to cancel,
 * too short, failed.
 */
public class DialogManager {

    private final Context context;
    private Dialog dialog;
    private ImageView ivIcon;
    private ImageView ivVoice;
    private TextView tvLabel;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void showRecordingDialog() {
        // Each call makes a fresh dialog and rebinds the view fields to it, then starts it in the
        // recording state.
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_recorder);
        ivIcon = (ImageView) dialog.findViewById(R.id.iv_recorder_icon);
        ivVoice = (ImageView) dialog.findViewById(R.id.iv_recorder_voice);
        tvLabel = (TextView) dialog.findViewById(R.id.tv_recorder_label);
        dialog.show();
        recording();
    }

    public void recording() {
        show(R.drawable.recorder_recording, true, R.string.recorder_recording);
    }

    public void wantToCancel() {
        show(R.drawable.recorder_cancel, false, R.string.recorder_want_cancel);
    }

    public void tooShort() {
        show(R.drawable.recorder_too_short, false, R.string.recorder_too_short);
    }

    public void recordFailed() {
        show(R.drawable.recorder_too_short, false, R.string.recorder_failed);
    }

    private void show(int icon, boolean meter, int label) {
        if (dialog != null && dialog.isShowing()) {
            ivIcon.setImageResource(icon);
            ivVoice.setVisibility(meter ? View.VISIBLE : View.GONE);
            tvLabel.setText(label);
        }
    }

    /**
     * Level 1 to 7: the meter's fill, a seventh per level.
     */
    public void updateVoiceLevel(int level) {
        if (dialog != null && dialog.isShowing()) {
            // Drawable levels run from 0 to 10000, so level 7 gives 10000, a full meter, and level
            // 3 gives 30000 / 7 = 4285 after integer division.
            ivVoice.setImageLevel(level * 10000 / 7);
        }
    }

    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the field turns later updates into no-ops until the next showRecordingDialog.
        dialog = null;
    }
}
