/*
 * Backs a grid of survey photos that can be categorised, added, deleted or replaced, ending in an
 * "add" tile marked by isChecked() being true. The mode field decides behaviour: 1 is view-only
 * with a full-size preview, 2 limits edits to replacing or reporting photos through
 * PhotoActionListener, and any other value, including the initial -1, is free editing.
 * setCategories fills both the category beans used for id lookups and the name list shown in the
 * option sheet, and choosing or deleting a "房型图" photo removes or restores that name. Photos from
 * the camera or album come back through setPhotoPaths, which rebuilds the trailing add tile.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.assistant.view.dialog.BottomSheetFragment;
import com.welvilia.data.bean.PropertyPhotoCategoryBean;
import com.welvilia.data.bean.SurveyImageBean;
import com.meldezo.borker.R;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.content.ContextCompat;
import android.databinding.DataBindingUtil;

public class SurveyImageAdapter extends BaseLoadMoreAdapter<SurveyImageBean> {

    private int mode; // 0.编辑状态 1.看图模式，2.编辑 + 以看图模式 且 列表禁止编辑
    private FragmentActivity activity;
    /**
     * Also set through setOnPhotoActionListener; it may be null, and each call site checks it
     * before use.
     */
    public PhotoActionListener photoActionListener;
    /**
     * Created lazily by getArrowDrawable and shared by every editable row.
     */
    private Drawable arrowDrawable;
    /**
     * Names shown in the category sheet; they start as the category names in order, then shrink or
     * grow as "房型图" is taken or freed. Null until setCategories runs.
     */
    private List<String> categoryNames;
    private List<PropertyPhotoCategoryBean> categories;
    /**
     * Order matters: the picker callback treats index 0 as camera and index 1 as album.
     */
    private List<String> defaultOptions;

    public SurveyImageAdapter(List<SurveyImageBean> items, FragmentActivity activity) {
        super(items);
        // -1 matches neither 1 nor 2, so rows behave as in editing mode until setMode is called.
        this.mode = -1;
        this.activity = activity;
        defaultOptions = new ArrayList<>();
        defaultOptions.add("拍照");
        defaultOptions.add("相册");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSurveyImageBinding binding = (ItemSurveyImageBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_survey_image, parent, false);
        return new SurveyImageViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        SurveyImageViewHolder viewHolder = (SurveyImageViewHolder) holder;
        SurveyImageBean item = items.get(position);

        // 0.编辑状态 1.看图模式，2.编辑 + 以看图模式 且 列表禁止编辑
        if (mode == 1 || mode == 2) {
            // In either viewing mode the type label becomes a centred, unpadded badge with no
            // arrow; the add tile hides the label in every mode.
            viewHolder.binding.tvItemType.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.binding.tvItemType.getBackground().setLevel(1);
            viewHolder.binding.tvItemType.setPadding(0, 0, 0, 0);
            viewHolder.binding.tvItemType.setGravity(Gravity.CENTER);
            viewHolder.binding.tvItemType.setCompoundDrawables(null, null, null, null);
        } else {
            // Editing rows show the label left-aligned with a right arrow; both branches set
            // visibility, padding, gravity and drawables so a recycled row never keeps the other
            // mode's styling.
            viewHolder.binding.tvItemType.getBackground().setLevel(0);
            viewHolder.binding.tvItemType.setPadding(25, 8, 0, 8);
            viewHolder.binding.tvItemType.setGravity(Gravity.CENTER_VERTICAL);
            viewHolder.binding.tvItemType.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
            viewHolder.binding.tvItemType.setCompoundDrawables(null, null, getArrowDrawable(), null);
        }

        //选择分类
        viewHolder.binding.tvItemType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1.看图模式，2.编辑 + 以看图模式 且 列表禁止编辑
                if (mode == 1 || mode == 2) {
                    return;
                }
                // Options are read from categoryNames at click time, so a name removed or restored
                // by an earlier choice is already reflected.
                showOptionsDialog(categoryNames, "图片类型", new OptionSelectCallback() {
                    @Override
                    public void onSelected(int optionsIndex, String option) {
                        // 设置type，有判断“房型图”并筛选掉用
                        item.setPhotoCategoryId(findCategoryId(option));
                        item.setType(option);
                        viewHolder.binding.tvItemType.setText(option);
                        // Taking "房型图" removes it by optionsIndex, which is valid because the
                        // sheet was filled from this same list. Choosing another category puts it
                        // back at the front only when no item still holds that type, e.g.
                        // switching the sole floor-plan photo to another category makes "房型图"
                        // selectable again.
                        if (option.equals("房型图")) {
                            categoryNames.remove(optionsIndex);
                        } else if (!categoryNames.contains("房型图")) {
                            if (!hasHouseTypeImage()) {
                                categoryNames.add(0, "房型图");
                            }
                        }
                    }
                });
            }
        });

        // 0.编辑状态 1.看图模式，2.编辑 + 以看图模式 且 列表禁止编辑
        if (mode == 1) { // 看图模式， 照片不可编辑
            viewHolder.binding.ivItemDelete.setVisibility(View.GONE);
        } else if (mode == 2) { // 编辑 + 以看图模式 且 列表禁止编辑
            viewHolder.binding.ivItemDelete.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.binding.ivItemDelete.setVisibility(item.isChecked() ? View.GONE : View.VISIBLE);
        }

        // position is the one captured at bind time; notifyDataSetChanged at the end rebinds every
        // row, so each listener gets its new position after the list shifts.
        viewHolder.binding.ivItemDelete.setOnClickListener(v -> {
            if (mode == 2) { // 编辑 + 以看图模式 且 列表禁止编辑
                if ("房型图".equals(item.getType())) { // 房型图 只能替换
                    if (AppUtils.isValidString(item.getFilePath()) && item.getPhotoId() == null) {
                        //图片路径不为空，但是photoId为空，则图片没有上传服务器，只需替换一张本地的
                        items.remove(position);
                        // The appended add tile gives a slot for picking the replacement image;
                        // setPhotoPaths later removes this last tile again.
                        SurveyImageBean newItem = new SurveyImageBean();
                        newItem.setChecked(true);
                        items.add(newItem);
                    } else {
                        //图片路径不为空，photoId也不为空，则图片上传了服务器，直接点替换按钮重新选图片就可以了
                        if (photoActionListener != null) {
                            photoActionListener.onPhotoAction(item.getPhotoId(), position, true);
                        }
                    }
                } else {
                    // mode == 2 2.编辑 + 以看图模式 且 列表禁止编辑
                    if (photoActionListener != null) {
                        // Other photos in mode 2 are not removed here; the listener receives
                        // isReplace false along with the photo id and position.
                        photoActionListener.onPhotoAction(item.getPhotoId(), position, false);
                    }
                }
            } else {
                // 0.编辑状态
                if ("房型图".equals(item.getType()) && !categoryNames.contains("房型图")) {
                    categoryNames.add(0, "房型图");
                }
                items.remove(position);
            }

            notifyDataSetChanged();
        });

        // In mode 2 an untyped photo is labelled and stored as "房型图" with its matching id; the add
        // tile is excluded from this.
        if (AppUtils.isValidString(item.getType())) {
            viewHolder.binding.tvItemType.setText(item.getType());
        } else {
            if(mode == 2 && !item.isChecked()) {
                viewHolder.binding.tvItemType.setText("房型图");
                item.setType("房型图");
                item.setPhotoCategoryId(findCategoryId("房型图"));
            } else {
                viewHolder.binding.tvItemType.setText("");
            }
        }

        // 点击图片，查看大图
        viewHolder.binding.ivItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    //联网查看大图
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (SurveyImageBean image : items) {
                        imageUrls.add(image.getImageUrl());
                    }
                    PhotoHelper.openNetPhotoPreview(activity, imageUrls, position, false);
                }
            }
        });

        // This listener replaces the preview listener set above, so tapping the add tile never
        // opens a preview, and only the tile at the last position opens the camera/album choice.
        if (item.isChecked()) {
            viewHolder.binding.ivItemImage.setImageResource(R.mipmap.ic_select_photo);
            viewHolder.binding.ivItemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.size() - 1 == position) { // 点击最后一项“添加”事件
                        showOptionsDialog(defaultOptions, "", new OptionSelectCallback() {
                            @Override
                            public void onSelected(int optionsIndex, String option) {
                                if (optionsIndex == 0) { // 拍照
                                    Album.camera(activity)
                                            .start(920);
                                } else if (optionsIndex == 1) { // 相册
                                    // Mode 2 lets the user pick a single image with albumRadio;
                                    // other modes allow up to nine images per pick.
                                    if (mode == 2) { // 选择单张
                                        Album.albumRadio(activity)
                                                .camera(false)
                                                .toolBarColor(ContextCompat.getColor(activity, R.color.alpha_85_black))
                                                .statusBarColor(ContextCompat.getColor(activity, android.R.color.black))
                                                .columnCount(3)
                                                .start(634);
                                    } else {
                                        Album.album(activity)
                                                .camera(false)
                                                .toolBarColor(ContextCompat.getColor(activity, R.color.alpha_85_black))
                                                .selectCount(9)
                                                .statusBarColor(ContextCompat.getColor(activity, android.R.color.black))
                                                .columnCount(3)
                                                .start(634);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            viewHolder.binding.ivItemImage.setPlaceHolderImage(R.mipmap.ic_default_loading_img).setErrorImage(R.mipmap.ic_error_list);
            // The "类别" type is written to the model only; the label was already set to empty
            // above, so it appears on the next bind.
            if (!AppUtils.isValidString(item.getType())) {
                item.setType("类别");
            }
            // A local file path wins over the server URL, so a newly picked photo shows its file
            // even if a URL is also set; with neither, null is passed.
            if (AppUtils.isValidString(item.getFilePath())) {
                viewHolder.binding.ivItemImage.setImageUrl(item.getFilePath());
            } else if(AppUtils.isValidString(item.getImageUrl())){
                viewHolder.binding.ivItemImage.setImageUrl(item.getImageUrl());
            } else {
                viewHolder.binding.ivItemImage.setImageUrl(null);
            }
        }
    }

    /**
     * 添加拍摄或选择后的照片
     */
    public void setPhotoPaths(List<String> photoPaths) {
        // 删除旧数据中的最后 一个元素
        if (items.size() == 1) {
            removeItem(0);
        } else {
            removeItem(getItemCount() - 1);
        }
        List<SurveyImageBean> addedPhotos = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            SurveyImageBean photo = new SurveyImageBean();
            photo.setFilePath(photoPaths.get(i));
            addedPhotos.add(photo);
        }
        // 看图模式不需要添加“+”
        if (mode != 2) {
            SurveyImageBean photo = new SurveyImageBean();
            photo.setChecked(true);
            addedPhotos.add(photo);
        }
        addItems(addedPhotos);
    }

    public void setCategories(List<PropertyPhotoCategoryBean> categories) {
        // Both lists are replaced together and start index-aligned; a null or empty input leaves
        // categories as given and categoryNames empty.
        this.categories = categories;
        this.categoryNames = new ArrayList<>();
        if (this.categories != null && this.categories.size() > 0) {
            for (int i = 0; i < this.categories.size(); i++) {
                categoryNames.add(this.categories.get(i).getCnName());
            }
        }
    }

    /**
     * Returns the id of the first category whose cnName equals the name, or -1 when none matches;
     * categories must be non-null, so setCategories needs a list first.
     */
    private Long findCategoryId(String categoryName) {
        Long categoryId = -1L;
        for (int i = 0; i < categories.size(); i++) {
            if (categoryName.equals(categories.get(i).getCnName())) {
                categoryId = categories.get(i).getCategoryId();
                break;
            }
        }
        return categoryId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private Drawable getArrowDrawable() {
        // Built once and reused; setCompoundDrawables draws using the drawable's own bounds, which
        // is why they are set right after loading.
        if (arrowDrawable == null) {
            arrowDrawable = activity.getResources().getDrawable( R.drawable.ic_arrow_right );
            // 必须设置图片大小，否则不显示
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        }
        return arrowDrawable;
    }

    /**
     * True as soon as any item, the add tile included, has type "房型图"; it decides whether that
     * name may return to the option list.
     */
    public boolean hasHouseTypeImage() {
        boolean hasHouseType = false;
        for (int i = 0; i < items.size(); i++) {
            if("房型图".equals(items.get(i).getType())) {
                hasHouseType = true;
                break;
            }
        }
        return hasHouseType;
    }

    /**
     * Shows the options in a BottomSheetFragment on the activity's support fragment manager and
     * forwards the chosen index and text; the index refers to categoryStrs, which callers rely on
     * when removing by index.
     */
    public void showOptionsDialog(List<String> categoryStrs, String title, OptionSelectCallback callback) {
        BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance();
        bottomSheetFragment.setData(categoryStrs, new OptionSelectCallback() {
            @Override
            public void onSelected(int optionsIndex, String option) {
                callback.onSelected(optionsIndex, option);
            }
        }, title);
        bottomSheetFragment.show(activity.getSupportFragmentManager(), BottomSheetFragment.class.getSimpleName());
    }

    public void setOnPhotoActionListener(PhotoActionListener photoActionListener) {
        this.photoActionListener = photoActionListener;
    }

    public class SurveyImageViewHolder extends RecyclerView.ViewHolder {

        private ItemSurveyImageBinding binding;

        public SurveyImageViewHolder(ItemSurveyImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called from the delete button in mode 2 with the photo's server id (possibly null), its
     * position, and true when a floor-plan photo is to be replaced or false for any other photo.
     */
    public interface PhotoActionListener {
        void onPhotoAction(Long photoId, int position, boolean isReplace);
    }
}
