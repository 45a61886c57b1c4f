/*
 * Lets the user pick house photos from the camera or the album, tag each photo with a type, and
 * upload them through the injected UploadHolder presenter. The grid and the presenter share
 * presenter.photoList, which holds the chosen HousePhotoBean items followed by a FooterItem that
 * acts as the add tile. Tapping the footer opens a bottom sheet, and the camera, album and
 * type-selector screens report back through onActivityResult under request codes 544, 463 and 705.
 * The presenter, which gets this activity as its listener in initData, calls back to redraw the
 * grid, report a failed upload, or close the screen with RESULT_OK once everything is uploaded.
 */
package com.welvilia.assistant.view.housedetails;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.databinding.ViewDataBinding;

import com.welvilia.assistant.view.base.BaseActivity;
import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.assistant.view.dialog.BottomSheet;
import com.welvilia.assistant.view.writefollow.SelectActivity;
import com.welvilia.data.bean.HousePhotoBean;
import com.meldezo.borker.R;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.BottomSheetItem;
import unnamed.BindingRecyclerAdapter;
import android.support.v4.content.ContextCompat;
import unnamed.FileUtils2;
import unnamed.FooterItem;
import me.drakeet.multitype.MultiTypeAdapter;
import unnamed.OnItemChangedListener;
import unnamed.OnPermissionSelectListener;
import unnamed.OnStaffActionListener;
import unnamed.UploadHolder;
import unnamed.UploadPhotoBinding;

public class UploadPhotoActivity extends BaseActivity implements OnPermissionSelectListener {
    @Inject public UploadHolder presenter;
    private BottomSheet<BottomSheetItem> bottomSheet;
    private int sheetChoice; // 0表示相机,1表示相册
    private MultiTypeAdapter adapter;
    /**
     * Upload allowance passed by the caller, 0 when the extra is absent; below 9 it caps the album
     * selection.
     */
    private int houseListSize;

    @Override public BaseModelImpl getViewModel() {
        return getPresenter();
    }

    /**
     * Order matters: initBottomSheet reads presenter.getSourceOptions, initData starts the
     * presenter and registers this activity as its listener, and initRecyclerView then binds
     * photoList and appends the footer.
     */
    @Override public void initView() {
        initToolBar();
        initBottomSheet();
        initData();
        initRecyclerView();
    }

    private void initData() {
        houseListSize = getIntent().getIntExtra("houseListSize", 0);
        // Tells the user how many more photos may still be uploaded.
        AppUtils.showToast(String.format("%s%s%s", "您还可上传",houseListSize,"张图片"));
        presenter.doMainBusiness();
        presenter.setListener(this);
    }

