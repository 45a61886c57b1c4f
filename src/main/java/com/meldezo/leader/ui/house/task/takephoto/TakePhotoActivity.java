/*
 * Runs a photo-collection screen for one task. Photos are taken with the system camera into a
 * per-task tmp folder, cropped by UCrop into a photo folder, and listed in a grid. The grid's list
 * uses a null entry as the add-button slot. The extras read in onCreate fix the type, the limit,
 * the column count, the starting images and the modes. setupViews must run after them, because it
 * builds the folders and the adapter from those values. When location is needed, a click first
 * checks GPS and location permission, then waits for a LocationHolder event before it asks for
 * camera permission. On back, the list without the add slot is posted over EventBus as an
 * ImageGroup tagged with the type.
 */
package com.meldezo.leader.ui.house.task.takephoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.leader.ImgInfo;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.LocationUtils;
import com.meldezo.utils.permissiongen.BluePermissionBuilder;
import com.meldezo.utils.permissiongen.BluePermissionCore;
import com.meldezo.widget.SpaceItemDecoration;
import com.meldezo.widget.TitleView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import android.support.v4.content.ContextCompat;
import unnamed.ImageGroup;
import unnamed.LocationHolder;
import unnamed.PhotoAdapter;
import org.greenrobot.eventbus.Subscribe;

