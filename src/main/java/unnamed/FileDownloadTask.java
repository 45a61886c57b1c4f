/*
 * AsyncTask that streams an HTTP resource to a local file while holding a partial wake lock and
 * showing an optional ProgressDialogFragment. onPreExecute takes the lock and shows the dialog,
 * and doInBackground copies the body in 4 KB chunks and publishes percentage progress.
 * onPostExecute or onCancelled then releases the lock and dismisses the dialog. The result string
 * "ok" means success and is reported through the DownloadCallback; any other text is an error
 * message.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;

import com.welvilia.assistant.view.dialog.ProgressDialogFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Used for the power service, the fragment manager and the isFinishing check before
     * dismissing.
     */
    private FragmentActivity activity;
    private String url;
    private String filePath;
    private ProgressDialogFragment progressDialog;
    private PowerManager.WakeLock wakeLock;
    private DownloadCallback callback;

    private String loadingMessage = "下载中...";

    public FileDownloadTask(FragmentActivity activity, String url, String filePath, ProgressDialogFragment progressDialog) {
        this.activity = activity;
        this.url = url;
        this.filePath = filePath;
        this.progressDialog = progressDialog;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            LogUtils.logInfo("downloadtask", url + " " + filePath);

            URL aUrl = new URL(url);
            connection = (HttpURLConnection) aUrl.openConnection();

            connection.connect();
            // A non-200 response is returned as text such as "Server returned HTTP 404 Not Found",
            // and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }
            // The content length is -1 when the server sends none, which turns off progress
            // reporting below.
            int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            output = new FileOutputStream(filePath);
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Checked between chunks, so cancellation stops within one read; AsyncTask then
                // calls onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    input.close();
                    return null;
                }
                total += count;
                // The percentage is computed in long arithmetic before the cast, e.g. 2048 of 8192
                // bytes gives 25.
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, becomes the result string
            // rather than propagating.
            return e.toString();
        } finally {
            // Streams are closed even on early returns, and errors while closing are ignored.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return "ok";
    }

    @Override
    protected void onPreExecute() {
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The lock is held for the whole download and released in onPostExecute or onCancelled.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
        if (progressDialog != null){
            progressDialog.setMessage(loadingMessage);
            progressDialog.showDialog(activity.getSupportFragmentManager());
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        if (progressDialog != null) {
            progressDialog.getProgressDialog().setIndeterminate(false);
            progressDialog.getProgressDialog().setMax(100);
            progressDialog.getProgressDialog().setProgress(progress[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread; the lock from onPreExecute is released first, whatever the
        // result.
        wakeLock.release();
        // Dismissing is skipped when the activity is finishing.
        if (progressDialog != null && !activity.isFinishing())
            progressDialog.dismiss();

        // Only the exact string "ok" counts as success; any other result is logged before
        // onFailure.
        if ("ok".equals(result)){
            if (callback!=null)
                callback.onSuccess();
        }else {
            LogUtils.logInfo("downloadtask", result);
            if (callback!=null)
                callback.onFailure();
        }
    }

    @Override
    protected void onCancelled(String result) {
        wakeLock.release();
        if (progressDialog != null && !activity.isFinishing())
            progressDialog.dismiss();
    }

    /**
     * Optional; with no callback, the outcome is only logged, and only on failure.
     */
    public void setCallback(DownloadCallback callback){
        this.callback = callback;
    }


    public interface DownloadCallback{
        public void onSuccess();
        public void onFailure();
    }

}
