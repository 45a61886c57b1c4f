package com.meldezo.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same full-height grid as {@link ExpandGridView}, under the name some layouts and screens use.
 */
public class MyGridView extends ExpandGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
