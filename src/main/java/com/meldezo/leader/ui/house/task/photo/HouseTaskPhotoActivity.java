/*
 * Collects front-door and community-plan photos for one house task, uploads them and then submits
 * them in one request. onCreate reads the title, address and taskId extras, registers on the
 * default EventBus, shows zero counts and asks the server which pictures already exist. Each row
 * opens the capture screen with its current list, and ImageGroup events replace mainPhotos or
 * planPhotos and refresh the counts. Submit merges both lists for UploadFileUtils with this
 * activity as listener, and uploadSuccess passes the uploaded list on to the submit request, which
 * closes the screen when it succeeds.
 */
package com.meldezo.leader.ui.house.task.photo;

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
import com.meldezo.leader.ui.house.task.takephoto.TakePhotoActivity;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.newapi.request.leader.QueryHavePictureRequest;
import com.meldezo.newapi.request.leader.SubmitPictureRequest;
import com.meldezo.newapi.response.leader.QueryHavePictureResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.UploadFileUtils;
import com.meldezo.widget.SimpleDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageGroup;
import unnamed.LocationHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HouseTaskPhotoActivity extends BaseActivity implements UploadFileUtils.UploadListener {

    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_take_photo_main_stats)
    TextView tvTakePhotoMainStats;
    @BindView(R.id.ll_take_photo_plan)
    LinearLayout llTakePhotoPlan;
    @BindView(R.id.tv_take_photo_plan_stats)
    TextView tvTakePhotoPlanStats;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_house_task_name)
    TextView tvHouseTaskName;
    /**
     * The two photo groups start empty and are replaced whole by addPhoto. Any photo in either
     * list makes confirmExit ask before leaving.
     */
    private ArrayList<ImgInfo> mainPhotos;
    private ArrayList<ImgInfo> planPhotos;
    /**
     * Starts from the "address" extra and is overwritten by locationEvent. The value held at
     * submit time is the one sent.
     */
    private String address;
    /**
     * Defaults to 0 when the "taskId" extra is missing, and is sent with both the query and the
     * submit request.
     */
    private int taskId;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String taskName, String address, int taskId) {
        Intent starter = new Intent(context, HouseTaskPhotoActivity.class);
        starter.putExtra("title", taskName);
        starter.putExtra("address", address);
        starter.putExtra("taskId", taskId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_house_task_photo);
        ButterKnife.bind(this);

        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so the two calls must stay matched.
        EventBus.getDefault().register(this);

        final String title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        taskId = getIntent().getIntExtra("taskId", 0);
        tvHouseTaskName.setText(title);
        tvHouseAddress.setText(address);

        // Both lists must exist before updatePhotoCounts, confirmExit or a click runs, since those
        // call size, isEmpty or pass the lists on.
        mainPhotos = new ArrayList<>();
        planPhotos = new ArrayList<>();

        // With both lists empty the main row shows "已拍：0张" and submit starts disabled.
        updatePhotoCounts(mainPhotos, planPhotos);
        // The reply comes back asynchronously and may later disable rows and hide submit through
        // showPictureStatus.
        loadHavePictures();
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    /**
     * Back presses go through confirmExit, so collected photos are not dropped without the warning
     * dialog.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public void confirmExit() {
        // With nothing collected the screen closes at once. Otherwise only the dialog's right
        // button closes it. The outer class's super.finish is named explicitly because the call
        // sits inside the anonymous listener.
        if ( mainPhotos.isEmpty() && planPhotos.isEmpty()) {
            super.finish();
        } else {
            final SimpleDialog.DialogBundle holder = new SimpleDialog.DialogBundle(SimpleDialog.Type.SIMPLE_1);
            holder.setContent("确定退出？\n未提交的照片不会保存");
            holder.setLeftText("取消");
            holder.setRightText("确定");
            SimpleDialog.showDialog1(getSupportFragmentManager(), holder, new SimpleDialog.DialogClick() {
                @Override
                protected void onRightClick(Bundle bundle) {
                    HouseTaskPhotoActivity.super.finish();
                }
            });
        }
    }

    @OnClick({R.id.ll_photo, R.id.ll_take_photo_plan, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                // The current list is handed to the capture screen. Updated lists reach this
                // screen only through addPhoto, where position 1 replaces mainPhotos and position
                // 2 replaces planPhotos.
                TakePhotoActivity.startFrontDoor(this, taskId, mainPhotos);
                break;
            case R.id.ll_take_photo_plan:
                TakePhotoActivity.startCommunityPlan(this, taskId, planPhotos);
                break;
            case R.id.tv_submit:
                uploadPhotos(mainPhotos, planPhotos);
                break;
            default:
                break;
        }
    }

    /**
     * 加载已经拍摄的照片信息
     */
    private void loadHavePictures() {
        QueryHavePictureRequest request = new QueryHavePictureRequest();
        request.setTaskId(taskId);
        ApiCache.getLeaderAction()
                .queryHavePicture(request)
                .enqueue(new BaseJavaCallBack() {
                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        handleFailed(i, s, (QueryHavePictureResponse) baseJavaResponse);
                    }

                    @Override
                    public void onSuccess(BaseJavaResponse baseJavaResponse) {
                        handleLoaded((QueryHavePictureResponse) baseJavaResponse);
                    }

                    public void handleLoaded(QueryHavePictureResponse response) {
                        showPictureStatus(response);
                    }

                    public void handleFailed(int code, String message, QueryHavePictureResponse response) {

                    }
                });
    }

    /**
     * An existing front photo disables both rows, marks the main row "已完成" and hides submit, so
     * the task cannot be sent again. A plan photo alone only disables the plan row. Example: front
     * false and plane true leaves the main row enabled, shows "本次无需拍摄" on the plan row and keeps
     * submit visible.
     */
    private void showPictureStatus(QueryHavePictureResponse response) {
        if (response.hasEstateFront()) {
            llPhoto.setEnabled(false);
            llTakePhotoPlan.setEnabled(false);
            tvTakePhotoMainStats.setText("已完成");
        }

        if (response.hasEstatePlane()) {
            llTakePhotoPlan.setEnabled(false);
            tvTakePhotoPlanStats.setText("本次无需拍摄");
        }

        if (response.hasEstateFront()) {
            tvSubmit.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the main group gates submit, and it counts as complete from two photos. Example: one
     * main photo gives "已拍：1张" with submit disabled, while two give "已完成" with submit enabled. The
     * plan count is only displayed and never changes submit.
     */
    private void updatePhotoCounts(ArrayList<ImgInfo> mainPhotos, ArrayList<ImgInfo> planPhotos) {
        final int mainCount = mainPhotos.size();
        int planCount = planPhotos.size();

        if (mainCount >= 2) {
            tvTakePhotoMainStats.setText("已完成");
            tvSubmit.setEnabled(true);
        } else {
            tvTakePhotoMainStats.setText(String.format("已拍：%1$s张", mainCount));
            tvSubmit.setEnabled(false);
        }
        tvTakePhotoPlanStats.setText(String.format("已拍：%1$s张", planCount));
    }

    private void uploadPhotos(ArrayList<ImgInfo> mainPhotos, ArrayList<ImgInfo> planPhotos) {
        // Stays disabled unless the upload or the submit request fails, so repeated taps cannot
        // start a second upload.
        tvSubmit.setEnabled(false);
        // The combined list holds the main photos first, then the plan photos.
        final ArrayList<ImgInfo> imgInfos = new ArrayList<>();
        imgInfos.addAll(mainPhotos);
        imgInfos.addAll(planPhotos);
        // The result comes back through uploadSuccess or uploadFail on this activity.
        UploadFileUtils.uploadImage(getSupportFragmentManager(), imgInfos, this);
    }

    /**
     * Sends the list that the upload returned, not the lists held in the fields, together with the
     * current address and taskId.
     */
    private void submitPhotos(ArrayList<ImgInfo> imgInfos) {
        final SubmitPictureRequest request = new SubmitPictureRequest();
        // loginCustId must hold a numeric string. Otherwise parseInt throws NumberFormatException
        // before any request is sent.
        request.setUserId(Integer.parseInt(loginCustId));
        request.setAddress(address);
        request.setTaskId(taskId);
        request.setImgList(imgInfos);
        ApiCache.getLeaderAction()
                .submitPicture(request)
                .enqueue(new BaseJavaCallBack<BaseJavaResponse>() {
                    @Override
                    public void onSuccess(BaseJavaResponse response) {
                        Toast.makeText(HouseTaskPhotoActivity.this, "提交照片成功", Toast.LENGTH_SHORT).show();
                        // Calls finish directly rather than confirmExit, so no exit dialog appears
                        // after a successful submit.
                        finish();
                    }

                    @Override
                    public void onFail(int i, String s, BaseJavaResponse baseJavaResponse) {
                        // Re-enabling submit lets the user retry the whole upload and submit.
                        tvSubmit.setEnabled(true);
                        showAlert(s);
                    }
                });
    }

    @Override
    public void uploadSuccess(ArrayList<ImgInfo> imgInfos) {
        // This is the second stage: once the files are uploaded, the submit request is sent.
        submitPhotos(imgInfos);
    }

    @Override
    public void uploadFail(ArrayList<ImgInfo> imgInfos) {
        tvSubmit.setEnabled(true);
        showAlert("图片上传失败");
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views can be updated here. A
     * position other than 1 or 2 leaves both lists as they are but still refreshes the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPhoto(ImageGroup event) {
        if (event.getPosition() == 1) {
            mainPhotos = event.getImages();
        }
        if (event.getPosition() == 2) {
            planPhotos = event.getImages();
        }
        updatePhotoCounts(mainPhotos, planPhotos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(LocationHolder event) {
        // A location fix replaces the shown address and also the address that submitPhotos will
        // send.
        address = event.getLocation().getAddrStr();
        tvHouseAddress.setText(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus.getDefault().register(this) call from onCreate.
        EventBus.getDefault().unregister(this);
    }
}
