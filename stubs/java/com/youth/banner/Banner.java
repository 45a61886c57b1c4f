// Stand-in for youth Banner (com.youth.banner.Banner), which no registry serves: the code only holds one
// in a binding field, so it is an empty layout.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
