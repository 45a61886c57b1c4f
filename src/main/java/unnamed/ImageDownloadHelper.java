/*
 * Downloads an image URL into the app's cache camera folder behind a horizontal progress dialog.
 * On success it adds the file to the media store and asks the media scanner to index it; on
 * failure it shows an error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.welvilia.assistant.view.dialog.ProgressDialogFragment;
import com.meldezo.borker.R;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageDownloadHelper {

    public void saveImageToAlbum(String url, final FragmentActivity activity ) {
        LogUtils.logInfo("ImageDownloadHelper", url);
        // A millisecond timestamp name keeps each download in its own file.
        final String fileName = System.currentTimeMillis() + ".jpg";
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        FileDownloadTask downloadTask = new FileDownloadTask(activity, url, AppUtils.getCacheFile(activity, "/camera/", fileName).getPath(), progressDialog);
        downloadTask.setCallback(new FileDownloadTask.DownloadCallback() {
            @Override
            public void onSuccess() {
                try{
                    // Rebuilt from the same folder and fileName, so it points at the file the task
                    // just wrote.
                    File imageFile = AppUtils.getCacheFile(activity, "/camera/",fileName);
                    AppUtils.showToast(activity.getString(R.string.tip_save_to_album));
                    // insertImage can throw FileNotFoundException, which is only printed.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);

                    Uri uri = AppUtils.getFileUri(imageFile);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                AppUtils.showToast(activity.getString(R.string.tip_download_image_error));
            }
        });
        // Runs on the thread pool executor, so it does not wait behind other AsyncTasks on the
        // serial executor.
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
