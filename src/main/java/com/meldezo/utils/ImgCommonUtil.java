/*
 * Loads images into SimpleDraweeView through Fresco with a shared look: a fade-in, a placeholder
 * and failure image, center-crop scaling and optional rounded corners. Each loader first edits the
 * view's current hierarchy in place, or replaces it, then either sets the URI directly or builds a
 * controller whose listener reports the final result to an IloadImgListenerLite. Corner radii are
 * derived from the dp_1 dimension read through MeldezoApplication.getInstance(), so that instance
 * must exist before the rounded loaders run.
 */
package com.meldezo.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

public class ImgCommonUtil {
    /**
     * Multiplied by the pixel size of dp_1, so if dp_1 resolves to 3 px the default radius is 6
     * px.
     */
    private final static int IMG_RADIUS_DP = 2; //默认圆角大小 dp

    /**
     * 设置基本属性
     *
     * @param hierarchy
     * @return
     */
    private static GenericDraweeHierarchy setBaseHierarchy(GenericDraweeHierarchy hierarchy) {
        // Mutates the given hierarchy and returns that same object: a 300 ms fade, ic_empty
        // centred without enlarging both while loading and on failure, and the loaded image
        // cropped to fill the view.
        hierarchy.setFadeDuration(300);
        hierarchy.setPlaceholderImage(R.drawable.ic_empty, ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setFailureImage(R.drawable.ic_empty, ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return hierarchy;
    }

    /**
     * 设置图片地址
     *
     * @param draweeView
     * @param urlStr
     */
    public static void setImageURI(SimpleDraweeView draweeView, String urlStr) {
        // Sets only the URI; the view's hierarchy is left untouched, unlike loadBaseImg.
        draweeView.setImageURI(Uri.parse(urlStr));
    }

    /**
     * 加载基本图片
     *
     * @param urlStr     img url
     */
    public static void loadBaseImg(SimpleDraweeView draweeView, String urlStr) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        setBaseHierarchy(hierarchy);
        draweeView.setImageURI(Uri.parse(urlStr));
    }

    /**
     * 加载图片
     *
     * @param urlStr     img url
     * @param l 加载结果监听
     */
    public static void loadBaseImg(SimpleDraweeView draweeView, String urlStr, IloadImgListenerLite l) {
        // A null listener falls back to the plain URI path, so no controller listener is attached.
        if(l == null){
            loadBaseImg(draweeView, urlStr);
        }else{
            setBaseHierarchy(draweeView.getHierarchy());
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new ControllerDefaultListener(l))
                    .setUri(Uri.parse(urlStr))
                    .build();
            draweeView.setController(controller);
        }
    }

    /**
     * 加载图片，可设置 GenericDraweeHierarchy
     *
     * @param urlStr     img url
     * @param hierarchy  设置 图片 GenericDraweeHierarchy
     * @param l  加载结果监听
     */
    public static void loadBaseImgSetHierarchy(SimpleDraweeView draweeView, String urlStr, GenericDraweeHierarchy hierarchy, IloadImgListenerLite l) {
        // Unlike the other loaders, no base settings are applied here; a null hierarchy keeps
        // whatever the view already has.
        if (hierarchy != null) {
            draweeView.setHierarchy(hierarchy);
        }
        // l is passed straight to ControllerDefaultListener, which calls it on final success and
        // on failure.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new ControllerDefaultListener(l))
                .setUri(Uri.parse(urlStr))
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载默认的带圆角图片
     *
     * @param urlStr     img url
     */
    public static void loadRoundImg(SimpleDraweeView draweeView, String urlStr) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // Applies the base settings and the default radius; an existing rounding on the view is
        // kept as it is.
        draweeViewSetRounding(hierarchy);
        draweeView.setImageURI(Uri.parse(urlStr));
    }

    /**
     * 加载带圆角图片
     *
     * @param urlStr     img url
     * @param radiusDp   圆角尺寸 dp
     */
    public static void loadRoundImg(SimpleDraweeView draweeView, String urlStr, int radiusDp) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // radiusDp is converted to pixels through dp_1 inside draweeViewSetRounding.
        draweeViewSetRounding(hierarchy, radiusDp);
        draweeView.setImageURI(Uri.parse(urlStr));
    }

    /**
     * 加载默认的带圆角图片
     *
     * @param urlStr     img url
     * @param l  加载结果监听
     */
    public static void loadRoundImg(SimpleDraweeView draweeView, String urlStr,IloadImgListenerLite l) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // Same hierarchy handling as the listener-less default overload; the load then goes
        // through a controller so l hears the result.
        draweeViewSetRounding(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new ControllerDefaultListener(l))
                .setUri(Uri.parse(urlStr))
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载带圆角图片
     *
     * @param urlStr     img url
     * @param radiusDp   圆角尺寸 dp
     * @param l  加载结果监听
     */
    public static void loadRoundImg(SimpleDraweeView draweeView, String urlStr, int radiusDp,IloadImgListenerLite l) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // Applies the base settings and replaces the rounding only when its first corner radius
        // differs from the requested one.
        draweeViewSetRounding(hierarchy, radiusDp);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new ControllerDefaultListener(l))
                .setUri(Uri.parse(urlStr))
                .build();
        draweeView.setController(controller);
    }


    /**
     * 设置默认的圆角大小 IMG_RADIUS_DP
     */
    private static void draweeViewSetRounding(GenericDraweeHierarchy hierarchy) {
        // The radius is applied only when the hierarchy has no rounding yet, so a view already
        // rounded to another radius keeps it; the radiusDp overload replaces a differing radius.
        setBaseHierarchy(hierarchy);
        RoundingParams pms = new RoundingParams();
        if (hierarchy.getRoundingParams() == null) {
            pms.setCornersRadius(MeldezoApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_1) * IMG_RADIUS_DP);
            hierarchy.setRoundingParams(pms);
        }
    }

    /**
     * 设置圆角大小
     *
     * @param hierarchy
     * @param radiusDp  dp
     */
    private static void draweeViewSetRounding(GenericDraweeHierarchy hierarchy, int radiusDp) {
        setBaseHierarchy(hierarchy);
        RoundingParams pms = new RoundingParams();
        int radius = MeldezoApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_1) * radiusDp;
        // Example: radiusDp 4 with dp_1 at 3 px gives 12 px; an existing 6 px rounding fails the
        // comparison and is replaced by fresh RoundingParams with 12 px on every corner.
        if (hierarchy.getRoundingParams() == null || hierarchy.getRoundingParams().getCornersRadii()[0] != radius) {
            pms.setCornersRadius(radius);
            hierarchy.setRoundingParams(pms);
        }
    }

    /**
     * Adapts Fresco's controller callbacks to IloadImgListenerLite: onFinalImageSet maps to
     * onLoadSuccess and onFailure to onLoadFail, while submit, intermediate and release events are
     * ignored.
     */
    static class ControllerDefaultListener implements ControllerListener<ImageInfo> {
        IloadImgListenerLite l;
        public  ControllerDefaultListener(IloadImgListenerLite l){
            this.l = l;
        }
        @Override
        public void onSubmit(String id, Object callerContext) {
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            l.onLoadSuccess(id,imageInfo,animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            l.onLoadFail(id,throwable);
        }

        @Override
        public void onRelease(String id) {
        }
    }

    /**
     * Receives the Fresco request id with the image info and animatable on success, or with the
     * error on failure.
     */
    public interface IloadImgListenerLite {
        void onLoadSuccess(String id, ImageInfo imageInfo, Animatable animatable);

        void onLoadFail(String id, Throwable throwable);
    }


}
