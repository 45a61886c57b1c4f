/*
 * Full-screen pager that previews either a list of network images or one local file, chosen by the
 * IS_NET_IMAGE extra. onCreate reads the intent, builds the page adapter and keeps the index label
 * in step with the selected page. Each page loads its image into a zoomable view and closes the
 * screen on tap. For network images, a long press opens a one-item bottom sheet when
 * IS_DOWNLOAD_IMAGE is also set, and choosing it downloads the image again and saves it to the
 * gallery.
 */
package com.welvilia.assistant.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.BottomSheetFragment;
import com.meldezo.borker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BannerPagerAdapter;
import unnamed.FileUtils2;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.ImageUtils2;
import unnamed.OptionSelectCallback;

public class PhotoPreviewActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView indexText;
    private Context context;
    private List<String> menuItems; //列表状态图片选择选项
    private boolean isNetImage = false;
    private boolean isDownloadImage = false;

    public List<String> imageUrls;
    public File imageFile;
    /**
     * Start page taken from the position extra; it is -1 when the extra is missing.
     */
    private int position = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // Must run before the adapter is built, since getCount and every page read isNetImage,
        // imageUrls and imageFile.
        readIntentExtras();
        context = PhotoPreviewActivity.this;
        menuItems = new ArrayList<>();
        menuItems.add("保存到相册");
        viewPager = (ViewPager) findViewById(R.id.signcheck_viewpager);
        indexText = (TextView) findViewById(R.id.tv_index);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Network example: position 2 with five URLs gives "3/5". A local file always shows "1/1".
        String showIdxText = isNetImage ? position + 1 + "/" + imageUrls.size() : "1/1";
        indexText.setText(showIdxText);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputes the label for the newly selected page with the same position + 1
                // rule.
                indexText.setText(position + 1 + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        isNetImage = intent.getBooleanExtra("IS_NET_IMAGE", false);
        imageUrls = intent.getStringArrayListExtra("urlList");
        imageFile = (File) intent.getSerializableExtra("imageFile");
        isDownloadImage = intent.getBooleanExtra("IS_DOWNLOAD_IMAGE", false);
    }


    class PhotoPagerAdapter extends BannerPagerAdapter {

        private PhotoPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPageView(container, position);
        }

        @Override
        public int getCount() {
            // One page per URL for network images, otherwise a single page for imageFile.
            return isNetImage ? imageUrls.size() : 1;
        }

        /**
         * Each page inflates its own item view, adds it to the container itself and returns it as
         * the page key. isViewFromObject matches that key by identity, and destroyItem removes it.
         */
        public View createPageView(final ViewGroup container, final int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_preview, container, false);
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            if (isNetImage) {
                // downloadOnly fetches the image as a file instead of decoding a bitmap, so the
                // view can load it by uri and subsample large images. A failed load shows the
                // error resource instead.
                Glide.with(context).load(imageUrls.get(position)).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        imageView.setImage(ImageSource.resource(R.mipmap.ic_error_rotation));
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                        imageView.setImage(ImageSource.uri(AppUtils.getFileUri(resource)));
                    }
                });

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Saving is offered only when the caller allowed downloads with
                        // IS_DOWNLOAD_IMAGE. This listener is attached only to network pages.
                        if (isNetImage && isDownloadImage) {
                            saveImage(position);
                        }
                        return false;
                    }
                });
            } else {
                // A zero angle lets the view load the file by uri. Any other value, such as 90,
                // decodes the full bitmap with BitmapFactory and rotates it by that amount before
                // display.
                int degress = ImageUtils2.readDegree(imageFile.getPath());
                if (degress == 0) {
                    imageView.setImage(ImageSource.uri(AppUtils.getFileUri(imageFile)));
                } else {
                    imageView.setImage(ImageSource.bitmap(ImageUtils2.rotate(BitmapFactory.decodeFile(imageFile.getPath()), degress)));
                }
            }
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Any bottom-sheet choice starts the save: the only entry is the album option, and the
     * callback reads neither index nor option.
     */
    private void saveImage(final int position) {
        showBottomSheet(menuItems, "", new OptionSelectCallback() {

            @Override
            public void onSelected(int index, String option) {
                // Progress is shown during the download and hidden on both outcomes, before any
                // copying starts.
                PhotoPreviewActivity.this.showProgress();
                Glide.with(context).load(imageUrls.get(position)).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        PhotoPreviewActivity.this.hideProgress();
                        AppUtils.showToast("图片保存失败");
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> transition) {
                        PhotoPreviewActivity.this.hideProgress();
                        // Names take the form <millis>.jpg, so saves made in different
                        // milliseconds do not collide.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File cacheFile = AppUtils.getCacheFile(context, "/camera/", fileName);
                        try {
                            FileUtils2.copyFile(resource, cacheFile);
                            // insertImage copies the cached file into the media store and returns
                            // a uri string, or null when it fails. Only a result that
                            // isValidString rejects falls back to the public pictures directory.
                            String insertPath = MediaStore.Images.Media.insertImage(getContentResolver(), cacheFile.getAbsolutePath(), fileName, null);
                            if (AppUtils.isValidString(insertPath)) {
                                AppUtils.showToast(getString(R.string.tip_save_to_album));
                            } else {
                                File externalSaveDir = FileUtils2.getPublicPicturesDir();
                                if (externalSaveDir != null) {
                                    File backupFile = new File(externalSaveDir, fileName);
                                    FileUtils2.copyFile(resource, backupFile);
                                    Uri uri = AppUtils.getFileUri(backupFile);
                                    // The scan broadcast asks the media scanner to index the
                                    // copied file so that it shows up in the gallery.
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                    sendBroadcast(mediaScanIntent);
                                    AppUtils.showToast(getString(R.string.tip_save_to_album));
                                } else {
                                    AppUtils.showToast("图片保存失败");
                                }
                            }
                        } catch (Exception e) {
                            // Copy errors are printed and end in the failure toast.
                            e.printStackTrace();
                            AppUtils.showToast("图片保存失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Wraps the callback so the sheet reports the tapped index and text to it. selected is passed
     * to the sheet with the items, and the sheet is shown with its class simple name as tag.
     */
    public void showBottomSheet(List<String> menuItems, String selected, final OptionSelectCallback callback) {
        BottomSheetFragment fragment = BottomSheetFragment.newInstance();
        fragment.setData(menuItems, new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                callback.onSelected(index, option);
            }
        }, selected);
        fragment.show(getSupportFragmentManager(), BottomSheetFragment.class.getSimpleName());
    }
}
