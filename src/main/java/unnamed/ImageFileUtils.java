package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.meldezo.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Share pictures that carry a house's link as a QR code, written to image files for the share
 * sheet.
 */
public class ImageFileUtils {

    /**
     * The photo with a small QR code of url in its lower right corner, on a white card a quarter
     * of the photo's shorter side wide, with label under the code.
     */
    public static File createSmallQrImage(Context context, String label, String url, Bitmap photo) {
        Bitmap result = photo.isMutable() ? photo : photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int side = Math.min(result.getWidth(), result.getHeight()) / 4;
        int margin = side / 10;
        int textSize = Math.max(side / 8, 1);
        int cardHeight = side + (TextUtils.isEmpty(label) ? 0 : textSize + margin);
        int left = result.getWidth() - side - margin;
        int top = result.getHeight() - cardHeight - margin;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + cardHeight, paint);
        drawQrCode(canvas, url, null, left, top, side);
        drawCentredText(canvas, label, left + side / 2f, top + side + textSize, textSize, Color.BLACK);
        return save(context, result);
    }

    /**
     * A white picture size pixels wide with a QR code of url filling its width (logo, if any, in
     * its middle), and under it label and then hint, each on a line.
     */
    public static File createLargeQrImage(Context context, Bitmap logo, String url, String label, String hint,
                                          int size) {
        int textSize = Math.max(size / 20, 1);
        int lineHeight = textSize * 3 / 2;
        int lines = (TextUtils.isEmpty(label) ? 0 : 1) + (TextUtils.isEmpty(hint) ? 0 : 1);
        int height = size + lines * lineHeight + (lines > 0 ? lineHeight / 2 : 0);
        Bitmap result = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        drawQrCode(canvas, url, logo, 0, 0, size);
        float baseline = size + textSize;
        if (!TextUtils.isEmpty(label)) {
            drawCentredText(canvas, label, size / 2f, baseline, textSize, Color.BLACK);
            baseline += lineHeight;
        }
        drawCentredText(canvas, hint, size / 2f, baseline, textSize, Color.GRAY);
        return save(context, result);
    }

    /** The long share picture's closing part: a QR code of url with text and hint under it. */
    public static File createImageFile(Context context, Bitmap logo, String url, String text, String hint, int size) {
        return createLargeQrImage(context, logo, url, text, hint, size);
    }

    /** Which modules of a side x side QR code of text are dark. */
    static BitMatrix encode(String text, int side) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        return new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, side, side, hints);
    }

    private static void drawQrCode(Canvas canvas, String url, Bitmap logo, int left, int top, int side) {
        if (TextUtils.isEmpty(url) || side <= 0) {
            return;
        }
        try {
            BitMatrix matrix = encode(url, side);
            int[] pixels = new int[side * side];
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    pixels[y * side + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap code = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(code, left, top, null);
            if (logo != null) {
                // a fifth of the code: high error correction still reads the covered modules
                int logoSide = side / 5;
                int logoLeft = left + (side - logoSide) / 2;
                int logoTop = top + (side - logoSide) / 2;
                canvas.drawBitmap(logo, null, new Rect(logoLeft, logoTop, logoLeft + logoSide, logoTop + logoSide), null);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private static void drawCentredText(Canvas canvas, String text, float centreX, float baseline, int textSize,
                                        int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, centreX, baseline, paint);
    }

    private static File save(Context context, Bitmap bitmap) {
        File dir = FileUtils.getExternalCacheDirectory(context, "share");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
