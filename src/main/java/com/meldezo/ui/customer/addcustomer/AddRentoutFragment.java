/*
 * Form page for a customer's rental requirement. When attached, it reads an optional
 * CustomerRequirementEditModel from the fragment arguments. After binding its views with
 * ButterKnife, it prefills price, area, room count, decoration, check-in days and district from
 * that model. One shared CustomerRequirement gathers the result: a district choice is written into
 * it as soon as it arrives, while the other fields are copied from the views only when a caller
 * invokes collectRequirement, which returns that same instance. collectRequirement works only
 * between onCreateView and onDestroyView, while the view fields are bound.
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
import com.meldezo.newapi.common.enums.DeckEnum;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.newapi.common.enums.RoomCountEnum;
import com.meldezo.newapi.request.customer.CustomerRequirement;
import com.meldezo.ui.district.DistrictActivity;
import com.meldezo.utils.BigDecimalUtils;
import com.meldezo.utils.StringUtils;

import java.math.BigDecimal;

public class AddRentoutFragment extends BaseFragment {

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
    @BindView(R.id.et_rentout_month_money)
    EditText etRentoutMonthMoney;
    @BindView(R.id.et_number_of_days)
    EditText etNumberOfDays;
    @BindView(R.id.rb_firup_one)
    CheckBox rbFirupOne;
    @BindView(R.id.rb_firup_two)
    CheckBox rbFirupTwo;
    @BindView(R.id.rb_firup_three)
    CheckBox rbFirupThree;
    @BindView(R.id.rb_firup_four)
    CheckBox rbFirupFour;
    @BindView(R.id.rg_firup)
    LinearLayout rgFirup;
    @BindView(R.id.ll_renting)
    LinearLayout llRenting;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it, after which
     * every bound view field is null.
     */
    Unbinder unbinder;
    /**
     * fragment加载需要传递数据
     */
    private CustomerRequirementEditModel requirementEditModel;
    /**
     * 选择框收集结果
     */
    private CustomerRequirement requirement = new CustomerRequirement();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        /**
         * fragment获取数据
         */
        Bundle bundle = getArguments();
        // Arguments are optional; without them requirementEditModel stays null and fillForm leaves
        // the form blank.
        if (bundle != null) {
            // The model is stored under its class name as the key, so whoever creates this
            // fragment must put it into the arguments with that same key.
            requirementEditModel = (CustomerRequirementEditModel) bundle.getSerializable(CustomerRequirementEditModel.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.pager_fragment_add_customer_rentout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Filling must come after bind, because fillForm writes straight into the bound view
        // fields.
        fillForm(requirementEditModel);
        return v;
    }

    private void fillForm(CustomerRequirementEditModel model) {
        if (model == null) {
            return;
        }
        // 求租价格
        if (model.getLowPrice() != null) {
            // Only the low price is read back, because collectRequirement writes the single rent
            // field into both the low and the high price.
            etRentoutMonthMoney.setText(BigDecimalUtils.toStr(model.getLowPrice()));
        }

        // 租房面积
        if (model.getLowArea() != null) {
            etMinArea.setText(BigDecimalUtils.toStr(model.getLowArea()));
        }
        if (model.getHighArea() != null) {
            etMaxArea.setText(BigDecimalUtils.toStr(model.getHighArea()));
        }

        // 几室
        String roomCount = model.getRoomCount();
        // Room count is matched by substring: each enum code string found anywhere in the stored
        // text checks its box, so several boxes can come back checked at once.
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

        // 装修情况
        String deck = model.getDeck();
        // Decoration uses the same substring matching as room count, one box per DeckEnum value.
        if (deck != null && deck.contains(DeckEnum.BLANK.getCodeStr())) {
            rbFirupOne.setChecked(true);
        }
        if (deck != null && deck.contains(DeckEnum.SIMPLE.getCodeStr())) {
            rbFirupTwo.setChecked(true);
        }
        if (deck != null && deck.contains(DeckEnum.HARDBACK.getCodeStr())) {
            rbFirupThree.setChecked(true);
        }
        if (deck != null && deck.contains(DeckEnum.RICH.getCodeStr())) {
            rbFirupFour.setChecked(true);
        }

        // 入住时间
        if (model.getCheckinTime() != null && model.getCheckinTime() > 0) {
            etNumberOfDays.setText(String.valueOf(model.getCheckinTime()));
        }

        // District is applied last and also seeds the shared requirement, so a later
        // collectRequirement keeps it even if the picker is never opened.
        fillDistrict(model);
    }

    /**
     * Copies the current view state into the shared requirement and returns it; region and board
     * fields are not touched here, so whatever the picker or fillDistrict stored earlier is kept.
     */
    public CustomerRequirement collectRequirement() {
        requirement.setHouseType(HouseTypeEnum.RENT.getCode());

        // 求租几室
        requirement.setRoomCount("");
        if (rbHousetypeOne.isChecked()) {
            // With boxes one and three checked, addRoomCount receives "1," and then "3,"; with
            // none checked the value stays empty and is replaced by "0" below.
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

        // 求租面积
        BigDecimal minArea = new BigDecimal(0);
        if (!StringUtils.isEmpty(etMinArea.getText().toString())) {
            minArea = new BigDecimal(etMinArea.getText().toString());
        }
        requirement.setLowArea(minArea);

        //求租面积
        BigDecimal maxArea = new BigDecimal(0);
        if (!StringUtils.isEmpty(etMaxArea.getText().toString())) {
            maxArea = new BigDecimal(etMaxArea.getText().toString());
        }
        requirement.setHighArea(maxArea);

        // 求租租金
        BigDecimal rentOutMonthMoney = new BigDecimal(0);
        if (!StringUtils.isEmpty(etRentoutMonthMoney.getText().toString())) {
            rentOutMonthMoney = new BigDecimal(etRentoutMonthMoney.getText().toString());
        }
        // A single rent field feeds both bounds, so the low and high price stored here are always
        // equal.
        requirement.setLowPrice(rentOutMonthMoney);
        requirement.setHighPrice(rentOutMonthMoney);

        int rentOutDays = 0;
        if (!StringUtils.isEmpty(etNumberOfDays.getText().toString())) {
            // Integer.parseInt throws NumberFormatException on non-numeric text or on values
            // outside the int range.
            rentOutDays = Integer.parseInt(etNumberOfDays.getText().toString());
        }
        requirement.setCheckinTime(rentOutDays);

        // 装修情况
        requirement.setDeck("");
        if (rbFirupOne.isChecked()) {
            requirement.addDeck("1,");
        }
        if (rbFirupTwo.isChecked()) {
            requirement.addDeck("2,");
        }
        if (rbFirupThree.isChecked()) {
            requirement.addDeck("3,");
        }
        if (rbFirupFour.isChecked()) {
            requirement.addDeck("4,");
        }
        if ("".equals(requirement.getDeck())) {
            requirement.setDeck("0");
        }
        return requirement;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so collectRequirement must not be called after this.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_selector)
    public void onViewClicked() {
        // onActivityResult does not check request code 0, so any OK result reaching this fragment
        // is treated as a district choice.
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
        // Copies the picker's extras into the shared requirement immediately; BoardId falls back
        // to 0 when that extra is absent.
        requirement.setRegionCode(data.getStringExtra("RegionCode"));
        requirement.setRegionName(data.getStringExtra("RegionName"));
        requirement.setBoardId(data.getIntExtra("BoardId", 0));
        requirement.setBoardName(data.getStringExtra("BoardName"));
        btnSelector.setText(requirement.getRegionName() + " - "
                + requirement.getBoardName());
    }

    /**
     * Fragment 加载数据
     */
    private void fillDistrict(CustomerRequirementEditModel model) {
        // Runs when either name is present, copying all four district fields from the model and
        // showing them on the button as "region - board".
        if (model.getRegionName() != null || model.getBoardName() != null) {
            requirement.setRegionCode(model.getRegionCode());
            requirement.setRegionName(model.getRegionName());
            requirement.setBoardId(model.getBoardId());
            requirement.setBoardName(model.getBoardName());
            btnSelector.setText(requirement.getRegionName() + " - " + requirement.getBoardName());
        }
    }
}
