/*
 * Wires BuildingInfoActivity's layout to its view fields and click handlers. The constructor looks
 * up each view by id in source, checks its type and assigns it to the matching field on target.
 * Four views also get click listeners that forward to onClickRoomEdit, onClickHousePass,
 * onClickRoomCopy and onHelpViewClicked. unbind reverses this by nulling the fields and detaching
 * the listeners, and may run only once per binding.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.TextViewTF;

public class BuildingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and cleared there, so that a second unbind is detected.
   */
  private BuildingInfoActivity target;

  /**
   * Raw views that carry click listeners, kept only so that unbind can detach them.
   */
  private View tfRoomEditView;
  private View tvHousePassView;
  private View tvElseBuildingCopyView;
  private View helpView;

  public BuildingInfoActivity_ViewBinding(BuildingInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the quoted description names the field in the exception raised when
    // the id is absent from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvEstateName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvEstateName'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvBuildingName'", TextView.class);
    target.tvSubEstateName = Utils.findRequiredViewAsType(source, R.id.tv_house_sub_name, "field 'tvSubEstateName'", TextView.class);
    target.tvHousePhotoOut = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_out, "field 'tvHousePhotoOut'", TextView.class);
    target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_unit, "field 'tvUnitNumber'", TextView.class);
    target.tvHousePhotoInner = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_inner, "field 'tvHousePhotoInner'", TextView.class);
    target.tvHouseElevatorGarage = Utils.findRequiredViewAsType(source, R.id.tv_house_elevator_garage, "field 'tvHouseElevatorGarage'", TextView.class);
    target.tvHousePhotoLetter = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_letter, "field 'tvHousePhotoLetter'", TextView.class);
    target.tvHouseFloorStart = Utils.findRequiredViewAsType(source, R.id.tv_house_floor_start, "field 'tvHouseFloorStart'", TextView.class);
    target.tvHousePhotoElevator = Utils.findRequiredViewAsType(source, R.id.tv_house_photo_elevator, "field 'tvHousePhotoElevator'", TextView.class);
    target.tvHouseFloorEnd = Utils.findRequiredViewAsType(source, R.id.tv_house_floor_end, "field 'tvHouseFloorEnd'", TextView.class);
    target.tvHouseElevatorCount = Utils.findRequiredViewAsType(source, R.id.tv_house_elevator_count, "field 'tvHouseElevatorCount'", TextView.class);
    target.tvHouseUserCount = Utils.findRequiredViewAsType(source, R.id.tv_house_user_count, "field 'tvHouseUserCount'", TextView.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvHouseRemark = Utils.findRequiredViewAsType(source, R.id.tv_house_remark, "field 'tvHouseRemark'", TextView.class);
    // A view bound to both a field and a click method is found once, cast separately for the
    // field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tf_room_edit, "field 'tfRoomEdit' and method 'onClickRoomEdit'");
    target.tfRoomEdit = Utils.castView(view, R.id.tf_room_edit, "field 'tfRoomEdit'", TextViewTF.class);
    tfRoomEditView = view;
    // The debouncing listener drops a click that follows another too closely and forwards the rest
    // through doClick to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomEdit();
      }
    });
    target.tvHouseRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_house_room_count, "field 'tvHouseRoomCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house_pass, "field 'tvHousePass' and method 'onClickHousePass'");
    target.tvHousePass = Utils.castView(view, R.id.tv_house_pass, "field 'tvHousePass'", TextView.class);
    tvHousePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHousePass();
      }
    });
    target.tfEditHousingInfo = Utils.findRequiredViewAsType(source, R.id.tf_edit_housing_info, "field 'tfEditHousingInfo'", TextViewTF.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_else_building_copy, "field 'tv_else_building_copy' and method 'onClickRoomCopy'");
    target.tv_else_building_copy = Utils.castView(view, R.id.tv_else_building_copy, "field 'tv_else_building_copy'", TextView.class);
    tvElseBuildingCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomCopy();
      }
    });
    // The help view binds only a method, so no field on target is set, and helpView is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_room_create_help, "method 'onHelpViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuildingInfoActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.tvTitle = null;
    target.tvEstateName = null;
    target.tvBuildingName = null;
    target.tvSubEstateName = null;
    target.tvHousePhotoOut = null;
    target.tvUnitNumber = null;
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
    target.tfRoomEdit = null;
    target.tvHouseRoomCount = null;
    target.tvHousePass = null;
    target.tfEditHousingInfo = null;
    target.llHint = null;
    target.tv_else_building_copy = null;

    // Detaching the listeners drops the views' references to these anonymous classes, which
    // capture the activity.
    tfRoomEditView.setOnClickListener(null);
    tfRoomEditView = null;
    tvHousePassView.setOnClickListener(null);
    tvHousePassView = null;
    tvElseBuildingCopyView.setOnClickListener(null);
    tvElseBuildingCopyView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
