/*
 * Form page for a customer's purchase requirement, built like the rental page. The fragment
 * arguments supply an optional CustomerRequirementEditModel, and onCreateView binds the views and
 * prefills total price, area, room count, floor and district. collectRequirement copies the views
 * into one shared CustomerRequirement and returns it. District data enters that object separately,
 * from the model or from the DistrictActivity result, and collectRequirement leaves it untouched.
 * Floor choices are passed as FloorEnum values rather than digit strings, and collectRequirement
 * works only while the views are bound.
 */
package com.meldezo.ui.customer.addcustomer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CustomerRequirementEditModel;
import com.meldezo.newapi.common.enums.FloorEnum;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.common.enums.RoomCountEnum;
import com.meldezo.newapi.request.customer.CustomerRequirement;
import com.meldezo.ui.district.DistrictActivity;
import com.meldezo.utils.BigDecimalUtils;
import com.meldezo.utils.StringUtils;

import java.math.BigDecimal;

public class AddSellFragment extends BaseFragment {
    @BindView(R.id.btn_selector)
    Button btnSelector;
    @BindView(R.id.rb_housetype_one)
    CheckBox rbHousetypeOne;
    @BindView(R.id.rb_house_type_two)
    CheckBox rbHouseTypeTwo;
    @BindView(R.id.rb_house_type_three)
    CheckBox rbHouseTypeThree;
    @BindView(R.id.rg_housetype_one)
    LinearLayout rgHousetypeOne;
    @BindView(R.id.rb_housetype_four)
    CheckBox rbHousetypeFour;
    @BindView(R.id.rb_housetype_five)
    CheckBox rbHousetypeFive;
    @BindView(R.id.rb_housetype_six)
    CheckBox rbHousetypeSix;
    @BindView(R.id.et_min_area)
    EditText etMinArea;
    @BindView(R.id.et_max_area)
    EditText etMaxArea;
    @BindView(R.id.et_total_prices)
    EditText etTotalPrices;
    @BindView(R.id.rb_floor_one)
    CheckBox rbFloorOne;
    @BindView(R.id.rb_floor_two)
    CheckBox rbFloorTwo;
    @BindView(R.id.rb_floor_one_three)
    CheckBox rbFloorOneThree;
    @BindView(R.id.rb_floor_four)
    CheckBox rbFloorFour;
    @BindView(R.id.rb_floor_five)
    CheckBox rbFloorFive;
    @BindView(R.id.rg_floor_one)
    LinearLayout rgFloorOne;

    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * fragment传递数据
     */
    private CustomerRequirementEditModel requirementEditModel;
    /**
     * 收集选择数据
     */
    private CustomerRequirement requirement = new CustomerRequirement();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // With no arguments the model stays null and the form starts empty.
        if (bundle != null) {
            // The model is read under its class name as the key, so the code creating this
            // fragment must use that same key.
            requirementEditModel = (CustomerRequirementEditModel) bundle.getSerializable(CustomerRequirementEditModel.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pager_fragment_add_customer_sell, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Must follow bind, since fillForm writes into the bound view fields.
        fillForm(requirementEditModel);
        return v;
    }

    private void fillForm(CustomerRequirementEditModel model) {
        if (model == null) {
            return;
        }
        // 求购价格
        if (model.getLowPrice() != null) {
            // Only the low price is restored, because collectRequirement stores the total price as
            // both the low and the high price.
            etTotalPrices.setText(BigDecimalUtils.toStr(model.getLowPrice()));
        }

        // 求购面积
        if (model.getLowArea() != null) {
            etMinArea.setText(BigDecimalUtils.toStr(model.getLowArea()));
        }
        if (model.getHighArea() != null) {
            etMaxArea.setText(BigDecimalUtils.toStr(model.getHighArea()));
        }

        // 几室
        String roomCount = model.getRoomCount();
        // Substring match: each RoomCountEnum code string found in the stored text checks its box,
        // so several boxes may be checked.
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_1.getCodeStr())) {
            rbHousetypeOne.setChecked(true);
        }
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_2.getCodeStr())) {
            rbHouseTypeTwo.setChecked(true);
        }
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_3.getCodeStr())) {
            rbHouseTypeThree.setChecked(true);
        }
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_4.getCodeStr())) {
            rbHousetypeFour.setChecked(true);
        }
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_5.getCodeStr())) {
            rbHousetypeFive.setChecked(true);
        }
        if (roomCount != null && roomCount.contains(RoomCountEnum.ROOM_MORE.getCodeStr())) {
            rbHousetypeSix.setChecked(true);
        }

        //楼层
        String floor = model.getFloor();
        // Each FloorEnum code string found in the stored floor text checks its box; several may
        // match.
        if (floor != null && floor.contains(FloorEnum.LOW.getCodeStr())) {
            rbFloorOne.setChecked(true);
        }
        if (floor != null && floor.contains(FloorEnum.MIDDLE.getCodeStr())) {
            rbFloorTwo.setChecked(true);
        }
        if (floor != null && floor.contains(FloorEnum.HIGH.getCodeStr())) {
            rbFloorOneThree.setChecked(true);
        }
        if (floor != null && floor.contains(FloorEnum.FIRST.getCodeStr())) {
            rbFloorFour.setChecked(true);
        }
        if (floor != null && floor.contains(FloorEnum.TOP.getCodeStr())) {
            rbFloorFive.setChecked(true);
        }
        // Applied last; it also writes the district into requirement, so that district is still
        // there when collectRequirement runs.
        fillDistrict(model);
    }

    /**
     * Rebuilds every non-district field of the shared requirement from the views on each call,
     * with house type fixed to the REHOUSE code.
     */
    public CustomerRequirement collectRequirement() {
        requirement.setHouseType(HouseTypeEnum.REHOUSE.getCode());

        // 求购几室
        requirement.setRoomCount("");
        if (rbHousetypeOne.isChecked()) {
            requirement.addRoomCount("1,");
        }
        if (rbHouseTypeTwo.isChecked()) {
            requirement.addRoomCount("2,");
        }
        if (rbHouseTypeThree.isChecked()) {
            requirement.addRoomCount("3,");
        }
        if (rbHousetypeFour.isChecked()) {
            requirement.addRoomCount("4,");
        }
        if (rbHousetypeFive.isChecked()) {
            requirement.addRoomCount("5,");
        }
        if (rbHousetypeSix.isChecked()) {
            requirement.addRoomCount("6,");
        }
        if ("".equals(requirement.getRoomCount())) {
            requirement.setRoomCount("0");
        }

        // 求购面积
        BigDecimal minArea = new BigDecimal(0);
        if (!StringUtils.isEmpty(etMinArea.getText().toString())) {
            minArea = new BigDecimal(etMinArea.getText().toString());
        }
        requirement.setLowArea(minArea);

        //求购面积
        BigDecimal maxArea = new BigDecimal(0);
        if (!StringUtils.isEmpty(etMaxArea.getText().toString())) {
            maxArea = new BigDecimal(etMaxArea.getText().toString());
        }
        requirement.setHighArea(maxArea);

        // 求购总价
        BigDecimal rentOutMonthMoney = new BigDecimal(0);
        if (!StringUtils.isEmpty(etTotalPrices.getText().toString())) {
            rentOutMonthMoney = new BigDecimal(etTotalPrices.getText().toString());
        }
        // The single total-price field feeds both bounds, so the low and high price are always
        // equal.
        requirement.setLowPrice(rentOutMonthMoney);
        requirement.setHighPrice(rentOutMonthMoney);

        // 楼层
        requirement.setFloor("");
        if (rbFloorOne.isChecked()) {
            requirement.addFloor(FloorEnum.LOW);
        }
        if (rbFloorTwo.isChecked()) {
            requirement.addFloor(FloorEnum.MIDDLE);
        }
        if (rbFloorOneThree.isChecked()) {
            requirement.addFloor(FloorEnum.HIGH);
        }
        if (rbFloorFour.isChecked()) {
            requirement.addFloor(FloorEnum.FIRST);
        }
        if (rbFloorFive.isChecked()) {
            requirement.addFloor(FloorEnum.TOP);
        }
        // With no floor checked, NO_LIMIT is added as the only entry, whereas room count uses
        // setRoomCount("0") directly.
        if ("".equals(requirement.getFloor())) {
            requirement.addFloor(FloorEnum.NO_LIMIT);
        }
        return requirement;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view is null, so collectRequirement must not be called again.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_selector)
    public void onViewClicked() {
        // Request code 0 is not checked on return, so any OK result is applied as a district
        // choice.
        Intent intent = new Intent(getActivity(), DistrictActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            applyDistrictResult(data);
        }
    }

    private void applyDistrictResult(Intent data) {
        // Picker extras go straight into the shared requirement; BoardId defaults to 0 when that
        // extra is absent.
        requirement.setRegionCode(data.getStringExtra("RegionCode"));
        requirement.setRegionName(data.getStringExtra("RegionName"));
        requirement.setBoardId(data.getIntExtra("BoardId", 0));
        requirement.setBoardName(data.getStringExtra("BoardName"));
        btnSelector.setText(requirement.getRegionName() + " - " + requirement.getBoardName());
    }

    /**
     * Fragment 加载数据
     */
    private void fillDistrict(CustomerRequirementEditModel model) {
        // Runs when either name is present, copying all four district fields and showing "region -
        // board" on the button.
        if (model.getRegionName() != null || model.getBoardName() != null) {
            requirement.setRegionCode(model.getRegionCode());
            requirement.setRegionName(model.getRegionName());
            requirement.setBoardId(model.getBoardId());
            requirement.setBoardName(model.getBoardName());
            btnSelector.setText(requirement.getRegionName() + " - " + requirement.getBoardName());
        }
    }
}