public class TakePhotoActivity extends BaseActivity implements PhotoAdapter.PhotoActionListener {
    @BindView(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Read in onCreate and used only to convert dp spacing into pixels.
     */
    DisplayMetrics displayMetrics;
    /**
     * 拍照后存放地址
     */
    private String tmpDir;
    /**
     * 裁剪地址
     */
    private String photoDir;
    /**
     * Timestamp name shared by the camera output in tmpDir and the cropped file in photoDir; it is
     * set before each capture and read again when the camera and crop results arrive, so it must
     * stay unchanged between launchCamera and the crop result.
     */
    private String photoFileName;
    /**
     * Holds the helper from the latest permission request, so onRequestPermissionsResult can
     * forward results to it.
     */
    BluePermissionCore permissionCore;
    private String titleName;
    private String hintText;
    /**
     * 最多照片的张数
     */
    private int maxSize;
    /**
     * 每次显示的列数
     */
    private int column;
    /**
     * 拍照类型 用于回传
     */
    private int type;
    /**
     * 任务id
     */
    private int taskId;
    private PhotoAdapter adapter;
    /**
     * May hold one null entry, the add-button slot, which addPhoto and removePhoto keep at the
     * end; the field itself is null only until setupViews runs when no list was passed in.
     */
    private ArrayList<ImgInfo> images;
    /**
     * Last fix from a LocationHolder event; while it is null, createImgInfo leaves the coordinates
     * at "0".
     */
    private BDLocation location;
    /**
     * 照片浏览模式
     */
    private boolean viewMode;
    /**
     * 是否需要定位
     */
    private boolean needLocation;

    /**
     * Both folders sit under the app data path at task/<taskId>, so photos from different tasks
     * never share a folder. A passed-in list gets the add slot only when it is non-empty, below
     * maxSize and not in view mode. For example, with maxSize 10 and three images the list becomes
     * three images plus null, while an empty list stays empty so the large take-photo panel shows
     * instead of the grid.
     */
    private void setupViews() {
        tvTitle.setTitleName(titleName);
        tvHint.setText(hintText);
        String taskDir = FileHelper.getDataPath(this) + "/task/" + taskId;
        this.tmpDir = taskDir + "/tmp";
        photoDir = taskDir + "/photo";
        File file = new File(this.tmpDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(photoDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        llTakePhoto.setVisibility(View.VISIBLE);
        rvPhoto.setVisibility(View.GONE);
        if (images == null) {
            images = new ArrayList<>();
        } else {
            // 如果照片列表没有达到最多数量并且不为空 就添加添加图片  如果是浏览模式 也不显示添加按钮
            if (!(images.size() >= maxSize || images.isEmpty() || viewMode)) {
                images.add(null);
            }
        }

        // Two-column grids use the c2 item layout with 12 dp spacing, and any column count above 2
        // switches to the c3 layout with 8 dp; column comes from the extras and must be at least 1
        // for GridLayoutManager.
        int itemLayout = R.layout.activity_leader_take_photo_item_c2;
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, displayMetrics);
        if (column > 2) {
            itemLayout = R.layout.activity_leader_take_photo_item_c3;
            spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        }
        adapter = new PhotoAdapter(itemLayout, images, viewMode);
        adapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, column);
        layoutManager.setSpanCount(column);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.addItemDecoration(new SpaceItemDecoration(spacing, column));

        rvPhoto.setAdapter(adapter);
        refreshPhotoViews();
    }

    /**
     * remove(null) drops the add slot so the receiver gets only real photos; the ImageGroup
     * position is set to type so a subscriber can tell which photo category came back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        images.remove(null);
        ImageGroup imageGroup = new ImageGroup();
        imageGroup.setPosition(type);
        imageGroup.setImages(images);
        EventBus.getDefault().post(imageGroup);
    }

    @OnClick({R.id.iv_title_left})
    void clickLeft() {
        onBackPressed();
    }

    /**
     * Clicking the large panel, which shows while the list is empty, goes through the GPS and
     * permission checks first when needLocation is set, and straight to camera permission
     * otherwise.
     */
    @OnClick(R.id.ll_take_photo)
    public void onViewClicked() {
        if (needLocation) {
            checkLocationAndLocate();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * 检查定位，没开启定位则弹出gps对话框
     */
    private void checkLocationAndLocate() {
        // 若未开启定位 则提示用户开启
        if (LocationUtils.isOpen(this)) {
            requestLocationPermission();
        } else {
            // When GPS is off, the REQUEST_OPEN_GPS branch of onActivityResult calls this method
            // again, so the check repeats when that result arrives.
            LocationUtils.openGPS(this);
        }
    }

    /**
     * On grant, LocationUtils.location is started; the camera step then runs only from
     * locationEvent once a LocationHolder arrives. A cancel stops the flow without a message.
     */
    private void requestLocationPermission() {
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                LocationUtils.location(TakePhotoActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
        permissionCore.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    /**
     * 权限请求
     */
    private void requestCameraPermission() {
        permissionCore = BluePermissionBuilder.getFunctionPermission(this, new BluePermissionBuilder.OnAllowOrCancellCallback() {
            @Override
            public void onAllAllow() {
                launchCamera();
            }

            @Override
            public void onCancel() {
            }
        });
        // Camera and fine location are requested together under request code 0, and launchCamera
        // runs only when all of them are granted.
        permissionCore.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
    }

    /**
     * yyMMddHHmmssSSS gives a 15-digit millisecond timestamp plus ".jpg". EXTRA_OUTPUT makes the
     * camera write the full image into tmpDir, and request code 1 marks the result for
     * onActivityResult.
     */
    private void launchCamera() {
        // 照片名称
        photoFileName = new SimpleDateFormat("yyMMddHHmmssSSS").format(new Date()) + ".jpg";
        // 拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定拍照后图片存放文件夹
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tmpDir, photoFileName)));
        // 图像质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code. Code 1 is the camera, and its photo goes on to
        // cropping from tmpDir to photoDir under the same name. UCrop.REQUEST_CROP either adds the
        // cropped file or shows an alert on error.
        if (resultCode == RESULT_OK && requestCode == 1) {
            cropImage(new File(tmpDir, photoFileName), new File(photoDir, photoFileName));
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 裁剪完成
            addPhoto(photoDir + "/" + photoFileName);
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            // 裁剪出错
            showAlert("拍照失败，请尝试重新拍照");
        } else if (requestCode == LocationUtils.REQUEST_OPEN_GPS) {
            // 重新检查定位
            checkLocationAndLocate();
        }
    }

    /**
     * 裁剪图片
     *
     * @param aimDir  待裁剪文件
     * @param saveDir 裁剪后保存文件
     */
    private void cropImage(File aimDir, File saveDir) {
        // The crop is locked to 9:16 with free-style cropping off, and the output is capped at
        // 1080 by 1920 pixels as JPEG at quality 90. start(this) returns the result to
        // onActivityResult under UCrop.REQUEST_CROP.
        Uri src = Uri.fromFile(aimDir);
        Uri out = Uri.fromFile(saveDir);
        //属性设置
        UCrop.Options options = new UCrop.Options();
        //图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //图片质量
        options.setCompressionQuality(90);
        //是否显示裁剪框格子
        options.setShowCropGrid(true);
        //是否隐藏底部布局
        options.setHideBottomControls(true);
        //是否强制规定比例
        options.setFreeStyleCropEnabled(false);
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        //传入参数
        options.setToolbarColor(ContextCompat.getColor(this, R.color.title_color));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.color_787878));
        UCrop.of(src, out)
                .withAspectRatio(9.0F, 16.0F)
                .withMaxResultSize(1080, 1920)
                .withOptions(options)
                .start(this);
    }

