/*
 * Serves a page's file-upload requests, shows JavaScript alert and confirm as native dialogs, and
 * forwards load progress. The two openFileChooser overloads keep a single-Uri callback and launch
 * a system chooser that offers gallery pick or camera capture, with request code 1.
 * onShowFileChooser keeps a Uri[] callback and opens the Album multi-select screen with request
 * code 2. The host activity must forward its results to onActivityResult here, which answers the
 * stored callback and then clears it. Codes 104 and 105 only reload the page. cameraUri is shared
 * between createCameraIntent and the code-1 result branch.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meldezo.borker.R;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.List;
import android.support.v7.app.AlertDialog;

public class FileChooserWebChromeClient extends WebChromeClient {

    // 3.0--4.1
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {

        LogUtils.logInfo("WebChromeClient","openFileChooser()  3.0--4.1");
        // The stored callback must later be answered by case 1 of onActivityResult.
        uploadCallback = uploadFile;
        Intent intent = createChooserIntent();
        activity.startActivityForResult(intent, 1);
    }

    // 5.0以上 open file list
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true commits this client to calling onReceiveValue on this callback; case 2 of
        // onActivityResult does so.
        this.uploadCallbacks = filePathCallback;

        // Allows up to 9 images, with a camera entry, in a two-column grid; the selection comes
        // back through onActivityResult with request code 2.
        Album.album(activity)
                .camera(true)
                .toolBarColor(ContextCompat.getColor(activity,R.color.alpha_85_black))
                .selectCount(9)
                .statusBarColor(ContextCompat.getColor(activity,android.R.color.black))
                .columnCount(2)
                .start(2);

        return true;
    }

    // 4.1--5.0
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

        LogUtils.logInfo("WebChromeClient","openFileChooser()  4.1--5.0");

        // Same flow as the two-argument overload; capture is ignored and the chooser always offers
        // both gallery and camera.
        uploadCallback = uploadFile;
        Intent intent = createChooserIntent();
        activity.startActivityForResult(intent, 1);
    }

    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbacks;
    /**
     * the uri for store the image taken by camera
     */
    private Uri cameraUri;

    private Activity activity;

    public FileChooserWebChromeClient(Activity context) {
        this.activity = context;
    }

    //处理chooser
    private Intent createChooserIntent() {
        Intent pickIntent = createPickIntent();
        // Building the camera intent creates its target file and overwrites cameraUri, so each
        // chooser launch replaces the previous camera target.
        Intent cameraIntent = createCameraIntent();
        Intent chooserIntent = Intent.createChooser(pickIntent, "图片选择");
        // The camera intent goes in as an initial intent, so it is listed alongside the apps that
        // resolve the pick intent.
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                new Parcelable[]{cameraIntent});
        return chooserIntent;
    }

    //打开相册的Intent
    private Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    //打开相机的Intent
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = AppUtils.createCameraFile(activity);
        cameraUri = AppUtils.getFileUri(file);
        // With EXTRA_OUTPUT the camera app writes the photo to this file and returns no data Uri,
        // which is why case 1 falls back to cameraUri when getData() is null.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        return intent;
    }

    /**
     * 监听当前网页的加载进度
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
       LogUtils.logInfo("WebChromeClient","进度:" + newProgress+"---->"+view.getUrl());
        if (progressListener != null) {
            // newProgress runs from 0 to 100 as WebView reports it.
            progressListener.onProgress(view, newProgress);
        }
    }

    /**
     * Tell the client to display a javascript alert dialog.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message,
                             final JsResult result) {
        LogUtils.logInfo("WebChromeClient", "message:" + message + "---===---result:" + result.toString() + "---===---url:" + url);
        LogUtils.logInfo("WebChromeClient", "onJsAlert");
        try {
            if (activity != null) {
                LogUtils.logInfo("WebChromeClient", "onJsAlert mContext不为空,弹出");
                // The dialog uses the WebView's context; the activity field is only checked for
                // null.
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle("提示").setMessage(message)
                        .setPositiveButton("确定", null)
                        .setCancelable(false).create().show();
                // Confirms as soon as the dialog is shown, so the page's script continues without
                // waiting for the user to dismiss it.
                result.confirm();
            } else {
                LogUtils.logInfo("WebChromeClient", "onJsAlert mContext为空，不做处理");
            }

        } catch (Exception e) {
            LogUtils.logInfo("WebChromeClient", "onJsAlert错误:" + e.getMessage());
            // Cancelling on failure answers the JsResult so the page is not left waiting on the
            // alert.
            result.cancel();
        }
        // True tells WebView this client has taken over the dialog and will answer the JsResult.
        return true;
    }

    /**
     * Tell the client to display a confirm dialog to the user.
     *
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message,
                               final JsResult result) {

        LogUtils.logInfo("WebChromeClient", "onJsConfirm " + message);
        try {
            if (activity != null) {
                LogUtils.logInfo("WebChromeClient", "onJsConfirm mContext不为空,弹出");
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        webView.getContext());
                // The dialog is not cancelable, so only the two buttons can close it; each answers
                // the JsResult exactly once.
                builder.setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Makes the page's confirm() return true.
                                        result.confirm();
                                    }
                                }
                        )
                        .setCancelable(false);
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Makes the page's confirm() return false.
                                result.cancel();
                            }
                        }
                ).create().show();
            } else {
                LogUtils.logInfo("WebChromeClient", "onJsConfirm mContext为空，不做处理");
            }

        } catch (Exception e) {
            LogUtils.logInfo("WebChromeClient", "onJsConfirm错误：" + e.getMessage());
            result.cancel();
        }
        return true;
    }

    /**
     * Tell the client to display a prompt dialog to the user.
     * If the client returns true, WebView will assume that the client will
     * handle the prompt dialog and call the appropriate JsPromptResult method.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {

        LogUtils.logInfo("WebChromeClient", "onJsPrompt");
        return true;
    }

    // ===========================listener======================
    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Must be called from the host activity's onActivityResult with the same request code.
     * Sign-check (104) and follow-up (105) screens started by WebUrlHandler come back here and
     * reload the page. Code 1 answers the single-file callback and code 2 answers the multi-file
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Context context, WebView webView) {
        switch (requestCode){

            case 105:
                // 105 is the request code WebUrlHandler uses for the write-follow screen;
                // reloading shows what it changed.
                webView.reload();
                break;
            case 104:
                // 104 is the request code WebUrlHandler uses for the sign-check screen.
                webView.reload();
                break;
            case 1: //选择系统图片相册（单选）
                if (uploadCallback == null)
                    return;

                // A gallery pick returns a data Uri; a camera capture or a cancel leaves it null
                // and falls through to the camera file.
                Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                if (result != null) {
                    String path = FileUtils2.getPath(context, result);
                    // A null path becomes an empty string because the File constructor throws on
                    // null.
                    if (path == null) path = "";
                    Uri uri = AppUtils.getFileUri(new File(path));
                    deliverResult(uri);
                } else {
                    // Uses the file the camera was told to write to; deliverResult then sends null
                    // unless that file exists.
                    String cameraPath = cameraUri != null ? cameraUri.getPath() : null;
                    if (uploadCallback != null) {
                        if (cameraPath == null) cameraPath = "";
                        Uri uri = AppUtils.getFileUri(new File(cameraPath));
                        deliverResult(uri);
                    }
                }

                // Cleared so a later result cannot answer a callback that has already been used.
                uploadCallback = null;
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> pathList = Album.parseResult(data);

                    // Sized to the selection; a path whose file no longer exists leaves its slot
                    // null.
                    Uri[] uris = new Uri[pathList.size()];
                    for (int i = 0; i < pathList.size(); i++) {
                        File sourceFile = toFile(pathList.get(i));
                        if (sourceFile != null)
                            uris[i] = AppUtils.getFileUri(sourceFile);
                    }
                    uploadCallbacks.onReceiveValue(uris);

                } else {
                    // Answering with null on cancel releases the page's file input, so the user
                    // can pick again.
                    uploadCallbacks.onReceiveValue(null);
                }
                uploadCallbacks = null;
                break;

        }
    }

    private void deliverResult(Uri uri) {
        // Sends the Uri only when a file exists at its path; otherwise it sends null, so the
        // callback is answered either way.
        if (uri != null && AppUtils.fileExists(uri.getPath())) {
            uploadCallback.onReceiveValue(uri);
        } else {
            uploadCallback.onReceiveValue(null);
            LogUtils.logWarn("onReceive", "uri invalid");
        }
    }

    private File toFile(String filePath) {
        // Returns null for a path with no file, which leaves that slot of the upload array empty.
        if (AppUtils.fileExists(filePath)) {
            try {
                return new File(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //interface===============================
    public interface ProgressListener {
        /**
         * invoked when progress changed.
         *
         * @param webView
         * @param newProgress the new progress
         */
        public void onProgress(WebView webView, int newProgress);
    }

}
