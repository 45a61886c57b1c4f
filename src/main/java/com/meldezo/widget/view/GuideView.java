/*
 * Builder writes the target, hint view, side, offset, shape and shade colour into a private
 * instance; show attaches it above the activity's content and placeGuide turns the target's window
 * position into the hole rectangle and adds the hint beside it. onDraw paints the shade over the
 * whole view, then erases the hole with a clearing paint so the target shows through. show needs
 * an Activity context and a target view set beforehand, and does nothing while the guide is
 * already attached.
 */
package com.meldezo.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A first-use hint laid over the whole screen: a shade with a hole in the shape chosen around the
 * target view, and a custom view (the hint) placed on the chosen side of the target, moved by the
 * offset. A tap anywhere reaches the OnClickCallback, or hides the hint when none is set.
 */
public class GuideView extends RelativeLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private View targetView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private OnClickCallback onClickCallback;

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // Drawing into its own software layer lets the CLEAR paint cut a transparent hole in the
        // shade alone; setWillNotDraw(false) is needed because a ViewGroup otherwise skips onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadePaint.setColor(0xCC000000);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    public void setOnclickListener(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void show() {
        if (getParent() != null || !(getContext() instanceof Activity)) {
            return;
        }
        // The guide is added to the window's decor view at full size so it covers the whole
        // activity content.
        FrameLayout decor = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeGuide();
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void placeGuide() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        // Subtracting this view's own window position turns the target's window coordinates into
        // coordinates inside the guide.
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        if (customGuideView == null) {
            return;
        }
        // Measuring with no limits gives the hint's natural size, which the sides placing it
        // before the target (LEFT, TOP and their corners) subtract.
        customGuideView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        float x = hole.left;
        float y = hole.bottom;
        switch (direction) {
            case LEFT: x = hole.left - w; y = hole.top; break;
            case TOP: x = hole.left; y = hole.top - h; break;
            case RIGHT: x = hole.right; y = hole.top; break;
            case BOTTOM: x = hole.left; y = hole.bottom; break;
            case LEFT_TOP: x = hole.left - w; y = hole.top - h; break;
            case LEFT_BOTTOM: x = hole.left - w; y = hole.bottom; break;
            case RIGHT_TOP: x = hole.right; y = hole.top - h; break;
            case RIGHT_BOTTOM: x = hole.right; y = hole.bottom; break;
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With BOTTOM, hole left 20, bottom 300 and offset (10, -5), the margins are 30 and 295; a
        // negative result is raised to 0, so a LEFT hint 80 wide beside a target at x 30 lands at
        // 0 and overlaps the target.
        lp.leftMargin = Math.max(0, (int) x + offsetX);
        lp.topMargin = Math.max(0, (int) y + offsetY);
        // A hint already held by another parent must be detached first, since addView throws for a
        // child that has a parent.
        if (customGuideView.getParent() != null) {
            ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
        }
        addView(customGuideView, lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        switch (shape) {
            case CIRCULAR:
                // The radius is half the longer side: a 100 by 40 target gets radius 50, so the
                // circle spans its full width and reaches 30 past its top and bottom.
                canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, holePaint);
                break;
            case ELLIPSE:
                canvas.drawOval(hole, holePaint);
                break;
            case RECTANGULAR:
                canvas.drawRect(hole, holePaint);
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * The only way to create a guide, since its constructor is private; every setter writes
     * straight into the one instance, so build returns that same object each time.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            guideView.offsetX = offsetX;
            guideView.offsetY = offsetY;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.shadePaint.setColor(color);
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
