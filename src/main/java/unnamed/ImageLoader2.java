/*
 * Static bitmap helpers for photos: reading a file's EXIF rotation, rotating a bitmap, decoding a
 * file to fit a target box, writing a bitmap to the cache as JPEG, layering a VR badge on a Glide
 * drawable, and picking placeholder resources. decodeSampledBitmap ties several of them together.
 * It reads the bounds, corrects them for EXIF rotation, fits the size and gets a sample factor
 * from calculateInSampleSize, then decodes, rotates with rotateBitmap and scales to the final
 * size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.meldezo.borker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageLoader2 {

    public static int getExifRotation(String path) {
        // Orientations other than the three rotations, including normal, flips and a missing tag,
        // give 0; so does a file whose EXIF can't be read, because the IOException is only logged.
        int orient = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orient = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orient = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orient = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return orient;
    }

    /**
     * An angle of 0 returns source unchanged. Otherwise a rotated copy is made, and an
     * OutOfMemoryError leaves the original unrotated. When a new bitmap is produced, source is
     * recycled, so callers must not use the bitmap they passed in afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) angle);

            Bitmap rotated = null;
            try {
                rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                        source.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {

            }
            if (rotated == null) {
                rotated = source;
            }

            if (source != rotated) {
                source.recycle();
                source = rotated;
            }
        }
        return source;
    }

    /**
     * 图片压缩
     */
    public static File saveBitmapToCache(Bitmap tempBitmap) {

        // A null bitmap skips compression and leaves the stream empty, so an empty file is still
        // written and returned. JPEG quality is 80. The name is the current time in milliseconds,
        // so two calls in the same millisecond write to the same path.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (null != tempBitmap)
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        String filename = System.currentTimeMillis() + ".jpg";
        File file = AppUtils.getCacheFile(AppUtils.appContext, "/garbage/", filename);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(baos.toByteArray());
            out.flush();
            out.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /**
     * 图片压缩
     */
    public static Bitmap decodeSampledBitmap(String imgPath, float width, float height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into options; no pixels are decoded, and it
        // returns null.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imgPath, options);

        float realWidth = width;
        float realHeight = height;
        int degress = getExifRotation(imgPath);
        // For a 90 or 270 degree rotation, width and height are swapped so they describe the
        // upright image; for example, a 4000x3000 file rotated 90 degrees is treated as 3000x4000.
        float bpWidth = degress % 180 == 0 ? options.outWidth : options.outHeight;
        float bpHeight = degress % 180 == 0 ? options.outHeight : options.outWidth;
        float bpRatio = bpWidth / bpHeight;
        float ctRatio = width / height;

        // An image larger than the box in either dimension is fitted inside it at its own ratio.
        // With a 1080x1920 box (ratio 0.5625) and a 3000x4000 image (ratio 0.75), bpRatio is
        // larger, so height becomes 1080 / 0.75 = 1440, giving 1080x1440. A smaller image keeps
        // its own size and is never enlarged.
        if (bpWidth > width || bpHeight > height) {
            if (bpRatio < ctRatio) {
                realWidth = realHeight * bpRatio;
            } else if (bpRatio > ctRatio) {
                realHeight = realWidth / bpRatio;
            }
        } else {
            realWidth = bpWidth;
            realHeight = bpHeight;
        }
        // The target is turned back to file orientation because outWidth and outHeight describe
        // the unrotated file. In the example, the 4000x3000 file is sampled against 1440x1080:
        // round(4000/1440) = 3 and round(3000/1080) = 3, so inSampleSize is 3.
        options.inSampleSize = calculateInSampleSize(options, degress % 180 == 0 ? realWidth : realHeight,
                degress % 180 == 0 ? realHeight : realWidth);
        options.inJustDecodeBounds = false;
        // If decoding throws OutOfMemoryError, it is only logged; bitmap still holds the null from
        // the bounds-only pass, so null is returned.
        try {
            bitmap = BitmapFactory.decodeFile(imgPath, options);
            if (degress != 0) {
                bitmap = rotateBitmap(bitmap, degress);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Scaling brings the result to exactly the computed size, 1080x1440 in the example;
        // fractional sizes are truncated by the int casts.
        return null == bitmap ? null : Bitmap.createScaledBitmap(bitmap, (int) realWidth, (int) realHeight, true);
    }


    public static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth,
                                            float reqHeight) {
        // 源图片的高度和宽度
        float height = options.outHeight;
        float width = options.outWidth;
        int inSampleSize = 1;

        // The factor is only ever raised: if the source fits both requested sizes, it stays 1.
        // Otherwise the smaller of the rounded ratios is used; for example, 4000x3000 against
        // 1000x1000 gives min(4, 3) = 3.
        if (width > reqWidth || height > reqHeight) {
            // 计算出实际宽高和目标宽高的比率
            int widthRatio = Math.round(width / reqWidth);
            int heightRatio = Math.round(height / reqHeight);
            inSampleSize = Math.min(widthRatio, heightRatio);
        }
        return inSampleSize;
    }


    public static Drawable addVrBadge(GlideDrawable thumb) {
        // The badge is the second layer of the LayerDrawable, so it draws on top of thumb.
        Bitmap vrIcon = BitmapFactory.decodeResource(AppUtils.appContext.getResources(), R.mipmap.ic_property_vr);
        BitmapDrawable vrDrawable = new BitmapDrawable(vrIcon);
        vrDrawable.setAntiAlias(true);
        Drawable[] layer = {thumb, vrDrawable};
        return new LayerDrawable(layer);
    }

    public static int getPlaceholderResId(String photoUrl) {
        // TextUtils.isEmpty treats null and zero-length alike, so both give the no-photo image;
        // any other URL gives the loading-error image.
        return TextUtils.isEmpty(photoUrl) ? R.mipmap.ic_default_no_photo : R.mipmap.ic_house_details_loading_error;
    }

    public static Drawable loadDrawable(int resId) {
        // resId is resolved against the application context held by AppUtils.
        return AppCompatDrawableManager.get().getDrawable(AppUtils.appContext, resId);
    }
}
