/*
 * Starts the camera and the photo preview screen. launchCamera checks the camera permission and,
 * only when it is already granted, opens an image-capture app that writes to the given file. The
 * preview methods pass either one local file or a list of network URLs to PhotoPreviewActivity
 * through intent extras.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.welvilia.assistant.view.PhotoPreviewActivity;
import com.welvilia.data.bean.HousePhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class PhotoHelper {
    public static void launchCamera(Activity activity, File file) {
        // When the permission is missing, nothing starts, and the caller has to call again after
        // the permission result.
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // AppUtils.getFileUri gives a FileProvider content URI on N and later, so the camera
            // app can write the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileUri(file));
            // If no installed app handles image capture, nothing happens. Otherwise the result
            // comes back with request code 1.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, 1);
            }

        }
    }

    public static boolean checkCameraPermission(Activity activity){
        // Uses request code 103, and shouldFinish is false, so cancelling the dialog only
        // dismisses it.
        return PermissionUtils.ensurePermission(activity, Manifest.permission.CAMERA,
                activity.getString(com.meldezo.borker.R.string.permission_tips, activity.getString(com.chad.library.R.string.app_name), "相机"), 103, false);
    }

    public static void openPhotoPreview(Activity activity, File file) {
        if (file == null) {
            AppUtils.showToast("图片错误，可尝试重新拍照");
            return;
        }
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("position", 0);
        // Position 0 with IS_NET_IMAGE false marks a single local file, sent as a Serializable
        // extra.
        intent.putExtra("IS_NET_IMAGE", false);
        intent.putExtra("imageFile", file);
        activity.startActivity(intent);
    }

    public static void openNetPhotoPreview(Context context, ArrayList<String> urlList, int position, boolean isDownloadImage) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("IS_NET_IMAGE", true);
        intent.putExtra("IS_DOWNLOAD_IMAGE", isDownloadImage);
        intent.putStringArrayListExtra("urlList", urlList);
        context.startActivity(intent);
    }
    /**
     * 预览网络图片
     */
    public static void previewNetPhotos(final Context context, List<HousePhoto> photos,
                                        final int position, final boolean isDownloadImage) {
        // Keeps only photos of type netPhoto, in their original order, and collects their URLs.
        // Without a scheduler this runs synchronously before the method returns. position indexes
        // the filtered list, not photos.
        Observable.from(photos)
                .filter(new Func1<HousePhoto, Boolean>() {
                    @Override
                    public Boolean call(HousePhoto photo) {
                        return photo.getPhotoTp() == HousePhoto.PhotoType.netPhoto;
                    }
                }).map(new Func1<HousePhoto, String>() {
            @Override
            public String call(HousePhoto photo) {
                return photo.getPhotoUrl();
            }
        }).toList()
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> urls) {

                        // With no network photos, the preview is not opened.
                        if (urls.size() == 0) return;

                        openNetPhotoPreview(context, (ArrayList) urls, position, isDownloadImage);
                    }
                });
    }
}
