/*
 * Connects WapActivity to its layout for ButterKnife. The constructor fills tvTitle and webView
 * with required views and routes clicks on the back arrow to backOnClick, and unbind undoes both.
 */
package com.meldezo.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class WapActivity_ViewBinding implements Unbinder {
    private WapActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View backView;

    public WapActivity_ViewBinding(final WapActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        backView = Utils.findRequiredView(source, R.id.iv_title_left, "method 'backOnClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        WapActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
