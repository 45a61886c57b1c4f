/*
 * Drives the first page of the house-listing form: owner/contact rows, related-staff rows, the
 * estate → building → unit → room-number address chain, floor and area pairs, property type,
 * layout, status and attribute. initViews wires the views and the presenter, and loadOptions must
 * then run to fetch the manage-option configuration and either prefill from an existing house
 * (activity mode 1) or start an empty add form. Pickers answer through bottom-sheet callbacks or
 * through onActivityResult keyed by request code, and presenter lookups answer through the View2
 * callbacks. submit runs checkAll, copies values into the activity's resourceDetails, and answers
 * its BooleanCallback either at once or later from showNextStepCheck.
 */
package com.welvilia.assistant.view.houseResource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.welvilia.assistant.base.BaseFragment;
import com.welvilia.assistant.view.search.SearchActivity;
import com.welvilia.assistant.view.search.SearchHouseViewModel;
import com.welvilia.assistant.view.widget.DrawableTextView;
import com.welvilia.assistant.view.writefollow.SelectActivity;
import com.welvilia.data.bean.CheckBlackList;
import com.welvilia.data.bean.ContactsBean;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.EstateBean;
import com.welvilia.data.bean.FirstStepBeanData;
import com.welvilia.data.bean.GetCheckRepeat;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.NextStepCheck;
import com.welvilia.data.bean.PermissionKey;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.bean.SearchBean;
import com.welvilia.data.bean.SysField;
import com.welvilia.data.bean.TotalFloorBean;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.SelectConstants;
import unnamed.ScreenUtils;
import unnamed.ManageOptionLoader;
import unnamed.BooleanCallback;
import unnamed.ContactsAdapter;
import unnamed.HouseInfoContract;
import unnamed.RoomCodeUtils;
import unnamed.HouseInfoPresenter;
import unnamed.ManageOptionListener;
import unnamed.PermissionChecker;
import unnamed.DecimalInputFilter;
import unnamed.RelevantAdapter;
import unnamed.OptionSelectCallback;
import unnamed.TextWatcherFactory;
import android.support.v4.content.ContextCompat;

/**
 * First step of the house-resource form: contacts, related staff, address, area, property type,
 * layout, status and attribute. mode 1 edits an existing house and any other value adds one. Call
 * loadOptions after attachment, before the form is used. submit validates the form and writes it
 * into the activity's resourceDetails.
 */
