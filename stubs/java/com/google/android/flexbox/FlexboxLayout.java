// Stand-in for Flexbox's FlexboxLayout (com.google.android.flexbox.FlexboxLayout). Only the AndroidX build
// 3.0.0 is served; it needs androidx.core at run time, whose resources clash with support-compat 28.0.0 in
// aapt, so it cannot run beside the support library here. This one lays its children out left to right,
// wrapping to a new row when a child does not fit (flex-wrap: wrap, items at the start), with each child's
// margins: the app's own FlowLayout does just that.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.meldezo.widget.view.FlowLayout;

public class FlexboxLayout extends FlowLayout {
    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
