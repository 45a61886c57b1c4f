/*
 * Uploads one local file on a background thread to the fixed requestURL through
 * UploadUtils.uploadFile. A progress dialog stays on screen from construction until the result
 * arrives, and a toast then reports success only when the server returned 1.
 */
package com.meldezo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * 上传文件任务 <p/> 此类做服务器端图片上传使用
 */
public class UploadFileTask extends AsyncTask<String, Void, String> {

    public final static String requestURL = "http://upload.example/api/trade/posthouseimg";

    private Activity context = null;
    private ProgressDialog pdialog;

    public UploadFileTask(Activity context) {
        this.context = context;
        // The dialog is shown in the constructor, before execute, so the task has to be built on
        // the UI thread with a live Activity.
        pdialog = ProgressDialog.show(this.context, "Loading", "The system is processing your request");
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String result) {
        pdialog.dismiss();
        // Any other result, including null, shows the failure toast.
        if ("1".equalsIgnoreCase(result)) {
            Toast.makeText(context, "UpLoadSuccess!", Toast.LENGTH_LONG)
                    .show();
        } else {
            Toast.makeText(context, "UpLoadFailed!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String doInBackground(String... sourceFileUri) {
        // Only the first argument is used, as the path of the file to upload.
        File file = new File(sourceFileUri[0]);

        return UploadUtils.uploadFile(file, requestURL);

    }
}
