/*
 * Connects the views of the activity's inflated layout to the fields of a
 * BuildingInfoEditActivity, and later releases them. The constructor looks up each view by
 * resource id in the source view, casts it to the field's declared type and stores it on the
 * activity. Four photo entries also get debounced click listeners that forward to the activity's
 * onClickBuildingTabletPhoto methods. Those four views are kept in this object's own fields so the
 * listeners can be removed later. unbind must run after the constructor and only once: it nulls
 * every bound field, detaches the four listeners and clears the target, so a second call throws.
 */
package com.meldezo.ui.mine.housesdictionary.buildinginfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;
import com.meldezo.widget.TitleView;

public class BuildingInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected and rejected.
   */
  private BuildingInfoEditActivity target;

  /**
   * Holds the same view as target.etBuildingPhoto so unbind can still remove its click listener
   * after that field is nulled; the other three View fields below do the same for their entries.
   */
  private View etBuildingPhotoView;

  private View etBuildingExteriorPhotoView;

  private View etLetterBoxPhotoView;

  private View etElevatorPhotoCountView;

  /**
   * source must contain every id looked up here; each lookup throws IllegalStateException when the
   * id is missing or the view has a different type, and the quoted text names the field in that
   * message.
   */
  public BuildingInfoEditActivity_ViewBinding(BuildingInfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvPolt = Utils.findRequiredViewAsType(source, R.id.tv_polt, "field 'tvPolt'", TextView.class);
    target.tvSubMesh = Utils.findRequiredViewAsType(source, R.id.tv_sub_mesh, "field 'tvSubMesh'", TextView.class);
    target.tvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tvBuildingNumber'", TextView.class);
    target.tvElement = Utils.findRequiredViewAsType(source, R.id.tv_element, "field 'tvElement'", TextView.class);
    target.tvBuildingAccess = Utils.findRequiredViewAsType(source, R.id.tv_building_access, "field 'tvBuildingAccess'", TextView.class);
    // The raw View is fetched first and cast afterwards because the uncast reference is also
    // needed for the click listener and for the saved field that unbind uses.
    view = Utils.findRequiredView(source, R.id.et_building_photo, "field 'etBuildingPhoto' and method 'onClickBuildingTabletPhoto'");
    target.etBuildingPhoto = Utils.castView(view, R.id.et_building_photo, "field 'etBuildingPhoto'", TextView.class);
    etBuildingPhotoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onClickBuildingTabletPhoto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingTabletPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_building_exterior_photo, "field 'etBuildingExteriorPhoto' and method 'onClickBuildingTabletPhoto1'");
    target.etBuildingExteriorPhoto = Utils.castView(view, R.id.et_building_exterior_photo, "field 'etBuildingExteriorPhoto'", TextView.class);
    etBuildingExteriorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingTabletPhoto1();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_letter_box_photo, "field 'etLetterBoxPhoto' and method 'onClickBuildingTabletPhoto2'");
    target.etLetterBoxPhoto = Utils.castView(view, R.id.et_letter_box_photo, "field 'etLetterBoxPhoto'", TextView.class);
    etLetterBoxPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingTabletPhoto2();
      }
    });
    target.rgElevator = Utils.findRequiredViewAsType(source, R.id.rg_elevator, "field 'rgElevator'", RadioGroup.class);
    target.rgCarport = Utils.findRequiredViewAsType(source, R.id.rg_carport, "field 'rgCarport'", RadioGroup.class);
    target.rbHaveElevator = Utils.findRequiredViewAsType(source, R.id.rb_have_elevator, "field 'rbHaveElevator'", RadioButton.class);
    target.rbNoteElevator = Utils.findRequiredViewAsType(source, R.id.rb_note_elevator, "field 'rbNoteElevator'", RadioButton.class);
    target.switchVilla = Utils.findRequiredViewAsType(source, R.id.switch_villa, "field 'switchVilla'", Switch.class);
    target.etStartFloor = Utils.findRequiredViewAsType(source, R.id.et_start_floor, "field 'etStartFloor'", EditText.class);
    target.etMaxFloor = Utils.findRequiredViewAsType(source, R.id.et_max_floor, "field 'etMaxFloor'", EditText.class);
    target.etFloorFamily = Utils.findRequiredViewAsType(source, R.id.et_floor_family, "field 'etFloorFamily'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.keyGroupElevator = Utils.findRequiredViewAsType(source, R.id.key_group_elevator, "field 'keyGroupElevator'", LinearLayout.class);
    // linear61, linear62 and linear63 are bound as plain View without a cast, so the layout may
    // use any view type at these ids.
    target.linear61 = Utils.findRequiredView(source, R.id.linear_6_1, "field 'linear61'");
    target.keyElevatorCount = Utils.findRequiredViewAsType(source, R.id.key_elevator_count, "field 'keyElevatorCount'", TextView.class);
    target.etElevatorCount = Utils.findRequiredViewAsType(source, R.id.et_elevator_count, "field 'etElevatorCount'", EditText.class);
    target.keyLlElevatorCount = Utils.findRequiredViewAsType(source, R.id.key_ll_elevator_count, "field 'keyLlElevatorCount'", LinearLayout.class);
    target.linear62 = Utils.findRequiredView(source, R.id.linear_6_2, "field 'linear62'");
    target.keyElevatorPhoto = Utils.findRequiredViewAsType(source, R.id.key_elevator_photo, "field 'keyElevatorPhoto'", TextView.class);
    // The fourth and last clickable entry is bound as a TextView and routed to
    // onClickBuildingTabletPhoto3 with the same debounce.
    view = Utils.findRequiredView(source, R.id.et_elevator_photo_count, "field 'etElevatorPhotoCount' and method 'onClickBuildingTabletPhoto3'");
    target.etElevatorPhotoCount = Utils.castView(view, R.id.et_elevator_photo_count, "field 'etElevatorPhotoCount'", TextView.class);
    etElevatorPhotoCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuildingTabletPhoto3();
      }
    });
    target.keyLlElevatorPhoto = Utils.findRequiredViewAsType(source, R.id.key_ll_elevator_photo, "field 'keyLlElevatorPhoto'", LinearLayout.class);
    target.linear63 = Utils.findRequiredView(source, R.id.linear_6_3, "field 'linear63'");
    target.rbHaveCarport = Utils.findRequiredViewAsType(source, R.id.rb_have_carport, "field 'rbHaveCarport'", RadioButton.class);
    target.rbNoteCarport = Utils.findRequiredViewAsType(source, R.id.rb_note_carport, "field 'rbNoteCarport'", RadioButton.class);
    target.keyCarport = Utils.findRequiredViewAsType(source, R.id.key_carport, "field 'keyCarport'", RelativeLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    target.keyFllVilla = Utils.findRequiredViewAsType(source, R.id.key_fll_villa, "field 'keyFllVilla'", LinearLayout.class);
  }

  /**
   * Must run after the constructor, and at most once. target is copied to a local and the field is
   * cleared before anything else, so a repeated call fails at the check instead of touching views.
   */
  @Override
  public void unbind() {
    BuildingInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order; a field
    // added to the constructor needs a matching line here.
    target.tvPolt = null;
    target.tvSubMesh = null;
    target.tvBuildingNumber = null;
    target.tvElement = null;
    target.tvBuildingAccess = null;
    target.etBuildingPhoto = null;
    target.etBuildingExteriorPhoto = null;
    target.etLetterBoxPhoto = null;
    target.rgElevator = null;
    target.rgCarport = null;
    target.rbHaveElevator = null;
    target.rbNoteElevator = null;
    target.switchVilla = null;
    target.etStartFloor = null;
    target.etMaxFloor = null;
    target.etFloorFamily = null;
    target.etRemark = null;
    target.keyGroupElevator = null;
    target.linear61 = null;
    target.keyElevatorCount = null;
    target.etElevatorCount = null;
    target.keyLlElevatorCount = null;
    target.linear62 = null;
    target.keyElevatorPhoto = null;
    target.etElevatorPhotoCount = null;
    target.keyLlElevatorPhoto = null;
    target.linear63 = null;
    target.rbHaveCarport = null;
    target.rbNoteCarport = null;
    target.keyCarport = null;
    target.titleview = null;
    target.keyFllVilla = null;

    // Listeners are removed through the saved views because the target's fields were nulled above.
    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from those views.
    etBuildingPhotoView.setOnClickListener(null);
    etBuildingPhotoView = null;
    etBuildingExteriorPhotoView.setOnClickListener(null);
    etBuildingExteriorPhotoView = null;
    etLetterBoxPhotoView.setOnClickListener(null);
    etLetterBoxPhotoView = null;
    etElevatorPhotoCountView.setOnClickListener(null);
    etElevatorPhotoCountView = null;
  }
}
