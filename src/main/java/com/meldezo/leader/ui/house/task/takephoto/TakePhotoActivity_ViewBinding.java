/*
 * Connects TakePhotoActivity's views and clicks. The constructor looks up the title, hint,
 * take-photo panel and list by id and attaches debounced listeners that call onViewClicked and
 * clickLeft. unbind clears those fields and listeners again.
 */
package com.meldezo.leader.ui.house.task.takephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
    private TakePhotoActivity target;

    private View viewTakePhoto;
    private View viewTitleLeft;

    /**
     * Each required lookup throws when its id is absent from source, naming the quoted field or
     * method, so the layout must contain every bound id.
     */
    public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The same view is stored both as llTakePhoto and in viewTakePhoto so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onViewClicked'");
        target.llTakePhoto = Utils.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
        viewTakePhoto = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not start the capture flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeft();
            }
        });
    }

    @Override
    public void unbind() {
        TakePhotoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvHint = null;
        target.llTakePhoto = null;
        target.rvPhoto = null;

        // The listeners are removed so the views no longer reference the activity after unbinding.
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
