package com.meldezo.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view drawn with the app's icon font (assets/fonts/iconfont.ttf), so its text can hold icon
 * glyphs. Without that asset it draws with the default typeface.
 */
public class TextViewTF extends AppCompatTextView {

    private static final String FONT = "fonts/iconfont.ttf";
    private static Typeface iconFont;
    private static boolean fontLoaded;

    public TextViewTF(Context context) {
        super(context);
        init(context);
    }

    public TextViewTF(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewTF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), FONT);
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        if (iconFont != null) {
            setTypeface(iconFont);
        }
    }
}
