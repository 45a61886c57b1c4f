/*
 * Runs a QR scan on a camera preview and turns a decoded code into a bind request. The camera
 * opens once the SurfaceView's surface exists, either straight from onResume or from
 * surfaceCreated. The CameraManager driver and the CaptureActivityHandler are torn down in
 * onPause, so the next resume builds them again. handleDecode beeps and vibrates, pulls a scene
 * and a sceneId from the text, and sends them to ManagementDataLoader.bindScene. Its callback
 * either shows a success panel that closes the activity with RESULT_OK after three seconds, or a
 * failure panel whose button returns to scanning.
 */
package com.welvilia.assistant.view.scancode;

import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;
import com.meldezo.utils.zxing.camera.CameraManager;
import com.meldezo.utils.zxing.decoding.CaptureActivityHandler;
import com.meldezo.utils.zxing.decoding.InactivityTimer;
import com.meldezo.utils.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import unnamed.ActivityCaptureBinding;
import unnamed.BindCallback;
import android.databinding.DataBindingUtil;
import unnamed.ManagementDataLoader;
import unnamed.PermissionUtils;
import unnamed.PhotoHelper;
import unnamed.Presenter;
import unnamed.ScreenUtils;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    /**
     * True while the preview surface exists; onResume uses it to open the camera at once instead
     * of waiting for surfaceCreated.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private CaptureActivityHandler captureHandler;
    private ManagementDataLoader bindPresenter;
    private ActivityCaptureBinding binding;

    SurfaceView surfaceView;
    ViewfinderView viewfinderView;
    FrameLayout scanFrame;

    ImageView statusIcon;
    TextView statusText;
    LinearLayout resultLayout;
    Button actionButton;
    /**
     * Torch state last requested through toggleLight; it starts off.
     */
    private boolean flashOn = false;

    private void initViews() {
        surfaceView = binding.previewView;
        viewfinderView = binding.viewfinderView;
        scanFrame = binding.flScan;
        statusIcon = binding.imgScanResultHint;
        statusText = binding.tvScanResult;
        resultLayout = binding.llScanResult;
        actionButton = binding.btnRestartBind;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture);
        initViews();
        PhotoHelper.checkCameraPermission(this);
        // Must run before any CameraManager.get() call in initCamera, onPause or toggleLight.
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // Leaves the result panel for the scan frame and resumes decoding on the holder saved in
        // onResume.
        binding.btnRestartBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLayout.setVisibility(View.GONE);
                scanFrame.setVisibility(View.VISIBLE);
                restartPreview();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        surfaceHolder = surfaceView.getHolder();
        // After a pause with the surface still alive, no surfaceCreated arrives, so the camera is
        // opened here; otherwise the activity waits for that callback.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off; vibration stays on in every mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        vibrate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler quits before the driver closes and is cleared, so initCamera builds a new
        // one on the next resume.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String scanResult = result.getText();
        // Any text without "sceneId=" goes straight to the failure panel with no request sent.
        if (scanResult.contains("sceneId=")) {
            // The part before the first "sceneId=" becomes the scene once "bind.htm?" is removed
            // from it, or "bind?" when "bind.htm?" is absent. index records which marker was found
            // and is passed on. For example, "a/bind.htm?sceneId=42" gives scene "a/", sceneId
            // "42" and index 2. The -1 limit keeps a trailing empty piece, so a text ending in
            // "sceneId=" still yields an empty spt[1]. A second "sceneId=" cuts spt[1] short.
            final String[] spt = scanResult.split("sceneId=", -1);
            int index = spt[0].indexOf("bind.htm?");
            String scene;
            if (-1 == index) {
                scene = spt[0].replace("bind?", "");
            } else {
                scene = spt[0].replace("bind.htm?", "");
            }
            bindPresenter = new ManagementDataLoader();
            bindAccount(scene, spt[1], index);
        } else {
            showFailure(getString(R.string.illegal_er_code));
        }
    }

    /**
     * restartPreviewAndDecode runs on whichever handler initCamera leaves in place, which may be
     * one it has just created.
     */
    private void restartPreview() {

        initCamera(surfaceHolder);
        if (null != captureHandler) {
            captureHandler.restartPreviewAndDecode();
        }
    }

    /**
     * 显示失败需要重新扫描二维码结果
     *
     * @param reason 失败原因
     */
    private void showFailure(String reason) {
        // The reason is part of the title argument, so buildMessage enlarges and colours it along
        // with the first line.
        statusText.setText(buildMessage("申请绑定失败\n" + reason, "请重新扫描二维码,申请绑定", false));
        statusIcon.setImageResource(R.mipmap.ic_scan_fail);
        actionButton.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        scanFrame.setVisibility(View.GONE);

    }

    /**
     * 显示扫描结果
     */
    private void showSuccess() {
        statusText.setText(buildMessage("申请绑定成功", "请通知相关人员进行绑定", true));
        statusIcon.setImageResource(R.mipmap.ic_scan_success);
        resultLayout.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        scanFrame.setVisibility(View.GONE);
        finishDelayed();
    }

    private void finishDelayed() {
        // This posts onto a main-thread handler. The result carries back the intent that started this
        // activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        }, 3000);
    }

    /**
     * Both spans cover only [0, title.length()), so the subtitle after the newline keeps the
     * TextView's own size and colour. For example, the six-character success title gets spans over
     * indices 0 to 5.
     */
    private SpannableStringBuilder buildMessage(String title, String subtitle, boolean success) {
        SpannableStringBuilder sp = new SpannableStringBuilder(title).append("\n").append(subtitle);
        sp.setSpan(new AbsoluteSizeSpan(ScreenUtils.INSTANCE.dpToPx(20)), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color;
        if (success) {
            color = getResources().getColor(R.color.colorPrimaryDark);
        } else {
            color = getResources().getColor(R.color.wind_red);
        }
        sp.setSpan(new ForegroundColorSpan(color), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If openDriver throws, the exception is only printed and no new handler is created, so
        // decoding does not start.
        try {
            CameraManager.get().openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps a repeated surfaceCreated from opening the camera twice while the surface is
        // alive.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then registers for surfaceCreated again instead of opening a camera on
        // a surface that is gone.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null between onPause and the next successful initCamera.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }


    private void initBeep() {
        // Built once and reused on later resumes. If the sound cannot be loaded, beepPlayer is
        // dropped to null and playBeepAndVibrate stays silent.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor fd = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(fd.getFileDescriptor(),
                        fd.getStartOffset(), fd.getLength());
                fd.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    /**
     * Rewinds after each beep so the next start plays from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_capture, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = false;
        switch (item.getItemId()) {
            case R.id.action_light:
                toggleLight();
                bRet = true;
                break;
            default:
                bRet = super.onOptionsItemSelected(item);
                break;
        }
        return bRet;
    }

    /**
     * The flag flips after the call, so it matches the state just requested.
     */
    private void toggleLight() {
        if (flashOn) {
            CameraManager.get().closeLight();
        } else {
            CameraManager.get().openLight();
        }
        flashOn = !flashOn;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            // Only request code 103 is handled here. A granted first result re-initialises
            // CameraManager, a denial shows the permission dialog, and an empty result array does
            // nothing.
            case 103: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        CameraManager.init(getApplication());
                    } else {
                        PermissionUtils.showPermissionDialog(this, this.getString(R.string.permission_tips,
                                this.getString(com.chad.library.R.string.app_name), "相机"), requestCode, false);
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void bindAccount(String scene, String sceneId, int whith) {
        // whith is the marker index found by handleDecode; the base callback's onError runs before
        // the failure panel shows the message.
        bindPresenter.bindScene(sceneId, scene, whith, new BindCallback<Presenter, Object>(this) {

            @Override
            public void onSuccess(Object objectBaseReponse) {
                showSuccess();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                super.onError(errorInfo);
                showFailure(errorInfo.getMessage());
            }
        });
    }


}
