/*
 * Dialog-styled screen that shows the pending update's version, size and notes from the
 * UpdateUtils singleton and can start the download. The "isForcedUpdate" extra, true when absent,
 * decides whether a cancel path is offered. Either ok button swaps the info frame for the download
 * panel and calls startUpdate. Progress then arrives as IntHolder events on EventBus, updating the
 * bar and percent until 100 closes the screen. The subscription is registered at the end of
 * onCreate and removed in onDestroy, and the back key is ignored throughout.
 */
package com.meldezo.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.UpdateUtils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.IntHolder;
import org.greenrobot.eventbus.Subscribe;

public class UpdateActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public MeldezoApplication app;
    private TextView contentText;
    private TextView versionText;
    private TextView sizeText;
    private View lineView;
    private CheckBox ignoreCheckBox;
    private Button cancelButton;
    private Button okButton;
    private Button okOneButton;
    private LinearLayout ignoreLayout;
    private LinearLayout downloadLayout;
    private LinearLayout frameLayout;
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * Always two decimals, with the integer part left out below 1: 12.3 gives "12.30" and 0.5
     * gives ".50".
     */
    DecimalFormat sizeFormat = new DecimalFormat("#.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the colour resource as the window background behind the dialog layout.
        Drawable d = this.getResources().getDrawable(R.color.zxing_viewfinder_mask);
        this.getWindow().setBackgroundDrawable(d);

        setContentView(R.layout.umeng_update_dialog);
        Intent intent = getIntent();
        intent.getIntExtra("UpdateType", 0);
        // A missing extra is treated as a forced update.
        boolean isForced = intent.getBooleanExtra("isForcedUpdate", true);
        app = (MeldezoApplication) getApplication();
        app.addActivity(this);
        initViews();
        bindListeners();

        String version = "";//版本
        // A null version leaves the version text empty, and a size that is not positive is shown
        // as 0.
        if (null != UpdateUtils.getInstance().getVersion())
            version = "V" + UpdateUtils.getInstance().getVersion();
        double size = 0;//版本大小
        if (UpdateUtils.getInstance().getSize() > 0)
            size = UpdateUtils.getInstance().getSize();
        String sizeString = "版本大小:" + sizeFormat.format(size) + "M";

        String content = "";//更新内容
        if (null != UpdateUtils.getInstance().getContent())
            content = "更新内容\n" + UpdateUtils.getInstance().getContent();

        sizeText.setText(sizeString);
        versionText.setText(version);
        contentText.setText(content);

        // A forced update shows only okButton. Together with the disabled back key, starting the
        // download is then the only way forward.
        if (isForced) {//如果是强制更新则不允许用户取消升级   强制更新为true   非强制更新为false
            okOneButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okOneButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        }

        // Registered last, after the views exist, so setProgress never runs against unset fields.
        EventBus.getDefault().register(this);
    }


    private void initViews() {
        contentText = (TextView) findViewById(R.id.umeng_update_content);
        sizeText = (TextView) findViewById(R.id.tv_version_size);
        versionText = (TextView) findViewById(R.id.tv_version_number);
        lineView = findViewById(R.id.umeng_update_line);
        ignoreCheckBox = (CheckBox) findViewById(R.id.umeng_update_id_check);
        cancelButton = (Button) findViewById(R.id.umeng_update_id_cancel);
        okButton = (Button) findViewById(R.id.umeng_update_id_ok);
        okOneButton = (Button) findViewById(R.id.umeng_update_id_ok_one);
        ignoreLayout = (LinearLayout) findViewById(R.id.ll_ignore);
        downloadLayout = (LinearLayout) findViewById(R.id.ll_download);
        frameLayout = (LinearLayout) findViewById(R.id.umeng_update_frame);
        progressBar = (ProgressBar) findViewById(R.id.download_progress_bar);
        TextView sizeText = (TextView) findViewById(R.id.tv_apk_size);
        progressText = (TextView) findViewById(R.id.tv_progress);


        // Initial layout: the ignore row, cancel button and download panel are hidden and the info
        // frame is shown. onCreate may show cancel again for a non-forced update.
        ignoreLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);

    }

    private void bindListeners() {
        ignoreCheckBox.setOnCheckedChangeListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        okOneButton.setOnClickListener(this);
        ignoreLayout.setOnClickListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.umeng_update_id_cancel:

                // Asks UpdateUtils to ignore this version only when the box is ticked, then closes
                // without downloading.
                if (ignoreCheckBox.isChecked()) {
                    UpdateUtils.getInstance().ignoreCurVersion(this);
                }


                finish();

                break;
            case R.id.umeng_update_id_ok:
            case R.id.umeng_update_id_ok_one:
                // Hides the info frame and shows the progress panel before starting, so incoming
                // progress events are visible.
                frameLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                UpdateUtils.getInstance().startUpdate(UpdateActivity.this);

                break;
            case R.id.ll_ignore: {


                // Makes a tap on the whole row toggle the check box.
                if (ignoreCheckBox.isChecked()) {
                    ignoreCheckBox.setChecked(false);
                    System.out.println("未选中");
                } else {
                    ignoreCheckBox.setChecked(true);
                    System.out.println("已选中");
                }

            }
            break;

        }
    }

    /**
     * The empty body swallows the back key, so the dialog cannot be dismissed that way.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posts the progress, so the views
     * can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProgress(IntHolder intHolder) {
        int progress = intHolder.getValue();
        progressBar.setProgress(progress);
        // The format yields, for example, "42%" for 42.
        progressText.setText(String.format("%1$d%%", progress));
        // Only exactly 100 closes the screen; any other value just updates the bar.
        if (progress == 100) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so no progress event reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
