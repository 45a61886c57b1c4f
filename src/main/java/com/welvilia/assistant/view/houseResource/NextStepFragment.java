/*
 * Drives the second page of a house listing form: decoration, orientation, sale and rent prices,
 * delegation data, ownership facts, tags and remarks. It reads from and writes to shared objects
 * on the host EditHouseResourceActivity. Setup loads a manage-option bean whose "1" flags mark
 * fields as required. In mode 1 it then fills the views from activity.houseDetails and locks
 * fields by permission. List pickers launch SelectActivity with a request code, and
 * onActivityResult writes the pick back; date and yes/no pickers write directly. saveInput
 * validates in on-screen order, copies values into activity.resourceDetails and, in mode 1, puts
 * only the changed values into activity.editDetails.
 */
package com.welvilia.assistant.view.houseResource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseFragment;
import com.welvilia.assistant.view.writefollow.SelectActivity;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PermissionKey;
import com.meldezo.borker.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DecimalInputFilter;
import unnamed.FragmentNextStepBinding;
import unnamed.ManageOptionListener;
import unnamed.OptionSelectCallback;
import unnamed.PermissionChecker;
import unnamed.ScreenUtils;
import unnamed.SelectConstants;
import unnamed.ValidateContract;
import unnamed.ValidatePresenter;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

/**
 * Acts as the View2 side of the validate contract: showResult receives the quota answer for the
 * check started from the high-quality tag. Every tappable view on the form routes through the
 * single onClick below.
 */
public class NextStepFragment extends BaseFragment<ValidateContract.Presenter> implements ValidateContract.View2, View.OnClickListener {
    /**
     * Set in onCreateView before initViews runs; every view access in this class goes through it.
     */
    FragmentNextStepBinding binding;
    /**
     * The three not-flags hold inverted tag states: true means the tag is off, and setCheckIcon
     * then shows the unchecked drawable. saveInput negates them when writing the bean.
     */
    private boolean notRecommend = true;
    /**
     * Holds houseDetails.isRecommend() from load in mode 1. The high-quality click asks for a
     * quota check only when the listing was not already recommended.
     */
    private boolean recommend = false;
    private boolean notFocusProperty = true;
    private boolean notRapidSales = true;
    private EditHouseResourceActivity activity;
    private Calendar calendar;
    /**
     * Positions in the picker lists. They start at -1 and are recomputed from the current label
     * each time a picker opens.
     */
    private int purposeIndex = -1;
    private int incomeIndex = -1;
    /**
     * Config ids sent on save. They start at zero, are loaded from houseDetails in mode 1 and are
     * replaced from the matching bean list when a picker result arrives.
     */
    private long familyIncomeId;
    private long sellPurposeId;
    /**
     * Copied from the activity in mode 1 and passed to permissionChecker by hasPermission.
     */
    private boolean isCurrentEmployee = true;
    private boolean isMyDept = true;
    private PermissionChecker permissionChecker;
    private long delegateTypeId;              //委托类型
    private HouseDetailsBean.HouseDetails houseDetails;
    /**
     * Picker label lists are built lazily from activity.propertySystemConfig the first time their
     * dialog opens. The matching bean lists keep the config ids in the order the labels were
     * built.
     */
    private ArrayList<String> trustNames;
    private ArrayList<HousePullList.valueBean> trustBeans;
    /**
     * Selected positions in the unit lists. They index both the unit label list and its
     * square-meter counterpart.
     */
    private int sellUnitIndex;
    private int rentUnitIndex;
    private ValidateContract.Presenter validatePresenter;
    /**
     * Formats computed unit prices with at most two decimals and no forced zeros, e.g. 15000.0
     * shows as 15000 and 42.857 shows as 42.86.
     */
    private DecimalFormat priceFormat;
    private HouseResourceDetails resourceDetails;
    private int trustIndex;
    private int directionIndex;
    private int decorationIndex;
    private int creditIndex;
    /**
     * Passed to showBottomSheetList as the preselected position; the sheet callback then stores
     * the chosen index.
     */
    private int onlyHouseIndex;
    /**
     * 0 means no purchase-year option. saveInput rejects 0 when PRP_MustPurchaseDate is "1", and
     * yearOptionValue maps 0 to an empty code.
     */
    private int yearIndex;
    private ArrayList<String> sourceNames;
    private ArrayList<HousePullList.valueBean> sourceBeans;
    private int sourceIndex;
    private long sourceChannelId;
    /**
     * Parallel lists: the unit at position i has its per-square-meter label at position i in the
     * SquareMeter list.
     */
    private ArrayList<String> sellUnits;
    private ArrayList<String> sellUnitsSquareMeter;
    private ArrayList<String> rentUnits;
    private ArrayList<String> rentUnitsSquareMeter;
    private ArrayList<String> purposeNames;
    private ArrayList<HousePullList.valueBean> purposeBeans;
    private ArrayList<String> incomeNames;
    private ArrayList<HousePullList.valueBean> incomeBeans;
    /**
     * Stays null until the AppUtils.loadManageOption callback runs. bindPermissionLabels,
     * applyPermissions and saveInput all dereference it.
     */
    private ManageOptionBean manageOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through DataBindingUtil so the binding object exists before initViews touches
        // any view.
        binding = (FragmentNextStepBinding) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews(binding.getRoot(), savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        // The presenter is created and attached here, before any click can call submitCheck on it.
        priceFormat = new DecimalFormat("0.##");
        validatePresenter = new ValidatePresenter(this);
        validatePresenter.attach();

        // Clear icons are tied to their date fields by text watchers registered here, before any
        // date text is set.
        bindClickListeners();
        bindClearIcon(binding.tvSelectDelegationDate, binding.ivSelectDelegation);
        bindClearIcon(binding.tvSelectBuyTime, binding.ivSelectBuyTime);
        bindClearIcon(binding.tvSelectDeliveryDate, binding.ivSelectDeliveryDate);

        // Runs after the watchers are in place, so the date texts it sets, directly or in its
        // callback, already toggle their clear icons.
        initFromActivity();

        // Focus listeners react to focus changes, not to text, so texts set programmatically by
        // fillViews do not trigger these checks.
        setupInputFilters();
    }

    /**
     * EditTexts are registered too, so a tap on one of them also passes through onClick and its
     * clearFocus call.
     */
    private void bindClickListeners() {
        binding.tvSelectDecoration.setOnClickListener(this);                  //装修
        binding.tvSelectOrientation.setOnClickListener(this);                  //朝向
        binding.etInputPrice.setOnClickListener(this);                  //售价
        binding.tvPriceUnit.setOnClickListener(this);
        binding.etLowestPrice.setOnClickListener(this);

        binding.tvSelectDelegationDate.setOnClickListener(this);
        binding.tvSelectDelegationWay.setOnClickListener(this);                       //委托方式
        binding.tvSelectSource.setOnClickListener(this);                       //房源来源

        binding.etInputDelegationCode.setOnClickListener(this);                       //委托编号
        binding.tvSelectBuy.setOnClickListener(this);
        binding.tvSelectBuyTime.setOnClickListener(this);                       //购买时间
        binding.tvSelectHouse.setOnClickListener(this);                       //是否唯一住房
        binding.tvSelectPurpose.setOnClickListener(this);                       //出售目的
        binding.tvSelectIncome.setOnClickListener(this);                       //家庭收入

        binding.tvSelectLoan.setOnClickListener(this);                       //是否有贷款

        binding.etInputLoan.setOnClickListener(this);                       //贷款额度
        binding.tvSelectDeliveryDate.setOnClickListener(this);
        binding.etInputCaseNumber.setOnClickListener(this);                       //产证编号

        binding.tvTagHighQuality.setOnClickListener(this);                       //高品质房源
        binding.tvTagFocusOn.setOnClickListener(this);                       //重点关注
        binding.tvTagQuickSell.setOnClickListener(this);                       //快速成交

        //其他内容
        binding.etInputRemark.setOnClickListener(this);                       //备注
        binding.tvLeasePriceUnit.setOnClickListener(this);
        binding.ivSelectDelegation.setOnClickListener(this);                       //委托时间
        binding.ivSelectBuyTime.setOnClickListener(this);                       //购买时间
        binding.ivSelectDeliveryDate.setOnClickListener(this);                       //交房日期
    }