    private void initBottomSheet() {
        bottomSheet = new BottomSheet<>();
        bottomSheet.setItemClass(BottomSheetItem.class)
                .setSelectedIndex(sheetChoice)
                .setItems(BottomSheet.createItems(presenter.getSourceOptions()))
                .setItemClickListener(new BottomSheet.OnItemClickListener2() {
                    @Override public void onItemClick(int position, Object data) {
                        sheetChoice = position;
                        // Position 0 launches the camera and position 1 the album picker; their
                        // results come back under 544 and 463 in onActivityResult.
                        if (position == 0) {
                            Album.camera(UploadPhotoActivity.this)
                                    .start(544);
                        } else if (position == 1) {
                            // With more than nine entries in photoList (photos plus the footer)
                            // the album is not opened; addPhototFromAlbum applies its own limit
                            // below that.
                            if (presenter.photoList.size() > 9) {
                                return;
                            }
                            else {
                                addPhototFromAlbum();
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        BindingRecyclerAdapter recyclerAdapter = new BindingRecyclerAdapter<HousePhotoBean, ViewDataBinding, OnStaffActionListener>(R.layout.item_photo_list);
        BindingRecyclerAdapter footerAdapter = new BindingRecyclerAdapter<FooterItem, ViewDataBinding, Object>(R.layout.item_photo_select);
        adapter = new MultiTypeAdapter();
        adapter.register(HousePhotoBean.class, recyclerAdapter);
        adapter.register(FooterItem.class, footerAdapter);
        adapter.setItems(presenter.photoList);
        // The footer is appended last, so photoList.size() is the photo count plus one;
        // onOptionsItemSelected treats size 1 as no photos, and addPhototFromAlbum adds the 1
        // back.
        presenter.photoList.add(new FooterItem());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Three columns with every item one span wide, footer included, so the add tile takes the
        // next free cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                return 1;
            }
        });
        ((UploadPhotoBinding) mBinding).recUpload.setLayoutManager(layoutManager);
        ((UploadPhotoBinding) mBinding).recUpload.setAdapter(adapter);

        footerAdapter.setClickListener(new OnItemChangedListener<FooterItem>() {
            @Override public void onItemClick(int position, FooterItem data) {
                // The footer tile opens the camera or album choice.
                bottomSheet.show(getSupportFragmentManager(), "UploadPhotoActivity");
            }
        });

        // The listener reaches each photo item as its extra binding variable (delete mark, type).
        recyclerAdapter.setExtra(new OnStaffActionListener() {
            @Override public void onPrimaryClick(View view, int position) {
                // Removing the item at index 8, the ninth cell, also appends a new FooterItem at
                // the end; any other index is only removed. Either way the whole grid is redrawn.
                if (position == 8) {
                    presenter.photoList.remove(position);
                    presenter.photoList.add(new FooterItem());
                }
                else {
                    presenter.photoList.remove(position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override public void onSecondaryClick(View view, int position) {
                // The secondary action on a photo opens the type picker for that grid position.
                openTypeSelector(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 544) {
                // Camera (544) and album (463) results are both parsed by Album.parseResult and
                // handed to the presenter in the same way.
                presenter.addAlbumFiles(Album.parseResult(data));
            }
            else if (requestCode == 463) {
                presenter.addAlbumFiles(Album.parseResult(data));
            }
            else if (requestCode == 705) {
                // The type selector echoes back the KEY_INDEX and KEY_POSITION sent by
                // openTypeSelector, plus the chosen KEY_TYPE; a missing int arrives as -1.
                presenter.updatePhotoType(data.getIntExtra("KEY_INDEX", -1), data.getIntExtra("KEY_POSITION", -1),
                        data.getStringExtra("KEY_TYPE"));
            }
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_survey, menu);
        menu.findItem(R.id.action_add_survey).setTitle("保存");
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_add_survey:
                // Size 1 means only the footer is in the list, so there is nothing to save.
                if (presenter.photoList.size() == 1) {
                    AppUtils.showToast("请选择图片后保存");
                }
                else {
                    submitPhotos();
                }
                break;
        }
        return true;
    }

    private void submitPhotos() {
        // The target house comes from the launching intent; the upload starts only when
        // presenter.typesSelected is true, otherwise the user is asked to choose photo types.
        ArrayList<Long> res = presenter.getSelectedTypeIds();
        if (presenter.typesSelected) {
            String houseUUID = getIntent().getStringExtra("houseUUID");
            presenter.uploadPhotos(houseUUID, res);
        } else {
            AppUtils.showToast("请选择图片类型");
        }
    }

    private void addPhototFromAlbum() {
        // Free slots, capped at 9 when houseListSize is 9 or more; the +1 discounts the footer in
        // photoList. Example: houseListSize 5 with two photos (size 3) gives 5 - 3 + 1 = 3;
        // houseListSize 20 with four photos (size 5) gives 9 - 5 + 1 = 5.
        int selectCount = (houseListSize < 9 ? (houseListSize - presenter.photoList.size() + 1) : (9 - presenter.photoList.size() + 1));
        // Zero or a negative count means no slots are left, so the picker is not opened.
        if (selectCount <= 0) {
            return;
        }

        Album.album(this) // Image selection.
                .camera(false)
                .selectCount(selectCount)
                .columnCount(3)
                .toolBarColor(ContextCompat.getColor(this, R.color.alpha_85_black))
                .statusBarColor(ContextCompat.getColor(this, android.R.color.black))
                .start(463);
    }

    /**
     * Sends the presenter's type names and index together with the grid position, so the result
     * under 705 can be applied to the right photo.
     */
    public void openTypeSelector(int position) {
        Intent intent = new Intent(this, SelectActivity.class);
        intent.putExtra("KEY_INDEX", presenter.getTypeIndex());
        intent.putExtra("KEY_POSITION", position);
        intent.putExtra("activity_title", "请选择类型");
        intent.putStringArrayListExtra("KEY_ARRAY", presenter.getTypeNames());
        startActivityForResult(intent, 705);
    }

    @Override public void onAllUploaded() {
        adapter.notifyDataSetChanged();
        AppUtils.showToast("保存成功");
        // Returns the launching intent with RESULT_OK so the caller can react to the save.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override public int getLayoutID() {
        return R.layout.activity_upload_photo;
    }

    public UploadHolder getPresenter() {
        return presenter;
    }

    @Override public void inject() {
        getMActivityComponent().inject(this);
    }

    @Override public void onPhotosChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override public void onUploadFailed() {
        adapter.notifyDataSetChanged();
        AppUtils.showToast("上传图片失败，是否重新上传？");
    }

    @Override public void onUploadFinished() {
        // Deletes the garbage folder under the app cache directory on an IO thread, and skips it
        // when it does not exist.
        Observable.just(new File(AppUtils.getCacheDirectory(getApplicationContext()) + "/garbage/"))
                .subscribeOn(Schedulers.io()) // run the stuff below on the IO Thread
                .subscribe(new Action1<File>() {
                    @Override public void call(File file) {
                        if (file.exists()) {
                            FileUtils2.delete(file);
                        }
                    }
                });
    }
}
