/*
 * A horizontal layout that inflates one title TextView and switches its right-hand arrow and text
 * color between an active look (up arrow, first color) and a default look (down arrow, second
 * color). The text and the maximum em width come from the SelectorTitle attributes, with the width
 * defaulting to 5 ems. Every constructor reads these attributes before init, because init applies
 * them to the inflated view.
 */
package com.meldezo.widget.view.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.StringUtils;

public class SelectorTitleView extends LinearLayout {
    private TextView mTitleItem;
    private String   mName;
    private int      maxEms;

    public SelectorTitleView(Context context) {
        super(context);
        readAttrs(null, 0, 0);
        init();
    }

    /**
     * Reads the same text and maxEms attributes as readAttrs, but without a default style or style
     * resource.
     */
    public SelectorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorTitle);

        int textColor = a.getColor(R.styleable.SelectorTitle_textColor, getResources().getColor(R.color.color_fa3b3b));

        int backgroudSelectColor = a.getColor(R.styleable.SelectorTitle_backgroudSelectColor, getResources().getColor(R.color.color_3c3c3c));
        mName = a.getString(R.styleable.SelectorTitle_text);
        maxEms = a.getInt(R.styleable.SelectorTitle_maxEms, 5);
        a.recycle();
        init();
    }

    public SelectorTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(attrs, defStyleAttr, 0);
        init();
    }

    public SelectorTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttrs(attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setText(String s) {
        mTitleItem.setText(s);
    }

    public CharSequence getText() {
        return mTitleItem.getText();
    }

    /**
     * With null attrs and zero styles, only the defaults apply: no text and 5 ems. Values are
     * copied into fields before recycle, which returns the TypedArray for reuse.
     */
    private void readAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorTitle, defStyleAttr, defStyleRes);
        mName = a.getString(R.styleable.SelectorTitle_text);
        maxEms = a.getInt(R.styleable.SelectorTitle_maxEms, 5);
        a.recycle();
    }

    /**
     * Centers the content horizontally and caps the title width. The text is set only when
     * non-empty, so the layout's own text stays otherwise.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.view_selector_title_itme, this);
        mTitleItem = (TextView) findViewById(R.id.tv_item);
        mTitleItem.setMaxEms(maxEms);
        if (!StringUtils.isEmpty(mName))
            mTitleItem.setText(mName);

    }

    /**
     * setCompoundDrawables uses the drawable's bounds, so the arrow is sized to its minimum
     * dimensions before it is placed on the right. Then the text color is set to the active color.
     */
    public void selector() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.arrow_up_action);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTitleItem.setCompoundDrawables(null, null, mDrawable, null);
        mTitleItem.setTextColor(getResources().getColor(R.color.color_fa3b3b));
    }

    public void selectorIcon() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.arrow_up_action);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTitleItem.setCompoundDrawables(null, null, mDrawable, null);
    }

    /**
     * Puts back the down arrow but leaves the text color as it is; selectorDafault changes both.
     */
    public void selectorIconDefault() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.arrow_down);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTitleItem.setCompoundDrawables(null, null, mDrawable, null);
    }

    public void selectorText() {
        mTitleItem.setTextColor(getResources().getColor(R.color.color_fa3b3b));
    }

    public void selectorTextDefault() {
        mTitleItem.setTextColor(getResources().getColor(R.color.color_3c3c3c));
    }

    public void selectorDafault() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.arrow_down);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTitleItem.setCompoundDrawables(null, null, mDrawable, null);
        mTitleItem.setTextColor(getResources().getColor(R.color.color_3c3c3c));
    }

}
