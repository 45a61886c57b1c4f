package com.meldezo.utils.zxing.decoding;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meldezo.utils.zxing.camera.CameraManager;
import com.meldezo.utils.zxing.view.ViewfinderView;
import com.welvilia.assistant.view.scancode.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * The scanner's decode loop, on the main thread: starts the camera preview, asks it for one frame
 * at a time and has a decode thread read the code inside the viewfinder's square. A frame without
 * a code asks for the next one; a code goes to CaptureActivity.handleDecode and the loop stops
 * until restartPreviewAndDecode.
 */
public final class CaptureActivityHandler extends Handler {

    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;
    private static final int QUIT = 5;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * Starts the preview and the first decode. decodeFormats null reads QR codes; characterSet null
     * lets ZXing guess the text's encoding.
     */
    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                decodeFormats == null || decodeFormats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), hints);
        state = State.SUCCESS;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // Focusing goes on only while a code is being looked for.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            case DECODE_FAILED:
                // No code in this frame: the next one is decoded.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            default:
                break;
        }
    }

    /** Stops the preview and the decode thread, waiting for it to end; no result comes after. */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /** After a result: shows the preview again and looks for the next code. */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /** Decodes the frames on the decode thread and reports each outcome to the main handler. */
    private final class DecodeHandler extends Handler {
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Map<DecodeHintType, Object> hints) {
            super(looper);
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case DECODE:
                    Result result = decode((byte[]) message.obj, message.arg1, message.arg2);
                    if (result != null) {
                        CaptureActivityHandler.this.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
                    } else {
                        CaptureActivityHandler.this.sendEmptyMessage(DECODE_FAILED);
                    }
                    break;
                case QUIT:
                    getLooper().quit();
                    break;
                default:
                    break;
            }
        }

        /**
         * The camera's frames are landscape while the screen is upright: the luminance plane is
         * turned a quarter clockwise, then only the viewfinder's square is read.
         */
        private Result decode(byte[] data, int width, int height) {
            byte[] upright = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    upright[x * height + height - y - 1] = data[y * width + x];
                }
            }
            Rect frame = framingRectInFrame(height, width);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, height, width,
                    frame.left, frame.top, frame.width(), frame.height(), false);
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }

        /**
         * The viewfinder's square, which it draws over the preview, in the upright frame's
         * pixels; the whole frame while the viewfinder has no size yet.
         */
        private Rect framingRectInFrame(int frameWidth, int frameHeight) {
            ViewfinderView viewfinder = activity.getViewfinderView();
            Rect whole = new Rect(0, 0, frameWidth, frameHeight);
            if (viewfinder == null || viewfinder.getWidth() == 0 || viewfinder.getHeight() == 0) {
                return whole;
            }
            Rect square = CameraManager.get().getFramingRect();
            Rect rect = new Rect(square.left * frameWidth / viewfinder.getWidth(),
                    square.top * frameHeight / viewfinder.getHeight(),
                    square.right * frameWidth / viewfinder.getWidth(),
                    square.bottom * frameHeight / viewfinder.getHeight());
            return rect.intersect(whole) ? rect : whole;
        }
    }
}