    /**
     * A new photo is inserted just before the add slot, then the slot is dropped once the size
     * exceeds maxSize. With maxSize 2, an empty list becomes [A, null], which has size 2 and keeps
     * the slot. A second add gives [A, B, null], which has size 3, so the slot is removed, leaving
     * [A, B].
     */
    private void addPhoto(String path) {
        if (images.isEmpty()) {
            images.add(createImgInfo(path));
            images.add(null);
        } else {
            images.add(images.indexOf(null), createImgInfo(path));
        }
        // 超过最大数量时 不显示+按钮
        if (images.size() > maxSize) {
            images.remove(null);
        }
        refreshPhotoViews();
    }

    /**
     * After the removal, a lone add slot means no photos remain, so the list is emptied and the
     * large panel returns. Example: [B, null] minus B is [null], which is cleared. If the list was
     * full without a slot, the slot is restored: [A, B] minus A becomes [B, null].
     */
    private void removePhoto(int position) {
        // 数量大于1 只在最后一个时 才会存在null
        images.remove(position);
        if (images.size() == 1 && images.contains(null)) {
            // 删除到只剩下 + 号时 清空所有
            images.clear();
        } else if (!images.contains(null)) {
            // 在删除时 若没有 +号 就立刻添加 +号
            images.add(null);
        }
        refreshPhotoViews();
    }

    /**
     * An empty list shows the large panel instead of the grid, but view mode overrides this and
     * keeps the grid visible even when it is empty.
     */
    private void refreshPhotoViews() {
        adapter.notifyDataSetChanged();
        if (images.isEmpty()) {
            llTakePhoto.setVisibility(View.VISIBLE);
            rvPhoto.setVisibility(View.GONE);
        } else {
            llTakePhoto.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.VISIBLE);
        }
        // 若为浏览模式 不需要按钮操作，强制显示浏览模式
        if (viewMode) {
            llTakePhoto.setVisibility(View.GONE);
            rvPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Coordinates default to "0" and are replaced only when location is needed and a fix has
     * arrived; photos added through the grid's add slot reuse the fix stored last.
     */
    private ImgInfo createImgInfo(String path) {
        ImgInfo imgInfo = new ImgInfo();
        imgInfo.setType(type);
        imgInfo.setPath(path);
        imgInfo.setLatitude("0");
        imgInfo.setLongitude("0");
        if (needLocation && location != null) {
            imgInfo.setLatitude(String.valueOf(location.getLatitude()));
            imgInfo.setLongitude(String.valueOf(location.getLongitude()));
        }
        return imgInfo;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the helper from the latest request, which decides whether
        // onAllAllow runs.
        if (permissionCore != null)
            permissionCore.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_take_photo);
        ButterKnife.bind(this);
        // This registration pairs with unregister in onDestroy and is what lets locationEvent
        // receive events.
        EventBus.getDefault().register(this);
        displayMetrics = getResources().getDisplayMetrics();
        // Missing extras default to 0, false or null; a null images list is replaced by an empty
        // one in setupViews.
        taskId = getIntent().getIntExtra("id", 0);
        titleName = getIntent().getStringExtra("titleName");
        hintText = getIntent().getStringExtra("hintText");
        maxSize = getIntent().getIntExtra("maxSize", 0);
        column = getIntent().getIntExtra("column", 0);
        type = getIntent().getIntExtra("type", 0);
        images = (ArrayList<ImgInfo>) getIntent().getSerializableExtra("images");
        viewMode = getIntent().getBooleanExtra("viewMode", false);
        needLocation = getIntent().getBooleanExtra("needLocation", false);
        setupViews();
    }

