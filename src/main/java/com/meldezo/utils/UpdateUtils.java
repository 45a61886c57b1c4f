/*
 * Handles in-app updates through one shared instance that caches the server's version response.
 * checkVersion fetches that response, then showUpdate compares its version with the installed
 * versionName and either opens UpdateActivity or shows a toast. ignoreCurVersion records a version
 * for automatic checks to skip. startUpdate downloads the APK into the app data update folder as
 * update.temp, renames it to <version>.apk and launches the installer, reporting progress through
 * a notification and EventBus. mResponse is assigned only in the success callback, so once it is
 * set, later checks reuse it without another request.
 */
package com.meldezo.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.meldezo.api.request.GetFileRequest;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.GetVersionRequest;
import com.meldezo.newapi.response.common.GetVersionResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.UpdateActivity;

import java.io.File;
import java.io.IOException;

import unnamed.IntHolder;
import org.greenrobot.eventbus.EventBus;
import android.support.v4.app.NotificationCompat;

/**
 * 自动更新
 *
 */
public class UpdateUtils {

    /**
     * Preferences file and keys written by ignoreCurVersion and read in showUpdate: the ignored
     * version name and the ignore flag.
     */
    private static final String SHARED_NAME_VERSION = "Version";
    private static final String SHARED_KEY_VERSION_NAME = "name";
    private static final String SHARED_KEY_VERSION_IGNORE = "isignore";

    /**
     * 实例对象
     */
    private static UpdateUtils instance;
    /**
     * 版本信息返回
     */
    private GetVersionResponse mResponse;
    /**
     * Set by showUpdate on each check; true when the server version differs from the installed
     * one.
     */
    private boolean hasUpdate = false;
    /**
     * Prevents a second version request while one is pending; it is cleared in both callbacks.
     */
    private boolean isOnChecking = false;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getVersion() {
        return mResponse != null ? mResponse.getVersion() : null;
    }

    /**
     * Returns 0 both when there is no response and when the server reported a size of 0.
     */
    public double getSize() {
        if (mResponse != null && mResponse.getSize() != 0) {
            return mResponse.getSize();
        }
        return 0;
    }

    public String getContent() {
        return mResponse != null ? mResponse.getContent() : null;
    }

    /**
     * 获取单例对象
     * @return
     */
    public static UpdateUtils getInstance() {
        // Created on the first call; every caller then shares the same cached response and flags.
        if(instance == null) {
            instance = new UpdateUtils();
        }
        return instance;
    }

    /**
     * 判断当前下载进度
     */
    private int curPercent = 0;

    /**
     * 构造函数
     */
    private UpdateUtils() {
    }

    /**
     * 检查版本更新：先删除当前版本的安装包；若尚无版本信息且未在检查中，则请求最新版本，否则直接判断是否提示更新
     * @param context 上下文对象
     * @param hasIgnore 是否为自动检测（为true时遵循忽略版本设置，且不提示检测结果）
     * @param listener 版本监听
     */
    public synchronized void checkVersion(final Context context, final boolean hasIgnore, final VersionListener listener) {
        //删除当前版本安装包
        String name = getAppVersion(context) + ".apk";
        // Removes the APK named after the installed version. Once that version is installed, the
        // file startUpdate saved for it as <version>.apk is no longer needed.
        String path = FileHelper.getDataPath(context) + "/update/";
        LogUtils.d("删除当前版本安装包:" + path + name);
        FileHelper.deleteFile(path + name);
        //若mResponse为空且未在检查更新
        if (mResponse == null && !isOnChecking) {
            isOnChecking = true;
            GetVersionRequest req = new GetVersionRequest();
            ApiCache.getCommonAction().getVersion(req).enqueue(new BaseCallBack<GetVersionResponse>() {
                @Override
                public void onSuccess(GetVersionResponse response) {
                    // mResponse is stored before showUpdate is called, because showUpdate reads
                    // it.
                    mResponse = response;
                    showUpdate(context, hasIgnore, listener, response.isIsForcedUpdate());
                    LogUtils.d("版本更新", "最新版本：" + response.getVersion());
                    isOnChecking = false;
                }

                @Override
                public void onFail(int errorCode, String errorMsg, GetVersionResponse request) {
                    isOnChecking = false;
                    // mResponse is still null here, so showUpdate takes its no-info branch and
                    // shows the error toast only for a manual check.
                    showUpdate(context, hasIgnore, listener, true);
                }
            });
        } else {
            // With a cached response the decision is made at once, using the forced flag from that
            // response.
            showUpdate(context, hasIgnore, listener, mResponse != null && mResponse.isIsForcedUpdate());
        }
    }

