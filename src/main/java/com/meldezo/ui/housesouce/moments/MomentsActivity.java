/*
 * Builds a share screen for one house listing: the listing passed in the intent fills an editable
 * description and a photo grid, and the user picks photos and a QR code style. Submitting runs
 * PrepareImagesTask, which resolves the picked photos to cached disk files and adds or overlays a
 * QR image that points at shareUrl. Then shareImages copies the description to the clipboard and
 * sends the image list to a fixed external timeline component. selectedImages and maxSelectCount
 * are shared state: onPhotoSelect and onCheckedChanged change them, and startShare and the task
 * read them.
 */
package com.meldezo.ui.housesouce.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.houseinfo.NewBaseDetailHouseInfo;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.bean.NewHouseDesBean;
import com.meldezo.newapi.response.houseinfo.bean.NewImgsBean;
import com.meldezo.utils.FloorUtils;
import com.meldezo.utils.FrescoUtils;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.widget.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.IntHolder2;
import unnamed.ImageFileUtils;
import unnamed.LoginPrefs;
import unnamed.PhotoSelectAdapter;
import org.greenrobot.eventbus.Subscribe;

public class MomentsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PhotoSelectAdapter.PhotoSelectListener {

    /**
     * Controls the house card as a bottom sheet; assigned in setupBottomSheet.
     */
    BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private PhotoSelectAdapter photoAdapter;
    /**
     * Listing read from the intent in onCreate; every builder called from setupViews dereferences
     * it.
     */
    private NewBaseDetailHouseInfo houseInfo;
    /**
     * Link encoded by both QR variants; it is set in setupViews, before any share can start.
     */
    private String shareUrl;
    private String brokerName;
    private String brokerAvatarUrl;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.rg_choose_code)
    RadioGroup mRgChooseCode;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.im_avatar)
    SimpleDraweeView mImAvatar;
    @BindView(R.id.tv_broker_name)
    TextView mTvBrokerName;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.house_card_view)
    RelativeLayout houseCardView;
    // 默认显示信息
    private final String infoLabel = "查看更多信息";
    // 默认长按提示
    private final String hintLabel = "长按认领房源";
    /**
     * Photos picked in the grid, in pick order, so the last entry is the one the small QR code is
     * drawn onto. onPhotoSelect keeps duplicates out.
     */
    private ArrayList<PhotoSelectAdapter.PhotoItem> selectedImages = new ArrayList();
    /**
     * Upper bound for selectedImages, switched between 8 and 9 by onCheckedChanged.
     */
    private int maxSelectCount = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_moments);
        ButterKnife.bind(this);
        // The listener is attached before setupViews so that its check of the large-code button
        // runs onCheckedChanged and sets maxSelectCount to 8.
        mRgChooseCode.setOnCheckedChangeListener(this);
        // setupViews dereferences houseInfo at once, so the extra must be present under the key
        // that start() writes.
        houseInfo = (NewBaseDetailHouseInfo) getIntent().getSerializableExtra("KEY_HOUSE_INFO");
        setupViews();
        setupBottomSheet();
    }

    /**
     * combine the house description  ,brokerName ,and photos
     */
    private void setupViews() {
        buildDescription(houseInfo);
        ArrayList<PhotoSelectAdapter.PhotoItem> imageUrlList = buildImageList(houseInfo);
        photoAdapter = new PhotoSelectAdapter(imageUrlList);
        photoAdapter.setPhotoSelectListener(this);
        // Three-column vertical grid for the listing photos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvPhoto.setLayoutManager(gridLayoutManager);
        mRvPhoto.setAdapter(photoAdapter);
        mRgChooseCode.check(R.id.rb_large_code);
        // The path segment is "es" for trade listings and "cz" for all others. The house id and
        // the agent id from loginCustId follow.
        shareUrl = String.format("http://m.housing.example/%1$s/%2$s/?agentid=%3$s", houseInfo instanceof NewTradeHouseDetailInfo ? "es" : "cz", houseInfo.getId(), loginCustId);
        brokerName = LoginPrefs.getUname();
        brokerAvatarUrl = LoginPrefs.getAvatar();
        mTvBrokerName.setText(brokerName);
        Uri uri = Uri.parse(brokerAvatarUrl);
        mImAvatar.setImageURI(uri);
    }

    /**
     * Turns each listing image path into an unselected PhotoItem and keeps the server order; a
     * null or empty image list gives an empty grid.
     */
    private ArrayList<PhotoSelectAdapter.PhotoItem> buildImageList(NewBaseDetailHouseInfo houseInfo) {
        ArrayList<PhotoSelectAdapter.PhotoItem> imageUrlList = new ArrayList<>();
        final List<NewImgsBean> houseImages = houseInfo.getImgs();

        if (houseImages != null && !houseImages.isEmpty()) {
            for (final NewImgsBean houseImage : houseImages) {
                PhotoSelectAdapter.PhotoItem photoItem = new PhotoSelectAdapter.PhotoItem();
                photoItem.setUri(Uri.parse(houseImage.getPath()));
                imageUrlList.add(photoItem);
            }
        }
        return imageUrlList;
    }

    /**
     * Sticky main-thread subscription. onPhotoSelect also calls it directly to refresh the
     * count label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public  void onEvent(IntHolder2 numHolder){
        tvSelectCount.setText("当前已经选择"+numHolder.value+"张");
    }


    /**
     * Writes a fixed-order summary into the editable description. For example, 3 rooms, 2 halls
     * and 0 toilets give "3室2厅" on the layout line, because zero hall or toilet counts are
     * dropped.
     */
    private void buildDescription(NewBaseDetailHouseInfo houseInfo) {
        StringBuffer stringBuilder = new StringBuffer();
        // 标题
        stringBuilder.append(houseInfo.getHouseCommend()).append("\n");
        stringBuilder.append("小区：").append(houseInfo.getBuildingName()).append("\n");
        int room = houseInfo.getRoomCount();
        int hall = houseInfo.getHollCount();
        int wc = houseInfo.getLooCount();
        stringBuilder.append("房型：").append(room).append("室").append(hall == 0 ? "" : hall + "厅").append(wc == 0 ? "" : wc + "卫").append("\n");
        double agentPrice = houseInfo.getRefPrice().doubleValue();
        stringBuilder.append("价格：");
        // Trade listings get the 万 unit and all other listings get 元; a zero price leaves the
        // value empty after the label.
        if (houseInfo instanceof NewTradeHouseDetailInfo) {
            stringBuilder.append(agentPrice == 0 ? "" : agentPrice + "万");
        } else {
            stringBuilder.append(agentPrice == 0 ? "" : agentPrice + "元");
        }
        stringBuilder.append("\n");
        double bldgArea = houseInfo.getBldgArea().doubleValue();
        // A zero area also leaves the value empty instead of printing 0.0.
        stringBuilder.append("面积：").append(bldgArea == 0 ? "" : bldgArea + "㎡").append("\n");
        int floor = houseInfo.getFloor();
        int floorCount = houseInfo.getFloorCount();
        // The floor text comes from FloorUtils.getFloor, followed by the total floor count.
        stringBuilder.append("楼层：").append(FloorUtils.getFloor(floor, floorCount)).append("/").append(floorCount).append("层").append("\n");
        stringBuilder.append("装修：").append(houseInfo.getDeck()).append("\n");
        stringBuilder.append("朝向：").append(houseInfo.getDirect()).append("\n\n");
        final NewHouseDesBean houseDes = houseInfo.getHouseDes();
        // Each optional section is added only when its text is non-empty; the last section ends
        // without the blank line the others add.
        if (houseDes != null) {
            if (!StringUtils.isEmpty(houseDes.getRemark())) {
                stringBuilder.append("【装修描述】").append(houseDes.getRemark()).append("\n\n");
            }
            if (!StringUtils.isEmpty(houseDes.getRoomDescription())) {
                stringBuilder.append("【户型介绍】").append(houseDes.getRoomDescription()).append("\n\n");
            }
            if (!StringUtils.isEmpty(houseDes.getSchoolDescription())) {
                stringBuilder.append("【学区介绍】").append(houseDes.getSchoolDescription()).append("\n\n");
            }
            if (!StringUtils.isEmpty(houseDes.getFeeDescription())) {
                stringBuilder.append("【税费解析】").append(houseDes.getFeeDescription());
            }
        }

        // The field stays editable, and both the clipboard copy and the share intent read its text
        // at share time, so user edits are what get shared.
        mEtDescription.setText(stringBuilder);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                startShare();
                break;
        }
    }

    /**
     * Copies the current description as plain text and returns it; when the clipboard service is
     * unavailable, nothing is copied and no toast shows.
     */
    private String copyDescriptionToClipboard() {
        String clipboardStr = mEtDescription.getText().toString();
        ClipData myClip;
        myClip = ClipData.newPlainText(null, clipboardStr);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(myClip);
            Toast.makeText(this, "房屋描述已复制", Toast.LENGTH_SHORT).show();
        }
        return clipboardStr;
    }

    private void startShare() {
        // This check is needed because the limit can shrink after selection: pick 9 photos under
        // the small code, switch to large, and 9 > 8 shows the limit toast instead of starting the
        // task.
        if (selectedImages.size() <= maxSelectCount) {
            // Submit stays disabled until onPostExecute re-enables it, so a second task cannot
            // start while one runs.
            mTvSubmit.setEnabled(false);
            SimpleDialog.showLoadingMessage(getSupportFragmentManager(), "生成二维码……");
            new PrepareImagesTask().execute();
        } else {
            Toast.makeText(this, String.format("最多只能选择%1$s张照片", maxSelectCount), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * start share Moment .
     */
    private void shareImages(ArrayList<Uri> imageUris) {
        // The description is copied even when no image is sent, so an empty selection still leaves
        // it on the clipboard.
        copyDescriptionToClipboard();
        if (!imageUris.isEmpty()) {
            sendToWechat(this, imageUris);
        } else {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The large code adds one extra image and the small code replaces the last photo, so both
        // limits give at most 9 shared images: 8 + 1 and 9.
        if (checkedId == R.id.rb_large_code) {
            maxSelectCount = 8;
        } else if (checkedId == R.id.rb_small_code) {
            maxSelectCount = 9;
        }
    }

    private void sendToWechat(Context context, ArrayList<Uri> imageUris) {
        Intent intent = new Intent();
        // Sends all image URIs as EXTRA_STREAM to one explicit component, wrapped in a chooser
        // titled with the share label.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        intent.putExtra("Kdescription", mEtDescription.getText().toString());
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        context.startActivity(Intent.createChooser(intent, "分享图片"));

        // 设置事件
        int checkedRadioButtonId = mRgChooseCode.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_large_code) {
            UmengUtils.addEvent(this, R.string.event_house_share_wechat_moment_qr_large);
        } else if (checkedRadioButtonId == R.id.rb_small_code) {
            UmengUtils.addEvent(this, R.string.event_house_share_wechat_moment_qr_small);
        }
    }

    @Override
    public void onPhotoSelect(PhotoSelectAdapter.PhotoItem photoItem, View imageView, boolean isCollected) {
        // A select adds the item only while below maxSelectCount and only if it is not already
        // present; a deselect removes it only if present.
        if (isCollected) {
            if (selectedImages.size() < maxSelectCount) {
                if (!selectedImages.contains(photoItem)) {
                    photoItem.setSelected(true);
                    selectedImages.add(photoItem);
                }
            } else {
                // At the limit the item is not added; the view's click handling runs again and a
                // toast names the limit.
                imageView.performClick();
                Toast.makeText(this, String.format("最多只能选择%1$s张照片", maxSelectCount), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (selectedImages.contains(photoItem)) {
                photoItem.setSelected(false);
                selectedImages.remove(photoItem);
            }
        }
        // Refreshes the count label through the same handler the sticky event uses, with the new
        // list size.
        onEvent(new IntHolder2(selectedImages.size()));
    }

    /**
     * 在图片上生成小二维码
     */
    private File buildSmallQrFile(File srcFile) {
        Bitmap bm = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        // Decoded bitmaps can be immutable, so an ARGB_8888 mutable copy is the surface the small
        // QR code is drawn onto.
        Bitmap backgroundBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        return ImageFileUtils.createSmallQrImage(this, infoLabel, shareUrl, backgroundBitmap);
    }

    /**
     * 生成大二维码
     */
    private File buildLargeQrFile() {
        return ImageFileUtils.createLargeQrImage(this, null, shareUrl, infoLabel, hintLabel, 1024);
    }

    /**
     * Builds the list of file URIs to share off the main thread; onPostExecute hands it back to
     * shareImages on the main thread.
     */
    class PrepareImagesTask extends AsyncTask<Void, Void, ArrayList<Uri>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Uri> doInBackground(Void... params) {
            ArrayList<Uri> imageUris = new ArrayList<>();
            // With no selection the result is empty, no QR image is generated, and shareImages
            // shows the pick-images toast.
            if (!selectedImages.isEmpty()) {
                for (final PhotoSelectAdapter.PhotoItem selectedImage : selectedImages) {
                    // Each selected photo is mapped to its file in the Fresco disk cache, in
                    // selection order.
                    File file = FrescoUtils.getCachedImageOnDisk(selectedImage.getUri());
                    imageUris.add(Uri.fromFile(file));
                }
                // 处理最后一张
                if (R.id.rb_small_code == mRgChooseCode.getCheckedRadioButtonId()) {
                    // 生成小二维码,替换图片
                    int lastIdx = selectedImages.size() - 1;
                    final PhotoSelectAdapter.PhotoItem photoItem = selectedImages.get(lastIdx);
                    File srcFile = FrescoUtils.getCachedImageOnDisk(photoItem.getUri());
                    File qrImageFile = buildSmallQrFile(srcFile);
                    // 移除源图,替换为自己生成
                    if (qrImageFile != null) {
                        // With photos a, b and c picked, the list [a, b, c] becomes [a, b, qr(c)];
                        // if creating the file returns null, the original photo stays in place.
                        imageUris.remove(imageUris.size() - 1);
                        imageUris.add(Uri.fromFile(qrImageFile));
                    }
                } else if (R.id.rb_large_code == mRgChooseCode.getCheckedRadioButtonId()) {
                    // 生成大二维码,直接加入
                    File qrImageFile = buildLargeQrFile();
                    if (qrImageFile != null) {
                        // Under the large code [a, b, c] becomes [a, b, c, qr]; a null file leaves
                        // the list unchanged.
                        imageUris.add(Uri.fromFile(qrImageFile));
                    }
                }
            }
            return imageUris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> imagePaths) {
            super.onPostExecute(imagePaths);
            // The loading dialog shown in startShare is dismissed before sharing so the chooser is
            // not hidden behind it.
            SimpleDialog.dismissLoadingMessage(getSupportFragmentManager());

            shareImages(imagePaths);
            if (!mTvSubmit.isEnabled()) {
                mTvSubmit.setEnabled(true);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Entry point for opening this screen: it stores the listing under the key onCreate reads and
     * records the screen-open analytics event.
     */
    public static void start(Context context, NewBaseDetailHouseInfo houseInfo) {
        Intent intent = new Intent(context, MomentsActivity.class);
        intent.putExtra("KEY_HOUSE_INFO", houseInfo);
        context.startActivity(intent);
        UmengUtils.addEvent(context, R.string.event_house_share_wechat_moment);
    }

    private void setupBottomSheet() {
        // The house card starts collapsed; the callback handlers are empty, so sheet state changes
        // have no side effects here.
        bottomSheetBehavior = BottomSheetBehavior.from(houseCardView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }
}