    @Override
    public void onDeleteClick(int position) {
        removePhoto(position);
    }

    /**
     * The grid's add slot goes straight to the camera permission, skipping the GPS check and
     * locating even when needLocation is set.
     */
    @Override
    public void onAddClick() {
        requestCameraPermission();
    }

    /**
     * This is delivered on the main thread. Any LocationHolder posted while this screen is
     * registered triggers the camera request, not only one that follows its own locate call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(LocationHolder locationHolder) {
        // 保存定位结果后请求拍照权限
        location = locationHolder.getLocation();
        requestCameraPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The extra keys here must match those read in onCreate; taskId travels under "id" and
     * maxCount under "maxSize".
     */
    public static void start(Context context, int type, int taskId, String titleName, String hintText,
                             int maxCount, int column, ArrayList<ImgInfo> imgList, boolean viewMode, boolean needLocation) {

        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", taskId);
        intent.putExtra("titleName", titleName);
        intent.putExtra("hintText", hintText);
        intent.putExtra("maxSize", maxCount);
        intent.putExtra("column", column);
        intent.putExtra("images", imgList);
        intent.putExtra("viewMode", viewMode);
        intent.putExtra("needLocation", needLocation);
        context.startActivity(intent);
    }

    /**
     * Front-door preset: type 1, up to two photos in two columns, always editable, with location
     * required.
     */
    public static void startFrontDoor(Context context, int taskId, ArrayList<ImgInfo> imgList) {
        start(context, 1, taskId, "小区正门照片", "1.有小区名称的正门照片一张，\n2.有物业地址的照片一张。\n2.距离大门3-5米拍摄，打开手机GPS。", 2, 2, imgList, false, true);
    }

    /**
     * Community-plan preset: type 2, up to ten photos in three columns, always editable, with no
     * location.
     */
    public static void startCommunityPlan(Context context, int taskId, ArrayList<ImgInfo> imgList) {
        start(context, 2, taskId, "小区平面图", "1.一般位于小区门口标牌附近，名为小区平面图、小区结构图。\n2.若无，可不拍摄。", 10, 3, imgList, false, false);
    }

    /**
     * Mailbox preset: type 3, up to ten photos in three columns, with no location; the caller's
     * viewMode is passed through.
     */
    public static void startMailbox(Context context, int taskId, ArrayList<ImgInfo> imgList, boolean viewMode) {
        start(context, 3, taskId, "信箱照片", "1.照片清晰可见信箱上室号。\n2.必须完整，一张无法拍全可分多张拍摄\n3.若无信箱，可拍电梯内景图，或拍最高楼门牌图代替。", 10, 3, imgList, viewMode, false);
    }

    /**
     * Building-sign preset, sharing type 1 with the front-door preset: up to two photos in two
     * columns, with location required.
     */
    public static void startBuildingSign(Context context, int taskId, ArrayList<ImgInfo> imgList, boolean viewMode) {
        start(context, 1, taskId, "楼牌照片", "1.照片清晰可见楼栋，并且与楼栋号对应。\n2.当楼栋号与单元号不在同一楼牌上，需分开拍摄楼栋号和单元号照片", 2, 2, imgList, viewMode, true);
    }

    /**
     * Building-view preset, sharing type 2 with the community-plan preset: up to ten photos in
     * three columns, with no location.
     */
    public static void startBuildingView(Context context, int taskId, ArrayList<ImgInfo> imgList, boolean viewMode) {
        start(context, 2, taskId, "楼栋外景图", "1.楼的正面或者背面，可以看到整栋楼的轮廓。\n2.当楼面过宽，一张照片无法拍摄完全，可以分多张拍摄。", 10, 3, imgList, viewMode, false);
    }

    /**
     * Elevator preset: type 4, up to ten photos in three columns, with no location.
     */
    public static void startElevator(Context context, int taskId, ArrayList<ImgInfo> imgList, boolean viewMode) {
        start(context, 4, taskId, "电梯照片", "1.拍摄电梯外面照片，多部电梯在一起可拍摄在同一张照片，当电梯不在一起必须每部电梯拍摄一张。\n2.当电梯直通地库，需在一楼拍摄可通地库电梯向下按钮照片。", 10, 3, imgList, viewMode, false);

    }

}
