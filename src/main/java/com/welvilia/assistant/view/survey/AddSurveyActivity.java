/*
 * Screen for creating, viewing, editing, submitting or voiding a property site survey made of a
 * description, a located address and categorised photos. A launch status of 0 loads an existing
 * survey read-only; any other value starts a new one with a placeholder photo slot and a Baidu
 * location fix. A new survey is created by addSurvey, then uploadImage calls chain one photo at a
 * time. An existing one is changed through updateSurvey with status 0 (save), 1 (submit) or 3
 * (void). The status, currentItem and isCommit fields are shared by the menu, the upload callbacks
 * and back(), and decide the menu title, whether the list is editable and how leaving the screen
 * behaves.
 */
package com.welvilia.assistant.view.survey;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.SimpleDialogFragment;
import com.welvilia.data.bean.AddSurveyBean;
import com.welvilia.data.bean.AddSurveyRequest;
import com.welvilia.data.bean.PropertyPhotoCategoryBean;
import com.welvilia.data.bean.SurveyDetailBean;
import com.welvilia.data.bean.SurveyImageBean;
import com.welvilia.data.bean.UpdateRequest;
import com.welvilia.data.bean.UploadImageBean;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.AccountMembers;
import unnamed.AppUtils;
import unnamed.BindCallback;
import unnamed.ImageLoader2;
import unnamed.LengthLimitWatcher;
import unnamed.LogUtils;
import unnamed.ManagementDataLoader;
import unnamed.MultipartUtils;
import unnamed.PermissionUtils;
import unnamed.Presenter;
import unnamed.StatusDataProvider;
import unnamed.SurveyImageAdapter;

/**
 * Acts as its own click listener for the location text and the bottom buttons, and as the Baidu
 * location listener registered in initBaiDuLocation.
 */
