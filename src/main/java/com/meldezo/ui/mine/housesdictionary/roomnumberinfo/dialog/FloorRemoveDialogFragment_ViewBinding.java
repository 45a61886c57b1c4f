/*
 * Wires FloorRemoveDialogFragment to the delete-confirmation layout. It fills the title and
 * content text fields, into which the dialog writes its prompt, and attaches debouncing listeners
 * on tv_left and tv_right that call the dialog's cancel and confirm handlers. unbind, invoked from
 * onDestroyView, clears those four fields and the listeners, and throws if the bindings were
 * already cleared.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class FloorRemoveDialogFragment_ViewBinding implements Unbinder {
    private FloorRemoveDialogFragment target;

    private View tvLeftView;
    private View tvRightView;

    public FloorRemoveDialogFragment_ViewBinding(final FloorRemoveDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvContent has to be bound before onCreateView sets its text, and it is, because
        // ButterKnife.bind runs this constructor before onCreateView reaches that line.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Rapid repeated taps on the cancel view are ignored by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Each accepted tap runs onClickRight, which posts the delete event and then dismisses the
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
    }

    @Override
    public void unbind() {
        FloorRemoveDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Removing the listeners drops the views' hold on the dialog, so the dialog can be
        // collected after its view is destroyed.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
