/*
 * Shows one house-survey task passed in the launching intent and gets the device's current address
 * before the photo page may be opened. onCreate reads the task, fills in its title, task ID and
 * sub-task count, then starts the location flow through ensureLocation. If GPS is off, the
 * settings page opens and onActivityResult retries on return. If GPS is on, fine-location
 * permission is requested through permissionCore, and on grant LocationUtils.location is called.
 * The address arrives as a LocationHolder EventBus event on the main thread, which fills
 * locationAddress and re-enables the location row.
 */
package com.meldezo.leader.ui.house.task.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.leader.ui.house.task.photo.HouseTaskPhotoActivity;
import com.meldezo.leader.ui.house.task.sub.list.SubTaskListActivity;
import com.meldezo.model.leader.QueryTaskListItem;
import com.meldezo.ui.WapActivity;
import com.meldezo.utils.LocationUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;
import com.meldezo.widget.TitleView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LocationHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：房勘任务详情Activity
 */
public class HouseTaskDetailActivity extends BaseActivity {
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_sub_task_count)
    TextView tvSubTaskCount;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_house_task_name)
    TextView tvHouseTaskName;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Kept as a field so onRequestPermissionsResult can forward the system answer to it; null
     * until requestLocation first runs.
     */
    BluePermissionCore permissionCore;

    private QueryTaskListItem taskItem;
    private String estateTitle;
    /**
     * Null until the first locationEvent; openPhotoPage refuses to continue while it is empty.
     */
    private String locationAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_house_task_detail);
        ButterKnife.bind(this);

        // Registered here and unregistered with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls
        // paired.
        EventBus.getDefault().register(this);

        // Expects the Serializable extra written by start(); showTaskInfo reads it straight away.
        taskItem = (QueryTaskListItem) getIntent().getSerializableExtra("item");

        showTaskInfo();
    }

    private void showTaskInfo() {
        // Joins estate and sub-estate names with two spaces, so "A" and "B" give "A  B"; the same
        // string is later handed to the photo page.
        estateTitle = String.format("%1$s  %2$s", taskItem.getEstateName(), taskItem.getSubEstateName());
        tvHouseTaskName.setText(estateTitle);

        tvTitle.setTitleName(String.format("任务ID：%1$s", taskItem.getTaskId()));

       // Shows submitted over total, e.g. 3 submitted of 5 gives "3/5".
       tvSubTaskCount.setText(String.format("已提交子任务/栋数：%1$s/%2$s个", taskItem.getSubmitTaskCount(), taskItem.getTaskCount()));

        // Location lookup starts as soon as the page is shown, without waiting for a tap on the
        // location row.
        ensureLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the GPS settings page
        if (requestCode == LocationUtils.REQUEST_OPEN_GPS) {
            ensureLocation();
        }
    }

    /**
     * Entry point for the whole location flow, reached from showTaskInfo, from onActivityResult
     * and from a tap on the location row.
     */
    private void ensureLocation() {
        if (LocationUtils.isOpen(this)) {
            requestLocation();
        } else {
            LocationUtils.openGPS(this);
        }
    }

    private void requestLocation() {
        // Disabled while a request is pending so taps cannot start another one; onCancel or
        // locationEvent re-enables it.
        llLocation.setEnabled(false);
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                // Nothing is returned here; the address comes back later through locationEvent.
                LocationUtils.location(getApplicationContext());
            }

            @Override
            public void onCancel() {
                llLocation.setEnabled(true);
            }
        });
        // Only fine location is requested, with request code 0; the system answer reaches
        // permissionCore through onRequestPermissionsResult.
        permissionCore.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);

    }

    /**
     * MAIN mode lets the views be updated directly; any LocationHolder posted while this page is
     * registered lands here, not only one it asked for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(LocationHolder event) {
        locationAddress = event.getLocation().getAddrStr();
        tvHouseAddress.setText(locationAddress);
        llLocation.setEnabled(true);
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionCore stays null until requestLocation has run, for example while GPS is still
        // off.
        if (permissionCore != null) {
            permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_help,R.id.ll_sub_task, R.id.ll_photo, R.id.ll_location})
    public void onViewClicked(View view) {
        // Help opens the audit-standard web page, the sub-task row opens that task's sub-task
        // list, the photo row checks the address first, and the location row retries location.
        switch (view.getId()) {
            case R.id.tv_help:
                WapActivity.start(this, "审核标准", "http://agentserver.example/html/audit");
                break;
            case R.id.ll_sub_task:
                SubTaskListActivity.start(this, taskItem.getTaskId());
                break;
            case R.id.ll_photo:
                openPhotoPage();

                break;
            case R.id.ll_location:
                ensureLocation();
                break;
        }
    }

    private void openPhotoPage() {
        // Until locationEvent has set an address, a toast asks the user to locate the estate first
        // instead of opening the photo page.
        if (!StringUtils.isEmpty(locationAddress)) {
            HouseTaskPhotoActivity.start(this,estateTitle, locationAddress,taskItem.getTaskId());
        } else {
            Toast.makeText(this, "需要先定位小区地址", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Puts the item under "item", the same key onCreate reads back.
     */
    public static void start(Context context, QueryTaskListItem item) {
        Intent starter = new Intent(context, HouseTaskDetailActivity.class);
        starter.putExtra("item", item);

        context.startActivity(starter);
    }


}
