/*
 * Adds XML attributes to a compound-drawable text view for a drawable on each side, plus a width
 * and height for each side. Each custom drawable is sized to its explicit dimensions or to its
 * intrinsic ones. A shared default size is applied to the last non-null drawable already on the
 * view. The custom drawables then replace the existing ones side by side. All of this happens in
 * initDrawables during construction.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meldezo.borker.R;

import android.support.v7.widget.AppCompatDrawableManager;

public class DrawableTextView extends AppCompatTextView {


    public DrawableTextView(Context context) {
        this(context, null);
        // Every call on this path gets null attributes and returns at once.
        initDrawables(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        // Using textViewStyle as the default style keeps the theme's normal text view styling.
        this(context, attrs, android.R.attr.textViewStyle);
        // initDrawables has already run through the three-argument constructor. This second pass
        // reads the same attributes again and starts from the compound drawables the first pass
        // set.
        initDrawables(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables(context, attrs);
    }

    private void initDrawables(Context context, AttributeSet attrs) {
        // Without attributes nothing is read and the compound drawables stay as they were.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
        // -1 marks a dimension left unset in XML.
        int defaultDrawableIconHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, -1);
        int defaultDrawableIconWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, -1);

        Drawable drawableLeft = null;
        Drawable drawableTop = null;
        Drawable drawableRight = null;
        Drawable drawableBottom = null;

        int drawableLeftWidth = -1;
        int drawableLeftHeight = -1;
        // A resource id of 0 means no drawable was given for this side.
        if (a.getResourceId(R.styleable.DrawableTextView_drawableLeft, 0) != 0) {
            drawableLeft = drawableManager.getDrawable(getContext(),
                    a.getResourceId(R.styleable.DrawableTextView_drawableLeft, 0));

            int drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableLeftWidth, -1);
            int drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableLeftHeight, -1);
            // An unset width falls back to the drawable's intrinsic width: with the width unset, a
            // 48 px icon and a height of 24 px, the result is 48 by 24.
            drawableLeftWidth = resolveDimension(drawableWidth, drawableLeft, 1);
            drawableLeftHeight = resolveDimension(drawableHeight, drawableLeft, 2);
        }

        int drawableTopWidth = -1;
        int drawableTopHeight = -1;
        if (a.getResourceId(R.styleable.DrawableTextView_drawableTop, 0) != 0) {
            drawableTop = drawableManager.getDrawable(getContext(),
                    a.getResourceId(R.styleable.DrawableTextView_drawableTop, 0));

            int drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopWidth, -1);
            int drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableTopHeight, -1);

            drawableTopWidth = resolveDimension(drawableWidth, drawableTop, 1);
            drawableTopHeight = resolveDimension(drawableHeight, drawableTop, 2);
        }

        int drawableRightWidth = -1;
        int drawableRightHeight = -1;
        if (a.getResourceId(R.styleable.DrawableTextView_drawableRight, 0) != 0) {
            drawableRight = drawableManager.getDrawable(getContext(),
                    a.getResourceId(R.styleable.DrawableTextView_drawableRight, 0));

            int drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableRightWidth, -1);
            int drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableRightHeight, -1);
            drawableRightWidth = resolveDimension(drawableWidth, drawableRight, 1);
            drawableRightHeight = resolveDimension(drawableHeight, drawableRight, 2);
        }

        int drawableBottomWidth = -1;
        int drawableBottomHeight = -1;
        if (a.getResourceId(R.styleable.DrawableTextView_drawableBottom, 0) != 0) {
            drawableBottom = drawableManager.getDrawable(getContext(),
                    a.getResourceId(R.styleable.DrawableTextView_drawableBottom, 0));

            int drawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomWidth, -1);
            int drawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableBottomHeight, -1);
            drawableBottomWidth = resolveDimension(drawableWidth, drawableBottom, 1);
            drawableBottomHeight = resolveDimension(drawableHeight, drawableBottom, 2);

        }

        // Bounds are set only when both dimensions resolved; a drawable whose intrinsic size is -1
        // keeps its old bounds.
        if (drawableLeft != null && drawableLeftWidth != -1 && drawableLeftHeight != -1) {
            drawableLeft.setBounds(0, 0, drawableLeftWidth, drawableLeftHeight);
        }

        if (drawableTop != null && drawableTopWidth != -1 && drawableTopHeight != -1) {
            drawableTop.setBounds(0, 0, drawableTopWidth, drawableTopHeight);
        }

        if (drawableRight != null && drawableRightWidth != -1 && drawableRightHeight != -1) {
            drawableRight.setBounds(0, 0, drawableRightWidth, drawableRightHeight);
        }

        if (drawableBottom != null && drawableBottomWidth != -1 && drawableBottomHeight != -1) {
            drawableBottom.setBounds(0, 0, drawableBottomWidth, drawableBottomHeight);
        }

        // Returns left, top, right and bottom as the view holds them now, before the custom
        // drawables replace any side.
        Drawable[] drawables = this.getCompoundDrawables();

        Drawable drawable = null;

        // Last non-null compound drawable gets the default size
        for (Drawable compoundDrawable : drawables)
            if (compoundDrawable != null)
                drawable = compoundDrawable;

        // The default size applies only when both a default width and a default height were given.
        if (drawable != null && defaultDrawableIconWidth != -1 && defaultDrawableIconHeight != -1) {
            drawable.setBounds(0, 0, defaultDrawableIconWidth, defaultDrawableIconHeight);
        }

        // setCompoundDrawables keeps the bounds set above, and each side without a custom drawable
        // keeps its existing one.
        this.setCompoundDrawables(drawableLeft != null ? drawableLeft : drawables[0],
                drawableTop != null ? drawableTop : drawables[1],
                drawableRight != null ? drawableRight : drawables[2],
                drawableBottom != null ? drawableBottom : drawables[3]);

        a.recycle();
    }

    /**
     * widthType 1 selects width and any other value selects height; a size other than -1 is
     * returned unchanged.
     */
    private int resolveDimension(int size, Drawable drawable, int widthType) {
        return size != -1 ? size :
                (widthType == 1 ? drawable.getIntrinsicWidth() :
                        drawable.getIntrinsicHeight());
    }

}
