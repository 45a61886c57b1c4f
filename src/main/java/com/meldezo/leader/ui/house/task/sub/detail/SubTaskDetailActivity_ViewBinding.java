/*
 * Connects a SubTaskDetailActivity to its inflated layout. The constructor looks up each required
 * view under source, stores it in the activity's fields and attaches click listeners that forward
 * to the activity's handlers. Five views (the outer, inner, letter and elevator photo labels plus
 * the room-count label) all call onPhotoClicked, and reject and pass both call
 * onRejectAndPassClicked, so those handlers can only tell the views apart by the View they
 * receive. Each clickable view is also kept in a private field so unbind can remove its listener.
 * unbind may run once after construction: it clears the activity's view fields and listeners and
 * drops the target.
 */
package com.meldezo.leader.ui.house.task.sub.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class SubTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private SubTaskDetailActivity target;

    /**
     * Each of these eight views gets a listener in the constructor and is held only so unbind can
     * set that listener back to null.
     */
    private View viewRoomCount;

    private View viewPhotoInner;

    private View viewPhotoOut;

    private View viewPhotoLetter;

    private View viewPhotoElevator;

    private View viewPass;

    private View viewTitleLeft;

    private View viewReject;

    /**
     * source is the root searched for every id. A missing id makes the findRequired calls throw
     * with the quoted field or method description, and a view of the wrong class makes castView or
     * findRequiredViewAsType throw, so binding either completes or aborts at the first bad view.
     */
    public SubTaskDetailActivity_ViewBinding(final SubTaskDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so each one is cast and
        // stored before the next lookup overwrites it.
        View view;
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
        target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
        target.tvHouseSubName = Utils.findRequiredViewAsType(source, R.id.tv_house_sub_name, "field 'tvHouseSubName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_house_photo_out, "field 'tvHousePhotoOut' and method 'onPhotoClicked'");
        target.tvHousePhotoOut = Utils.castView(view, R.id.tv_house_photo_out, "field 'tvHousePhotoOut'", TextView.class);
        viewPhotoOut = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoClicked(v);
            }
        });
        target.tvHouseUnit = Utils.findRequiredViewAsType(source, R.id.tv_house_unit, "field 'tvHouseUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_house_photo_inner, "field 'tvHousePhotoInner' and method 'onPhotoClicked'");
        target.tvHousePhotoInner = Utils.castView(view, R.id.tv_house_photo_inner, "field 'tvHousePhotoInner'", TextView.class);
        viewPhotoInner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoClicked(v);
            }
        });
        target.tvHouseElevatorGarage = Utils.findRequiredViewAsType(source, R.id.tv_house_elevator_garage, "field 'tvHouseElevatorGarage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_house_photo_letter, "field 'tvHousePhotoLetter' and method 'onPhotoClicked'");
        target.tvHousePhotoLetter = Utils.castView(view, R.id.tv_house_photo_letter, "field 'tvHousePhotoLetter'", TextView.class);
        viewPhotoLetter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoClicked(v);
            }
        });
        target.tvHouseFloorStart = Utils.findRequiredViewAsType(source, R.id.tv_house_floor_start, "field 'tvHouseFloorStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_house_photo_elevator, "field 'tvHousePhotoElevator' and method 'onPhotoClicked'");
        target.tvHousePhotoElevator = Utils.castView(view, R.id.tv_house_photo_elevator, "field 'tvHousePhotoElevator'", TextView.class);
        viewPhotoElevator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoClicked(v);
            }
        });
        target.tvHouseFloorEnd = Utils.findRequiredViewAsType(source, R.id.tv_house_floor_end, "field 'tvHouseFloorEnd'", TextView.class);
        target.tvHouseElevatorCount = Utils.findRequiredViewAsType(source, R.id.tv_house_elevator_count, "field 'tvHouseElevatorCount'", TextView.class);
        target.tvHouseUserCount = Utils.findRequiredViewAsType(source, R.id.tv_house_user_count, "field 'tvHouseUserCount'", TextView.class);
        target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
        target.tvHouseRemark = Utils.findRequiredViewAsType(source, R.id.tv_house_remark, "field 'tvHouseRemark'", TextView.class);
        // This view shows a room count but is wired to onPhotoClicked like the four photo labels,
        // so that handler also receives taps here.
        view = Utils.findRequiredView(source, R.id.tv_house_room_count, "field 'tvHouseRoomCount' and method 'onPhotoClicked'");
        target.tvHouseRoomCount = Utils.castView(view, R.id.tv_house_room_count, "field 'tvHouseRoomCount'", TextView.class);
        viewRoomCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        // The title's back icon has no field on the target; only its listener is bound, to
        // clickLeft.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'clickLeft'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLeft();
            }
        });
        // Reject and pass share one handler, so the tapped view v is its only way to tell the two
        // buttons apart.
        view = Utils.findRequiredView(source, R.id.tv_house_reject, "method 'onRejectAndPassClicked'");
        viewReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRejectAndPassClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_house_pass, "method 'onRejectAndPassClicked'");
        viewPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRejectAndPassClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubTaskDetailActivity target = this.target;
        // A second unbind call fails here because the first one already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view references so it no longer points at views from the torn-down
        // layout.
        target.tvHouseName = null;
        target.tvHouseNumber = null;
        target.tvHouseSubName = null;
        target.tvHousePhotoOut = null;
        target.tvHouseUnit = null;
        target.tvHousePhotoInner = null;
        target.tvHouseElevatorGarage = null;
        target.tvHousePhotoLetter = null;
        target.tvHouseFloorStart = null;
        target.tvHousePhotoElevator = null;
        target.tvHouseFloorEnd = null;
        target.tvHouseElevatorCount = null;
        target.tvHouseUserCount = null;
        target.tvHouseAddress = null;
        target.tvHouseRemark = null;
        target.tvHouseRoomCount = null;
        target.tvTitle = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // captures target; the field is then nulled as well.
        viewPhotoOut.setOnClickListener(null);
        viewPhotoOut = null;
        viewPhotoInner.setOnClickListener(null);
        viewPhotoInner = null;
        viewPhotoLetter.setOnClickListener(null);
        viewPhotoLetter = null;
        viewPhotoElevator.setOnClickListener(null);
        viewPhotoElevator = null;
        viewRoomCount.setOnClickListener(null);
        viewRoomCount = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewReject.setOnClickListener(null);
        viewReject = null;
        viewPass.setOnClickListener(null);
        viewPass = null;
    }
}
