/*
 * Connects a RoomNumberFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the fragment. Six
 * clickable views get debouncing listeners that call the fragment's click handlers, and those six
 * views are also kept here so unbind can detach their listeners later. unbind clears the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.view.TextViewTF;

public class RoomNumberFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and a null value is how a
     * repeated unbind is detected.
     */
    private RoomNumberFragment target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners; the
     * fragment's own fields are cleared separately.
     */
    private View ivTitleLeftView;
    private View tvClearView;
    private View tvSaveView;
    private View tvAddFloorView;
    private View tvEditFloorView;
    private View tvDeleteFloorView;

    public RoomNumberFragment_ViewBinding(final RoomNumberFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if source has no view with this id. The description
        // string names the field and the method, so the failure message points at the binding that
        // broke.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onClickIvTitleLeft'");
        // castView checks that the view really is a TextViewTF before it is assigned, so a layout
        // with a different widget under this id fails here rather than at first use.
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", TextViewTF.class);
        ivTitleLeftView = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls
        // onClickIvTitleLeft once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIvTitleLeft();
            }
        });
        // Views with no click handler are looked up and cast in one call and are not kept in this
        // class, since no listener has to be removed from them.
        target.tvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_title_middle, "field 'tvTitleMiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClickClear'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextViewTF.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextViewTF.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvAutoCreateRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_auto_create_room_number, "field 'tvAutoCreateRoomNumber'", TextView.class);
        target.tvAutoTireNumber = Utils.findRequiredViewAsType(source, R.id.tv_auto_tire_number, "field 'tvAutoTireNumber'", TextView.class);
        target.llAutoCreate = Utils.findRequiredViewAsType(source, R.id.ll_auto_create, "field 'llAutoCreate'", LinearLayout.class);
        target.tvTierInfo = Utils.findRequiredViewAsType(source, R.id.tv_tier_info, "field 'tvTierInfo'", TextView.class);
        target.llTire = Utils.findRequiredViewAsType(source, R.id.ll_tire, "field 'llTire'", LinearLayout.class);
        // The id and handler say floor but the fragment field is tvAddTier; all three refer to the
        // same view.
        view = Utils.findRequiredView(source, R.id.tv_add_floor, "field 'tvAddTier' and method 'onClickAddFloor'");
        target.tvAddTier = Utils.castView(view, R.id.tv_add_floor, "field 'tvAddTier'", TextView.class);
        tvAddFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddFloor();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_floor, "field 'tvEditTier' and method 'onClickEditFloor'");
        target.tvEditTier = Utils.castView(view, R.id.tv_edit_floor, "field 'tvEditTier'", TextView.class);
        tvEditFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditFloor();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_floor, "field 'tvDeleteTier' and method 'onClickDeleteFloor'");
        target.tvDeleteTier = Utils.castView(view, R.id.tv_delete_floor, "field 'tvDeleteTier'", TextView.class);
        tvDeleteFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeleteFloor();
            }
        });
        target.llEditTier = Utils.findRequiredViewAsType(source, R.id.ll_edit_tier, "field 'llEditTier'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first so the field can be nulled before the fragment's
        // fields are cleared; a second unbind then sees null and throws.
        RoomNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's references lets the view hierarchy be released while the
        // fragment object itself may live on.
        target.ivTitleLeft = null;
        target.tvTitleMiddle = null;
        target.tvClear = null;
        target.tvSave = null;
        target.rlTitle = null;
        target.recyclerview = null;
        target.tvAutoCreateRoomNumber = null;
        target.tvAutoTireNumber = null;
        target.llAutoCreate = null;
        target.tvTierInfo = null;
        target.llTire = null;
        target.tvAddTier = null;
        target.tvEditTier = null;
        target.tvDeleteTier = null;
        target.llEditTier = null;

        // Each anonymous listener holds the fragment through its final target parameter, so the
        // listeners are removed to stop a retained view from keeping the fragment reachable.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvAddFloorView.setOnClickListener(null);
        tvAddFloorView = null;
        tvEditFloorView.setOnClickListener(null);
        tvEditFloorView = null;
        tvDeleteFloorView.setOnClickListener(null);
        tvDeleteFloorView = null;
    }
}
