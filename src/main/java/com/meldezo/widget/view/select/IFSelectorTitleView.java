/*
 * Title row made of a title text view and an icon text view, each of which can switch between a
 * default and a selected color; the icon also switches between a default and a selected string.
 * The three-argument constructor, which the one- and two-argument constructors reach, reads text,
 * colors, icon strings and sizes from styled attributes into fields. init then inflates the layout
 * and applies the text, default colors and sizes. selectorIcon and selectorText change the icon
 * and the title independently, and their Default counterparts restore the default look.
 */
package com.meldezo.widget.view.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * 标题
 */
public class IFSelectorTitleView extends LinearLayout {

    private TextView mTitle;
    private TextView mIcon;

    private String mText;
    private String defaultIconFont;
    private String selectorIconFont;

    private float iconSize;
    private float textSize;

    private int defaultColor;
    private int selectorColor;

    public IFSelectorTitleView(Context context) {
        this(context, null);
    }

    public IFSelectorTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IFSelectorTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When a color attribute is missing, the two color resources are used instead. When a
        // string attribute is missing, getString returns null.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IFSelectorTitleView, defStyleAttr, 0);
        mText = typedArray.getString(R.styleable.IFSelectorTitleView_text);
        selectorColor = typedArray.getColor(R.styleable.IFSelectorTitleView_selectorColor,
                getResources().getColor(R.color.color_fa3b3b));
        defaultColor = typedArray.getColor(R.styleable.IFSelectorTitleView_defaultColor,
                getResources().getColor(R.color.color_3c3c3c));
        selectorIconFont = typedArray.getString(R.styleable.IFSelectorTitleView_selectorIconFont);
        defaultIconFont = typedArray.getString(R.styleable.IFSelectorTitleView_defaultIconFont);

        // -1 is the value read when the size attribute is absent.
        textSize = typedArray.getFloat(R.styleable.IFSelectorTitleView_textSize, -1);
        iconSize = typedArray.getFloat(R.styleable.IFSelectorTitleView_iconTextSize, -1);
        // Recycled before init; init only uses the values already copied into fields.
        typedArray.recycle();
        init();
    }

    public IFSelectorTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setText(String text) {
        // mText is kept in step with the title, but getText reads the title view rather than this
        // field.
        mText = text;
        mTitle.setText(text);
    }

    public CharSequence getText() {
        return mTitle.getText();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_if_selector_title, this);
        mTitle = (TextView) findViewById(R.id.text);
        mIcon = (TextView) findViewById(R.id.if_icon);

        // init reads the attribute fields, so it has to run after the constructor has filled them.
        mTitle.setText(mText);
        mTitle.setTextColor(defaultColor);
        mTitle.setTextSize(textSize);

        mIcon.setText(defaultIconFont);
        mIcon.setTextColor(defaultColor);
        mIcon.setTextSize(iconSize);
    }

    public void selectorIcon() {
        // The selected string and color apply only to the icon; the title stays as it was until
        // selectorText is called.
        mIcon.setText(selectorIconFont);
        mIcon.setTextColor(selectorColor);
    }

    public void selectorIconDefault() {
        mIcon.setText(defaultIconFont);
        mIcon.setTextColor(defaultColor);
    }

    public void selectorText() {
        mTitle.setTextColor(selectorColor);
    }

    public void selectorTextDefault() {
        mTitle.setTextColor(defaultColor);
    }
}