    /**
     * Watches text changes on a date field. After each change, the X icon is shown only while the
     * field passes AppUtils.isValidString, so clearing the field hides the icon again.
     */
    private void bindClearIcon(final TextView target, final AppCompatImageView clearIcon) {
        target.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clearIcon.setVisibility(AppUtils.isValidString(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 权限控制，是否可编辑
     */

    private void applyPermissions() {
        // A single price permission governs both the sale and the rent blocks: the price, unit and
        // lowest-price views are enabled or disabled together.
        boolean priceEnable = hasPermission(PermissionKey.Companion.getPartialModificationPrice());

        binding.etInputPrice.setEnabled(priceEnable);
        binding.tvPriceUnit.setEnabled(priceEnable);
        binding.etLowestPrice.setEnabled(priceEnable);
        binding.etInputLeasePrice.setEnabled(priceEnable);
        binding.tvLeasePriceUnit.setEnabled(priceEnable);
        binding.etLeaseLowestPrice.setEnabled(priceEnable);
        // When prices are locked, any range error left on them is cleared, so no locked field
        // keeps showing an error the user cannot act on.
        if (!priceEnable) {                        //售价权限
            binding.tvSellUnitPrice.setError(null);
            binding.etInputPrice.setError(null);
            binding.etInputLeasePrice.setError(null);
            binding.tvLeaseUnitPrice.setError(null);
        }

        //备注权限
        binding.etInputRemark.setEnabled(hasPermission(PermissionKey.Companion.getPartialModificationRemark()));
        binding.etInputRemark.setTextColor(getStateColor(hasPermission(PermissionKey.Companion.getPartialModificationRemark())));
        binding.etInputRemarkTitle.setTextColor(getStateColor(hasPermission(PermissionKey.Companion.getPartialModificationRemark())));

        //委托编码是否可编辑
        boolean delegateCodeEnable = hasPermission(PermissionKey.Companion.getPartialModificationDelegateCode());
        binding.etInputDelegationCode.setEnabled(delegateCodeEnable);
        binding.etInputDelegationCode.setTextColor(ContextCompat.getColor(getActivity(), delegateCodeEnable ? R.color.alpha_95_black : R.color.dark_grey));
        binding.tvCommissionCodeTitle.setTextColor(ContextCompat.getColor(getActivity(), delegateCodeEnable ? R.color.title : R.color.dark_grey));       //委托编码

        //委托方式
        boolean delegateTypeEnable = hasPermission(PermissionKey.Companion.getPartialModificationDelegateType());
        binding.tvSelectDelegationWay.setTextColor(ContextCompat.getColor(getActivity(), delegateTypeEnable ? R.color.alpha_95_black : R.color.dark_grey));
        binding.tvSelectDelegationWay.setEnabled(delegateTypeEnable);
        // The title is wind_red only when PRP_MustTrust is "1" and the field is editable,
        // alpha_95_black when editable but optional, and dark_grey when locked. This overrides the
        // colour bindPermissionLabels set earlier. The sale and rent price titles below make the
        // same three-way choice with PRP_MustPrice.
        binding.tvCommissionTypeTitle.setTextColor("1".equals(manageOption.getPRP_MustTrust()) && delegateTypeEnable ? ContextCompat.getColor(getActivity(), R.color.wind_red) : delegateTypeEnable ? ContextCompat.getColor(getActivity(), R.color.alpha_95_black) : ContextCompat.getColor(getActivity(), R.color.dark_grey));
        binding.tvCommissionTypeTitle.setText(binding.tvCommissionTypeTitle.getText().toString());

        //售价
        binding.tvPrice.setTextColor("1".equals(manageOption.getPRP_MustPrice()) && priceEnable ? ContextCompat.getColor(getActivity(), R.color.wind_red) : priceEnable ? ContextCompat.getColor(getActivity(), R.color.title) : ContextCompat.getColor(getActivity(), R.color.dark_grey));
        binding.tvPriceUnit.setTextColor(getStateColor(priceEnable));
        binding.tvSellUnitPriceTitle.setTextColor(getStateColor(priceEnable));
        binding.tvSellUnit.setTextColor(getStateColor(priceEnable));
        binding.etLowestPriceTitle.setTextColor(getStateColor(priceEnable));
        binding.etInputPrice.setTextColor(getStateColor(priceEnable));
        binding.tvSellUnitPrice.setTextColor(getStateColor(priceEnable));
        binding.etLowestPrice.setTextColor(getStateColor(priceEnable));

        //租价
        binding.tvLeasePrice.setTextColor("1".equals(manageOption.getPRP_MustPrice()) && priceEnable ? ContextCompat.getColor(getActivity(), R.color.wind_red) : priceEnable ? ContextCompat.getColor(getActivity(), R.color.title) : ContextCompat.getColor(getActivity(), R.color.dark_grey));
        binding.etInputLeasePrice.setTextColor(getStateColor(priceEnable));
        binding.tvLeasePriceUnit.setTextColor(getStateColor(priceEnable));
        binding.tvLeaseUnitPriceTitle.setTextColor(getStateColor(priceEnable));
        binding.tvLeaseUnitPrice.setTextColor(getStateColor(priceEnable));
        binding.tvLeaseUnit.setTextColor(getStateColor(priceEnable));
        binding.etLeaseLowestPriceTitle.setTextColor(getStateColor(priceEnable));
        binding.etLeaseLowestPrice.setTextColor(getStateColor(priceEnable));
    }

    /**
     * Maps editable to the title colour and locked to dark grey; most labels and inputs in
     * applyPermissions use it.
     */
    private int getStateColor(boolean enable) {
        return ContextCompat.getColor(getActivity(), enable ? R.color.title : R.color.dark_grey);
    }

    //    更新的时候先取出flag,不能为空否定更新的时候
    private boolean hasPermission(String key) {

        // Edit mode asks the activity's permissionChecker with the dept and employee flags copied from the
        // activity. Otherwise the key's value in AppUtils.headers must equal the allow value.
        return activity.mode == 1
                ? permissionChecker.hasPermission(key, isMyDept, isCurrentEmployee)
                : PermissionKey.Companion.getAllow().equals(AppUtils.headers.get(key));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_next_step;
    }

    /**
     * The host must be EditHouseResourceActivity; with any other host the cast throws
     * ClassCastException.
     */
    private void initFromActivity() {
        activity = (EditHouseResourceActivity) getActivity();
        permissionChecker = activity.permissionChecker;
        resourceDetails = activity.resourceDetails;

        // Everything that needs the manage options runs inside the callback. Labels come first,
        // then in mode 1 the fill and then the permission pass. applyPermissions therefore sets
        // colours after bindPermissionLabels has set its own.
        AppUtils.loadManageOption(new ManageOptionListener() {
            @Override
            public void onManageOptionLoaded(ManageOptionBean mManageOption) {
                manageOption = mManageOption;
                bindPermissionLabels();

                if (activity.mode == 1) {
                    houseDetails = activity.houseDetails;
                    isCurrentEmployee = activity.isCurrentEmployee;
                    isMyDept = activity.isMyDept;
                    // Stored once at load, so later toggles of notRecommend do not change it.
                    recommend = houseDetails.isRecommend();//编辑状态下才初始化
                    fillViews();
                    applyPermissions();
                } else {
                    // Outside mode 1 the delegation date defaults to today, which also reveals its
                    // clear icon through the watcher.
                    binding.tvSelectDelegationDate.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
                }
            }
        });

        // updateVisibility reads only activity.pageType, so it does not wait for the callback.
        updateVisibility();
    }
    /**
     * Copies houseDetails into the views in mode 1 and seeds the ids and indexes that saveInput
     * and the pickers read later.
     */
    private void fillViews() {
        //装修
        binding.tvSelectDecoration.setText(houseDetails.getDecoration());
        //朝向
        binding.tvSelectOrientation.setText(houseDetails.getDirection());
        //        售价
        double sellPrice = houseDetails.getSellPrice();
        // The price text is set before the unit-price update, so that update reads the new sale
        // price. etLowestPrice has not yet been filled by this method, so the range check inside
        // returns early. A stored 150.0 becomes the text "150.0".
        binding.etInputPrice.setText(String.valueOf(sellPrice));

        // 计算平米单价
        updateSellUnitPrice(String.valueOf(sellPrice));

        //单位
        binding.tvPriceUnit.setText(houseDetails.getSellPriceUnit());
        initSellUnits();
        // sellUnitIndex comes from the label just set. The square-meter label is read from the
        // parallel list at the position of the stored unit, which falls back to position 0 when
        // the unit is blank or not found.
        sellUnitIndex = findIndex(sellUnits, binding.tvPriceUnit.getText().toString().trim());
        binding.tvSellUnit.setText(sellUnitsSquareMeter.get(findOptionIndex(sellUnits, houseDetails.getSellPriceUnit())));

        binding.etLowestPrice.setText(String.valueOf(houseDetails.getSellBasePrice())); //最低售价

        // Rent fields are filled only for page types 1 and 2, the same types for which
        // updateVisibility shows the lease block.
        if (activity.pageType == 1 || activity.pageType == 2) {
            //租价
            double rentPrice = houseDetails.getRentPrice();
            binding.etInputLeasePrice.setText(String.valueOf(rentPrice));
            if (AppUtils.isValidString(houseDetails.getRentPriceUnit())) {
                binding.tvLeasePriceUnit.setText(houseDetails.getRentPriceUnit());
            } else {
                // A blank rent unit falls back to the first entry of rentPriceUnit_array.
                binding.tvLeasePriceUnit.setText(getResources().getStringArray(R.array.rentPriceUnit_array)[0]);
            }
            // The unit price is computed before initRentUnits, because updateUnitPrice does not
            // use the unit lists.
            updateRentUnitPrice(String.valueOf(rentPrice));
            initRentUnits();
            binding.tvLeaseUnit.setText(rentUnitsSquareMeter.get(findOptionIndex(rentUnits, houseDetails.getRentPriceUnit())));

            binding.etLeaseLowestPrice.setText(String.valueOf(houseDetails.getRentBasePrice()));//最低租价
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // resetDelegationDate is a one-shot flag on the activity. It is cleared here so that the
        // next fill shows the stored date again.
        if (activity.resetDelegationDate) {
            activity.resetDelegationDate = false;
            binding.tvSelectDelegationDate.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        } else {
            // A zero timestamp means no date and shows as an empty field. Non-zero values are
            // formatted as yyyy-MM-dd, the same pattern saveInput parses.
            binding.tvSelectDelegationDate.setText(houseDetails.getDelegateTime() == 0 ? "" : format.format(houseDetails.getDelegateTime()));
        }
        // In mode 1 the delegation date is locked: the view is disabled and greyed, and its clear
        // icon is hidden. This matches onClick returning early for this field and saveInput
        // skipping it in this mode.
        binding.tvSelectDelegationDate.setEnabled(false);
        int greyColor = ContextCompat.getColor(getActivity(), R.color.dark_grey);
        binding.tvCommissionDataTitle.setTextColor(greyColor);

        binding.tvSelectDelegationDate.setTextColor(greyColor);
        binding.ivSelectDelegation.setVisibility(View.GONE);

        //委托方式
        binding.tvSelectDelegationWay.setText(houseDetails.getDelegateType());
        delegateTypeId = houseDetails.getDelegateTypeId();
        //房源来源
        binding.tvSelectSource.setText(houseDetails.getSourceChannel());
        sourceChannelId = houseDetails.getSourceChannelId();
        //委托编号
        binding.etInputDelegationCode.setText(houseDetails.getDelegateNo());

        //购买时间
        binding.tvSelectBuyTime.setText(houseDetails.getBuyTime() == 0 ? "" : format.format(houseDetails.getBuyTime()));

        //购买年限
        binding.tvSelectBuy.setText(parseYearOption(houseDetails.getEquityYear()) == 0 ? "" : getResources().getStringArray(R.array.buy_time_array)[parseYearOption(houseDetails.getEquityYear())]);
        // Option 0 leaves the year text empty rather than showing the array's first entry.
        // yearIndex takes the same parsed option, e.g. "five" gives 3, so the picker preselects it
        // and saveInput writes it back through yearOptionValue.
        yearIndex = parseYearOption(houseDetails.getEquityYear()) == 0 ? 0 : parseYearOption(houseDetails.getEquityYear());

        //是否唯一住房
        onlyHouseIndex = houseDetails.isOnlyHouse() ? 1 : 2;
        // onlyHouseIndex was just set to 1 for yes or 2 for no, while the label uses
        // true_false_array position 0 for yes and 1 for no.
        binding.tvSelectHouse.setText(getResources().getStringArray(R.array.true_false_array)[houseDetails.isOnlyHouse() ? 0 : 1]);
        //出售目的
        binding.tvSelectPurpose.setText(houseDetails.getSellPurpose());
        sellPurposeId = houseDetails.getSellPurposeId();
        //家庭收入
        binding.tvSelectIncome.setText(houseDetails.getFamilyIncome());
        familyIncomeId = houseDetails.getFamilyIncomeId();
        //是否处于贷款期(1:是，2:否)
        creditIndex = houseDetails.isCredit() ? 1 : 2;
        binding.tvSelectLoan.setText(getResources().getStringArray(R.array.true_false_array)[houseDetails.isCredit() ? 0 : 1]);
        // The loan amount rows are visible only while isCredit is true.
        binding.vInputLoan.setVisibility(houseDetails.isCredit() ? View.VISIBLE : View.GONE);
        binding.lvInputLoan.setVisibility(houseDetails.isCredit() ? View.VISIBLE : View.GONE);

        binding.etInputLoan.setText(String.valueOf(houseDetails.getLoanAmount()));//贷款额度
        //交房日期
        binding.tvSelectDeliveryDate.setText(houseDetails.getHandOverDate() == 0 ? "" : format.format(houseDetails.getHandOverDate()));
        //产证编号
        binding.etInputCaseNumber.setText(houseDetails.getRecordNo());

        // Tags are shown but disabled in mode 1. Their state comes from houseDetails, and
        // saveInput does not write tags back in this mode.
        notRecommend = !houseDetails.isRecommend();
        notFocusProperty = !houseDetails.isFocusProperty();
        notRapidSales = !houseDetails.isRapidSales();
        binding.tvTagHighQuality.setEnabled(false);
        binding.tvTagFocusOn.setEnabled(false);
        binding.tvTagQuickSell.setEnabled(false);
        binding.tvTagHighQuality.setTextColor(greyColor);
        binding.tvTagFocusOn.setTextColor(greyColor);
        binding.tvTagQuickSell.setTextColor(greyColor);
        binding.tvTag.setTextColor(greyColor);
        setCheckIcon(notRecommend, binding.tvTagHighQuality);
        setCheckIcon(notFocusProperty, binding.tvTagFocusOn);
        setCheckIcon(notRapidSales, binding.tvTagQuickSell);
        // The stored remark is converted from HTML with AppUtils.htmlToText before editing.
        binding.etInputRemark.setText(AppUtils.htmlToText(houseDetails.getRemark()));
    }
    /** Returns zero-based index of {@code selected} in the list; 0 on miss or blank input. */
    private int findOptionIndex(ArrayList<String> items, String selected) {
        // Precondition: items is non-empty, since a blank selection is replaced by items.get(0),
        // which then matches at position 0.
        String needle = AppUtils.isValidString(selected) ? selected : items.get(0);
        for (int i = 0; i < items.size(); i++) {
            if (needle.equals(items.get(i))) return i;
        }
        return 0;
    }
    /**
     * All price and loan inputs use DecimalInputFilter(2). Prices recompute or recheck only when
     * focus leaves a field, not on every keystroke.
     */
    private void setupInputFilters() {
        binding.etInputPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.etInputPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the sale price recomputes the per-square-meter price, which in turn
                // rechecks the sale price against the lowest price.
                if (!hasFocus) {
                    updateSellUnitPrice(binding.etInputPrice.getText().toString().trim());
                }
            }
        });
        binding.etLowestPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.etLowestPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving a lowest-price field only rechecks the range, because the unit price
                // does not depend on it.
                if (!hasFocus) {
                    checkPriceRange(binding.etLowestPrice.getText().toString().trim(), binding.etInputPrice, binding.etLowestPrice, R.string.error_lowest_price);
                }
            }
        });
        binding.etInputLeasePrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.etInputLeasePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    updateRentUnitPrice(binding.etInputLeasePrice.getText().toString().trim());
                }
            }
        });
        binding.etLeaseLowestPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        binding.etLeaseLowestPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkPriceRange(binding.etLeaseLowestPrice.getText().toString().trim(), binding.etInputLeasePrice, binding.etLeaseLowestPrice, R.string.error_lease_lowest_price);
                }
            }
        });
        binding.etInputLoan.setFilters(new InputFilter[]{new DecimalInputFilter(2)});

        binding.etInputDelegationCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The length is measured on trimmed text, so leading and trailing spaces do
                    // not count toward the 20. saveInput repeats the same check before saving.
                    if (AppUtils.isValidString(binding.etInputDelegationCode.getText().toString()) && binding.etInputDelegationCode.getText().toString().trim().length() > 20) {
                        binding.etInputDelegationCode.setError(getString(R.string.input_delegation));
                    }
                }
            }
        });

        binding.etInputCaseNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Same pattern as the delegation code, with a limit of 30 characters.
                    if (AppUtils.isValidString(binding.etInputCaseNumber.getText().toString()) && binding.etInputCaseNumber.getText().toString().trim().length() > 30) {
                        binding.etInputCaseNumber.setError(getString(R.string.input_text_count));
                    }
                }
            }
        });
        binding.etInputRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (AppUtils.isValidString(binding.etInputRemark.getText().toString()) && binding.etInputRemark.getText().toString().trim().length() > 100) {
                        binding.etInputRemark.setError(getString(R.string.tips_remark));
                    }
                }
            }
        });
    }

    /**
     * Type 0 selects the sale formula, which scales the price before dividing by the area.
     */
    private void updateSellUnitPrice(String priceText) {
        updateUnitPrice(priceText,binding.etInputPrice,binding.tvSellUnitPrice,0);
    }
    /**
     * Type 1 selects the rent formula, which divides the price by the area unscaled.
     */
    private void updateRentUnitPrice(String priceText) {
        updateUnitPrice(priceText,binding.etInputLeasePrice,binding.tvLeaseUnitPrice,1);
    }
    /**
     *
     * @param priceText
     * @param price
     * @param unitPrice
     * @param type 0:计算售价单位，1计算租价单位；
     **/
    private void updateUnitPrice(String priceText,EditText price,TextView unitPrice,int type) {
        if (!AppUtils.isValidString(priceText)) {
            price.setError(null);
            unitPrice.setError(null);
            unitPrice.setText("");
            return;
        }
        // A missing or zero area shows "0" instead of dividing, so no Infinity or NaN is ever
        // formatted.
        if(activity.resourceDetails.getSquare() == null || 0.0==activity.resourceDetails.getSquare()){
            price.setError(null);
            unitPrice.setError(null);
            unitPrice.setText("0");
            return;
        }
        price.setError(null);
        unitPrice.setError(null);
        if(type == 0){
            // The sale price text is scaled by 10000 before dividing by the area: "150" over 100
            // square meters gives 1500000 / 100 = 15000.
            double sellPrice = Double.valueOf(priceText);
            double sprice = sellPrice * 10000;
            unitPrice.setText(priceFormat.format(sprice / activity.resourceDetails.getSquare()));

            // The range check then runs against the current lowest price, so editing the main
            // price can raise or clear the lowest-price error.
            checkPriceRange(binding.etLowestPrice.getText().toString().trim(), price, binding.etLowestPrice, R.string.error_lowest_price);
        }else{
            // Rent is divided by the area without scaling: "3000" over 70 square meters formats as
            // 42.86.
            binding.tvLeaseUnitPrice.setText(priceFormat.format(Double.valueOf(priceText) / activity.resourceDetails.getSquare()));
            checkPriceRange(binding.etLeaseLowestPrice.getText().toString().trim(), price, binding.etLeaseLowestPrice, R.string.error_lease_lowest_price);
        }
    }

    /**
     * 检查最低价是否大于售价
     *
     * @return false:最低价大于售价
     */
    private boolean checkPriceRange(String currentLowerPrice, EditText price, EditText lowPrice, int msg) {
        // Returns true without touching any error when either price is blank. Otherwise both
        // fields get the same error and a false tag when the lowest price exceeds the price, e.g.
        // lowest 200 against price 150. Equal values pass and clear the errors.
        boolean flag = true;
        if ((!AppUtils.isValidString(currentLowerPrice) || !AppUtils.isValidString(price.getText().toString()))) {
            return true;
        }
        // Both texts are trimmed and parsed as doubles; the tags keep the latest outcome on the
        // views.
        double result = Double.valueOf(currentLowerPrice);
        if (result > Double.valueOf(price.getText().toString().trim())) {
            price.setError(getString(msg));
            lowPrice.setError(getString(msg));
            price.setTag(false);
            lowPrice.setTag(false);
            flag = false;
        } else {
            price.setError(null);
            lowPrice.setError(null);
            price.setTag(true);
            lowPrice.setTag(true);
        }
        return flag;
    }

    /**
     * 打开选择页面
     */
    private void startSelectActivity(int index, ArrayList<String> params, int req) {
        // The chosen label and position come back through onActivityResult under KEY_TYPE and
        // KEY_INDEX, and req selects the field to update there. A null list is sent as an empty
        // one.
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putExtra("KEY_INDEX", index);
        intent.putExtra("TYPE_ACTIVITY", 3);
        intent.putExtra("KEY_ARRAY", params == null ? new ArrayList<String>() : params);
        startActivityForResult(intent, req);
    }

    /**
     * Label lookup is delegated to the host activity's indexOfOption.
     */
    private int findIndex(ArrayList<String> params, String label) {
        return activity.indexOfOption(params, label);
    }

    /**
     * Inserts SelectConstants.selectLabel at the front unless it is already there, so repeated
     * opens do not add it twice. The list is changed in place; for decoration and orientation,
     * that list is the activity's config list itself. names must be non-empty for get(0).
     */
    private void ensureDefaultOption(ArrayList<String> names) {
        if (!SelectConstants.selectLabel.equals(names.get(0))) {
            names.add(0, SelectConstants.selectLabel);
        }
    }

    @Override
    public void onClick(View v) {

        // Moving focus to viewRequestFocus first makes the focused EditText lose focus, so its
        // focus-loss validation and unit-price update run before the click is handled.
        clearFocus();
        // Each case either opens a picker, toggles a tag or clears a field. Permission-gated cases
        // return early with a toast instead of acting.
        switch (v.getId()) {
            case R.id.tv_select_decoration://装修
                // The placeholder is ensured before the lookup, so an empty label can find it at
                // position 0.
                ensureDefaultOption(activity.propertySystemConfig.getPropertyDecoration());
                decorationIndex = findIndex(activity.propertySystemConfig.getPropertyDecoration(), binding.tvSelectDecoration.getText().toString().trim());
                startSelectActivity(decorationIndex, activity.propertySystemConfig.getPropertyDecoration(), 111);
                break;
            case R.id.tv_select_orientation://朝向
                ensureDefaultOption(activity.propertySystemConfig.getPropertyDirection());
                directionIndex = findIndex(activity.propertySystemConfig.getPropertyDirection(), binding.tvSelectOrientation.getText().toString().trim());
                startSelectActivity(directionIndex, activity.propertySystemConfig.getPropertyDirection(), 939);
                break;
            // Clear icons only empty their field; the watcher from bindClearIcon then hides the
            // icon.
            case R.id.iv_select_buy_time:
                binding.tvSelectBuyTime.setText("");
                break;
            case R.id.iv_select_delegation:
                binding.tvSelectDelegationDate.setText("");
                break;
            case R.id.iv_select_delivery_date:
                binding.tvSelectDeliveryDate.setText("");
                break;
            case R.id.tv_price_unit:
                showSellUnitDialog();
                break;
            case R.id.tv_lease_price_unit:
                // initRentUnits both builds the lists and refreshes rentUnitIndex, so no separate
                // lookup is needed here, unlike showSellUnitDialog.
                initRentUnits();
                startSelectActivity(rentUnitIndex, rentUnits, 514);
                break;
            case R.id.tv_select_buy:
                // Bottom-sheet pickers answer through the callback instead of onActivityResult.
                // yearIndex serves as both the preselected position and the stored result.
                activity.showBottomSheetList(Arrays.asList(getResources().getStringArray(R.array.buy_time_array)), getResources().getString(R.string.buying_time), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int selectedIndex, String selectedText) {
                        yearIndex = selectedIndex;
                        binding.tvSelectBuy.setText(selectedText);
                    }
                }, yearIndex, true);
                break;
            case R.id.tv_select_buy_time://购买时间
                showDatePicker(binding.tvSelectBuyTime);

                break;
            case R.id.tv_select_delegation_way://委托方式
                // The permission gate applies only in mode 1; in other modes this click always
                // opens the picker.
                if ((activity.mode == 1 && !hasPermission(PermissionKey.Companion.getPartialModificationDelegateType()))) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    return;
                }
                showTrustDialog();
                break;
            case R.id.tv_select_delegation_date://委托日期
                // The delegation date can be picked only outside mode 1, where fillViews has not
                // locked it.
                if (activity.mode == 1) return;
                showDatePicker(binding.tvSelectDelegationDate);

                break;
            case R.id.tv_select_delivery_date://交房日期
                showDatePicker(binding.tvSelectDeliveryDate);
                break;
            case R.id.tv_select_house://是否是唯一住房
                activity.showBottomSheetList(Arrays.asList(getResources().getStringArray(R.array.true_false_array)), getResources().getString(R.string.only_housing), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int selectedIndex, String selectedText) {
                        onlyHouseIndex = selectedIndex;
                        binding.tvSelectHouse.setText(selectedText);
                    }
                }, onlyHouseIndex, true);
                break;
            case R.id.tv_select_purpose://出售目的
                showPurposeDialog();
                break;
            case R.id.tv_select_income://家庭收入
                showIncomeDialog();
                break;
            case R.id.tv_select_loan://是否处于贷款期
                activity.showBottomSheetList(Arrays.asList(getResources().getStringArray(R.array.true_false_array)), getResources().getString(R.string.have_loan_hint), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int selectedIndex, String selectedText) {
                        creditIndex = selectedIndex;
                        binding.tvSelectLoan.setText(selectedText);
                        binding.vInputLoan.setVisibility(selectedIndex == 0 || 1 == selectedIndex ? View.VISIBLE : View.GONE);
                        binding.lvInputLoan.setVisibility(selectedIndex == 0 || 1 == selectedIndex ? View.VISIBLE : View.GONE);
                    }
                }, creditIndex, true);
                break;
            case R.id.tv_select_source://来源
                if ((activity.mode == 1 && !hasPermission(PermissionKey.Companion.getPartialModificationSource()))) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    return;
                }
                showSourceDialog();
                break;
            // The tag is toggled first. When it has just been turned on, the presenter is asked
            // for a quota check, and its answer reaches showResult, which can turn the tag back
            // off.
            case R.id.tv_tag_high_quality://优质房源
                if (!hasPermission(PermissionKey.Companion.getQualityRoomSettings())) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    return;
                }
                notRecommend = !notRecommend;
                setCheckIcon(notRecommend, binding.tvTagHighQuality);
                //取消优质房源时不发请求，认为永远有额度
                if (activity.mode == 0 && !notRecommend) {
                    // Mode 0 sends an empty property id and returns. Other modes go on to the
                    // check below.
                    validatePresenter.submitCheck(String.valueOf(activity.resourceDetails.getEmployeeId1()), true,"");
                    return;
                }
                // In other modes the check is sent only when the listing was not recommended at
                // load, so turning the tag back on for an already recommended listing sends
                // nothing.
                if (!recommend && !notRecommend) {
                    validatePresenter.submitCheck(String.valueOf(activity.resourceDetails.getEmployeeId1()), true, String.valueOf(houseDetails.getPropertyId()));
                }
                break;
            case R.id.tv_tag_focus_on://重点关注
                if (!hasPermission(PermissionKey.Companion.getFocusingRoomSetting())) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    return;
                }
                // Focus and quick-sell tags toggle locally after the permission check, with no
                // server round trip.
                notFocusProperty = !notFocusProperty;
                setCheckIcon(notFocusProperty, binding.tvTagFocusOn);
                break;
            case R.id.tv_tag_quick_sell://快速成交
                if (!hasPermission(PermissionKey.Companion.getQuickSellRoomSetup())) {
                    AppUtils.showHtmlToast(getString(R.string.noting_permission));
                    return;
                }
                notRapidSales = !notRapidSales;
                setCheckIcon(notRapidSales, binding.tvTagQuickSell);
                break;
        }
    }
    /**
     * Builds the rent unit lists once. rentUnits and rentUnitsSquareMeter are read by the same
     * position, so the two string arrays must match in length and order.
     */
    private void initRentUnits() {
        if (rentUnits == null) {
            rentUnits = new ArrayList<>();
            rentUnitsSquareMeter = new ArrayList<>();
            rentUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.rentPriceUnit_array)));
            rentUnitsSquareMeter.addAll(Arrays.asList(getResources().getStringArray(R.array.rentPriceUnit_array_meter)));

        }
        rentUnitIndex = findIndex(rentUnits, binding.tvLeasePriceUnit.getText().toString().trim());
    }
    /**
     * incomeNames is built from incomeBeans once, then gets the placeholder inserted at position 0
     * on the first open.
     */
    private void showIncomeDialog() {
        if (incomeNames == null) {
            incomeBeans = activity.propertySystemConfig.getProFamilyIncome();
            incomeNames = new ArrayList<>();
            incomeNames = toConfigValues(incomeBeans);
        }
        ensureDefaultOption(incomeNames);
        incomeIndex = findIndex(incomeNames, binding.tvSelectIncome.getText().toString().trim());
        startSelectActivity(incomeIndex, incomeNames, 109);
    }
    private void showPurposeDialog() {
        if (purposeNames == null) {
            purposeBeans = activity.propertySystemConfig.getProSellPurpose();
            purposeNames = new ArrayList<>();
            purposeNames = toConfigValues(purposeBeans);
        }
        ensureDefaultOption(purposeNames);
        purposeIndex = findIndex(purposeNames, binding.tvSelectPurpose.getText().toString().trim());
        startSelectActivity(purposeIndex, purposeNames, 483);
    }
    /**
     * Unlike initRentUnits, this does not set an index; callers look up sellUnitIndex themselves.
     */
    private void initSellUnits() {
        if (sellUnits == null) {
            sellUnits = new ArrayList<>();
            sellUnitsSquareMeter = new ArrayList<>();
            sellUnits.addAll(Arrays.asList(getResources().getStringArray(R.array.unit_price)));
            sellUnitsSquareMeter.addAll(Arrays.asList(getResources().getStringArray(R.array.unit_price_square_meter)));
        }
    }
    private void showSellUnitDialog() {
        initSellUnits();
        sellUnitIndex = findIndex(sellUnits, binding.tvPriceUnit.getText().toString().trim());
        startSelectActivity(sellUnitIndex, sellUnits, 963);
    }
    private void showTrustDialog() {
        if (trustNames == null) {
            trustBeans = activity.propertySystemConfig.getPropertyTrust();
            trustNames = new ArrayList<>();
            trustNames = toConfigValues(trustBeans);
        }
        ensureDefaultOption(trustNames);
        trustIndex = findIndex(trustNames, binding.tvSelectDelegationWay.getText().toString().trim());
        startSelectActivity(trustIndex, trustNames, 473);
    }

    private void showSourceDialog() {
        if (sourceNames == null) {
            sourceBeans = activity.propertySystemConfig.getPropertySource();
            sourceNames = new ArrayList<>();
            sourceNames = toConfigValues(sourceBeans);
        }
        ensureDefaultOption(sourceNames);
        sourceIndex = findIndex(sourceNames, binding.tvSelectSource.getText().toString().trim());
        startSelectActivity(sourceIndex, sourceNames, 566);
    }
    /**
     * Keeps bean order, so label i, as built, belongs to bean i.
     */
    private ArrayList<String> toConfigValues(ArrayList<HousePullList.valueBean> list) {
        ArrayList<String> strings = new ArrayList<>();
        for (HousePullList.valueBean item : list) {
            strings.add(item.getConfigValue());
        }
        return strings;
    }
    /**
     * check true draws ic_check_false, matching the inverted not-flags. setBounds is needed
     * because setCompoundDrawables uses the drawable's bounds as given, unlike the
     * WithIntrinsicBounds variant.
     */
    private void setCheckIcon(boolean check, TextView textView) {
        if (check) {
            Drawable check_false = ContextCompat.getDrawable(getActivity(), R.drawable.ic_check_false);
            check_false.setBounds(0, 0, check_false.getMinimumWidth(), check_false.getMinimumHeight());
            textView.setCompoundDrawables(check_false, null, null, null);
        } else {
            Drawable check_true = ContextCompat.getDrawable(getActivity(), R.drawable.ic_check_true);
            check_true.setBounds(0, 0, check_true.getMinimumWidth(), check_true.getMinimumHeight());
            textView.setCompoundDrawables(check_true, null, null, null);
        }
    }
    /**
     * Opens on today's date each time, not on the field's current text. The listener adds 1 to the
     * zero-based month and pads both parts, so month 2 and day 5 are written as -03-05, in the
     * yyyy-MM-dd form saveInput parses.
     */
    @SuppressLint("WrongConstant")
    private void showDatePicker(final TextView selected) {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.setText(String.format("%s-%s-%s", year, padTwoDigits(month + 1), padTwoDigits(dayOfMonth)));
                calendar.clear();//清空
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
    /**
     * Pads single digits with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String padTwoDigits(int number) {
        return number >= 10 ? String.valueOf(number) : String.format("0%s", number);
    }
    /**
     * Visibility is reapplied each time the fragment is shown again, because pageType is read from
     * the activity on every call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateVisibility();
        }
    }
    /**
     * pageType 1 shows only the lease block, 2 shows both blocks, and any other value shows only
     * the sale block.
     */
    private void updateVisibility() {
        binding.lvLease.setVisibility(activity.pageType == 1 || activity.pageType == 2 ? View.VISIBLE : View.GONE);
        binding.lvSellingPrice.setVisibility(activity.pageType == 1 ? View.GONE : View.VISIBLE);
    }
    /**
     * Results from SelectActivity land here keyed by the request code passed to
     * startSelectActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String typeName = data.getStringExtra("KEY_TYPE");
        // Choosing the placeholder label writes an empty text, which clears the field.
        typeName = SelectConstants.selectLabel.equals(typeName) ? "" : typeName;
        // -1 when the extra is absent.
        int typeIndex = data.getIntExtra("KEY_INDEX", -1);
        switch (requestCode) {
            case 939://朝向
                directionIndex = typeIndex;
                binding.tvSelectOrientation.setText(typeName);
                break;
            case 473://委托方式
                trustIndex = typeIndex;
                delegateTypeId = trustBeans.get(trustIndex).getConfigId();//委托方式
                binding.tvSelectDelegationWay.setText(typeName);
                break;
            case 566:
                sourceIndex = typeIndex;
                sourceChannelId = sourceBeans.get(sourceIndex).getConfigId();                         //房源来源
                binding.tvSelectSource.setText(typeName);
                break;
            case 111://装修
                decorationIndex = typeIndex;
                binding.tvSelectDecoration.setText(typeName);
                break;
            case 963://售价单位
                sellUnitIndex = typeIndex;
                binding.tvPriceUnit.setText(typeName);
                // The square-meter label is taken from the parallel list at the returned position.
                binding.tvSellUnit.setText(sellUnitsSquareMeter.get(typeIndex));
                break;
            case 514://租价单位
                rentUnitIndex = typeIndex;
                binding.tvLeasePriceUnit.setText(typeName);
                binding.tvLeaseUnit.setText(rentUnitsSquareMeter.get(typeIndex));
                break;
            case 483:
                purposeIndex = typeIndex;
                sellPurposeId = purposeBeans.get(purposeIndex).getConfigId();
                binding.tvSelectPurpose.setText(typeName);
                break;
            case 109:
                incomeIndex = typeIndex;
                familyIncomeId = incomeBeans.get(incomeIndex).getConfigId();
                binding.tvSelectIncome.setText(typeName);
                break;
        }
    }
    /**
     * 验证并保存数据
     */
    public boolean saveInput() {
        // Checks fields from top to bottom and stops at the first failure with a toast, a scroll
        // to that row and a false result. Fields checked before the failure have already been
        // copied into resourceDetails, and manageOption must be loaded. clearFocus runs first so
        // any pending focus-loss validation and unit-price update finish before values are read.
        clearFocus();
        if ("1".equals(manageOption.getPRP_MustDecoration()) && !AppUtils.isValidString(binding.tvSelectDecoration.getText().toString().trim())) {
            AppUtils.showHtmlToast(getString(R.string.error_decoration));
            scrollToField(0);
            return false;
        }
        resourceDetails.setDecoration(binding.tvSelectDecoration.getText().toString().trim());

        if ("1".equals(manageOption.getPRP_MustDirect()) && !AppUtils.isValidString(binding.tvSelectOrientation.getText().toString().trim())) {
            AppUtils.showHtmlToast(getString(R.string.error_orientation));
            scrollToField(1);
            return false;
        }
        resourceDetails.setDirection(binding.tvSelectOrientation.getText().toString().trim());

        // The sale block is checked for every page type except 1, where it is hidden.
        if (activity.pageType != 1) {
            if (!AppUtils.isValidString(binding.etInputPrice.getText().toString().trim())) {
                if ("1".equals(manageOption.getPRP_MustPrice())) {
                    AppUtils.showHtmlToast(getString(R.string.error_sell));
                    scrollToField(2);
                    return false;
                }
            } else {
                // A filled price is still rejected when the lowest price exceeds it; an empty
                // lowest price passes.
                if (!checkPriceRange(binding.etLowestPrice.getText().toString().trim(), binding.etInputPrice, binding.etLowestPrice, R.string.error_lowest_price)) {
                    AppUtils.showHtmlToast(getString(R.string.error_lowest_price));
                    scrollToField(2);
                    return false;
                }
            }
            // Blank inputs are stored as null, not zero.
            resourceDetails.setSellPrice(AppUtils.isValidString(binding.etInputPrice.getText().toString().trim()) ? Double.valueOf(binding.etInputPrice.getText().toString().trim()) : null);
            resourceDetails.setSellPriceUnit(AppUtils.isValidString(binding.tvPriceUnit.getText().toString().trim()) ? binding.tvPriceUnit.getText().toString().trim() : null);
            // The unit price is parsed back from its display text, which priceFormat or the
            // zero-area branch wrote.
            resourceDetails.setSellUnitPrice(AppUtils.isValidString(binding.tvSellUnitPrice.getText().toString().trim()) ? Double.valueOf(binding.tvSellUnitPrice.getText().toString().trim()) : null);
            resourceDetails.setSellBasePrice(AppUtils.isValidString(binding.etLowestPrice.getText().toString().trim()) ? Double.valueOf(binding.etLowestPrice.getText().toString().trim()) : null);
        }

        if (activity.pageType == 1 || activity.pageType == 2) {
            if (!AppUtils.isValidString(binding.etInputLeasePrice.getText().toString().trim())) {
                if ("1".equals(manageOption.getPRP_MustPrice())) {
                    AppUtils.showHtmlToast(getString(R.string.error_lease_price));
                    scrollToField(5);
                    return false;
                }
            } else {
                if (!checkPriceRange(binding.etLeaseLowestPrice.getText().toString().trim(), binding.etInputLeasePrice, binding.etLeaseLowestPrice, R.string.error_lease_lowest_price)) {
                    AppUtils.showHtmlToast(getString(R.string.error_lease_lowest_price));
                    scrollToField(5);
                    return false;
                }
            }
            resourceDetails.setRentPrice(AppUtils.isValidString(binding.etInputLeasePrice.getText().toString().trim()) ? Double.valueOf(binding.etInputLeasePrice.getText().toString().trim()) : null);
            resourceDetails.setRentPriceUnit(AppUtils.isValidString(binding.tvLeasePriceUnit.getText().toString().trim()) ? binding.tvLeasePriceUnit.getText().toString().trim() : null);
            resourceDetails.setRentUnitPrice(AppUtils.isValidString(binding.tvLeaseUnitPrice.getText().toString().trim()) ? Double.valueOf(binding.tvLeaseUnitPrice.getText().toString().trim()) : null);
            resourceDetails.setRentBasePrice(AppUtils.isValidString(binding.etLeaseLowestPrice.getText().toString().trim()) ? Double.valueOf(binding.etLeaseLowestPrice.getText().toString().trim()) : null);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The delegation date is required outside mode 1 regardless of the manage options,
        // matching the always-required label from bindPermissionLabels.
        if (activity.mode != 1) {
            if (!AppUtils.isValidString(binding.tvSelectDelegationDate.getText().toString().trim())) {
                AppUtils.showHtmlToast(getString(R.string.error_delegation_date));
                scrollToErrorField(5);
                return false;
            }
            // On a ParseException the stack trace is printed and the previous delegate time stays
            // on the bean.
            try {
                resourceDetails.setDelegateTime(AppUtils.isValidString(binding.tvSelectDelegationDate.getText().toString().trim()) ? format.parse(binding.tvSelectDelegationDate.getText().toString().trim()).getTime() : null);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if ("1".equals(manageOption.getPRP_MustTrust()) && !AppUtils.isValidString(binding.tvSelectDelegationWay.getText().toString().trim())) {
            AppUtils.showHtmlToast(getString(R.string.error_delegation_type));
            scrollToErrorField(6);
            return false;
        }
        resourceDetails.setDelegateType(binding.tvSelectDelegationWay.getText().toString().trim());
        resourceDetails.setDelegateTypeId(delegateTypeId);
        if ("1".equals(manageOption.getPRP_MustSource()) && !AppUtils.isValidString(binding.tvSelectSource.getText().toString())) {
            AppUtils.showHtmlToast(getString(R.string.error_source));
            scrollToErrorField(7);
            return false;
        }
        resourceDetails.setSourceChannelId(sourceChannelId);
        if (AppUtils.isValidString(binding.etInputDelegationCode.getText().toString().trim()) && binding.etInputDelegationCode.getText().toString().trim().length() > 20) {
            AppUtils.showHtmlToast(getString(R.string.input_delegation));
            scrollToErrorField(8);
            return false;
        }
        resourceDetails.setDelegateNo(binding.etInputDelegationCode.getText().toString().trim());
        // The purchase year is required through yearIndex rather than through text, because 0
        // means nothing was chosen.
        if ("1".equals(manageOption.getPRP_MustPurchaseDate()) && yearIndex == 0) {
            AppUtils.showHtmlToast(getString(R.string.tips_buy_time));
            scrollToErrorField(9);
            return false;
        }

        // If the buy time fails to parse, setEquityYear is skipped too, because both calls sit in
        // one try block.
        try {
            resourceDetails.setBuyTime(AppUtils.isValidString(binding.tvSelectBuyTime.getText().toString().trim()) ? format.parse(binding.tvSelectBuyTime.getText().toString().trim()).getTime() : null);
            resourceDetails.setEquityYear(yearOptionValue(yearIndex));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if ("1".equals(manageOption.getPRP_MustOnlyResources()) && !AppUtils.isValidString(binding.tvSelectHouse.getText().toString().trim())) {
            AppUtils.showHtmlToast(getString(R.string.only_housing_hint));
            scrollToErrorField(12);
            return false;
        }
        // Yes/no fields are saved as true when the label equals the first true_false_array entry,
        // false for any other label, and null when blank.
        resourceDetails.setOnlyHouse(AppUtils.isValidString(binding.tvSelectHouse.getText().toString().trim()) ? getResources().getStringArray(R.array.true_false_array)[0].equals(binding.tvSelectHouse.getText().toString().trim()) : null); // 0:是 1：否
        resourceDetails.setSellPurposeId(sellPurposeId);
        resourceDetails.setFamilyIncomeId(familyIncomeId);
        resourceDetails.setCredit(AppUtils.isValidString(binding.tvSelectLoan.getText().toString().trim()) ? getResources().getStringArray(R.array.true_false_array)[0].equals(binding.tvSelectLoan.getText().toString().trim()) : null);//0是是否处于贷款期，0是 1 否
        // The loan amount is required and saved only when credit is true; otherwise the bean keeps
        // any loan amount it already had.
        if (resourceDetails.getCredit() != null && resourceDetails.getCredit()) {
            if (!AppUtils.isValidString(binding.etInputLoan.getText().toString().trim())) {
                AppUtils.showHtmlToast(getString(R.string.error_loan));
                scrollToErrorField(15);
                return false;
            }
            resourceDetails.setLoanAmount(AppUtils.isValidString(binding.etInputLoan.getText().toString().trim()) ? Float.valueOf(binding.etInputLoan.getText().toString().trim()) : null);
        }

        if ("1".equals(manageOption.getPRP_JiaoFDue()) && !AppUtils.isValidString(binding.tvSelectDeliveryDate.getText().toString().trim())) {
            AppUtils.showHtmlToast(getString(R.string.tips_handover_date));
            scrollToErrorField(17);
            return false;
        }

        try {
            resourceDetails.setHandOverDate(AppUtils.isValidString(binding.tvSelectDeliveryDate.getText().toString().trim()) ? format.parse(binding.tvSelectDeliveryDate.getText().toString().trim()).getTime() : null);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The 30-character limit matches the focus-loss check on etInputCaseNumber.
        if (AppUtils.isValidString(binding.etInputCaseNumber.getText().toString()) && binding.etInputCaseNumber.getText().toString().trim().length() > 30) {
            AppUtils.showHtmlToast(getString(R.string.tips_case_number));
            scrollToErrorField(18);
            return false;
        }
        resourceDetails.setRecordNo(binding.etInputCaseNumber.getText().toString().trim());
        // Tags are written only outside mode 1, where they are editable.
        if (activity.mode != 1) {
            resourceDetails.setRecommend(!notRecommend);
            resourceDetails.setFocusProperty(!notFocusProperty);
            resourceDetails.setRapidSales(!notRapidSales);
        }
        // The 100-character limit matches the focus-loss check on etInputRemark.
        if (AppUtils.isValidString(binding.etInputRemark.getText().toString().trim()) && binding.etInputRemark.getText().toString().trim().length() > 100) {
            AppUtils.showHtmlToast(getString(R.string.tips_error_remark));
            scrollToErrorField(19);
            return false;
        }
        resourceDetails.setRemark(binding.etInputRemark.getText().toString().trim());

        //检测是否有修改
        //更新的时候，提交修改的内容
        if (activity.mode == 1) {
            // In mode 1, editDetails receives only changed values, with null meaning unchanged.
            // Numeric fields treat a null current value as 0, and a value cleared from a non-zero
            // original is sent as -1. For example, an original price of 120 and an empty field
            // give 0 != 120, so -1 is sent.
            activity.editDetails.setDecoration(AppUtils.equalsSafe(resourceDetails.getDecoration(), activity.originalHouseDetails.getDecoration()) ? null : resourceDetails.getDecoration());

            activity.editDetails.setDirection(AppUtils.equalsSafe(resourceDetails.getDirection(), activity.originalHouseDetails.getDirection()) ? null : resourceDetails.getDirection());

            activity.editDetails.setSellPrice((resourceDetails.getSellPrice() == null ? 0 : resourceDetails.getSellPrice()) == activity.originalHouseDetails.getSellPrice() ? null : (resourceDetails.getSellPrice() == null ? -1 : resourceDetails.getSellPrice()));

            activity.editDetails.setSellPriceUnit(AppUtils.equalsSafe(resourceDetails.getSellPriceUnit(), activity.originalHouseDetails.getSellPriceUnit()) ? null : resourceDetails.getSellPriceUnit());

            activity.editDetails.setSellUnitPrice((resourceDetails.getSellUnitPrice() == null ? 0 : resourceDetails.getSellUnitPrice()) == activity.originalHouseDetails.getSellUnitPrice() ? null : (resourceDetails.getSellUnitPrice() == null ? -1 : resourceDetails.getSellUnitPrice()));

            activity.editDetails.setSellBasePrice((resourceDetails.getSellBasePrice() == null ? 0 : resourceDetails.getSellBasePrice()) == activity.originalHouseDetails.getSellBasePrice() ? null : (resourceDetails.getSellBasePrice() == null ? -1 : resourceDetails.getSellBasePrice()));

            activity.editDetails.setDelegateType(AppUtils.equalsSafe(resourceDetails.getDelegateType(), activity.originalHouseDetails.getDelegateType()) ? null : resourceDetails.getDelegateType());

            activity.editDetails.setDelegateTypeId(AppUtils.equalsSafe(resourceDetails.getDelegateTypeId(), activity.originalHouseDetails.getDelegateTypeId()) ? null : resourceDetails.getDelegateTypeId());

            activity.editDetails.setSourceChannelId(AppUtils.equalsSafe(resourceDetails.getSourceChannelId(), activity.originalHouseDetails.getSourceChannelId()) ? null : resourceDetails.getSourceChannelId());

            activity.editDetails.setDelegateNo(AppUtils.equalsSafe(resourceDetails.getDelegateNo(), activity.originalHouseDetails.getDelegateNo()) ? null : resourceDetails.getDelegateNo());

            activity.editDetails.setBuyTime((resourceDetails.getBuyTime() == null ? 0 : resourceDetails.getBuyTime()) == activity.originalHouseDetails.getBuyTime() ? null : (resourceDetails.getBuyTime() == null ? -1 : resourceDetails.getBuyTime()));

            activity.editDetails.setEquityYear(AppUtils.equalsSafe(resourceDetails.getEquityYear(), activity.originalHouseDetails.getEquityYear()) ? null : resourceDetails.getEquityYear());

            // Only-house and credit are copied without comparison, so their current values are
            // always sent.
            activity.editDetails.setOnlyHouse(resourceDetails.getOnlyHouse());//是否是唯一住房 0:是 1：否

            activity.editDetails.setSellPurposeId((resourceDetails.getSellPurposeId() == null ? 0 : resourceDetails.getSellPurposeId()) == activity.originalHouseDetails.getSellPurposeId() ? null : (resourceDetails.getSellPurposeId() == null ? -1 : resourceDetails.getSellPurposeId()));

            activity.editDetails.setFamilyIncomeId((resourceDetails.getFamilyIncomeId() == null ? 0 : resourceDetails.getFamilyIncomeId()) == activity.originalHouseDetails.getFamilyIncomeId() ? null : (resourceDetails.getFamilyIncomeId() == null ? -1 : resourceDetails.getFamilyIncomeId()));

            activity.editDetails.setCredit(resourceDetails.getCredit());  //是否是有贷款

            activity.editDetails.setLoanAmount((resourceDetails.getLoanAmount() == null ? 0 : resourceDetails.getLoanAmount()) == activity.originalHouseDetails.getLoanAmount() ? null : (resourceDetails.getLoanAmount() == null ? -1 : resourceDetails.getLoanAmount()));

            activity.editDetails.setHandOverDate((resourceDetails.getHandOverDate() == null ? 0 : resourceDetails.getHandOverDate()) == activity.originalHouseDetails.getHandOverDate() ? null : (resourceDetails.getHandOverDate() == null ? -1 : resourceDetails.getHandOverDate()));

            activity.editDetails.setRecordNo(AppUtils.equalsSafe(resourceDetails.getRecordNo(), activity.originalHouseDetails.getRecordNo()) ? null : resourceDetails.getRecordNo());

            activity.editDetails.setRemark(AppUtils.equalsSafe(resourceDetails.getRemark(), activity.originalHouseDetails.getRemark()) ? null : resourceDetails.getRemark());
        }

        return true;
    }

    /**
     * 购买年限
     */
    private int parseYearOption(String value) {
        // Blank or unknown codes give 0. yearOptionValue is its inverse for 1 to 3, so "two"
        // round-trips through 2.
        int option = 0;
        if (!AppUtils.isValidString(value)) return option;
        switch (value) {
            case "no-two":
                option = 1;
                break;
            case "two":
                option = 2;
                break;
            case "five":
                option = 3;
                break;

        }
        return option;
    }
    /**
     * 0 and any value outside 1 to 3 map to an empty code.
     */
    private String yearOptionValue(int value) {
        switch (value) {
            case 1:
                return "no-two";
            case 2:
                return "two";
            case 3:
                return "five";
            case 0:
            default:
                return "";
        }
    }

    /**
     * Commission date is passed a fixed "1", so its title always shows as required. The
     * delegation-code title and the quick-sell tag take their texts straight from the manage
     * options.
     */
    private void bindPermissionLabels() {
        setRequiredLabel(binding.tvDoorWidthTitle, R.string.decoration, manageOption.getPRP_MustDecoration());
        setRequiredLabel(binding.tvOrientationTitle, R.string.orientation, manageOption.getPRP_MustDirect());
        setRequiredLabel(binding.tvPrice, R.string.selling_price, manageOption.getPRP_MustPrice());
        setRequiredLabel(binding.tvLeasePrice, R.string.lease_price_title, manageOption.getPRP_MustPrice());
        setRequiredLabel(binding.tvCommissionDataTitle, R.string.commission_date, "1");
        setRequiredLabel(binding.tvCommissionTypeTitle, R.string.commission_mode, manageOption.getPRP_MustTrust());
        setRequiredLabel(binding.tvSourceTitle, R.string.source, manageOption.getPRP_MustSource());
        setRequiredLabel(binding.tvBuyingTimeTitle, R.string.buying_time, manageOption.getPRP_MustPurchaseDate());
        setRequiredLabel(binding.tvOnlyHousingTitle, R.string.only_housing, manageOption.getPRP_MustOnlyResources());
        setRequiredLabel(binding.tvHandoverDateTitle, R.string.handover_date, manageOption.getPRP_JiaoFDue());
        binding.tvCommissionCodeTitle.setText(manageOption.getLabelTrustNo());
        binding.tvTagQuickSell.setText(manageOption.getFapidSales());
    }

    /**
     * For flag "1" the text becomes "*" plus the label in wind_red. Any other flag, including
     * null, gives the plain label in the title colour.
     */
    private void setRequiredLabel(TextView target, int textResId, String flag) {
        boolean required = "1".equals(flag);
        target.setTextColor(ContextCompat.getColor(getActivity(),
                required ? R.color.wind_red : R.color.title));
        String prefix = required ? "*" : "";
        target.setText(String.format("%s%s", prefix, getString(textResId)));
    }

    /**
     * Treats rows as 51dp tall below an 8dp top offset: index 2 scrolls to 51*2+8 = 110dp,
     * converted to pixels.
     */
    private void scrollToField(int index) {
        int base = 8;
        int offset = ScreenUtils.INSTANCE.dpToPx(51) * index + ScreenUtils.INSTANCE.dpToPx(base);
        binding.scrollRootView.scrollTo(0, offset);
    }

    /**
     * Adds three rows when pageType is 2, the layout with both price blocks visible: index 5
     * becomes 8, which scrolls to 51*8+8 = 416dp.
     */
    private void scrollToErrorField(int index) {
        scrollToField(index + (activity.pageType == 2 ? 3 : 0));
    }

    /**
     * The view is made focusable before requestFocus, because requestFocus has no effect on a view
     * that cannot take focus.
     */
    private void clearFocus() {
        binding.viewRequestFocus.setFocusable(true);
        binding.viewRequestFocus.setFocusableInTouchMode(true);
        binding.viewRequestFocus.requestFocus();
    }

    /**
     * A null result leaves the tag as the click set it.
     */
    @Override
    public void showResult(Boolean success) {
        if (success != null) {
            // true keeps the tag checked. false unchecks it, restores notRecommend to true and
            // shows a toast, so saveInput will not write the recommend flag as on.
            setCheckIcon(!success, binding.tvTagHighQuality);
            if (!success) {
                notRecommend = true;
                AppUtils.showHtmlToast("拥有优质房数量已达上限");
            }
        }
    }
}