public class AddSurveyActivity extends BaseActivity implements View.OnClickListener, BDLocationListener {
    /**
     * Rebuilt in showLocationData and showList before each new adapter is created; later edits go
     * through mAdapter.getItems().
     */
    private List<SurveyImageBean> imageList;
    private SurveyImageAdapter mAdapter;
    private RecyclerView mRevSurveyImage;
    private LocationClient locationClient;
    private EditText introduce;
    /**
     * 地理位置信息
     */
    private TextView mTvLocation, name;
    /***
     * 底部控件
     */
    private TextView mIvInvalid, mIvCommit;
    private LinearLayout mLlBottom, mLlContent, mLlError;
    /**
     * Coordinates are kept as strings and sent unchanged in AddSurveyRequest; they come from the
     * launch extras, a successful fix in handleLocation, or the location picker result.
     */
    private String latitude;
    private String longitude;
    private AccountMembers mIntergration;
    private ManagementDataLoader mPhotoDataRepository;
    private List<PropertyPhotoCategoryBean> categoryBeanList;
    /**
     * Position of the next photo to upload, written while uploadImage chains its calls.
     */
    private int index;
    /**
     * Survey id from the launch extras, -1 when absent; a newly created survey's id is passed
     * straight to uploadImage instead of being stored here.
     */
    private Long surveyId;
    private String address;
    /**
     * Holds one checked bean that serves as the trailing photo slot; it seeds a new survey's list
     * and is re-appended when editing, and elsewhere a checked last item is treated as that slot.
     */
    private List<SurveyImageBean> defaultData;
    /**
     * Launch status, -1 when absent. The code also rewrites it locally: 1 while editing after the
     * Edit action and 0 once an edit is saved; the menu title, uploadImage and back() all read it.
     */
    private Long status = (long) -1;
    /**
     * -1 until the menu is used, 1 after Save was tapped and 0 after Edit was tapped; back() uses
     * it to choose how to leave.
     */
    private int currentItem = -1;
    /**
     * True only when the launch status is 0; then the survey is loaded rather than created, and no
     * location fix is started.
     */
    private boolean isCommit = false;
    private TextView mTvReloadData;
    /**
     * Read from the KEY_FOR_ME extra; it decides whether the menu action and, for a loaded survey,
     * the bottom submit/void bar are shown.
     */
    private boolean fromOther = false;
    private Long propertyId = -1L;
    private String mPropertyNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_survey);
        // Intent data must be read first, because initView and initBaiDuLocation branch on
        // isCommit. initBaiDuLocation also writes to the location view that initView looks up.
        readIntentData();
        initView();
        initBaiDuLocation();
        initListener();
    }

    /**
     * Builds the one-item placeholder list and copies the launch extras into fields. A missing
     * long extra becomes -1, so a status of -1 marks a new survey and a status of 0 sets isCommit.
     */
    private void readIntentData() {
        defaultData = new ArrayList<>();
        SurveyImageBean placeholderBean = new SurveyImageBean();
        placeholderBean.setChecked(true);
        defaultData.add(placeholderBean);
        Intent intent = getIntent();
        status = intent.getLongExtra("KEY_SURVEY_STATUS", -1);
        surveyId = intent.getLongExtra("KEY_SURVEY_ID", -1);
        latitude = intent.getStringExtra("KEY_LATITUDE");
        longitude = intent.getStringExtra("KEY_LONGITUDE");
        address = intent.getStringExtra("KEY_SURVEY_ADDRESS");
        fromOther = intent.getBooleanExtra("KEY_FOR_ME", false);
        propertyId = intent.getLongExtra("mPropertyId", -1);
        mPropertyNo = intent.getStringExtra("propertyNo");
        // If the propertyNo extra is missing, String.format prints the word null after the label.
        setTitle(String.format("%s- %s", "实勘", mPropertyNo));
        LogUtils.logInfo("AddSurveyActivity", "mPropertyId:" + propertyId);
        LogUtils.logInfo("AddSurveyActivity", "mPropertyNo:" + mPropertyNo);
        if (status == 0)
            isCommit = true;
        // Rebuilds the menu so onPrepareOptionsMenu sees the status just read.
        invalidateOptionsMenu();
    }

    /**
     * New-survey layout: the content is shown, the creator name and bottom bar are hidden, and the
     * list is seeded with the placeholder slot. The location text starts as 定位中..., which
     * commitIntroduce refuses, so nothing can be saved until handleLocation or the picker replaces
     * it.
     */
    private void showLocationData() {
        mLlContent.setVisibility(View.VISIBLE);
        name.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mTvLocation.setText("定位中...");
        imageList = new ArrayList<>();
        imageList.addAll(defaultData);
        mAdapter = new SurveyImageAdapter(imageList, this);
        // categoryBeanList may still be null here if the category request has not answered;
        // getPhotoCategory passes the categories to the adapter when they arrive.
        mAdapter.setCategories(categoryBeanList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        mRevSurveyImage.setLayoutManager(manager);
        mRevSurveyImage.setNestedScrollingEnabled(false);
        mRevSurveyImage.setAdapter(mAdapter);
    }

    /**
     * Fetches the existing survey by surveyId. On success showList takes over; on failure the
     * content is swapped for the error panel.
     */
    private void loadImageList() {
        name.setVisibility(View.VISIBLE);
        mIntergration.getSurvey(surveyId, new BindCallback<Presenter, SurveyDetailBean>(this) {
            @Override
            public void onSuccess(SurveyDetailBean bean) {
                showList(bean);
            }

            @Override
            public void onError(ErrorInfo error) {
                super.onError(error);
                mLlContent.setVisibility(View.GONE);
                mLlError.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                if (error != null) {
                    // The reload text changes only when the error message equals the
                    // network-failure string; other errors keep the panel's default text.
                    if (getString(R.string.qf_netfail).equals(error.getMessage())) {
                        mTvReloadData.setText(getString(R.string.net_error_hint));
                    }
                }
            }
        });
    }

    /**
     * Read-only display of a loaded survey. The description is made non-focusable, each photo in
     * the response becomes one list entry with no placeholder slot, and the adapter runs in mode
     * 1. The bottom bar appears only when fromOther is set.
     */
    private void showList(SurveyDetailBean bean) {
        mLlBottom.setVisibility(fromOther ? View.VISIBLE : View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        name.setText(String.format("%s-%s", bean.getSurvey().getCreatedUserDeptName(), bean.getSurvey().getCreatedUserName()));
        introduce.setFocusable(false);
        introduce.setFocusableInTouchMode(false);
        introduce.setText(bean.getSurvey().getRemark());
        mTvLocation.setText(bean.getSurvey().getAddress());
        imageList = new ArrayList<>();
        ArrayList<SurveyDetailBean.photoBean> photoList = bean.getPhotoList();
        for (int i = 0; i < photoList.size(); i++) {
            SurveyDetailBean.photoBean imageBean = photoList.get(i);
            SurveyImageBean surveyImageBean = new SurveyImageBean();
            surveyImageBean.setImageUrl(imageBean.getPhotoURL());
            surveyImageBean.setType(imageBean.getPhotoCategoryName());
            surveyImageBean.setPhotoCategoryId(imageBean.getPhotoCategoryId());
            surveyImageBean.setPhotoId(imageBean.getPhotoId());
            imageList.add(surveyImageBean);
        }
        mAdapter = new SurveyImageAdapter(imageList, this);
        mAdapter.setCategories(categoryBeanList);
        mAdapter.setMode(1);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        mRevSurveyImage.setLayoutManager(manager);
        mRevSurveyImage.setNestedScrollingEnabled(false);
        mRevSurveyImage.setAdapter(mAdapter);
        // Deleting from this adapter first shows a confirmation dialog. pos and hasDefaultData
        // pass through unchanged so that onEmpty can fix the list afterwards.
        mAdapter.setOnPhotoActionListener(new SurveyImageAdapter.PhotoActionListener() {

            @Override
            public void onPhotoAction(final Long photoId, final int pos, final boolean hasDefaultData) {
                showConfirmDialog("删除后不能恢复,是否确定删除图片?", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        deleteImage(photoId, pos, hasDefaultData);
                    }
                });
            }
        });
    }

    /**
     * Looks up the views, creates the two data loaders and starts the category request, then picks
     * the loaded or new layout; the content area stays hidden until one of those layouts shows it.
     */
    private void initView() {
        introduce = findViewById(R.id.et_survey_introduce);
        mLlBottom = findViewById(R.id.ll_add_bottom);
        mLlBottom.setVisibility(View.GONE);
        mLlContent = findViewById(R.id.ll_add_survey);
        mLlError = findViewById(R.id.ll_show_error);
        mTvLocation = findViewById(R.id.tv_location_info);
        mTvReloadData = findViewById(R.id.tv_show_error);
        name = findViewById(R.id.tv_add_name);
        mIvCommit = findViewById(R.id.tv_add_commit);
        mIvInvalid = findViewById(R.id.tv_add_invalid);
        mRevSurveyImage = findViewById(R.id.rev_add_survey);
        mLlContent.setVisibility(View.GONE);
        mIntergration = new AccountMembers();
        mPhotoDataRepository = new ManagementDataLoader();
        // The categories are requested before either layout is built, but they arrive
        // asynchronously, so both layouts cope with them arriving later.
        getPhotoCategory();
        if (isCommit) {
            loadImageList();
        } else {
            showLocationData();
        }
    }

    /***
     * 获取图片类型
     */
    private void getPhotoCategory() {
        mPhotoDataRepository.getPropertyPhotoCategories(new StatusDataProvider<ArrayList<PropertyPhotoCategoryBean>>() {

            @Override
            public void onSuccess(ArrayList<PropertyPhotoCategoryBean> list) {
                // Kept for adapters created later, and passed to the current adapter if one
                // already exists.
                categoryBeanList = list;
                if (mAdapter != null) {
                    mAdapter.setCategories(categoryBeanList);
                }
            }
        });
    }

    /**
     * Sets the Baidu client to GPS-enabled bd09ll coordinates with address and location
     * description. A loaded survey shows the address from the extras instead of locating; a new
     * one goes through the permission check in location().
     */
    private void initBaiDuLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        if (isCommit) {
            mTvLocation.setText(address);
        } else {
            location();
        }
    }

    private void initListener() {
        // The watcher is built with bounds 0 and 500 and an over-limit hint; commitIntroduce
        // refuses to save while the field still carries any error.
        LengthLimitWatcher watcher = new LengthLimitWatcher(0, 500, introduce, "请输入500字符内实勘说明");
        introduce.addTextChangedListener(watcher);
        mTvLocation.setOnClickListener(this);
        mIvCommit.setOnClickListener(this);
        mIvInvalid.setOnClickListener(this);
    }

    /**
     * 首次提交--提交文字信息
     */
    private void commitIntroduce() {
        String introduceText = introduce.getText().toString().trim();
        // The address sent is whatever the location text shows, so it covers an address set by
        // handleLocation and one set by the picker result.
        address = mTvLocation.getText().toString();
        // Checks run in this order: empty text, a remaining field error, an unresolved location,
        // untyped photos, then the photo count. The first failure stops the save.
        if (!AppUtils.isValidString(introduceText)) {
            introduce.requestFocus();
            introduce.setError("请输入实勘说明");
            return;
        } else if (introduce.getError() != null) {
            introduce.requestFocus();
            introduce.setError("请输入500字符内的实勘说明");
            return;
        }

        if (getString(R.string.location_fail_hint).equals(mTvLocation.getText().toString()) || "定位中...".equals(mTvLocation.getText().toString())) {
            AppUtils.showToast("无地理信息，无法保存实勘，请点击地名，重新定位.");
            return;
        }
        if (hasNoTypePhoto()) return;
        // The trailing slot counts as one entry, so 21 items (20 photos plus the slot) pass and 22
        // are rejected.
        if (mAdapter.getItems().size() > 21) {
            AppUtils.showHtmlToast("一次最多只能上传20张图片");
            return;
        }
        // Photos exist only when the list holds more than the single trailing slot; with one entry
        // the survey is created text-only and the screen closes.
        final boolean commitImage = mAdapter.getItems().size() > 1;
        AddSurveyRequest request = new AddSurveyRequest(propertyId, latitude, longitude, address, introduceText);
        mIntergration.addSurvey(request, new BindCallback<Presenter, AddSurveyBean>(this) {
            @Override
            public void onSuccess(AddSurveyBean surveyBean) {
                final Long surveyId = surveyBean.getSurveyId();
                if (commitImage) {
                    // Uploads start at position 0 with the id just returned, and uploadImage moves
                    // through the list up to the second-to-last entry.
                    uploadImage(surveyId, 0);
                } else {
                    hideProgress();
                    finishWithResult();
                }
            }

            @Override
            public void onComplete() {
                // While photos still have to upload, the base completion is skipped. The upload
                // chain hides the dialog (hideProgress()) when it ends.
                if (!commitImage)
                    super.onComplete();
            }
        });
    }

    /***
     * 更新实勘：保存、提交或作废
     */
    private void commitSurvey(final Long status) {
        // Only a save (0) requires description text; submit and void send whatever is in the
        // field, trimmed.
        if (status == 0 && !AppUtils.isValidString(introduce.getText().toString().trim())) {
            introduce.requestFocus();
            introduce.setError("请输入实勘说明");
            return;
        }
        UpdateRequest request = new UpdateRequest(introduce.getText().toString().trim(), status, surveyId);
        mIntergration.updateSurvey(request, new BindCallback<Presenter, AddSurveyBean>(this) {
            @Override
            public void onSuccess(AddSurveyBean bean) {
                // After a save, only the last list entry is checked for a local file path. If it
                // has one, that single photo is uploaded and uploadImage's status-1 branch leaves
                // edit mode; otherwise edit mode is left right here.
                if (status == 0) {
                    boolean hasUpload = AppUtils.isValidString(mAdapter.getItems().get(mAdapter.getItemCount() - 1).getFilePath());
                    if (hasUpload) {
                        uploadImage(surveyId, mAdapter.getItemCount() - 1);
                    } else {
                        hideProgress();
                        // Leaving edit mode: status goes back to 0 so the menu shows Edit, the
                        // trailing slot is removed if present, the adapter returns to mode 1, the
                        // text is locked and the bottom bar is shown.
                        AddSurveyActivity.this.status = (long) 0;
                        invalidateOptionsMenu();
                        if (mAdapter.getItems().get(mAdapter.getItemCount() - 1).isChecked())
                            mAdapter.getItems().remove(mAdapter.getItemCount() - 1);
                        mAdapter.setMode(1);
                        mAdapter.notifyDataSetChanged();
                        introduce.setFocusable(false);
                        introduce.setFocusableInTouchMode(false);
                        mLlBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Submit (1) and void (3) close the screen with RESULT_OK as soon as the
                    // update succeeds.
                    hideProgress();
                    finishWithResult();
                }
            }
        });
    }

    private void deleteImage(Long photoId, final int pos, final boolean hasDefaultData) {
        mIntergration.deleteSurveyPhoto(photoId, new BindCallback<Presenter, Object>(this) {

            // List changes happen in onEmpty below, not here: the delete answers with no data,
            // which DataProviderSubscriber reports through onEmpty.
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onEmpty(String s) {
                // Removes the item at the position captured when the dialog opened. When
                // hasDefaultData is set, a fresh checked placeholder is appended to keep the add
                // slot last.
                mAdapter.getItems().remove(pos);
                if (hasDefaultData) {
                    SurveyImageBean bean = new SurveyImageBean();
                    bean.setChecked(true);
                    mAdapter.getItems().add(bean);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Decodes the photo at index with sampling bounds of 1200 by 1600, saves it again to the cache
     * and sends it as the uploadFile part with its category and the survey id. While editing
     * (status 1), one upload ends edit mode. Otherwise each success calls this method again for
     * index + 1 until it reaches itemCount - 2.
     */
    private void uploadImage(final Long surveyId, final int index) {
        Long photoCategoryId = mAdapter.getItems().get(index).getPhotoCategoryId();
        final File file = ImageLoader2.saveBitmapToCache(ImageLoader2.decodeSampledBitmap(mAdapter.getItems().get(index).getFilePath(), 1200.0F, 1600.0F));
        mIntergration.uploadSurveyPhoto(photoCategoryId, surveyId, MultipartUtils.createFilePart("uploadFile", file), new StatusDataProvider<UploadImageBean>() {
            @Override
            public void onSuccess(UploadImageBean bean) {
                if (status == 1) {
                    hideProgress();
                    // The server's id and URL replace the local data for the uploaded entry. The
                    // last entry's file path is then cleared, so the next save's check in
                    // commitSurvey finds none.
                    mAdapter.getItems().get(index).setPhotoId(bean.getPhotoId());
                    mAdapter.getItems().get(index).setImageUrl(bean.getPhotoUrl());
                    status = (long) 0;
                    invalidateOptionsMenu();
                    if (mAdapter.getItems().get(mAdapter.getItemCount() - 1).isChecked())
                        mAdapter.getItems().remove(mAdapter.getItemCount() - 1);
                    mAdapter.getItems().get(mAdapter.getItemCount() - 1).setFilePath(null);
                    mAdapter.setMode(1);
                    mAdapter.notifyDataSetChanged();
                    introduce.setFocusable(false);
                    introduce.setFocusableInTouchMode(false);
                    mLlBottom.setVisibility(View.VISIBLE);
                } else if (index == mAdapter.getItemCount() - 2) {
                    LogUtils.logInfo("AddSurveyActivity", "第" + (index + 1) + "张上传成功,上传完毕");
                    hideProgress();
                    finishWithResult();
                } else {
                    LogUtils.logInfo("AddSurveyActivity", "第" + (index + 1) + "张上传成功");
                    AddSurveyActivity.this.index = index + 1;
                    uploadImage(surveyId, AddSurveyActivity.this.index);
                }
                // The cache file is deleted in onSuccess, after the next upload in the chain has
                // already been started.
                file.delete();
            }
        });
    }

    /**
     * 判断是否还有图片未选择图片类型
     */
    private boolean hasNoTypePhoto() {
        // Skips the final entry (the placeholder slot) and stops at the first photo whose type is
        // still the 类别 label.
        for (int i = 0; i < mAdapter.getItems().size() - 1; i++) {
            if ("类别".equals(mAdapter.getItems().get(i).getType())) {
                AppUtils.showHtmlToast("请选择图片类型");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_commit: {
                // 提交实勘
                commit();
                break;
            }
            case R.id.tv_add_invalid: {//作废实勘
                invalidSurvey();
                break;
            }
            // For a loaded survey the picker opens with status 0 and request code 0x324; for a new
            // one it opens with status 4 and 0x20a. Only 0x20a is read back in onActivityResult.
            case R.id.tv_location_info:
                Intent intentToAddress =
                        new Intent(this, SurveyLocationActivity.class);
                intentToAddress.putExtra("KEY_SURVEY_ADDRESS", address);
                intentToAddress.putExtra("KEY_LATITUDE", latitude);
                intentToAddress.putExtra("KEY_LONGITUDE", longitude);
                intentToAddress.putExtra("propertyNo", mPropertyNo);
                if (isCommit) {
                    intentToAddress.putExtra("KEY_SURVEY_STATUS", (long) 0);
                    startActivityForResult(intentToAddress, 0x324);
                } else {
                    intentToAddress.putExtra("KEY_SURVEY_STATUS", (long) 4);
                    startActivityForResult(intentToAddress, 0x20a);
                }
                break;
        }
    }

    /**
     * Voids the survey (status 3) after confirmation; commitSurvey then closes the screen.
     */
    private void invalidSurvey() {
        showConfirmDialog("是否作废该实勘？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                commitSurvey((long) 3);
            }
        });
    }

    /**
     * Submitting requires at least one house-type photo, as judged by the adapter; without one a
     * toast blocks it before any dialog appears.
     */
    private void commit() {
        if (!mAdapter.hasHouseTypeImage()) {
            AppUtils.showHtmlToast("无房型图，无法提交审核");
        } else {
            showConfirmDialog("是否提交此实勘？", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    commitSurvey((long) 1);
                }
            });
        }
    }


    /**
     * Returns RESULT_OK to the caller; the intent names the list screen and carries no extras.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, new Intent(AddSurveyActivity.this, SurveyListActivity.class));
        finish();
    }

    /**
     * Results other than RESULT_OK are ignored. For 0x20a the local address hides the field of the
     * same name, so only the text view changes, and only when AppUtils.isValidString accepts it;
     * the coordinates are overwritten either way. Album results under 0x398 and 0x27a are both
     * handed to the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x20a) {
                String address = data.getStringExtra("KEY_SURVEY_ADDRESS");
                latitude = data.getStringExtra("KEY_LATITUDE");
                longitude = data.getStringExtra("KEY_LONGITUDE");
                if (AppUtils.isValidString(address)) {
                    mTvLocation.setText(address);
                }
            } else if (requestCode == 0x398) {
                ArrayList<String> selectedPhotoList = Album.parseResult(data);
                mAdapter.setPhotoPaths(selectedPhotoList);
            } else if (requestCode == 0x27a) {
                ArrayList<String> selectedPhotoList = Album.parseResult(data);
                mAdapter.setPhotoPaths(selectedPhotoList);
            }
        }
    }

    /**
     * Locating starts only once fine-location permission is held. ensurePermission gets request
     * code 0x66 and the rationale text, and a later grant is handled in
     * onRequestPermissionsResult.
     */
    private void location() {
        boolean granted = PermissionUtils.ensurePermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.permission_tips, getString(com.chad.library.R.string.app_name), getString(R.string.permission_location)), 0x66, true);
        if (granted) {
            if (!isCommit)
                locationClient.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the client when the first result for 0x66 is a grant and the screen is creating a
        // new survey.
        if (requestCode == 0x66 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && !isCommit) {
            locationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result is dropped; any other result is moved to the main thread through an RxJava
        // Observable before handleLocation touches views.
        if (null != bdLocation) {
            LogUtils.logInfo("当前定位类型", String.valueOf(bdLocation.getLocType()));
            Observable.just(bdLocation).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BDLocation>() {
                @Override
                public void call(BDLocation bdLocation) {
                    handleLocation(bdLocation);
                }
            });
        }
    }

    /**
     * Only GPS and network fixes count as success. Every other type shows a toast or writes a log,
     * and on API 23 and above a failure also checks whether GPS is switched off.
     */
    private void handleLocation(BDLocation bdLocation) {
        boolean flag = true;
        switch (bdLocation.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
                // 定位成功
                break;
            case BDLocation.TypeCriteriaException:
                AppUtils.showToast("很抱歉，当前无网络,无法定位");
                mTvLocation.setText(getString(R.string.location_fail_hint));
                flag = false;
                break;
            case BDLocation.TypeNetWorkException:
                AppUtils.showToast("很抱歉，当前无网络,无法定位");
                mTvLocation.setText(getString(R.string.location_fail_hint));
                flag = false;
                break;
            case BDLocation.TypeOffLineLocationFail:
                AppUtils.showToast("很抱歉，当前无网络,无法定位");
                mTvLocation.setText(getString(R.string.location_fail_hint));
                flag = false;
                break;
            case 505:
                AppUtils.showToast(getString(R.string.system_error));
                mTvLocation.setText(getString(R.string.location_fail_hint));
                flag = false;
                break;
            case BDLocation.TypeOffLineLocation:
                AppUtils.showToast("很抱歉，当前无网络,无法定位");
                flag = false;
                break;
            default:
                LogUtils.logInfo("AddSurveyActivity", "未捕捉异常");
                flag = false;
                break;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (!flag) {
                checkGpsEnabled();
            }
        }
        // The address is read even on failure, but the view then shows the failure hint, which
        // commitIntroduce rejects. The coordinates change only on success, so earlier values from
        // the extras or the picker survive a failed fix.
        address = bdLocation.getAddrStr();

        mTvLocation.setText(flag ? address : getString(R.string.location_fail_hint));
        if (flag) {
            this.latitude = String.valueOf(bdLocation.getLatitude());
            this.longitude = String.valueOf(bdLocation.getLongitude());
        }
    }

    /**
     * 判断GPS是否开启，未开启时提示打开
     */
    private void checkGpsEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so the dialog is offered even when network location is
        // available.
        boolean flag = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!flag) {
            showOpenGpsDialog();
        }
    }

    /**
     * 显示未打开GPS对话框
     */
    private void showOpenGpsDialog() {
        // The positive button opens the system location settings with request code 0x66; the
        // negative button only dismisses.
        new SimpleDialogFragment()
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x66);
                    }
                })
                .setNegativeListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle(getString(R.string.open_gps_title))
                .setMessage(getString(R.string.open_gps_hint))
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add_survey, menu);
        // The action is visible only when fromOther is set; its title starts as 保存 and
        // onPrepareOptionsMenu adjusts it.
        menu.findItem(R.id.action_add_survey).setVisible(fromOther);
        menu.findItem(R.id.action_add_survey).setTitle("保存");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Edit (编辑) shows only for a saved survey (status 0) opened with fromOther; new surveys
        // and surveys being edited show Save (保存).
        if (status == 0 && fromOther) {
            menu.findItem(R.id.action_add_survey).setTitle("编辑");
        } else {
            menu.findItem(R.id.action_add_survey).setTitle("保存");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_survey:
                // The action is identified by its current title. Save on status 1 updates the
                // existing survey; otherwise it creates a new one.
                if (item.getTitle().toString().equals("保存")) {
                    // Set before the request is sent, so back() from now on finishes with
                    // RESULT_OK.
                    currentItem = 1;
                    AppUtils.hideKeyboard(AddSurveyActivity.this);
                    if (status == 1)
                        commitSurvey((long) 0);
                    else
                        commitIntroduce();
                } else if (mAdapter != null) {
                    currentItem = 0;
                    status = (long) 1;
                    invalidateOptionsMenu();
                    introduce.setFocusableInTouchMode(true);
                    introduce.setFocusable(true);
                    // The placeholder slot is re-appended only when the adapter reports no
                    // house-type photo.
                    if (!mAdapter.hasHouseTypeImage())
                        mAdapter.getItems().addAll(defaultData);
                    mAdapter.setMode(2);
                    mAdapter.notifyDataSetChanged();
                    mLlBottom.setVisibility(View.GONE);
                }
                break;
            case android.R.id.home:
                back();
                break;
        }
        return true;

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Locating stops when the screen leaves the foreground; only location() or a permission
        // grant starts it again.
        locationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Unregistering keeps the location client from calling back into the destroyed
            // activity.
            locationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinished;
        // The back key goes to back() and is not passed to super.onKeyDown, so leaving depends on
        // back()'s dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            isFinished = false;
        } else {
            isFinished = super.onKeyDown(keyCode, event);
        }
        return isFinished;
    }

    /**
     * After Save was tapped it returns RESULT_OK. While editing (status 1 or Edit tapped) it asks
     * before discarding changes, and for an unsaved new survey (status -1) it asks before
     * abandoning it. Any other state closes at once without a result.
     */
    private void back() {
        if (currentItem == 1) {
            finishWithResult();
        } else if (status == 1 || currentItem == 0) {
            showConfirmDialog("退出编辑后将不会保存本次修改，是否确认退出本次编辑？", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else {
            if (status == -1) {
                showConfirmDialog("是否放弃此实勘？", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * Shows the message as the dialog title with a positive action only; the callback runs on that
     * button and may be null.
     */
    public void showConfirmDialog(String message, final ConfirmCallback callback) {
        SimpleDialogFragment dialog = new SimpleDialogFragment();
        dialog.setTitle(message);
        dialog.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onConfirm();
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Single-method callback run when a confirmation dialog's positive button is pressed.
     */
    interface ConfirmCallback {
        void onConfirm();
    }

}