public class FirstStepFragment extends BaseFragment<HouseInfoContract.Presenter> implements
        ContactsAdapter.ItemListener, HouseInfoContract.View2, RelevantAdapter.RelevantListener,
        View.OnClickListener {

    // root_view
    private View rootView;
    /**
     * Holds the contact list and the related-staff SysField list; the adapters are built on these
     * lists, and onDeptPicked and onEmployeeSelected write into them before pushing them back to
     * relevantAdapter.
     */
    private FirstStepBeanData beanData;
    // 用于抢占输入框焦点
    private AppCompatTextView tvRequestFocus;
    // 业主信息
    private RecyclerView rvContacts;
    // 相关人员
    private RecyclerView rvRelevant;
    // 加载更多按钮
    private ImageView ivLoadingMore;
    // 相关人员适配器
    private RelevantAdapter relevantAdapter;
    // 业主适配器
    private ContactsAdapter contactsAdapter;
    // 业主信息标题
    private AppCompatTextView tvContactsTitle;
    // 交易类型
    private DrawableTextView tvTransaction;
    // 交易类型标题
    private AppCompatTextView tvTransactionTitle;
    // 用途
    private DrawableTextView tvPurpose;
    // 城区
    private DrawableTextView tvDistrict;
    // 商圈
    private DrawableTextView tvTradingArea;
    // 商圈，文本
    private AppCompatTextView tvTradingAreaTitle;
    // 楼盘字典
    private DrawableTextView tvEstate;
    // 栋座
    private DrawableTextView tvBlockIcon;
    /**
     * Building (block) text; applyEstateRules disables typing when the estate's building rule is
     * "true", so the value then comes only from the building picker (request 433).
     */
    private AppCompatEditText etBlock;
    // 单元
    private DrawableTextView tvUnitIcon;
    private AppCompatEditText etUnit;
    /**
     * Position last picked in the unit sheet, passed back as the preselected row the next time
     * showUnits opens.
     */
    private int unitIndex;
    // 房号
    private DrawableTextView tvRoomCodeIcon;
    private AppCompatEditText etRoomCode;
    /**
     * Position last picked in the room-number sheet, passed back as the preselected row by
     * showRoomCodes.
     */
    private int roomCodeIndex;
    // 楼层
    private AppCompatEditText etFloor;
    // 总楼层
    private AppCompatEditText etTotalFloor;
    // 面积
    private AppCompatEditText etArea;
    /**
     * Assigned only in initRequiredTitles, so it is null until the manage-option callback in
     * loadOptions has run; initEditPermissions recolours it afterwards.
     */
    private AppCompatTextView tvAreaTitle;
    // 套内面积
    private AppCompatEditText etJacketArea;
    private AppCompatTextView tvJacketAreaTitle;
    // 校验结果
    private boolean areaValid = false;
    /**
     * Validity flags for the floor pair and the area pair, written by validatePair, setPairValid
     * and checkPair on focus loss; checkAll reads only areaValid and jacketAreaValid and re-checks
     * the floor pair directly.
     */
    private boolean jacketAreaValid = false;
    private boolean floorValid = false;
    private boolean totalFloorValid = false;
    // 滚动view
    private NestedScrollView scrollView;
    // activity
    private EditHouseResourceActivity editActivity;
    // 房源信息
    private HouseResourceDetails houseResource;
    // 自定义管理配置
    private ManageOptionBean manageOption;
    // 属性数组
    private String[] attributeArray;
    // 属性列表
    private List<String> attributeOptions = new ArrayList<>();
    // presenter
    private HouseInfoContract.Presenter presenter;
    // 业主身份的选择下标
    private int identityIndex = -1;
    // 证件类型的选择下标
    private int certificateIndex;

    // dialog选择栏的list
    private ArrayList<String> deptNames;
    // 部门数据
    private List<DepartmentBean> departments;
    // 部门位置
    private int deptIndex;
    // 相关人的下标
    private int relevantIndex;
    // 职员数据
    private List<EmployeeBean> employees;
    // dialog选择栏的list
    private ArrayList<String> employeeNames;
    // 选择职员的相关人下标
    private int employeeRelevantIndex;
    // 职员位置
    private int employeeIndex = -1;

    // 当前员工是否是登陆员工
    private boolean isCurrentEmployee = true;
    // 当前部门是否是登陆员工所在部门
    private boolean isMyDept = true;
    // 权限
    private PermissionChecker permissionChecker;

    // 交易类型下标
    private int transactionIndex = -1;
    // 用途下标
    private int purposeIndex = -1;
    // 物业类型
    private DrawableTextView tvPropertyType;
    /**
     * Position chosen in the property-type picker; onActivityResult uses it to index
     * propertyTypes, which is kept in the same order as propertyTypeNames.
     */
    private int propertyTypeIndex;
    private ArrayList<HousePullList.valueBean> propertyTypes;
    private ArrayList<String> propertyTypeNames;
    /**
     * Starts at -1L and is replaced by the picker result or by the edit data; checkAll sends it
     * whenever the property-type text is non-empty.
     */
    private long propertyTypeId = -1L;
    // 户型：房
    private DrawableTextView tvRoom;
    // 户型标题（必填）
    private AppCompatTextView tvHouseTypeTitle;
    // 户型：厅
    private DrawableTextView tvHall;
    // 户型：卫
    private DrawableTextView tvToilet;
    // 户型：阳台
    private DrawableTextView tvBalcony;
    /**
     * Layout selector positions; -1 means nothing picked yet and is written as 0 by checkAll. The
     * picked position itself is sent as the count, so picking row 2 of the hall sheet sends countT
     * 2.
     */
    private int roomIndex = -1;
    private int hallIndex = -1;
    private int toiletIndex = -1;
    private int balconyIndex = -1;
    // 控制是否显示业主信息，影响滚动偏移
    private boolean contactsVisible = true;
    // 房源状态
    private DrawableTextView tvStatus;
    private AppCompatTextView tvStatusTitle;
    /**
     * Position last picked in the status sheet, reused as the preselected row.
     */
    private int statusIndex = -1;
    // 房源属性
    private DrawableTextView tvAttribute;
    private AppCompatTextView tvAttributeTitle;
    /**
     * Position in the attribute sheet; in edit mode showEditData derives it as privy minus one, so
     * privy 1 gives 0.
     */
    private int attributeIndex = -1;

    // 用途列表
    private List<String> usageTypeNames;
    // 楼盘字典
    private EstateBean estate;
    // 栋座列表
    private ArrayList<String> buildingNames;
    // 楼栋dialog下标
    private int buildingIndex;
    // 总楼层
    private TotalFloorBean totalFloorBean;
    // 房号列表
    private ArrayList<String> roomCodes;

    // 编辑：房源信息
    private HouseDetailsBean.HouseDetails houseDetails;
    // 提交结果的回调
    private BooleanCallback submitCallback;

    // 编辑权限
    private boolean canModifyEquityHolder;
    /**
     * Edit rights per related-staff row: hasRelevantPermission maps row 0 to One, row 1 to Two,
     * row 2 to Three and every later row to canModifyEquityHolder.
     */
    private boolean canModifyAttributionOne;
    private boolean canModifyAttributionTwo;
    private boolean canModifyAttributionThree;
    // 是否有添加业主/联系人权限
    private boolean canAddContacts = true;

    // 房号规则
    private RoomCodeUtils roomCodeUtils;
    // 删除的数据ID
    private List<String> deletedContactIds;

    /**
     * Called when the view is created; the manage-option configuration is not loaded yet, so
     * anything that reads manageOption waits for loadOptions.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rootView = view;
        beanData = new FirstStepBeanData();
        presenter = new HouseInfoPresenter(this);
        // The presenter is created and attached before any query method can be called from a
        // listener or a picker.
        presenter.attach();
        roomCodeUtils = new RoomCodeUtils();
        // findViews (which ends in initFields) must run before initListeners, because the
        // listeners are attached to the views these steps look up.
        findViews();
        initListeners();
    }

    /**
     * 加载自定义管理
     */
    public void loadOptions() {
        // The cast requires the host activity to be EditHouseResourceActivity; its
        // permissionChecker, mode, pageType and resourceDetails are read throughout the fragment.
        editActivity = (EditHouseResourceActivity) getActivity();
        permissionChecker = editActivity.permissionChecker;
        // Read before the configuration loads; buildRelevantList later applies it to the staff
        // rows after row 0.
        relevantPermission = permissionChecker.canAddHousingResources();
        attributeArray = getResources().getStringArray(R.array.attribute_array);
        AppUtils.loadManageOptionWithCallback(new ManageOptionListener() {
            @Override
            public void onManageOptionLoaded(ManageOptionBean option) {
                manageOption = option;
                // Runs before initEditPermissions, because that method recolours tvAreaTitle and
                // tvHouseTypeTitle, which exist only once this call has assigned them.
                initRequiredTitles();
                houseResource = editActivity.resourceDetails;
                // 编辑初始化
                if (editActivity.mode == 1) {
                    houseDetails = editActivity.houseDetails;
                    // 相关员工编辑权限过滤
                    isCurrentEmployee = permissionChecker.isCurrentEmployee(String.valueOf(houseDetails.getEmployeeId1()));
                    editActivity.isCurrentEmployee = isCurrentEmployee;
                    // 相关员工部门编辑权限过滤
                    isMyDept = houseDetails.isMyDept();
                    editActivity.isMyDept = isMyDept;
                    initEditPermissions();
                    showEditData();
                } else {
                    // 增加的编辑权限控制
                    canAddContacts = checkAddContactsPermission();
                    initContactsData();
                    initContactsList();
                    // Passing true writes the configured or first attribute into tvAttribute; the
                    // PRP_DefaultPrivate branch below can then replace it with attributeArray[1].
                    initAttributeOptions(true);
                    if ("1".equals(manageOption.getPRP_DefaultPrivate())) {
                        tvAttribute.setText(attributeArray[1]);
                    }
                }
            }
        }, new ManageOptionLoader.ErrorCallback2() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // A failed configuration load leaves the form unusable, so a non-cancelable dialog
                // is shown whose confirm closes the activity; cancel does nothing.
                editActivity.showDialog("无法新增房源", String.format("错误信息：\n\t%s\n请稍后再试！", errorInfo.getMessage()), new EditHouseResourceActivity.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        getActivity().finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, false).setCancelable(false);
            }
        });
    }

    /**
     * 编辑时获取编辑权限的控制
     */
    private void initEditPermissions() {
        // Called from loadOptions in edit mode and again through refreshEditPermissions after a
        // staff change, so every flag is recomputed against the current isMyDept and
        // isCurrentEmployee.
        canModifyEquityHolder = hasPermission(PermissionKey.Companion.getPartialModificationEquityHolder());
        canModifyAttributionOne = hasPermission(PermissionKey.Companion.getPartialModificationAttributionOne());
        canModifyAttributionTwo = hasPermission(PermissionKey.Companion.getPartialModificationAttributionTwo());
        canModifyAttributionThree = hasPermission(PermissionKey.Companion.getPartialModificationAttributionThree());
        // 联系人
        canAddContacts = hasPermission(PermissionKey.Companion.getAddOwnersOrContacts());
        // The view locking below runs only in edit mode; when refreshEditPermissions runs in add
        // mode, only the permission flags above are refreshed.
        if (editActivity.mode == 1) {
            //交易类型
            tvTransaction.setTextColor(getTextColor(false));
            tvTransaction.setEnabled(false);
            tvTransactionTitle.setTextColor(getTextColor(false));

            // Room-type permission decides at once the colour, hint colour and enabled state of
            // all four layout selectors; the title stays red only when the layout is required and
            // editable.
            boolean hasRoomTypePermitted = hasPermission(PermissionKey.Companion.getModifyRoomType());
            boolean mustHouseType = "1".equals(manageOption.getPRP_MustHouseType());
            //户型
            tvRoom.setTextColor(getTextColor(hasRoomTypePermitted));
            tvRoom.setHintTextColor(getTextColor(hasRoomTypePermitted));
            tvRoom.setEnabled(hasRoomTypePermitted);
            tvHouseTypeTitle.setTextColor(mustHouseType ? getRequiredColor(hasRoomTypePermitted) : getTextColor(hasRoomTypePermitted));
            // Re-setting the title as a plain String drops the ForegroundColorSpan that setTitle
            // applied, so the setTextColor call just above becomes visible.
            tvHouseTypeTitle.setText(tvHouseTypeTitle.getText().toString());
            tvHall.setTextColor(getTextColor(hasRoomTypePermitted));
            tvHall.setHintTextColor(getTextColor(hasRoomTypePermitted));
            tvHall.setEnabled(hasRoomTypePermitted);
            tvToilet.setTextColor(getTextColor(hasRoomTypePermitted));
            tvToilet.setHintTextColor(getTextColor(hasRoomTypePermitted));
            tvToilet.setEnabled(hasRoomTypePermitted);
            tvBalcony.setEnabled(hasRoomTypePermitted);
            tvBalcony.setTextColor(getTextColor(hasRoomTypePermitted));
            tvBalcony.setHintTextColor(getTextColor(hasRoomTypePermitted));


            // Area title and both area inputs follow the square-modification permission; the area
            // title keeps its required colour only when PRP_MustAcreage is "1".
            boolean mustAcreage = "1".equals(manageOption.getPRP_MustAcreage());
            //面积
            boolean hasSquarePermitted = hasPermission(PermissionKey.Companion.getPartialModificationSquare());
            tvAreaTitle.setTextColor(mustAcreage ? getRequiredColor(hasSquarePermitted) : getTextColor(hasSquarePermitted));
            tvAreaTitle.setText(tvAreaTitle.getText().toString());
            setEditTextEnabled(etArea, hasSquarePermitted);
            tvJacketAreaTitle.setTextColor(getTextColor(hasSquarePermitted));
            tvJacketAreaTitle.setText(tvJacketAreaTitle.getText().toString());
            setEditTextEnabled(etJacketArea, hasSquarePermitted);
            //房源状态及总楼层不可修改
            tvStatusTitle.setTextColor(getRequiredColor(false));
            tvStatusTitle.setText(tvStatusTitle.getText().toString());
            tvStatus.setTextColor(getTextColor(false));
            tvStatus.setEnabled(false);
            setEditTextEnabled(etTotalFloor, false);
        }
    }

    /**
     * Toggles editability and the matching text colour together, so a disabled input also looks
     * disabled.
     */
    private void setEditTextEnabled(AppCompatEditText editText, boolean enable) {
        editText.setEnabled(enable);
        editText.setTextColor(getTextColor(enable));
    }

    /** 编辑时权限控制 */
    private void refreshEditPermissions() {
        initEditPermissions();
        refreshContactsPermission();
    }

    /**
     * Chooses between two colour resources: the dark one for editable fields and the grey one for
     * locked fields.
     */
    private int getTextColor(boolean enable) {
        return ContextCompat.getColor(getActivity(), enable ? R.color.alpha_95_black : R.color.dark_grey);
    }

    /**
     * Required titles use the red colour resource while editable and the same grey as locked text
     * when not.
     */
    private int getRequiredColor(boolean enable) {
        return ContextCompat.getColor(getActivity(), enable ? R.color.wind_red : R.color.dark_grey);
    }

    /**
     * Scopes every permission check by whether the house belongs to the user's department and to
     * the user, so the results change after onEmployeeSelected updates isCurrentEmployee.
     */
    private boolean hasPermission(String permission) {
        return permissionChecker.hasPermission(permission, isMyDept, isCurrentEmployee);
    }

    /**
     * Goes through permissionChecker.isSame instead of hasPermission, with the same department and
     * employee scope; it is used in add mode and by refreshContactsPermission.
     */
    private boolean checkAddContactsPermission() {
        return permissionChecker.isSame(PermissionKey.Companion.getAddOwnersOrContacts(), isMyDept, isCurrentEmployee);
    }

    /**
     * 获取编辑数据
     */
    private void showEditData() {
        // 控制滚动事件
        contactsVisible = false;
        // 业主信息
        tvContactsTitle.setVisibility(View.GONE);
        // Contacts are hidden in edit mode, and contactsVisible is false, so checkContacts skips
        // them and the scroll offsets leave out their height.
        rvContacts.setVisibility(View.GONE);
        // The rows are built in a fixed order: three staff rows from the house's employee 1–3
        // fields, then one row per right-interest entry. These positions are the ones
        // hasRelevantPermission and checkRelevant index by, and every row starts with
        // relevantPermission false.
        ArrayList<SysField> datas = new ArrayList<>();
        //权益持有人
        SysField sysField = new SysField();
        sysField.setRelevantType(0);
        sysField.setFieldName(manageOption.getLabelEmp0());
        sysField.setStatusCode("SHOW");
        sysField.setDeptName(houseDetails.getDeptName1());
        sysField.setDeptId(houseDetails.getDeptId1());
        sysField.setEmpName(houseDetails.getEmployeeName1());
        sysField.setEmpId(houseDetails.getEmployeeId1());
        sysField.setRelevantPermission(false);
        datas.add(sysField);
        List<HouseDetailsBean.HouseDetails.RightInterestBean> rightInterest = houseDetails.getRightInterest();
        SysField sysField2 = new SysField();
        sysField2.setRelevantType(0);
        sysField2.setFieldName(manageOption.getLabelEmp1());
        sysField2.setStatusCode("SHOW");
        sysField2.setDeptName(houseDetails.getDeptName2());
        sysField2.setDeptId(houseDetails.getDeptId2());
        sysField2.setEmpName(houseDetails.getEmployeeName2());
        sysField2.setEmpId(houseDetails.getEmployeeId2());
        sysField2.setRelevantPermission(false);
        datas.add(sysField2);
        SysField sysField3 = new SysField();
        sysField3.setRelevantType(0);
        sysField3.setFieldName(manageOption.getLabelEmp2());
        sysField3.setStatusCode("SHOW");
        sysField3.setDeptName(houseDetails.getDeptName3());
        sysField3.setDeptId(houseDetails.getDeptId3());
        sysField3.setEmpName(houseDetails.getEmployeeName3());
        sysField3.setEmpId(houseDetails.getEmployeeId3());
        sysField3.setRelevantPermission(false);
        datas.add(sysField3);
        // Right-interest rows are marked relevantType 1 and keep their own status code, while the
        // three fixed rows are forced to "SHOW".
        for (int j = 0; j < rightInterest.size(); j++) {
            HouseDetailsBean.HouseDetails.RightInterestBean bean = rightInterest.get(j);
            SysField rightInterestBean = new SysField();
            rightInterestBean.setEmpName(bean.getEmpName());
            rightInterestBean.setEmpId(bean.getEmpId());
            rightInterestBean.setFieldName(bean.getFieldName());
            rightInterestBean.setDeptName(bean.getDeptName());
            rightInterestBean.setDeptId(bean.getDeptId());
            rightInterestBean.setFieldId(bean.getFieldId());
            rightInterestBean.setRelevantType(1);
            rightInterestBean.setStatusCode(bean.getStatusCode());
            rightInterestBean.setRelevantPermission(false);
            datas.add(rightInterestBean);
        }
        beanData.setRelevantArrayList(datas);
        initRelevantList();
        //交易类型
        tvTransaction.setText(houseDetails.getTradeType());
        //用途
        tvPurpose.setText(houseDetails.getUsageType());
        // Stored so that checkAll's setUsageTypeId sends the existing usage id unless the user
        // picks a new purpose.
        editActivity.residenceConfigId = houseDetails.getUsageTypeId();
        //楼盘字典
        tvDistrict.setHint(houseDetails.getDistrictName());
        // The estate is rebuilt from the house details so that submit can compare estate ids and
        // the rule strings are available; district, area and estate are shown only as hints.
        if (estate == null) {
            estate = new EstateBean();
        }
        estate.setDistrictName(houseDetails.getDistrictName());
        estate.setDistrictId(houseDetails.getDistrictId());
        tvTradingArea.setHint(houseDetails.getAreaName());
        estate.setAreaName(houseDetails.getAreaName());
        estate.setAreaId(houseDetails.getAreaId());
        tvEstate.setHint(houseDetails.getEstateName());
        tvEstate.setEnabled(false);
        estate.setEstateName(houseDetails.getEstateName());
        estate.setEstateId(houseDetails.getEstateId());

        //栋座编辑时不筛选
        etBlock.setHint("--");
        // Building, unit and room number cannot be changed in edit mode: each input and its picker
        // icon is disabled and shows "--".
        etBlock.setEnabled(false);
        tvBlockIcon.setEnabled(false);
        // The rules are stored as strings through String.valueOf, so the "true" and "6"
        // comparisons in the listeners and in checkAll apply to edit data too.
        estate.setBuildingRule(String.valueOf(houseDetails.getBuildingRule()));
        //单元
        etUnit.setHint("--");
        etUnit.setEnabled(false);
        tvUnitIcon.setEnabled(false);
        //房号
        etRoomCode.setHint("--");
        etRoomCode.setEnabled(false);
        tvRoomCodeIcon.setEnabled(false);
        estate.setRoomRule(String.valueOf(houseDetails.getRoomRule()));

        //楼层及总楼层
        etFloor.setHint("--");
        etFloor.setEnabled(false);
        // The total floor appears only as a hint, so etTotalFloor stays empty in edit mode;
        // checkAll does not read floors in that mode.
        etTotalFloor.setHint(String.valueOf(houseDetails.getTotalFloor()));
        etTotalFloor.setEnabled(false);
        //面积
        etArea.setText(String.valueOf(houseDetails.getSquare()));
        etJacketArea.setText(String.valueOf(houseDetails.getInternalSquare()));
        //物业类型
        tvPropertyType.setText(houseDetails.getPropertyType());
        // Keeps the existing id so that checkAll resends it and the edit diff sees no change
        // unless a new type is picked.
        propertyTypeId = houseDetails.getPropertyTypeId();
        //户型
        if (AppUtils.isValidString(houseDetails.getCountF())) {
            // The whole of countF becomes the selector index, so "3" gives 3 and "12" gives 12.
            // The full value is still shown as text.
            roomIndex = Integer.valueOf(houseDetails.getCountF());
            tvRoom.setText(String.format("%s房", houseDetails.getCountF()));
        }

        // Hall, toilet and balcony counts double as sheet positions, so countT 2 preselects row 2
        // of the hall sheet and is sent back as 2 if unchanged.
        hallIndex = houseDetails.getCountT();
        tvHall.setText(String.format("%s厅", houseDetails.getCountT()));

        toiletIndex = houseDetails.getCountW();
        tvToilet.setText(String.format("%s卫", houseDetails.getCountW()));

        balconyIndex = houseDetails.getCountY();
        tvBalcony.setText(String.format("%s阳台", houseDetails.getCountY()));
        //房源状态
        tvStatus.setText(houseDetails.getTradeStatus());
        //房源属性
        attributeIndex = houseDetails.getPrivy() - 1;
        // The attribute is shown through a name looked up by position and is read-only in edit
        // mode; the area pair is then validated so that its flags reflect the prefilled values.
        tvAttribute.setHint(roomCodeUtils.getHouseTypeName(attributeIndex));
        tvAttribute.setEnabled(false);
        tvAttributeTitle.setTextColor(getRequiredColor(false));
        tvAttributeTitle.setText(tvAttributeTitle.getText().toString());
        //面积校验
        validatePair(etArea, etJacketArea, 1);
    }

    /**
     * Looks up the list, floor, scroll and focus views, then delegates the per-row field setup to
     * initFields.
     */
    private void findViews() {
        rvContacts = rootView.findViewById(R.id.rv_contacts);
        rvRelevant = rootView.findViewById(R.id.rv_relevant);
        ivLoadingMore = rootView.findViewById(R.id.loading_more);
        etFloor = rootView.findViewById(R.id.et_floor);
        etTotalFloor = rootView.findViewById(R.id.tv_total_floor);
        tvContactsTitle = rootView.findViewById(R.id.tv_contacts_title);
        tvRequestFocus = rootView.findViewById(R.id.tv_request_focus);
        scrollView = rootView.findViewById(R.id.nsc_root_view);
        initFields();
    }

    /**
     * The value views get hand-assigned ids so that one onClick can dispatch on them; each id must
     * stay unique and equal to its case in onClick. The load-more arrow keeps its resource id.
     */
    private void initListeners() {
        // 加载更多按钮
        ivLoadingMore.setOnClickListener(this);
        // 交易类型
        tvTransaction.setId(635);
        tvTransaction.setOnClickListener(this);
        // 用途
        tvPurpose.setId(83);
        tvPurpose.setOnClickListener(this);
        // 楼盘字典
        tvEstate.setId(842);
        tvEstate.setOnClickListener(this);
        // 物业类型
        tvPropertyType.setId(281);
        tvPropertyType.setOnClickListener(this);

        // 户型：房
        tvRoom.setId(626);
        tvRoom.setOnClickListener(this);
        // 户型：厅
        tvHall.setId(605);
        tvHall.setOnClickListener(this);
        // 户型：卫
        tvToilet.setId(436);
        tvToilet.setOnClickListener(this);
        // 户型：阳台
        tvBalcony.setId(676);
        tvBalcony.setOnClickListener(this);
        // 房源状态
        tvStatus.setId(732);
        tvStatus.setOnClickListener(this);
        // 房源属性
        tvAttribute.setId(796);
        tvAttribute.setOnClickListener(this);

        // 栋座
        tvBlockIcon.setId(600);
        tvBlockIcon.setOnClickListener(this);
        // 单元
        tvUnitIcon.setId(577);
        tvUnitIcon.setOnClickListener(this);
        // 房号
        tvRoomCodeIcon.setId(327);
        tvRoomCodeIcon.setOnClickListener(this);

        // Every edit of a floor or area value clears the error on both fields of its pair; the
        // pair is checked again only when focus leaves a field.
        TextWatcherFactory textWatcherFactory = new TextWatcherFactory();
        // 楼层
        textWatcherFactory.addTextWatcher(etFloor, new TextWatcherFactory.TextChangeCallback() {
            @Override
            public void onChanged(Editable s) {
                etFloor.setError(null);
                etTotalFloor.setError(null);
            }
        });
        // Unit text is checked on focus loss only when an estate is loaded and its building rule
        // is "true".
        etUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && estate != null) {
                    if ("true".equals(estate.getBuildingRule())) {
                        checkUnit();
                    }
                }
            }
        });
        // Leaving the floor field moves focus away through onAddClick and validates the pair, but
        // only when a total floor is present and PRP_MustValidityRule is "1".
        etFloor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (AppUtils.isValidString(etTotalFloor.getText().toString().trim())) {
                        onAddClick();
                        if ("1".equals(manageOption.getPRP_MustValidityRule()))
                            validatePair(etFloor, etTotalFloor, 0);
                    }
                }
            }
        });
        // 总楼层
        textWatcherFactory.addTextWatcher(etTotalFloor, new TextWatcherFactory.TextChangeCallback() {
            @Override
            public void onChanged(Editable s) {
                etFloor.setError(null);
                etTotalFloor.setError(null);
            }
        });
        // Mirror of the floor listener: validation on leaving total floor runs only when a floor
        // is already entered.
        etTotalFloor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (AppUtils.isValidString(etFloor.getText().toString().trim())) {
                        onAddClick();
                        if ("1".equals(manageOption.getPRP_MustValidityRule()))
                            validatePair(etFloor, etTotalFloor, 0);
                    }
                }
            }
        });
        // 面积设置为带小数的数字
        etArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etJacketArea.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 限制两位小数
        etArea.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        etJacketArea.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        textWatcherFactory.addTextWatcher(etArea, new TextWatcherFactory.TextChangeCallback() {
            @Override
            public void onChanged(Editable s) {
                etArea.setError(null);
                etJacketArea.setError(null);
            }
        });
        // Area focus loss validates the area pair only when the inner area is filled and the
        // validity rule is "1".
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (AppUtils.isValidString(etJacketArea.getText().toString().trim())) {
                        onAddClick();
                        if ("1".equals(manageOption.getPRP_MustValidityRule()))
                            validatePair(etArea, etJacketArea, 1);
                    }
                }
            }
        });
        // 套内面积
        textWatcherFactory.addTextWatcher(etJacketArea, new TextWatcherFactory.TextChangeCallback() {
            @Override
            public void onChanged(Editable s) {
                etArea.setError(null);
                etJacketArea.setError(null);
            }
        });
        // Leaving the inner area validates whenever the area is filled; validatePair applies the
        // validity-rule setting itself.
        etJacketArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (AppUtils.isValidString(etArea.getText().toString().trim())) {
                        validatePair(etArea, etJacketArea, 1);
                    }
                }
            }
        });
        // 房号失去焦点时根据房号填写楼层
        etRoomCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    fillFloorFromRoomCode();
                    validatePair(etFloor, etTotalFloor, 0);
                }
            }
        });
    }

    /**
     * 栋座的验证
     */
    private boolean checkBlock() {
        // Passes while no building list is loaded; otherwise the typed text must equal a loaded
        // name. For example, with names ["1栋","2栋"] the text "3栋" gets a toast and a field error.
        boolean result = true;
        if (buildingNames != null && !buildingNames.contains(etBlock.getText().toString())) {
            AppUtils.showHtmlToast(getString(R.string.tips_block_error));
            etBlock.setError(getString(R.string.tips_block_error));
            result = false;
        } else {
            etBlock.setError(null);
        }
        return result;
    }

    /**
     * 单元的验证
     */
    private boolean checkUnit() {
        // Runs only when the address is required or a total-floor lookup is loaded. With a
        // non-empty unit list, empty text passes and typed text must be in the list. With no list,
        // any typed unit fails. With list ["1","2"], "3" fails, "" passes and "2" passes and
        // clears the error.
        boolean result = true;
        if ("1".equals(manageOption.getPRP_MustAddress()) || totalFloorBean != null) {
            if (totalFloorBean != null && totalFloorBean.getBuildingUnit() != null && totalFloorBean.getBuildingUnit().size() > 0) {
                if (!AppUtils.isValidString(etUnit.getText().toString().trim())) {
                    return result;
                }
                if (!totalFloorBean.getBuildingUnit().contains(etUnit.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.tips_unit_list_error));
                    etUnit.setError(getString(R.string.tips_unit_list_error));
                    return false;
                }
            } else if (AppUtils.isValidString(etUnit.getText().toString().trim())) {
                AppUtils.showHtmlToast(getString(R.string.tips_unit_list_empty_error));
                etUnit.setError(getString(R.string.tips_unit_list_empty_error));
                return false;
            }
            etUnit.setError(null);
        }
        return result;
    }

    /**
     * 根据房号填写楼层
     */
    private void fillFloorFromRoomCode() {
        // An empty room number shows a toast and leaves the floor untouched.
        String roomCode = etRoomCode.getText().toString().trim();
        if (!AppUtils.isValidString(roomCode)) {
            AppUtils.showHtmlToast(getString(R.string.error_room_code));
            return;
        }
        String code = roomCodeUtils.extractPrefix(roomCode);
        // Integer.valueOf drops leading zeros, so an extracted prefix "05" makes the floor "5"; an
        // empty prefix sets the floor to "0".
        etFloor.setText(AppUtils.isValidString(code) ? String.valueOf(Integer.valueOf(code)) : "0");

    }

    /**
     * 楼层面积的校验 type 0为楼层 1为面积
     */
    private void validatePair(AppCompatEditText floor, AppCompatEditText totalFloor, int type) {
        // Focus is moved away first; when the validity rule is not "1", all four flags are set
        // true, for both pairs at once.
        onAddClick();
        if (AppUtils.equalsSafe(manageOption.getPRP_MustValidityRule(), "1"))
            checkPair(floor, totalFloor, type);
        else {
            areaValid = true;
            jacketAreaValid = true;
            floorValid = true;
            totalFloorValid = true;
        }
    }

    /**
     * type 0 sets both floor flags and any other type sets both area flags.
     */
    private void setPairValid(int type, boolean enable) {
        if (type == 0) {
            floorValid = enable;
            totalFloorValid = enable;
        } else {
            areaValid = enable;
            jacketAreaValid = enable;
        }
    }

    /**
     * type 0 compares whole numbers and fails when floor > total, e.g. 12 over 10. type 1 compares
     * decimals and fails when area < inner area, e.g. 80 < 85, while equal values pass. An empty
     * second field clears only its own flag, an empty first field clears only its own, and the
     * other flag keeps its earlier value.
     */
    private void checkPair(AppCompatEditText floor, AppCompatEditText totalFloor, int type) {
        if (AppUtils.isValidString(floor.getText().toString().trim())) {
            if (AppUtils.isValidString(totalFloor.getText().toString().trim())) {
                if (type == 0 && Integer.valueOf(floor.getText().toString().trim()) > Integer.valueOf(totalFloor.getText().toString().trim())) {
                    setPairValid(type, false);
                    floor.setError(getResources().getString(R.string.error_floor));
                    totalFloor.setError(getResources().getString(R.string.error_floor));
                } else if (type == 1 && Double.valueOf(floor.getText().toString().trim()) < Double.valueOf(totalFloor.getText().toString().trim())) {
                    setPairValid(type, false);
                    floor.setError(getResources().getString(R.string.error_area));
                    totalFloor.setError(getResources().getString(R.string.error_area));
                } else {
                    setPairValid(type, true);
                    floor.setError(null);
                    totalFloor.setError(null);
                }
            } else {
                if (type == 0) {
                    totalFloorValid = false;
                } else {
                    jacketAreaValid = false;
                }
                totalFloor.setError(getResources().getString(R.string.error_empty));
            }
        } else {
            if (type == 0) {
                floorValid = false;
            } else {
                areaValid = false;
            }
            floor.setError(getResources().getString(R.string.error_empty));
        }
    }


    @SuppressLint("CutPasteId")
    private void initFields() {
        // Each form row is an included layout with tv_title, a value view (tv_value,
        // tv_value_one/two or et_value), an icon_right and a tv_area unit label, looked up inside
        // the row by its include id.
        tvTransactionTitle = setTitleRes(R.id.transaction, R.string.transaction_title, 0, false);
        tvTransaction = findValueView(R.id.transaction, R.string.transaction_hint);
        // Transaction, purpose and status start with default text, and checkAll sends that text if
        // the user never changes it.
        tvTransaction.setText(getString(R.string.sell));
        setTitleRes(R.id.purpose, R.string.purpose_title, R.color.wind_red, true);
        tvPurpose = findValueView(R.id.purpose, R.string.purpose_hint);
        tvPurpose.setText(getString(R.string.residence));
        setTitleRes(R.id.house_address, R.string.house_resource_address_title, R.color.wind_red, true);
        tvDistrict = findValueView(R.id.house_address, R.string.city_proper);
        clearDrawables(tvDistrict);
        tvTradingAreaTitle = setTitleRes(R.id.trading_area, R.string.null_title, 0, false);
        tvTradingArea = findValueView(R.id.trading_area, R.string.trading_area);
        clearDrawables(tvTradingArea);
        setTitleRes(R.id.houses_dictionaries, R.string.null_title, 0, false);
        tvEstate = findValueView(R.id.houses_dictionaries, R.string.houses_dictionaries_hint);
        setTitleRes(R.id.block, R.string.null_title, 0, false);
        etBlock = rootView.findViewById(R.id.block).findViewById(R.id.et_value);
        etBlock.setHint(getString(R.string.block_hint));
        tvBlockIcon = rootView.findViewById(R.id.block).findViewById(R.id.icon_right);
        tvBlockIcon.setVisibility(View.VISIBLE);
        setTitleRes(R.id.unit, R.string.null_title, 0, false);
        etUnit = rootView.findViewById(R.id.unit).findViewById(R.id.et_value);
        etUnit.setHint(getString(R.string.unit_hint));
        tvUnitIcon = rootView.findViewById(R.id.unit).findViewById(R.id.icon_right);
        setTitleRes(R.id.room_code, R.string.null_title, 0, false);
        etRoomCode = rootView.findViewById(R.id.room_code).findViewById(R.id.et_value);
        etRoomCode.setHint(getString(R.string.room_code));
        tvRoomCodeIcon = rootView.findViewById(R.id.room_code).findViewById(R.id.icon_right);
        // Area rows hide the right-hand icon and show a unit label beside the input instead.
        etArea = rootView.findViewById(R.id.area).findViewById(R.id.et_value);
        AppCompatTextView tvHintAre = rootView.findViewById(R.id.area).findViewById(R.id.tv_area);
        tvHintAre.setVisibility(View.VISIBLE);
        tvHintAre.setText(R.string.area_hint);

        etArea.setHint(getResources().getString(R.string.area_edit_hint));
        rootView.findViewById(R.id.area).findViewById(R.id.tv_area).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.area).findViewById(R.id.icon_right).setVisibility(View.GONE);

        // The inner-area input uses IME_ACTION_DONE, as it is the last text field on this page.
        tvJacketAreaTitle = setTitleRes(R.id.jacket_area, R.string.jacket_area_title, R.color.title, false);
        etJacketArea = rootView.findViewById(R.id.jacket_area).findViewById(R.id.et_value);
        rootView.findViewById(R.id.jacket_area).findViewById(R.id.tv_area).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.jacket_area).findViewById(R.id.icon_right).setVisibility(View.GONE);
        etJacketArea.setHint(getResources().getString(R.string.area_edit_hint));
        etJacketArea.setImeOptions(EditorInfo.IME_ACTION_DONE);
        AppCompatTextView tvHint = rootView.findViewById(R.id.jacket_area).findViewById(R.id.tv_area);
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.area_hint);
        setTitleRes(R.id.type, R.string.type_title, R.color.wind_red, true);

        tvPropertyType = findValueView(R.id.type, R.string.type_hint);

        tvRoom = findValueViewWithId(R.id.house_type, R.string.room_hint, R.id.tv_value_one);
        tvHall = findValueViewWithId(R.id.house_type, R.string.office_hint, R.id.tv_value_two);
        setTitleRes(R.id.house_type_two, R.string.null_title, 0, false);
        tvToilet = findValueViewWithId(R.id.house_type_two, R.string.toilet_hint, R.id.tv_value_one);
        tvBalcony = findValueViewWithId(R.id.house_type_two, R.string.balcony_hint, R.id.tv_value_two);
        tvStatusTitle = setTitleRes(R.id.status, R.string.status_title, R.color.wind_red, true);
        tvStatus = findValueView(R.id.status, R.string.status_hint);
        tvStatus.setText(getString(R.string.status_hint_content));
        tvAttributeTitle = setTitleRes(R.id.attribute, R.string.attribute_title, R.color.wind_red, true);
        tvAttribute = findValueView(R.id.attribute, R.string.attribute_hint);
    }

    @Override
    public void onClick(View v) {
        // Focus is pulled off any input first so that pending focus-loss validation runs before a
        // picker opens.
        onAddClick();
        switch (v.getId()) {
            // 用途
            case 83:
                selectPurpose();
                break;
            // 物业类型
            case 281:
                selectPropertyType();
                break;
            // 房号
            case 327:
                // Room numbers need an estate and a building. A list never loaded is fetched with
                // type 1 so onRoomCodesLoaded opens the sheet; a loaded empty list only shows a
                // toast.
                if (estate == null) {
                    AppUtils.showHtmlToast(getString(R.string.houses_dictionaries_hint));
                    break;
                }
                if (!AppUtils.isValidString(etBlock.getText().toString().trim())) {
                    AppUtils.showHtmlToast("请选择或输入栋座");
                    break;
                }
                if (roomCodes == null) {
                    presenter.queryRoomCodes(etBlock.getText().toString(), String.valueOf(estate.getEstateId()), "", 1);
                    break;
                }
                if (roomCodes.size() <= 0) {
                    AppUtils.showHtmlToast("暂无房号");
                    break;
                }
                showRoomCodes();
                break;
            // 户型：卫
            case 436:
                // Layout sheets store the picked position as the count index and show the option
                // text; the previous position is passed for preselection.
                editActivity.showBottomSheetById(R.array.toilet_array, getString(R.string.toilet_hint), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        toiletIndex = index;
                        tvToilet.setText(option);
                    }
                }, toiletIndex);
                break;
            // 单元
            case 577:
                // The unit picker needs a loaded building list, typed building text and a
                // total-floor lookup with a non-empty unit list; every other case ends in a toast.
                if (buildingNames != null && AppUtils.isValidString(etBlock.getText().toString().trim())) {
                    if (totalFloorBean != null && totalFloorBean.getBuildingUnit() != null) {
                        if (totalFloorBean.getBuildingUnit().size() <= 0) {
                            AppUtils.showHtmlToast("没有单元可选，请检查楼盘字典->栋座配置");
                            break;
                        }
                        showUnits();
                        break;
                    }
                    AppUtils.showHtmlToast("没有单元可选，请检查楼盘字典->栋座配置");
                    break;
                }
                AppUtils.showHtmlToast(getString(R.string.tips_block));
                break;
            // 栋座
            case 600:
                // A cached building list opens the picker at once; otherwise the list is fetched
                // with type 0 so onBuildingNamesLoaded opens it.
                if (estate == null) {
                    AppUtils.showHtmlToast(getString(R.string.houses_dictionaries_hint));
                    break;
                }
                if (buildingNames != null) {
                    prepareBuildingList();
                    startSelect(buildingNames, buildingIndex, 433);
                    break;
                }
                presenter.queryBuildingNames(String.valueOf(estate.getEstateId()), 0);
                break;
            // 户型：厅
            case 605:
                editActivity.showBottomSheetById(R.array.office_array, getString(R.string.office_hint), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        hallIndex = index;
                        tvHall.setText(option);
                    }
                }, hallIndex);
                break;
            // 户型：房
            case 626:
                editActivity.showBottomSheetById(R.array.room_array, getString(R.string.room_hint), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        roomIndex = index;
                        tvRoom.setText(option);
                    }
                }, roomIndex);
                break;
            // 交易类型
            case 635:
                // In edit mode the transaction type needs the partial-transaction permission; in
                // add mode it can always be picked.
                if (editActivity.mode == 1
                        && !hasPermission(PermissionKey.Companion.getPartialModificationTransaction())) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    break;
                }
                selectTransaction();
                break;
            // 户型：阳台
            case 676:
                editActivity.showBottomSheetById(R.array.balcony_array, getString(R.string.balcony_hint), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        balconyIndex = index;
                        tvBalcony.setText(option);
                    }
                }, balconyIndex);
                break;
            // 房源状态
            case 732:
                // In edit mode the status needs the partial-status permission.
                if (editActivity.mode == 1
                        && !hasPermission(PermissionKey.Companion.getPartialModificationStatus())) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    break;
                }
                editActivity.showBottomSheetById(R.array.status_array, getString(R.string.status_title), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        // 编辑时从其他状态改回默认状态，提示委托日期
                        if (editActivity.mode == 1
                                && "1".equals(manageOption.getPRP_ModifyStateToValid())) {
                            String defaultStatus = getResources().getString(R.string.status_hint_content);
                            if (AppUtils.isValidString(tvStatus.getText().toString().trim()) && !tvStatus.getText().toString().trim().equals(defaultStatus)) {
                                if (option.equals(defaultStatus)) {
                                    editActivity.showDialog(getString(R.string.tips_commission_date), getString(R.string.tips_commission_date_content), null, false).setPositiveText("知道了");
                                }
                            }
                        }
                        statusIndex = index;
                        tvStatus.setText(option);
                    }
                }, statusIndex);
                break;
            // 房源属性
            case 796:
                // The attribute options are rebuilt on each open because they depend on the
                // current transaction type (pageType) and the configuration.
                initAttributeOptions(false);
                editActivity.showBottomSheet(attributeOptions.toArray(new String[attributeOptions.size()]), getString(R.string.attribute_title), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int index, String option) {
                        attributeIndex = index;
                        tvAttribute.setText(option);
                    }
                }, attributeIndex);
                break;
            // 楼盘字典
            case 842:
                searchEstate();
                break;
            // 加载更多
            case R.id.loading_more:
                // Toggles the related-staff list between showing only row 0 and all getFieldCount
                // rows, flipping the arrow icon to match.
                if (relevantAdapter != null) {
                    if (relevantAdapter.getItemCount() == 1) {
                        ivLoadingMore.setImageResource(R.mipmap.ic_arrow_top);
                        relevantAdapter.setItemCount(relevantAdapter.getFieldCount());
                    } else {
                        ivLoadingMore.setImageResource(R.mipmap.ic_arrow_bottom);
                        relevantAdapter.setItemCount(1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same list when it has entries; a null or empty list becomes a new list holding
     * just the placeholder label, so pickers always have a row.
     */
    private ArrayList<String> ensureNotEmpty(ArrayList<String> options) {
        if (null == options || options.size() == 0) {
            options = new ArrayList<>();
            options.add(SelectConstants.selectLabel);
        }
        return options;
    }

    /**
     * 处理栋座
     */
    private void prepareBuildingList() {
        // Inserts the placeholder at position 0 once and preselects the current block text. For
        // example, names ["A","B"] with text "B" become [label,"A","B"] with buildingIndex 2, and
        // unmatched text selects 0.
        buildingNames = ensureNotEmpty(buildingNames);
        if (!SelectConstants.selectLabel.equals(buildingNames.get(0)))
            buildingNames.add(0, SelectConstants.selectLabel);
        if (buildingNames.contains(etBlock.getText().toString().trim())) {
            buildingIndex = buildingNames.indexOf(etBlock.getText().toString().trim());
        } else {
            buildingIndex = 0;
        }
    }

    /**
     * 处理房号
     */
    private void showRoomCodes() {
        // Picking a room number fills the floor from it and validates the floor pair, the same
        // steps as leaving the field.
        roomCodes = ensureNotEmpty(roomCodes);
        editActivity.showBottomSheetList(roomCodes, getString(R.string.room_code), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                roomCodeIndex = index;
                etRoomCode.setText(option);
                fillFloorFromRoomCode();
                validatePair(etFloor, etTotalFloor, 0);
            }
        }, roomCodeIndex, true);
    }

    /**
     * 选择单元
     */
    private void showUnits() {
        // A new unit clears cached room numbers, and a non-empty unit prefetches them with type 0,
        // so the list is cached without opening a sheet.
        editActivity.showBottomSheetList(totalFloorBean.getBuildingUnit(), getString(R.string.unit_hint), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                unitIndex = index;
                etUnit.setText(option);
                checkUnit();
                roomCodes = null;
                if (AppUtils.isValidString(option)) {
                    presenter.queryRoomCodes(etBlock.getText().toString(), String.valueOf(estate.getEstateId()), option, 0);
                }
            }
        }, unitIndex, true);
    }

    /**
     * 物业类型
     */
    private void selectPropertyType() {
        // Without a property-type configuration only a toast is shown. Names are built once and
        // cached, in the same order as propertyTypes, so the returned index maps back to a
        // configId.
        if (editActivity.propertySystemConfig == null || editActivity.propertySystemConfig.getPropertyType() == null) {
            AppUtils.showToast(getResources().getString(R.string.prompt_type));
        } else {
            if (propertyTypeNames == null) {
                propertyTypes = editActivity.propertySystemConfig.getPropertyType();
                propertyTypeNames = new ArrayList<>();
                for (HousePullList.valueBean valueBean : propertyTypes) {
                    propertyTypeNames.add(valueBean.getConfigValue());
                }
            }
            startSelect(propertyTypeNames, propertyTypeIndex, 271);
        }
    }

    /**
     * 属性：按配置只有私有或只有公有，否则公有和私有
     */
    private void initAttributeOptions(boolean isModifi) {
        // Clears the option list, then lets getConfiguredAttribute add at most one restricted
        // option. When neither restriction applies, all of attributeArray is offered and its first
        // entry is the default. With isModifi true the chosen default is also written to
        // tvAttribute.
        attributeOptions.clear();
        String privyStr = getConfiguredAttribute();
        // 公有和私有都没有配置
        if (!AppUtils.isValidString(privyStr)) {
            privyStr = attributeArray[0];
            attributeOptions.addAll(Arrays.asList(attributeArray));
        }
        if (isModifi) {
            tvAttribute.setText(privyStr);
        }
    }

    /**
     * pageType is the transaction selector index (0 sell, 1 rent, 2 both). 0 or 2 with the
     * private-only setting allows only entry 1. 1 with the public-only setting allows only entry 0.
     */
    private String getConfiguredAttribute() {
        // The restriction depends on editActivity.pageType, which selectTransaction sets from the
        // picked transaction index.
        String privyStr = "";
        // 只有私有
        if ("1".equals(manageOption.getPRP_MustPrivate()) && (editActivity.pageType == 0 || editActivity.pageType == 2)) {
            privyStr = attributeArray[1];
            attributeOptions.add(privyStr);
        }
        // 只有公有
        else if ("1".equals(manageOption.getPRP_MustPublic()) && editActivity.pageType == 1) {
            privyStr = attributeArray[0];
            attributeOptions.add(privyStr);
        }
        return privyStr;
    }

    /**
     * 选择业主身份
     */
    @Override
    public void onIdentityClick(final int position, DrawableTextView view) {
        // identityIndex is one value shared by every contact row, so the sheet preselects the last
        // identity picked on any row.
        editActivity.showBottomSheetById(R.array.identity_array, getResources().getString(R.string.identity_hint), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                identityIndex = index;
                contactsAdapter.getItems().get(position).setContactType(option);
                contactsAdapter.refresh();
            }
        }, identityIndex);
    }

    /**
     * 选择证件类型
     */
    @Override
    public void onCertificatesClick(final int position, DrawableTextView view) {
        editActivity.showBottomSheetList(Arrays.asList(getResources().getStringArray(R.array.certificates_array)),
                getResources().getString(R.string.certificates_hint), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                // certificateIndex is shared across rows in the same way, and the picked text is
                // stored on the row at position.
                certificateIndex = index;
                contactsAdapter.getItems().get(position).setIdType(option);
                contactsAdapter.refresh();
            }
        }, certificateIndex, true);
    }

    /**
     * 电话输入后校验
     */
    @Override
    public void onPhoneChanged(int position, AppCompatEditText editText, String phone, int type) {
        // Numbers that pass Android's global phone-number format test are sent to the presenter
        // for the blacklist and repeat check, whose answer arrives in showBlackListCheck; others
        // get an inline error.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
            presenter.queryBlackList(position, phone, type, editText);
        } else {
            editText.setError(getResources().getString(R.string.prompt_phone));
        }
    }

    /**
     * 删除业主/联系人
     */
    @Override
    public void onItemRemoved(final int position) {
        // In edit mode the deleted-id list is created on first use. On confirm, a row that already
        // has a server uuid is recorded before removal, so checkContacts can send it as deleted.
        if (deletedContactIds == null && editActivity.mode == 1) {
            deletedContactIds = new ArrayList<>();
        }
        editActivity.showCancelableDialog("提示", "确认删除该业主/联系人？", new EditHouseResourceActivity.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (editActivity.mode == 1
                        && AppUtils.isValidString(contactsAdapter.getItems().get(position).getContactUuid())) {
                    deletedContactIds.add(contactsAdapter.getItems().get(position).getContactUuid());
                }
                contactsAdapter.removeItem(position);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onAddClick() {
        // The hidden text view takes focus, which makes the focused input lose it and run its
        // focus-loss validation.
        tvRequestFocus.setFocusable(true);
        tvRequestFocus.setFocusableInTouchMode(true);
        tvRequestFocus.requestFocus();
    }

    /**
     * 交易类型
     */
    private void selectTransaction() {
        // With PRP_RentAndSaleMode "1" the options are the standard array plus one extra rental
        // entry; otherwise the standard array is used.
        String[] transactionArray = getResources().getStringArray(R.array.transaction_array);
        List<String> options = new ArrayList<>();
        // 是否配置 PRP_RentAndSaleMode
        if ("1".equals(manageOption.getPRP_RentAndSaleMode())) {
            options.addAll(Arrays.asList(transactionArray));
            options.add(getResources().getString(R.string.qf_rental));
            transactionArray = null;
        }
        String[] strs = options.size() > 0 ? options.toArray(new String[options.size()]) : transactionArray;
        editActivity.showBottomSheet(strs, getResources().getString(R.string.transaction), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                transactionIndex = index;
                // pageType drives getConfiguredAttribute, so the attribute is cleared and its
                // options rebuilt after each change.
                editActivity.pageType = index;
                tvTransaction.setText(option);
                // 切换租售时，属性默认为空，需要重新赋值
                tvAttribute.setText("");
                initAttributeOptions(false);
            }
        }, transactionIndex);
    }

    /**
     * 房源用途
     */
    private void selectPurpose() {
        // Usage names are cached on first use; the picked index is used again on the same
        // getUsageTypes list to fetch the configId sent by checkAll.
        if (usageTypeNames == null) {
            if (editActivity.propertySystemConfig.getUsageTypes() == null) {
                AppUtils.showHtmlToast(getString(R.string.tips_usage_types));
                return;
            }
            usageTypeNames = new ArrayList<>();
            for (HousePullList.valueBean valueBean :
                    editActivity.propertySystemConfig.getUsageTypes()) {
                usageTypeNames.add(valueBean.getConfigValue());
            }
        }
        editActivity.showBottomSheetList(usageTypeNames, getResources().getString(R.string.purpose_title), new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                purposeIndex = index;
                editActivity.residenceConfigId = editActivity.propertySystemConfig.getUsageTypes().get(index).getConfigId();
                tvPurpose.setText(option);
            }
        }, purposeIndex, true);
    }

    /**
     * 选择相关人部门
     */
    @Override
    public void onItemClick(int position) {
        // Opens the department picker for a staff row. Row 0 gets no placeholder, so a department
        // must be picked there; later rows get one so the department can be cleared. The label is
        // added or removed as rows alternate. Without cached names, departments are fetched with
        // the add key in mode 0 and the modify-all key otherwise.
        if (checkRelevantPermission(position)) {
            relevantIndex = position;
            if (deptNames != null) {
                if (position != 0 && !deptNames.get(0).equals(SelectConstants.selectLabel)) {
                    deptNames.add(0, SelectConstants.selectLabel);
                } else if (position == 0 && deptNames.get(0).equals(SelectConstants.selectLabel)) {
                    deptNames.remove(0);
                }
                updateDeptIndex(position);
                startSelect(deptNames, deptIndex, 253);
            } else {
                presenter.queryDepartments(editActivity.mode == 0
                        ? PermissionKey.Companion.getAddNewHousingResources() : PermissionKey.Companion.getModifyAll(), position);
            }
        }
    }

    /**
     * 选择相关人
     */
    @Override
    public void onDeptSelected(int position, String deptId) {
        if (checkRelevantPermission(position)) {
            // A row with no department, or department "0", gets the department picker instead of
            // the employee picker.
            if (!AppUtils.isValidString(deptId) || "0".equals(deptId)) {
                onItemClick(position);
                return;
            }
            employeeRelevantIndex = position;
            // At permission level 3 only the logged-in user is offered, as [label, user], without
            // a server request; other levels fetch the department's employees.
            if (3 == permissionChecker.getPermissionLevel(PermissionKey.Companion.getAddNewHousingResources())) {
                employees = new ArrayList<>();
                EmployeeBean employeeBean = new EmployeeBean();
                employeeBean.setEmployeeId(AppUtils.getPerson().getEmployeeId());
                employeeBean.setName(AppUtils.getPerson().getName());
                employees.add(employeeBean);
                ArrayList<String> strs = new ArrayList<>();
                for (EmployeeBean bean : employees) {
                    strs.add(bean.getName());
                }

                strs.add(0, SelectConstants.selectLabel);
                findEmployeeIndex(strs, position);
                startSelect(strs, employeeIndex, 621);
            } else {
                presenter.queryEmployees(deptId, position);
            }
        }
    }

    private boolean checkRelevantPermission(int position) {
        boolean result = true;
        if (!hasRelevantPermission(position)) {
            AppUtils.showHtmlToast(getString(R.string.noting_permission));
            result = false;
        }
        return result;
    }

    /**
     * In add mode every row may be edited; in edit mode the flags from initEditPermissions apply
     * by row position.
     */
    private boolean hasRelevantPermission(int position) {
        boolean result = true;
        if (editActivity.mode == 1) {
            switch (position) {
                case 0:
                    result = canModifyAttributionOne;
                    break;
                case 1:
                    result = canModifyAttributionTwo;
                    break;
                case 2:
                    result = canModifyAttributionThree;
                    break;
                default:
                    result = canModifyEquityHolder;
                    break;
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    /**
     * The contacts list is built with nested scrolling off so that it scrolls with the outer
     * NestedScrollView, which the offset helpers measure.
     */
    private void initContactsList() {
        // recyclerView的适配
        rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 禁止滑动
        rvContacts.setNestedScrollingEnabled(false);
        // 设置了适配器
        contactsAdapter = new ContactsAdapter(beanData.getContactsArrayList(), canAddContacts);
        rvContacts.setAdapter(contactsAdapter);
        // 设置监听
        contactsAdapter.setListener(this);
    }

    /**
     * 添加业主信息的地方
     */
    private void initContactsData() {
        // 初始化添加
        ArrayList<ContactsBean.Item> array = new ArrayList<>();
        ContactsBean.Item emptyContact = new ContactsBean.Item();
        emptyContact.setIndex(String.valueOf(0));
        array.add(emptyContact);
        beanData.setContactsArrayList(array);
    }

    /**
     * Row 0 is the logged-in user with editing allowed. Rows 1 and 2 are blank, use the second and
     * third labels and get relevantPermission. Server fields follow only when their status is
     * "SHOW" and are marked relevantType 1. For example, four fields with three shown give 1 + 2 +
     * 3 = 6 rows.
     */
    private void buildRelevantList(List<SysField> sysFields) {
        ArrayList<SysField> datas = new ArrayList<>();
        //默认项为当前登录人
        SysField userField = new SysField();
        PersonBean user = AppUtils.getPerson();

        userField.setEmpId(Long.valueOf(user.getEmployeeId()));
        userField.setEmpName(user.getName());
        userField.setDeptId(Long.valueOf(user.getDeptId()));
        userField.setDeptName(user.getDeptName());
        userField.setStatusCode("SHOW");
        userField.setFieldName(manageOption.getLabelEmp0());
        userField.setRelevantPermission(true);
        datas.add(userField);
        //相关人基础项
        for (int j = 0; j < sysFields.size() + 2; j++) {
            if (j < 2) {
                SysField sysField = new SysField();
                sysField.setRelevantPermission(relevantPermission);
                switch (j) {
                    case 0:
                        sysField.setFieldName(manageOption.getLabelEmp1());
                        break;
                    case 1:
                        sysField.setFieldName(manageOption.getLabelEmp2());
                        break;
                }
                sysField.setStatusCode("SHOW");
                datas.add(sysField);
            } else {
                SysField sysField = sysFields.get(j - 2);
                sysField.setRelevantPermission(relevantPermission);
                if ("SHOW".equals(sysField.getStatusCode())) {
                    sysField.setRelevantType(1);
                    datas.add(sysField);
                }
            }
        }
        // Row 2 stays locked until an employee is chosen for row 1 (see onEmployeeSelected).
        datas.get(2).setRelevantPermission(false);
        beanData.setRelevantArrayList(datas);
        initRelevantList();
    }

    /**
     * The adapter is attached only when a row list exists; otherwise relevantAdapter stays null
     * and the offset and index helpers that check it fall back.
     */
    private void initRelevantList() {
        rvRelevant.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 禁止滑动
        rvRelevant.setNestedScrollingEnabled(false);
        if (beanData.getRelevantArrayList() != null) {
            relevantAdapter = new RelevantAdapter(beanData.getRelevantArrayList());
            relevantAdapter.setListener(this);
            rvRelevant.setAdapter(relevantAdapter);
        }
    }

    @Override
    public SpannableStringBuilder buildFieldText(ForegroundColorSpan colorSpan, String textStr) {
        // Applies one colour span over the whole text, exclusive at both ends, so text added later
        // at either edge is not coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder(textStr);
        builder.setSpan(colorSpan, 0, textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private AppCompatTextView setTitleRes(int id, int resId, int colorId, boolean aste) {
        return setTitle(id, getResources().getString(resId), colorId, aste);
    }

    /**
     * With colorId 0 the title is plain; otherwise the whole text is coloured and, when ast is
     * true, prefixed with "*", so a required "用途" becomes "*用途" in the given colour.
     */
    private AppCompatTextView setTitle(int id, String title, int colorId, boolean ast) {
        AppCompatTextView appCompatTextView = rootView.findViewById(id).findViewById(R.id.tv_title);
        if (colorId != 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.appContext.getResources().getColor(colorId));
            appCompatTextView.setText(buildFieldText(span, ast ? String.format("%s%s", "*", title) : title));
        } else {
            appCompatTextView.setText(title);
        }
        return appCompatTextView;
    }

    private void clearDrawables(DrawableTextView drawableTextView) {
        drawableTextView.setCompoundDrawables(null, null, null, null);
    }

    private DrawableTextView findValueView(int id, int hintId) {
        return findValueViewWithId(id, hintId, R.id.tv_value);
    }

    private DrawableTextView findValueViewWithId(int id, int hintId, int idValue) {
        DrawableTextView valueView = rootView.findViewById(id).findViewById(idValue);
        valueView.setHint(getResources().getString(hintId));
        return valueView;
    }

    /**
     * Builds the related-staff rows from server fields; it reads manageOption labels, so it needs
     * the configuration loaded by loadOptions.
     */
    public void setRelevantFields(List<SysField> fields) {
        buildRelevantList(fields);
    }

    /**
     * 显示部门
     *
     * @param departments
     */
    @Override
    public void showDepartments(List<DepartmentBean> departments, int position) {
        // Department names are appended to the cached list, and onItemClick fetches only while
        // that list is null, so this normally fills it once.
        if (deptNames == null) {
            deptNames = new ArrayList<>();
        }
        this.departments = departments;
        // 转换成数据
        for (DepartmentBean departmentBean : this.departments) {
            deptNames.add(departmentBean.getDeptName());
        }
        // 非第一位相关人时加入空选项
        if (position != 0 && deptNames.size() > 0 && !deptNames.get(0).equals(SelectConstants.selectLabel))
            deptNames.add(0, SelectConstants.selectLabel);
        updateDeptIndex(position);
        startSelect(deptNames, deptIndex, 253);
    }

    /**
     * 得到需要的部门位置
     */
    private void updateDeptIndex(int position) {
        // Preselects the row's current department name, else position 0.
        if (relevantAdapter != null && deptNames.contains(relevantAdapter.getSysFields().get(position).getDeptName())) {
            deptIndex = deptNames.indexOf(relevantAdapter.getSysFields().get(position).getDeptName());
        } else {
            deptIndex = 0;
        }
    }

    /**
     * 显示职员
     *
     * @param employees
     */
    @Override
    public void showEmployees(List<EmployeeBean> employees, int position) {
        // Employee names are rebuilt on each fetch; only rows after the first get the placeholder,
        // and onEmployeeSelected shifts the index to match.
        this.employees = employees;
        // 转换成数据
        employeeNames = new ArrayList<>();
        for (EmployeeBean employeeBean : this.employees) {
            employeeNames.add(employeeBean.getName());
        }
        // The placeholder is added only for related rows after the first.
        if (position != 0 && employeeNames.size() > 0 && !employeeNames.get(0).equals(SelectConstants.selectLabel))
            employeeNames.add(0, SelectConstants.selectLabel);
        updateEmployeeIndex(position);
        startSelect(employeeNames, employeeIndex, 621);
    }

    /**
     * 得到需要的职员位置
     */
    private void updateEmployeeIndex(int position) {
        findEmployeeIndex(employeeNames, position);
    }

    /**
     * 设置职员位置
     */
    private void findEmployeeIndex(ArrayList<String> dialogStrs, int position) {
        // Preselects the row's current employee name in the given list, else position 0.
        if (relevantAdapter != null && dialogStrs.contains(relevantAdapter.getSysFields().get(position).getEmpName())) {
            employeeIndex = dialogStrs.indexOf(relevantAdapter.getSysFields().get(position).getEmpName());
        } else {
            employeeIndex = 0;
        }
    }

    /** 楼盘搜索 */
    private void searchEstate() {
        // Opens SearchActivity with request code 550; onActivityResult reads the estate id from
        // the returned SearchBean keyword. Focus then goes to the trading-area title so that no
        // input takes focus automatically.
        ObservableField<String> query = new ObservableField<>();
        query.set(getString(R.string.tips_estate_dictionary));
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        SearchHouseViewModel searchHouseViewModel = new SearchHouseViewModel(query);
        SearchBean searchBean = new SearchBean();
        intent.putExtra(SearchActivity.viewModelKey, searchHouseViewModel);
        intent.putExtra("searchContent", searchBean);
        intent.putExtra("isNeedOthers", false);
        startActivityForResult(intent, 550);
        // 阻断输入框自动获取焦点的问题
        tvTradingAreaTitle.setFocusable(true);
        tvTradingAreaTitle.setFocusableInTouchMode(true);
        tvTradingAreaTitle.requestFocus();
    }

    /**
     * 显示楼盘字典
     */
    @Override
    public void showEstate(EstateBean estate) {
        // 全都清除
        this.estate = estate;
        buildingNames = null;
        buildingIndex = 0;
        if (estate != null) {
            tvDistrict.setText(estate.getDistrictName());
            tvTradingArea.setText(estate.getAreaName());
            tvEstate.setText(estate.getEstateName());
        }
        applyEstateRules();
        // 获取栋座列表
        if (this.estate != null) {
            presenter.queryBuildingNames(String.valueOf(this.estate.getEstateId()), 1);
        }
    }

    /**
     * Building rule "true" disables typing the block and switches hints to selection prompts. Room
     * rule "6" disables typing the room number, and checkAll then requires it to appear in
     * roomCodes.
     */
    private void applyEstateRules() {
        if (estate != null) {
            // 楼栋规则
            if ("true".equals(estate.getBuildingRule())) {
                etBlock.setEnabled(false);
                etBlock.setHint(getString(R.string.select_block_hint));
                etUnit.setHint(getString(R.string.select_unit_hint));
            } else {
                etBlock.setEnabled(true);
                etBlock.setHint(getString(R.string.block_hint));
                etUnit.setHint(getString(R.string.unit_hint));
            }
            // 房号规则6
            if ("6".equals(estate.getRoomRule())) {
                etRoomCode.setEnabled(false);
                etRoomCode.setHint(getString(R.string.room_code_rule_case6));
            } else {
                etRoomCode.setEnabled(true);
                etRoomCode.setHint(getString(R.string.room_code));
            }
        }
    }

    /**
     * 显示栋座列表 type 0为直接弹出选择
     *
     * @param strings 列表
     */
    @Override
    public void onBuildingNamesLoaded(ArrayList<String> strings, int type) {
        // 缓存栋座选择列表
        buildingNames = strings;
        // 重置总楼层
        totalFloorBean = null;
        if (type == 0) {
            prepareBuildingList();
            startSelect(buildingNames, buildingIndex, 433);
        }
    }

    /**
     * A new building's lookup replaces the unit list and clears cached room numbers; a missing or
     * empty unit list is reported by toast, and checkUnit then rejects any typed unit.
     */
    @Override
    public void showTotalFloor(TotalFloorBean map) {
        // 全部清空
        totalFloorBean = map;
        roomCodes = null;
        // 显示总楼层
        if (map != null) {
            etTotalFloor.setText(String.valueOf(map.getTotalFloor()));
            if (map.getBuildingUnit() == null || map.getBuildingUnit().size() <= 0) {
                AppUtils.showHtmlToast("没有找到单元列表");
            }
        }
    }

    /**
     * 房号显示数据
     *
     * @param strings 列表
     * @param type    1为直接弹出选择
     */
    @Override
    public void onRoomCodesLoaded(ArrayList<String> strings, int type) {
        // type 1 opens the sheet unless the list is null or empty; other types only cache it.
        roomCodes = strings;
        if (1 == type) {
            if (roomCodes == null || roomCodes.size() <= 0) {
                AppUtils.showHtmlToast("暂无房号");
            } else {
                showRoomCodes();
            }
        }
    }

    /**
     * Set from canAddHousingResources in loadOptions and applied to rows 1 onward in buildRelevantList.
     */
    private boolean relevantPermission;
    /**
     * Shared between showBlackListCheck, its dialog callbacks and checkRepeat; each new check
     * response resets them.
     */
    private boolean blackListPassed = true;
    private String checkMessage = "";

    @Override
    public void showBlackListCheck(final int position, final CheckBlackList data, final int type, final AppCompatEditText v) {
        // Blacklist status 1 passes silently, 2 fails with the server message, and 3 passes but
        // carries a message; other codes change nothing.
        blackListPassed = true;
        checkMessage = "";
        switch (data.getCheckBlackMap().getStatusCode()) {
            case 1:
                blackListPassed = true;
                updatePhoneState(position, type, true, checkMessage);
                break;
            case 2:
                blackListPassed = false;
                checkMessage = data.getCheckBlackMap().getMessage();
                updatePhoneState(position, type, false, checkMessage);
                break;
            case 3:
                blackListPassed = true;
                checkMessage = data.getCheckBlackMap().getMessage();
                updatePhoneState(position, type, true, checkMessage);
                break;
            default:
                break;
        }
        if (AppUtils.isValidString(checkMessage)) {
            editActivity.showDialog("手机号码黑名单校验", AppUtils.htmlToText(checkMessage)
                    , new EditHouseResourceActivity.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // On confirm, a passing number goes on to the repeat check and a
                            // failing one is marked; cancelling marks the number as blacklisted
                            // even when it passed.
                            if (blackListPassed) {
                                checkRepeat(position, data, type);
                                v.setError(null);
                            } else {
                                scrollToContact(position);
                                markBlackListed(position, data, type, v);
                            }
                        }

                        @Override
                        public void onCancel() {
                            markBlackListed(position, data, type, v);
                        }
                    }, blackListPassed);
        } else {
            // With no blacklist message the repeat check runs at once.
            checkRepeat(position, data, type);
        }
    }

    /**
     * Scrolls to the row, stores the failed state and message on the item, and shows the inline
     * error text.
     */
    private void markBlackListed(int position, CheckBlackList data, int type, AppCompatEditText v) {
        scrollToContact(position);
        updatePhoneState(position, type, false, checkMessage);
        v.setError("黑名单列表存在该号码");
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
    }

    /**
     * 显示重复号码数据
     */
    private void checkRepeat(int position, CheckBlackList data, int type) {
        // Repeat status 1 keeps the blacklist result, 2 appends the message and marks the phone
        // valid, and 3 appends it and keeps the blacklist result. Only the repeat message is shown
        // in the dialog, while the stored tip holds both, e.g. "blacklist note\nrepeat note".
        String message = "";
        switch (data.getCheckRepeatMap().getStatusCode()) {
            case 1:
                updatePhoneState(position, type, blackListPassed, checkMessage);
                break;
            case 2:
                message = String.format("\n%s", data.getCheckRepeatMap().getMessage());
                checkMessage = checkMessage + message;
                updatePhoneState(position, type, true, checkMessage);
                break;
            case 3:
                message = String.format("\n%s", data.getCheckRepeatMap().getMessage());
                checkMessage = checkMessage + message;
                updatePhoneState(position, type, blackListPassed, checkMessage);
                break;
            default:
                break;
        }
        if (AppUtils.isValidString(message)) {
            editActivity.showNonCancelableDialog("手机号码重复校验", AppUtils.htmlToText(message)
                    , null);
        }
    }

    @Override
    public void showNextStepCheck(NextStepCheck data) {
        // Answers the presenter.checkNextStep request sent by submit. The daily-limit flag is
        // checked first, and the repeat status is handled only when the limit is not reached.
        if (data != null) {
            if (!data.getCheckCountOfUnNormalProperty()) {
                showLimitReached();
            } else {
                handleRepeatCheck(data.getCheckRepeat());
            }
        }
    }

    /**
     * 新增条数已达上限
     */
    private void showLimitReached() {
        // The toast names the current attribute text, and the submit callback is answered with
        // false.
        AppUtils.showHtmlToast(String.format("每日%s新增条数已达上限", tvAttribute.getText().toString()));
        submitCallback.onResult(false);
    }

    /**
     * 检查重复
     */
    public void handleRepeatCheck(GetCheckRepeat getCheckRepeat) {
        // Status 1 accepts. Status 2 rejects, shows the message and scrolls to the address rows.
        // Status 3 asks the user and accepts only on confirm; cancel leaves the callback
        // unanswered.
        switch (getCheckRepeat.getStatusCode()) {
            case 1:
                submitCallback.onResult(true);
                break;
            case 2:
                submitCallback.onResult(false);
                editActivity.showNonCancelableDialog(getResources().getString(R.string.qf_tips), AppUtils.htmlToText(getCheckRepeat.getMessage())
                        , null);
                scrollToY(getListsHeight() + rowsHeight(3));
                break;
            case 3:
                editActivity.showCancelableDialog(getResources().getString(R.string.qf_tips), AppUtils.htmlToText(getCheckRepeat.getMessage())
                        , new EditHouseResourceActivity.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                submitCallback.onResult(true);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * type : 1代表电话1 2代表电话2
     */
    private void updatePhoneState(int position, int type, boolean isSuccess, String tipsMessage) {
        // type 1 updates the first phone's validity and tip and any other type the second;
        // checkContacts reads these flags and tips when the form is submitted.
        ContactsBean.Item item = contactsAdapter.getItems().get(position);
        if (type == 1) {
            item.setPhone1(isSuccess);
            item.setTipsMessage1(tipsMessage);
        } else {
            item.setPhone2(isSuccess);
            item.setTipsMessage2(tipsMessage);
        }
        contactsAdapter.updateItem(position, item);
    }

    /**
     * 通用方法
     */
    private void startSelect(ArrayList<String> dialogDatas, int currentIndex, int requestCode) {
        // SelectActivity gets the options under KEY_ARRAY and the preselected row under KEY_INDEX,
        // and returns KEY_TYPE (the text) and KEY_INDEX to onActivityResult.
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putExtra("KEY_ARRAY", dialogDatas);
        intent.putExtra("KEY_INDEX", currentIndex);
        startActivityForResult(intent, requestCode);
    }

    private void onDeptPicked(int index, String data) {
        if (SelectConstants.selectLabel.equals(data)) {
            data = "";
        }
        // A leading placeholder shifts the index down by one, and picking the placeholder itself
        // gives -1 and department id 0. For example, [label, D1, D2] with D2 picked gives index 1
        // and uses departments[1].
        if (SelectConstants.selectLabel.equals(deptNames.get(0))) {
            index--;
        }
        deptIndex = index;
        SysField sysField = beanData.getRelevantArrayList().get(relevantIndex);
        sysField.setDeptId(index < 0 ? 0 : Long.valueOf(departments.get(deptIndex).getDeptId()));
        sysField.setDeptName(data);
        // 改了部门，需要把员工清空
        sysField.setEmpId(Long.valueOf("0"));
        sysField.setEmpName("");
        relevantAdapter.setSysFields(beanData.getRelevantArrayList());
    }

    /**
     * The strs list that onDeptSelected builds at permission level 3 always starts with the
     * placeholder, so that path is shifted by one even when employeeNames has no placeholder.
     */
    private void onEmployeeSelected(int index, String data) {
        if (SelectConstants.selectLabel.equals(data)) {
            data = "";
        }
        // 有空选项时需要减一
        if ((employeeNames != null && SelectConstants.selectLabel.equals(employeeNames.get(0))) || 3 == permissionChecker.getPermissionLevel(PermissionKey.Companion.getAddNewHousingResources())) {
            index--;
        }
        employeeIndex = index;
        // 设置选中数据
        SysField sysField = beanData.getRelevantArrayList().get(employeeRelevantIndex);
        // A placeholder pick gives index -1, which stores employee id 0 with an empty name.
        sysField.setEmpId(index < 0 ? 0 : Long.valueOf(employees.get(index).getEmployeeId()));
        sysField.setEmpName(data);
        // Choosing an employee for row 1 unlocks row 2, which buildRelevantList leaves locked.
        if (employeeRelevantIndex == 1) {
            beanData.getRelevantArrayList().get(2).setRelevantPermission(true);
        }
        relevantAdapter.setSysFields(beanData.getRelevantArrayList());
        // Ownership is recomputed from row 0's employee, then every edit permission and the
        // contacts right are refreshed, because both depend on that flag.
        isCurrentEmployee = AppUtils.getPerson().getEmployeeId().equals(relevantAdapter.getSysFields().get(0).getEmpId());
        editActivity.isCurrentEmployee = isCurrentEmployee;
        refreshEditPermissions();
    }

    /**
     * 刷新添加业主/联系人的权限
     */
    private void refreshContactsPermission() {
        // 增加的编辑权限控制
        canAddContacts = checkAddContactsPermission();
        // The adapter exists only after initContactsList, which runs in add mode.
        if (contactsAdapter != null) {
            contactsAdapter.setEditable(canAddContacts);
        }
    }

    /**
     * 接收
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the placeholder text from any picker becomes an empty string
        // before dispatch.
        if (resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("KEY_TYPE");
            if (SelectConstants.selectLabel.equals(name)) {
                name = "";
            }
            int index;
            switch (requestCode) {
                // 部门选择
                case 253:
                    index = data.getIntExtra("KEY_INDEX", 0);
                    onDeptPicked(index, name);
                    break;
                // 职员选择
                case 621:
                    index = data.getIntExtra("KEY_INDEX", 0);
                    onEmployeeSelected(index, name);
                    break;
                // 物业类型选择
                case 271:
                    propertyTypeIndex = data.getIntExtra("KEY_INDEX", 0);
                    tvPropertyType.setText(name);
                    propertyTypeId = propertyTypes.get(propertyTypeIndex).getConfigId();
                    break;
                // 楼盘字典
                case 550:
                    // The search result's keyword is the estate id; a non-empty id starts the
                    // estate query, and every cached address list below it is dropped.
                    String estateId = ((SearchBean) data.getParcelableExtra("searchContent")).getKeyword();
                    if (AppUtils.isValidString(estateId)) {
                        presenter.queryEstate(estateId);
                        buildingNames = null;
                        buildingIndex = -1;
                        totalFloorBean = null;
                        roomCodes = null;
                    }
                    break;
                // 栋座
                case 433:
                    if (SelectConstants.selectLabel.equals(name)) {
                        name = "";
                    }
                    // A picked building fills the block, queries its total floor and units, and
                    // drops the old unit lookup and room numbers; picking the placeholder clears
                    // the block.
                    buildingIndex = data.getIntExtra("KEY_INDEX", 0);
                    etBlock.setText(name);
                    // 获取总楼层
                    if (AppUtils.isValidString(name)) {
                        presenter.queryTotalFloor(name, String.valueOf(estate.getEstateId()));
                    }
                    etBlock.setError(null);
                    totalFloorBean = null;
                    roomCodes = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 滚动到固定的的地方
     */
    private void scrollToY(int position) {
        // Scrolls the outer scroll view to an absolute y in pixels.
        scrollView.scrollTo(0, position);
    }

    /**
     * 业主信息中指定条目的偏移
     */
    private void scrollToContact(int position) {
        scrollToY(measureOffset(rvContacts, position));
    }

    // 返回的值为px
    private int measureOffset(RecyclerView recyclerView, int position) {
        // Sums the measured heights of the first position rows and adds the contacts title height
        // when position > 0; position 0 gives 0. Rows 120 px and 130 px with a 40 px title give
        // 290 for position 2. Only rows currently laid out are found by findViewByPosition.
        int values = 0;
        if (position != 0) {
            for (int i = 0; i < position; i++) {
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                values += view.getMeasuredHeight();
            }
            // 上边距
            values += tvContactsTitle.getHeight();
        }
        return values;
    }

    /**
     * 相关人员中指定条目的偏移
     */
    private void scrollToRelevant(int position) {
        scrollToY(getRelevantOffset(position));
    }

    /**
     * 获取相关人员列表的偏移
     */
    private int getRelevantOffset(int position) {
        // With the staff list collapsed to one row, only the contacts height is used; otherwise
        // the offset of the given staff row is added.
        int offset = 0;
        if (relevantAdapter.getItemCount() == 1) {
            if (contactsVisible)
                offset = measureOffset(rvContacts, contactsAdapter.getItemCount());
        } else {
            if (contactsVisible)
                offset = measureOffset(rvContacts, contactsAdapter.getItemCount());
            offset += measureOffset(rvRelevant, position);
        }
        return offset;
    }

    /**
     * Height of both lists, leaving out contacts while they are hidden; the form rows below start
     * from here.
     */
    private int getListsHeight() {
        return (contactsVisible ? measureOffset(rvContacts, contactsAdapter.getItemCount()) : 0)
                + measureOffset(rvRelevant, relevantAdapter.getItemCount());
    }

    /**
     * Converts a row count to pixels at 45 dp per row; for example 3 rows give the px value of 135
     * dp.
     */
    private int rowsHeight(int value) {
        return ScreenUtils.INSTANCE.dpToPx(45) * value;
    }

    /**
     * With contacts hidden (edit mode) the check passes and no contact list is written. Otherwise
     * only rows with getPartialModificationOwner are checked, in the order identity, name, phone
     * 1, phone 2, id number, id type, remark; the first failure toasts, scrolls to the row and
     * returns false.
     */
    private boolean checkContacts() {
        boolean result = false;
        if (!contactsVisible) {
            return true;
        } else {
            List<ContactsBean.Item> itemList = new ArrayList<>();
            for (int pos = 0; pos < contactsAdapter.getItems().size(); pos++) {
                ContactsBean.Item item = contactsAdapter.getItems().get(pos);
                // 有编辑权限时，当前条目数据必须校验
                if (item.getPartialModificationOwner()) {
                    // 身份必须
                    if (!AppUtils.isValidString(item.getContactType())) {
                        AppUtils.showHtmlToast(String.format("第%s位业主/联系人身份未选择", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // 姓名必填
                    if (!AppUtils.isValidString(item.getName())) {
                        AppUtils.showHtmlToast(String.format("第%s位业主/联系人姓名未填写", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // [电话1]错误或者电话1为空提示：
                    if (!item.isPhone1()) {
                        // An empty phone 1 gets the "cannot be empty" text; a filled but failed
                        // one shows the stored check tip, or a generic error when there is none.
                        AppUtils.showHtmlToast(AppUtils.isValidString(item.getPhone1()) ? AppUtils.isValidString(item.getTipsMessage1()) ? item.getTipsMessage1() : String.format("第%s位业主/联系人电话1号码输入有误", pos + 1) : String.format("第%s位业主/联系人电话1号码不可为空", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // [电话2]错误提示：
                    if (AppUtils.isValidString(item.getPhone2()) && !item.isPhone2()) {
                        AppUtils.showHtmlToast(AppUtils.isValidString(item.getTipsMessage2()) ? item.getTipsMessage2() : String.format("第%s位业主/联系人电话2号码输入有误", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // 证件号
                    if (AppUtils.isValidString(item.getIdType()) && !AppUtils.isValidString(AppUtils.isValidString(item.getIdNo()) ? item.getIdNo().trim() : null)) {
                        AppUtils.showHtmlToast(String.format("第%s位业主/联系人证件号未填写", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // 证件类型
                    if (AppUtils.isValidString(AppUtils.isValidString(item.getIdNo()) ? item.getIdNo().trim() : null) && !AppUtils.isValidString(item.getIdType())) {
                        AppUtils.showHtmlToast(String.format("第%s位业主/联系人证件类型未选择", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    // 备注字符超出上限
                    if (AppUtils.isValidString(item.getRemark()) && item.getRemark().length() > 50) {
                        AppUtils.showHtmlToast(String.format("第%s位业主/联系人备注字符超出上限", pos + 1));
                        scrollToContact(pos);
                        return result;
                    }
                    itemList.add(item);
                }
            }
            // 编辑状态下附加已删除的联系人
            if (editActivity.mode == 1 && deletedContactIds != null) {
                for (String id : deletedContactIds) {
                    ContactsBean.Item item = new ContactsBean.Item();
                    item.setContactUuid(id);
                    item.setDeleted(true);
                    itemList.add(item);
                }
            }
            houseResource.setContact(itemList);
            result = true;
        }
        return result;
    }

    /**
     * index 位置
     */
    private boolean checkRelevantField(SysField sysField, int index) {
        // A department without an employee fails; index is the 1-based row number used in the
        // toast, and the scroll uses index - 1.
        boolean result = false;
        // 选了部门必须选员工
        if (0L != sysField.getDeptId()
                && 0L == sysField.getEmpId()) {
            AppUtils.showHtmlToast(String.format("第%s位相关人员员工未选择", index));
            scrollToRelevant(index - 1);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 相关人员校验
     */
    private boolean checkRelevant() {
        // Skipped in edit mode. Otherwise row 0 needs both a department and an employee, rows 1
        // and 2 fill the second and third staff fields, and rows from 3 on become the
        // rights-interests list; the first incomplete row stops the check.
        boolean result = false;
        if (editActivity.mode == 1) {
            result = true;
        } else {
            SysField sysField = beanData.getRelevantArrayList().get(0);
            if (0L == sysField.getDeptId()) {
                AppUtils.showHtmlToast("第1位相关人员部门未选择");
                scrollToY(measureOffset(rvContacts, contactsAdapter.getItemCount()));
            } else if (0L == sysField.getEmpId()) {
                AppUtils.showHtmlToast("第1位相关人员员工未选择");
                scrollToY(measureOffset(rvContacts, contactsAdapter.getItemCount()));
            } else {
                houseResource.setDeptId1(sysField.getDeptId());
                houseResource.setDeptName1(sysField.getDeptName());
                houseResource.setEmployeeId1(sysField.getEmpId());
                houseResource.setEmployeeName1(sysField.getEmpName());
                // 第二位
                SysField sysField1 = beanData.getRelevantArrayList().get(1);
                if (checkRelevantField(sysField1, 2)) {
                    houseResource.setDeptId2(sysField1.getDeptId());
                    houseResource.setDeptName2(sysField1.getDeptName());
                    houseResource.setEmployeeId2(sysField1.getEmpId());
                    houseResource.setEmployeeName2(sysField1.getEmpName());
                } else {
                    return result;
                }
                // 第三位
                SysField sysField2 = beanData.getRelevantArrayList().get(2);
                if (checkRelevantField(sysField2, 3)) {
                    houseResource.setDeptId3(sysField2.getDeptId());
                    houseResource.setDeptName3(sysField2.getDeptName());
                    houseResource.setEmployeeId3(sysField2.getEmpId());
                    houseResource.setEmployeeName3(sysField2.getEmpName());
                } else {
                    return result;
                }
                // 保存权益配置
                ArrayList<SysField> sysFields = new ArrayList<>();
                for (int i = 3; i < beanData.getRelevantArrayList().size(); i++) {
                    SysField sysField3 = beanData.getRelevantArrayList().get(i);
                    if (checkRelevantField(sysField3, i + 1)) {
                        sysFields.add(sysField3);
                    } else {
                        return result;
                    }
                }
                houseResource.setRightsInterestsList(sysFields);
                result = true;
            }
        }
        return result;
    }

    /**
     * 校验并填充房源数据
     */
    private boolean checkAll() {
        // Checks run in form order and each failure scrolls past the lists by a fixed number of
        // rows (2, 3 or 8). Address, floors, status and attribute are checked only when adding;
        // edit mode instead records only changed fields in editDetails.
        boolean result = false;
        if (checkContacts() && checkRelevant()) {
            if (editActivity.mode != 1)
                houseResource.setTradeType(tvTransaction.getText().toString().trim());
            if (!AppUtils.isValidString(tvPurpose.getText().toString())) {
                AppUtils.showHtmlToast(getString(R.string.tips_purpose));
                scrollToY(getListsHeight() + rowsHeight(2));
                return result;
            } else {
                houseResource.setUsageTypeId(editActivity.residenceConfigId);
            }
            // 新增时
            if (editActivity.mode != 1) {
                // The district text is set only by showEstate, so a non-empty value means estate
                // is loaded for the lines below.
                if (!AppUtils.isValidString(tvDistrict.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.tips_estate_dictionary));
                    scrollToY(getListsHeight() + rowsHeight(3));
                    return result;
                }
                houseResource.setDistrictName(tvDistrict.getText().toString().trim());
                houseResource.setDistrictId(estate.getDistrictId());
                houseResource.setAreaName(tvTradingArea.getText().toString().trim());
                houseResource.setAreaId(estate.getAreaId());
                houseResource.setEstateId(estate.getEstateId());

                // 栋座
                if (!AppUtils.isValidString(etBlock.getText().toString().trim())) {
                    if ("1".equals(manageOption.getPRP_MustAddress())) {
                        AppUtils.showHtmlToast(getString(R.string.error_block));
                        scrollToY(getListsHeight() + rowsHeight(3));
                        return result;
                    }
                } else {
                    if (estate != null && "true".equals(estate.getBuildingRule())) {
                        if (!checkBlock()) {
                            scrollToY(getListsHeight() + rowsHeight(3));
                            return result;
                        }
                    }
                    houseResource.setBuildingName(etBlock.getText().toString().trim());
                }
                // 单元
                if (estate != null && "true".equals(estate.getBuildingRule())) {
                    if (!checkUnit()) {
                        scrollToY(getListsHeight() + rowsHeight(3));
                        return result;
                    }
                }
                houseResource.setUnitName(etUnit.getText().toString().trim());
                // 房号必填
                if (!AppUtils.isValidString(etRoomCode.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.error_room_code));
                    scrollToY(getListsHeight() + rowsHeight(3));
                    return result;
                }
                // 房号规则
                String content = roomCodeUtils.checkRoomCode(estate.getRoomRule(), etRoomCode.getText().toString().trim());
                if (AppUtils.isValidString(content)) {
                    editActivity.showCancelableDialog("房号错误", content, null);
                    scrollToY(getListsHeight() + rowsHeight(3));
                    return result;
                }
                // 6号规则校验是否包含匹配情况
                if (estate != null && "6".equals(estate.getRoomRule()) && (null == roomCodes || roomCodes.size() <= 0 || -1 == roomCodes.indexOf(etRoomCode.getText().toString().trim()))) {
                    editActivity.showCancelableDialog("房号错误", "请从已有房号列表中选取房号", null);
                    scrollToY(getListsHeight() + rowsHeight(3));
                    return result;
                }
                // 不管哪种规则，上传的字段都是房号
                houseResource.setRoomNo(etRoomCode.getText().toString().trim());
                // 楼层必填
                if ("1".equals(manageOption.getPRP_MustFloor()) && !AppUtils.isValidString(etFloor.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.floor_tips));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }

                // 总楼层必填
                if ("1".equals(manageOption.getPRP_MustAllFloor()) && !AppUtils.isValidString(etTotalFloor.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.total_floor_tips));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }
                if ("1".equals(manageOption.getPRP_MustValidityRule()) && AppUtils.isValidString(etFloor.getText().toString().trim())
                        && AppUtils.isValidString(etTotalFloor.getText().toString().trim())) {
                    // With the validity rule, floor > total floor blocks submission here even if
                    // the field-level check never ran.
                    if (Integer.valueOf(etFloor.getText().toString().trim()) > Integer.valueOf(etTotalFloor.getText().toString().trim())) {
                        AppUtils.showHtmlToast(String.format("%s\n%s", getString(R.string.error_floor_content), getString(R.string.error_floor)));
                        scrollToY(getListsHeight() + rowsHeight(8));
                        return result;
                    }

                }
                // Empty floor or total floor is sent as 0.
                houseResource.setFloor(Integer.valueOf(AppUtils.isValidString(etFloor.getText().toString().trim())
                        ? etFloor.getText().toString().trim() : "0"));
                houseResource.setTotalFloor(Integer.valueOf(AppUtils.isValidString(etTotalFloor.getText().toString().trim())
                        ? etTotalFloor.getText().toString().trim() : "0"));
            }
            // 面积必填
            if ("1".equals(manageOption.getPRP_MustAcreage())) {
                // When area is required and the validity rule applies to a filled inner area, the
                // stored pair flags decide, so an empty area fails there too; otherwise only a
                // non-empty area is required. When area is optional, the flags are checked only if
                // both areas are filled.
                if ("1".equals(manageOption.getPRP_MustValidityRule()) && AppUtils.isValidString(etJacketArea.getText().toString().trim())) {
                    if (!areaValid || !jacketAreaValid) {
                        AppUtils.showHtmlToast(String.format("%s\n%s", getString(R.string.error_square), getString(R.string.error_area)));
                        scrollToY(getListsHeight() + rowsHeight(8));
                        return result;
                    }
                } else {
                    if (!AppUtils.isValidString(etArea.getText().toString().trim())) {
                        AppUtils.showHtmlToast(getResources().getString(R.string.error_area_tips));
                        scrollToY(getListsHeight() + rowsHeight(8));
                        return result;
                    }
                }
            } else if ("1".equals(manageOption.getPRP_MustValidityRule()) && AppUtils.isValidString(etArea.getText().toString().trim()) && AppUtils.isValidString(etJacketArea.getText().toString().trim())) {
                if (!areaValid || !jacketAreaValid) {
                    AppUtils.showHtmlToast(String.format("%s\n%s", getString(R.string.error_square), getString(R.string.error_area)));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }
            }
            // Empty areas are sent as 0.
            houseResource.setSquare(Double.valueOf(AppUtils.isValidString(etArea.getText().toString().trim())
                    ? etArea.getText().toString().trim() : "0"));
            houseResource.setInternalSquare(Double.valueOf(AppUtils.isValidString(etJacketArea.getText().toString().trim())
                    ? etJacketArea.getText().toString().trim() : "0"));
            if (AppUtils.isValidString(tvPropertyType.getText().toString().trim())) {
                houseResource.setPropertyTypeId(propertyTypeId);
            } else {
                AppUtils.showHtmlToast(getString(R.string.error_first_step_type));
                scrollToY(getListsHeight() + rowsHeight(8));
                return result;
            }
            if ("1".equals(manageOption.getPRP_MustHouseType())) {
                if (!AppUtils.isValidString(tvRoom.getText().toString().trim())
                        || !AppUtils.isValidString(tvHall.getText().toString().trim())
                        || !AppUtils.isValidString(tvToilet.getText().toString().trim())
                        || !AppUtils.isValidString(tvBalcony.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.error_house_type));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }
            }
            // Unpicked layout selectors (-1) are sent as 0, and countF is sent as text.
            houseResource.setCountF(String.valueOf(roomIndex == -1 ? 0 : roomIndex));
            houseResource.setCountT(hallIndex == -1 ? 0 : hallIndex);
            houseResource.setCountW(toiletIndex == -1 ? 0 : toiletIndex);
            houseResource.setCountY(balconyIndex == -1 ? 0 : balconyIndex);
            if (editActivity.mode != 1) {
                // 房源状态必填
                if (!AppUtils.isValidString(tvStatus.getText().toString().trim())) {
                    AppUtils.showHtmlToast(getString(R.string.error_status));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }
                houseResource.setTradeStatus(tvStatus.getText().toString().trim());
                // 属性校验
                int houseTypeCode = roomCodeUtils.getHouseTypeCode(tvAttribute.getText().toString());
                // A code of 4 from getHouseTypeCode is treated as having no valid attribute and
                // blocks submission.
                if (4 == houseTypeCode) {
                    AppUtils.showHtmlToast(getString(R.string.attribute_hint));
                    scrollToY(getListsHeight() + rowsHeight(8));
                    return result;
                }
                houseResource.setPrivy(houseTypeCode);
            }
            // 编辑时只上传有变化的字段
            if (editActivity.mode == 1) {
                // Each edit field is null when unchanged and the new value when changed. For the
                // areas, a null value is compared as 0 and sent as -1 when changed, e.g. original
                // 85.0 with current 85.0 gives null, and current 90 gives 90.
                editActivity.editDetails.setUsageTypeId(AppUtils.equalsSafe(houseResource.getUsageTypeId(), editActivity.originalHouseDetails.getUsageTypeId()) ? null : houseResource.getUsageTypeId());
                editActivity.editDetails.setSquare((null == houseResource.getSquare() ? 0 : houseResource.getSquare()) == editActivity.originalHouseDetails.getSquare() ? null : null == houseResource.getSquare() ? -1 : houseResource.getSquare());
                editActivity.editDetails.setInternalSquare((null == houseResource.getInternalSquare() ? 0 : houseResource.getInternalSquare()) == editActivity.originalHouseDetails.getInternalSquare() ? null : null == houseResource.getInternalSquare() ? -1 : houseResource.getInternalSquare());
                editActivity.editDetails.setPropertyTypeId(AppUtils.equalsSafe(houseResource.getPropertyTypeId(), editActivity.originalHouseDetails.getPropertyTypeId()) ? null : houseResource.getPropertyTypeId());
                editActivity.editDetails.setCountF(AppUtils.equalsSafe(houseResource.getCountF(), editActivity.originalHouseDetails.getCountF()) ? null : houseResource.getCountF());
                editActivity.editDetails.setCountT(AppUtils.equalsSafe(houseResource.getCountT(), editActivity.originalHouseDetails.getCountT()) ? null : houseResource.getCountT());
                editActivity.editDetails.setCountW(AppUtils.equalsSafe(houseResource.getCountW(), editActivity.originalHouseDetails.getCountW()) ? null : houseResource.getCountW());
                editActivity.editDetails.setCountY(AppUtils.equalsSafe(houseResource.getCountY(), editActivity.originalHouseDetails.getCountY()) ? null : houseResource.getCountY());
            }
            result = true;
        }
        return result;
    }


    /**
     * 配置初始化
     */
    private void initRequiredTitles() {
        // Keeps the returned title view for later recolouring by initEditPermissions; the layout
        // title turns red with "*" only when the layout is required.
        tvAreaTitle = setTitle(R.id.area, manageOption.getLabelSquare(), R.color.wind_red, true);
        // 户型是否必填
        boolean mustHouseType = "1".equals(manageOption.getPRP_MustHouseType());
        tvHouseTypeTitle = setTitleRes(R.id.house_type, R.string.houses_type, mustHouseType ? R.color.wind_red : R.color.title, mustHouseType);
        // 面积是否必填
        boolean mustAcreage = "1".equals(manageOption.getPRP_MustAcreage());
        setTitle(R.id.area, manageOption.getLabelSquare(), !mustAcreage ? R.color.title : R.color.wind_red, mustAcreage);
    }

    /**
     * 提交
     */
    public void submit(BooleanCallback submitCallback) {
        // Focus is pulled off the inputs first so their validation runs. A failed check answers
        // false at once. An edit that keeps the same estate id answers true. Every other case is
        // sent to the server, and showNextStepCheck answers the stored callback.
        onAddClick();
        this.submitCallback = submitCallback;
        if (!checkAll()) {
            submitCallback.onResult(false);
        } else if (editActivity.mode == 1 && estate.getEstateId() == houseDetails.getEstateId()) {
            submitCallback.onResult(true);
        } else {
            presenter.checkNextStep(tvTransaction.getText().toString().trim(), tvStatus.getText().toString().trim()
                    , estate.getEstateName(), etBlock.getText().toString().trim()
                    , etUnit.getText().toString().trim(), etRoomCode.getText().toString().trim()
                    , String.valueOf(beanData.getRelevantArrayList().get(0).getDeptId())
                    , String.valueOf(houseResource.getPrivy()), String.valueOf(houseResource.getEmployeeId1())
                    , "");
        }
    }
}