    /**
     * 执行应用安装
     * @param path
     * @param context
     */
    private void installApk(String path, Context context) {
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse(new StringBuilder().append("file://").append(path).toString()),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 启动更新
     * @param context
     */
    public void startUpdate(final Context context) {
        // Needs a cached response with a valid URL; otherwise only the info-error toast is shown.
        if (mResponse != null && StringUtils.isUrl(mResponse.getUrl())) {
            // One IntHolder is reused for every progress post, so subscribers receive the same
            // object each time with its value updated.
            final IntHolder downloadApkEvent = new IntHolder();//下载进度事件
            LogUtils.d("自动更新", "开始更新:" + mResponse.getUrl());
            // Reset so onLoading accepts progress from the first percent again.
            curPercent = 0;

            final String updatePath = FileHelper.getDataPath(context) + "/update/";
            final String fileName = mResponse.getVersion() + ".apk";
            // The version string becomes part of a file name, so it is rejected if the result
            // resolves outside the update folder, as a version of ../x would.
            if (!isInsideDir(updatePath, fileName)) {
                ToastUtils.showShort(context,R.string.text_update_info_error);
                return;
            }
            // If a finished APK is already on disk, the download is skipped: 100% is posted and
            // installation starts.
            if (new File(updatePath + fileName).exists()) {
                downloadApkEvent.setValue(100);
                EventBus.getDefault().post(downloadApkEvent);
                installApk(updatePath + fileName, context);
            } else {
                // Downloads to update.temp and renames only on success, so a partial download
                // never carries the final name that the existence check above looks for.
                GetFileRequest req = new GetFileRequest(context){
                    @Override
                    public void onSuccess() {
                        cancelNotification(context);
                        // After the move, whether the final file exists decides between installing
                        // and showing the download-error toast.
                        FileHelper.moveFile(updatePath + "update.temp", updatePath + fileName);
                        if (new File(updatePath + fileName).exists()) {
                            installApk(updatePath + fileName, context);
                        } else {
                            ToastUtils.showShort(context,R.string.text_update_download_error);
                        }
                        super.onSuccess();
                    }

                    @Override
                    public void onLoading(final int progress) {
                        // Only forward progress updates the notification and event; repeated or
                        // lower values are dropped.
                        if (progress > curPercent) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //更新通知栏进度并发送下载进度事件
                                    showNotification(progress,context);
                                    downloadApkEvent.setValue(progress);
                                    EventBus.getDefault().post(downloadApkEvent);
                                    curPercent = progress;
                                }
                            }).run();
                        }
                        super.onLoading(progress);
                    }
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The progress notification is removed before the error toast is shown.
                        cancelNotification(context);
                        ToastUtils.showShort(context,R.string.text_update_download_error);
                        super.onError(errorCode, errorMsg);
                    }
                };
                // The download target is updatePath plus update.temp; doGet starts the request.
                req.setUrl(mResponse.getUrl());
                req.setSavePath(updatePath);
                req.setSaveName("update.temp");
                req.doGet();
            }
        } else{
            ToastUtils.showShort(context,R.string.text_update_info_error);
        }
    }

    /**
     * 判断文件名解析后是否仍位于指定目录内
     * @param dir
     * @param name
     * @return
     */
    private static boolean isInsideDir(String dir, String name) {
        // Canonical paths resolve .. segments. Base plus the separator is required so that a
        // sibling such as update2 does not pass as inside update. An IOException counts as
        // outside.
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Alternative route to showNotification: msg.what carries the percent and msg.obj the Context;
     * messages without an obj are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.obj!=null){
                showNotification(msg.what,(Context)msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 对用户进行通知
     *
     * @param progress
     */
    private void showNotification(final int progress, Context context) {


        // The resource ID of app_name is also used as the notification ID, so each call replaces
        // the same notification and cancelNotification removes it.
        String gName = context.getResources().getString(com.chad.library.R.string.app_name);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(gName);
        builder.setTicker(gName);
        builder.setContentText("应用更新");
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setSmallIcon(R.mipmap.ic_launcher);

        builder.setWhen(System.currentTimeMillis());
        // The maximum is 100, so progress is a percentage shown in a determinate bar.
        builder.setProgress(100, progress, false);
        builder.setAutoCancel(true);
        // Defaults of 0 mean no sound, vibration or lights on each progress update.
        builder.setDefaults(0);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(com.chad.library.R.string.app_name, builder.build());

    }

    private void cancelNotification(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(com.chad.library.R.string.app_name);
    }

    /**
     * 忽略当前版本
     * @param context
     */
    public void ignoreCurVersion(Context context) {
        // Stores the version and the ignore flag; showUpdate honours them only for automatic
        // checks.
        if (mResponse != null && !StringUtils.isEmpty(mResponse.getVersion())) {
            ConfigUtils.putSharePre(context, SHARED_NAME_VERSION, SHARED_KEY_VERSION_NAME, mResponse.getVersion());
            ConfigUtils.putSharePre(context, SHARED_NAME_VERSION, SHARED_KEY_VERSION_IGNORE, true);
        }
    }

    /**
     * 是否提示更新
     * @param context
     * @param showToast 是否为自动检测（为true时遵循忽略版本设置，且不提示检测结果）
     * @param listener
     * @param isForcedUpdate
     */
    private void showUpdate(final Context context, final boolean showToast, VersionListener listener, boolean isForcedUpdate) {
        // Reset on each call so a failed or up-to-date check reports false.
        hasUpdate = false;
        String curVersion = getAppVersion(context);
        if(mResponse != null && (mResponse.getVersion() != null)){
            // Any mismatch counts as an update, not only a newer version: server 2.0 against
            // installed 2.1 still sets hasUpdate.
            if (!mResponse.getVersion().equals(curVersion)) {
                hasUpdate = true;
                String name = ConfigUtils.getSharePreStr(context, SHARED_NAME_VERSION, SHARED_KEY_VERSION_NAME);
                boolean isIgnore = ConfigUtils.getSharePreBool(context, SHARED_NAME_VERSION, SHARED_KEY_VERSION_IGNORE, false);

                //如果为自动检测，判断是否忽略，若是，则不再提示
                if (name == null || !name.equals(mResponse.getVersion()) || !isIgnore || !showToast) {
                    // context must be an Activity here; the cast throws for any other Context.
                    if (context != null && !((Activity)context).isFinishing()) {
                        Intent it = new Intent(context, UpdateActivity.class);
                        // UpdateType is 0 for an automatic check and 1 for a manual one.
                        it.putExtra("UpdateType", showToast ? 0 : 1);
                        it.putExtra("isForcedUpdate", isForcedUpdate);
                        context.startActivity(it);
                    }
                }
            }
            else {
                // When already up to date, only a manual check tells the user.
                if (!showToast) {
                    ToastUtils.showShort(context,R.string.text_update_none);
                }
            }
        } else {
            if (!showToast) {
                ToastUtils.showShort(context,R.string.text_update_error);
            }
        }
        // The listener is called on every path with the final value of hasUpdate.
        if (listener != null) {
            listener.onGetVersion(hasUpdate);
        }
    }

    /**
     * 获取应用当前版本号
     * @param context
     * @return
     */
    private String getAppVersion(Context context) {
        // Falls back to 0.0 when the package info cannot be read.
        String version = "0.0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 版本监听
     */
    public interface VersionListener
    {
        /**
         * Receives whether a server version differing from the installed one was found.
         */
        public void onGetVersion(boolean update);
    }
}
