/*
 * Records a property viewing and submits it through the presenter. The customer and the houses are
 * picked in RelationResourcesActivity and come back through onActivityResult. The agent comes from
 * a two-level department/employee popup that is filled by the presenter callbacks showDepartments
 * and showEmployees. The date and the trade type come from dialogs. The fields hold the current
 * choices, and the save click reads them all to build one AddSubmitBean. The presenter is created
 * in onCreate before any click can use it, and a successful submit closes the screen.
 */
package com.welvilia.assistant.view.takelook;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.SingleListDialogFragment;
import com.welvilia.assistant.view.widget.DrawableTextView;
import com.welvilia.data.bean.AddSubmitBean;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;
import com.meldezo.borker.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AddEmployeeContract;
import unnamed.AddEmployeePresenter;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.HouseListAdapter2;
import unnamed.HouseSelectionCache;
import unnamed.MenuPopup;

/**
 * Screen for recording a property viewing: one optional customer, at least one house, an agent
 * (the logged-in person unless another is picked), a date and a trade type, submitted through
 * presenter.
 */
public class AddTakeLookActivity extends BaseActivity<AddEmployeeContract.AddEmployeeActions> implements View.OnClickListener, AddEmployeeContract.AddEmployeeView {
    /**
     * Card showing the chosen customer; it is hidden while no customer is selected and can be
     * swiped to reveal its delete action.
     */
    private SwipeLayout mSlCustomer;
    private RecyclerView rvHouses;
    private TextView mTvCustomerName, mTvPrice, mTvTradeType, mTvSquare, mTvAddress, mTvIsPrivateString, mTvRecommend, mTvDelegateTime;
    private TextView tv_save;
    private LinearLayout mLvItemView;

    /**
     * mDtdef_customer and mDtdef_house are placeholders shown in place of the customer card and
     * the house list while these are empty; tapping either opens the same picker as the matching
     * relation button.
     */
    private DrawableTextView mDtdef_customer, mDtdef_house, relationCustomerButton, relationHousesButton, tapeTypeButton, agentButton, dateButton;
    private HouseListAdapter2 housesAdapter;
    private AddEmployeeContract.AddEmployeeActions presenter;
    /**
     * deptNames is filled in the same order as departments, so a row index in the popup is also an
     * index into departments.
     */
    private List<String> deptNames;
    private List<DepartmentBean> departments;
    private String[] tapeTypes, tradeTypes;

    /**
     * employeeNames and employees are also kept index-aligned, so the secondary popup row maps
     * straight to an EmployeeBean.
     */
    private List<String> employeeNames;
    private List<EmployeeBean> employees;
    private MenuPopup agentPicker;

    /**
     * Null means no customer is chosen; the save click then applies the mustHaveCustomerOption
     * rule.
     */
    private TouristsBeanList customer;
    /**
     * Holds the selected property ids as map keys, plus the last returned house list, and is
     * handed to the house picker so it can show the current picks.
     */
    private HouseSelectionCache relationMap;
    /**
     * tapeTypeIndex indexes the tape_type array; deptIndex is the highlighted department;
     * employeeIndex stays -1 until an employee is picked in the popup.
     */
    private int tapeTypeIndex = 0, deptIndex = 0, employeeIndex = -1;
    private String selectedDeptId, selectedEmployeeId, mustHaveCustomerOption;
    /**
     * While true, the save click submits the logged-in person's department and employee ids;
     * picking an employee sets it to false.
     */
    private boolean useSelf = true;
    private Calendar calendar;
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_look);
        relationMap = new HouseSelectionCache();
        // Read from the same array as the trade type dialog; setCustomer compares the customer's
        // trade type against its first two entries to choose a colour.
        tradeTypes = getResources().getStringArray(R.array.tape_type);
        // Order matters: findViews() finds the views, bindListeners() attaches listeners to them,
        // showDefaults() fills default texts, and initHouseList() starts the department and employee
        // loads whose callbacks write into those views.
        findViews();
        bindListeners();
        showDefaults();
        initHouseList();
    }

    private void findViews() {
        mSlCustomer = (SwipeLayout) findViewById(R.id.include_customer);
        rvHouses = (RecyclerView) findViewById(R.id.rv_houses);
        tv_save = (TextView) findViewById(R.id.tv_save);
        mLvItemView = (LinearLayout) findViewById(R.id.lv_itemview);
        relationCustomerButton = (DrawableTextView) findViewById(R.id.tv_relation_customer_res);
        relationHousesButton = (DrawableTextView) findViewById(R.id.tv_relation_houses);
        tapeTypeButton = (DrawableTextView) findViewById(R.id.tv_tape_type);
        agentButton = (DrawableTextView) findViewById(R.id.tv_agent);
        dateButton = (DrawableTextView) findViewById(R.id.tv_date);
        mDtdef_customer = (DrawableTextView) findViewById(R.id.tv_def_customer);
        mTvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvTradeType = (TextView) findViewById(R.id.tv_tradeType);
        mTvIsPrivateString = (TextView) findViewById(R.id.tv_isPrivateString);
        mTvRecommend = (TextView) findViewById(R.id.tv_recommend);
        mTvSquare = (TextView) findViewById(R.id.tv_square);
        mDtdef_house = (DrawableTextView) findViewById(R.id.tv_def_house);
        mTvDelegateTime = (TextView) findViewById(R.id.tv_delegateTime);
    }

    private void bindListeners() {
        mSlCustomer.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Dragging from the right edge pulls out lv_customer_delete, whose tv_customer_delete
        // child clears the customer in onClick.
        mSlCustomer.addDrag(SwipeLayout.DragEdge.Right, mSlCustomer.findViewById(R.id.lv_customer_delete));
        mSlCustomer.findViewById(R.id.tv_customer_delete).setOnClickListener(this);
        tv_save.setOnClickListener(this);
        mLvItemView.setOnClickListener(this);
        relationCustomerButton.setOnClickListener(this);
        relationHousesButton.setOnClickListener(this);
        tapeTypeButton.setOnClickListener(this);
        agentButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
        mDtdef_customer.setOnClickListener(this);
        mDtdef_house.setOnClickListener(this);
    }

    private void showDefaults() {
        // The agent defaults to the logged-in person's name, or to empty text when that name is
        // not a valid string.
        agentButton.setText(AppUtils.isValidString(AppUtils.getPerson().getName()) ? AppUtils.getPerson().getName() : "");
        // This pattern must match the one used to parse the button text when the date picker is
        // opened.
        String date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        dateButton.setText(date);
    }

    private void initHouseList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvHouses.setLayoutManager(linearLayoutManager);
        // Turned off so the house list does not take nested scroll events and scrolls with its
        // parent instead.
        rvHouses.setNestedScrollingEnabled(false);
        presenter = new AddEmployeePresenter(this);
        // The departments arrive through showDepartments, and that callback sets the default
        // selectedDeptId.
        presenter.loadDepartments();
        presenter.attach();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agent:
                // A new popup is built on each tap, with the departments as the primary list and
                // deptIndex highlighted; employees fill the secondary list.
                agentPicker = new MenuPopup<List<String>>(this, deptNames, deptIndex, findViewById(R.id.include_agent_line), 2) {
                    @Override
                    public void onPrimaryItemSelected(View view, int selectedPrimary) {
                        // Tapping the department that is already highlighted does nothing. For a
                        // new row, say 2 while deptIndex is 0, deptIndex becomes 2 and
                        // selectedDeptId becomes departments.get(2)'s id as a string.
                        // employeeIndex goes back to 0 only if an employee was picked before, and
                        // then that department's employees are requested.
                        if (selectedPrimary != deptIndex) {
                            deptIndex = selectedPrimary;
                            if (-1 != employeeIndex) {
                                employeeIndex = 0;
                            }
                            selectedDeptId = departments.get(selectedPrimary).getDeptId() + "";
                            setSelectedPosition(deptIndex);
                            presenter.loadEmployees(selectedDeptId, 2);
                        }
                    }

                    @Override
                    public void onSecondaryItemSelected(View view, int selectedSecondary) {
                        // Choosing an employee switches the save click to selectedDeptId and
                        // selectedEmployeeId and shows that name on the agent button.
                        employeeIndex = selectedSecondary;
                        useSelf = false;
                        selectedEmployeeId = employees.get(selectedSecondary).getEmployeeId();
                        agentButton.setText(employees.get(selectedSecondary).getName());
                    }
                };
                agentPicker.createSecondaryMenu();
                // employeeNames stays null until the first showEmployees call; until then the
                // popup opens with an empty secondary list.
                if (employeeNames != null)
                    agentPicker.setSecondaryItems(employeeNames, employeeIndex);

                break;
            case R.id.tv_customer_delete:
                // Drops the customer, shows the placeholder instead of the card, and closes the
                // swipe so the card is not left open.
                customer = null;
                mDtdef_customer.setVisibility(View.VISIBLE);
                mSlCustomer.setVisibility(View.GONE);
                mSlCustomer.close();
                break;
            case R.id.tv_date:
                try {
                    // The button text is always written as yyyy-MM-dd, by showDefaults() or onDateSet. If it
                    // fails to parse, the picker is not opened.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = df.parse(dateButton.getText().toString().trim());
                    showDatePicker(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_def_customer:
                // Flag 1 opens the customer picker and flag 2 the house picker; the placeholder
                // and relation buttons share these two paths.
                startRelation(1);
                break;
            case R.id.tv_def_house:
                startRelation(2);
                break;
            case R.id.tv_relation_customer_res:
                startRelation(1);
                break;
            case R.id.tv_relation_houses:
                startRelation(2);
                break;
            case R.id.tv_save:
                // Checks run in this order: agent, then customer, then houses. A failed check
                // shows a toast and the break leaves the switch without submitting.
                AddSubmitBean addSubmitBean = new AddSubmitBean();
                if (useSelf) {
                    addSubmitBean.setDeptId(AppUtils.getPerson().getDeptId());
                    addSubmitBean.setEmployeeId(AppUtils.getPerson().getEmployeeId());
                } else {
                    // A chosen agent needs both a department id and an employee id; if either is
                    // empty, nothing is submitted.
                    if (AppUtils.isValidString(selectedDeptId) && AppUtils.isValidString(selectedEmployeeId)) {
                        addSubmitBean.setDeptId(selectedDeptId);
                        addSubmitBean.setEmployeeId(selectedEmployeeId);
                    } else {
                        AppUtils.showToast(getResources().getString(R.string.prompt_agent));
                        break;
                    }
                }

                addSubmitBean.setInspectionDate(dateButton.getText().toString().trim());
                // The trade type is sent as the button's current text, whether that comes from the
                // layout or from the dialog.
                addSubmitBean.setTradeType(tapeTypeButton.getText().toString().trim());

                if (customer != null) {
                    addSubmitBean.setCustomerId(customer.getCustomerId());
                } else {
                    // With no customer chosen, saving is blocked only when mustHaveCustomerOption holds a
                    // value other than "0". mustHaveCustomerOption is whatever showManagementOption last
                    // received, so null or "0" allows a viewing without a customer.
                    if (mustHaveCustomerOption != null && !"0".equals(mustHaveCustomerOption)) {
                        AppUtils.showToast(getResources().getString(R.string.prompt_customer));
                        break;
                    }
                }

                // The keys are joined with a trailing comma. For example, keys 11 and 42 give
                // "11,42," or "42,11,", because HashMap order is not fixed. An empty selection
                // builds an empty string and shows the houses prompt.
                if (relationMap != null && relationMap.getSelectedIds() != null) {
                    Map<Object, Object> selectedIds = relationMap.getSelectedIds();
                    StringBuilder builder = new StringBuilder();
                    for (Object entry : selectedIds.entrySet()) {
                        builder.append(String.format("%s%s", ((Map.Entry) entry).getKey(), ","));
                    }

                    if (AppUtils.isValidString(builder.toString())) {
                        addSubmitBean.setPropertyIds(builder.toString());
                        // 发送请求,提交整个带看
                        presenter.submitAdd(addSubmitBean);
                    } else {
                        AppUtils.showToast(getResources().getString(R.string.prompt_houses));
                    }
                } else {
                    AppUtils.showToast(getResources().getString(R.string.prompt_houses));
                }
                break;
            case R.id.tv_tape_type:
                showTapeTypeDialog();
                break;
            default:
                break;
        }
    }

    private void showTapeTypeDialog() {
        tapeTypes = getResources().getStringArray(R.array.tape_type);
        SingleListDialogFragment dialogFragment = new SingleListDialogFragment();
        dialogFragment.setSelectedIndex(tapeTypeIndex)
                .setMessage(getResources().getString(R.string.tape_type))
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button applies the last row tapped. Tapping a row already
                        // updates tapeTypeIndex, so the dialog reopens with that row selected even
                        // if it was closed without confirming.
                        tapeTypeButton.setText(tapeTypes[tapeTypeIndex]);
                    }
                });
        dialogFragment.setItems(tapeTypes);
        dialogFragment.setItemListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tapeTypeIndex = which;
            }
        });
        dialogFragment.setRatios(0F, 0.4F);
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    private void startRelation(int flag) {
        // Request code 107 is for houses and 108 for the customer; onActivityResult tells the
        // replies apart by these codes.
        Intent intent = new Intent(this, RelationResourcesActivity.class);
        intent.putExtra("KEY_RELATION", flag);

        if (flag == 2) {
            Bundle bundle = new Bundle();
            // The current selection is sent along so the house picker opens with the existing
            // picks.
            bundle.putSerializable("RELATION_HOUSES_MAP_KEY", relationMap);
            intent.putExtras(bundle);
            startActivityForResult(intent, 107);
        } else {
            startActivityForResult(intent, 108);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is ignored. Any other result reads a HouseSelectionCache from
        // the "ArrayMap" extra.
        if (RESULT_CANCELED == resultCode) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            HouseSelectionCache map = (HouseSelectionCache) bundle.get("ArrayMap");

            switch (requestCode) {
                case 107:
                    if (map != null) {
                        // The house picker returns its list under "mArrayHouses", and the customer
                        // picker returns its customer under "mArrayCustomer".
                        setHouses(map.getRelevantHousesCache().get("mArrayHouses"));
                    }
                    break;
                case 108:
                    if (map != null) {
                        setCustomer(map.getTouristsCache().get("mArrayCustomer"));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    public void setCustomer(TouristsBeanList customer) {
        // A null customer leaves the current selection and card unchanged.
        if (customer != null) {
            this.customer = customer;
            mSlCustomer.setVisibility(View.VISIBLE);
            mDtdef_customer.setVisibility(View.GONE);
            mTvCustomerName.setText(customer.getContactName());
            mTvPrice.setText(customer.getPrice());
            mTvAddress.setText(customer.getAddress());

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(customer.getTradeType());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.qf_red));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.qf_green));
            ForegroundColorSpan primaryGreenSpan = new ForegroundColorSpan(getResources().getColor(R.color.primary_green));
            // The first tape_type entry is shown red, the second green, and any other value
            // primary green.
            if (tradeTypes[0].equals(customer.getTradeType())) {
                stringBuilder.setSpan(redSpan, 0, customer.getTradeType().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTradeType.setText(stringBuilder);
            } else if (tradeTypes[1].equals(customer.getTradeType())) {
                stringBuilder.setSpan(greenSpan, 0, customer.getTradeType().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTradeType.setText(stringBuilder);
            } else {
                stringBuilder.setSpan(primaryGreenSpan, 0, customer.getTradeType().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTradeType.setText(stringBuilder);
            }
            stringBuilder.clear();
            // The label and background both come from one comparison: a match with the
            // isPrivateString resource shows the private label on orange, and anything else shows
            // the public label on green.
            mTvIsPrivateString.setText(getResources().getString(R.string.isPrivateString).equals(customer.getIsPrivateString())
                    ? AppUtils.appContext.getResources().getString(R.string.private_customer) : AppUtils.appContext.getResources().getString(R.string.public_customer));
            mTvIsPrivateString.setBackgroundResource(getResources().getString(R.string.isPrivateString).equals(customer.getIsPrivateString())
                    ? R.drawable.bg_houses_type_orange : R.drawable.bg_houses_type_green);
            // The recommend badge is shown only for the exact string "true".
            mTvRecommend.setVisibility("true".equals(customer.getRecommend()) ? View.VISIBLE : View.GONE);
            mTvSquare.setText(String.format("%s%s", customer.getSquare(), "㎡"));
            // delegateTime is parsed as epoch milliseconds and shown as yyyy-MM-dd; the text is
            // empty when it is not a valid string.
            mTvDelegateTime.setText(AppUtils.isValidString(customer.getDelegateTime()) ? DateUtils.formatTime(Long.parseLong(customer.getDelegateTime()), "yyyy-MM-dd") : "");
        }
    }

    public void setHouses(List<RelevantHouseList> houses) {
        // The selected ids are rebuilt from the returned list and replace the earlier selection;
        // each property id is stored as both key and value.
        Iterator<RelevantHouseList> it = houses.iterator();
        Map<Object, Object> selectedIds = new HashMap<>();
        while (it.hasNext()) {
            RelevantHouseList house = it.next();
            selectedIds.put(house.getPropertyId(), house.getPropertyId());
        }
        relationMap.setSelectedIds(selectedIds);
        Map<String, List<RelevantHouseList>> map = new HashMap<>();
        map.put("mArrayHouses", houses);
        relationMap.setRelevantHousesCache(map);

        if (houses != null) {
            updateHouseVisibility(houses.size());
            // The adapter is created once. Its delete and count callbacks go to removeHouse and
            // updateHouseVisibility, and later calls pass the new list to the same adapter.
            if (housesAdapter == null) {
                housesAdapter = new HouseListAdapter2(houses) {
                    @Override
                    public void onHouseDeleted(String propertyId) {
                        AddTakeLookActivity.this.removeHouse(propertyId);
                    }

                    @Override
                    public void onHouseCountChanged(int size) {
                        AddTakeLookActivity.this.updateHouseVisibility(size);
                    }
                };
                rvHouses.setAdapter(housesAdapter);
            } else {
                housesAdapter.setHouses(houses);
            }
        }
    }

    public void removeHouse(String houseId) {
        // The id is looked up as a Long key in the selection, and the entry keyed by the Long of
        // the found value is removed from the map that the save click reads.
        String propertyId = String.valueOf(relationMap.getSelectedIds().get(Long.valueOf(houseId)));
        if (relationMap.getSelectedIds() != null && AppUtils.isValidString(propertyId)) {
            Map<Object, Object> selectedIds = relationMap.getSelectedIds();
            selectedIds.remove(Long.valueOf(propertyId));
            relationMap.setSelectedIds(selectedIds);
        }
    }

    public void updateHouseVisibility(final int houseCount) {
        // The placeholder is shown only when the list has no houses.
        mDtdef_house.setVisibility(houseCount > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDepartments(List<DepartmentBean> dept) {
        // The names list is reused and refilled in the department order. selectedDeptId defaults
        // to the first department, and a null or empty result leaves no names.
        if (deptNames != null) {
            deptNames.clear();
        } else {
            deptNames = new ArrayList<>();
        }

        this.departments = dept;
        if (dept != null && dept.size() > 0) {
            selectedDeptId = dept.get(0).getDeptId() + "";
            for (DepartmentBean department : dept) {
                deptNames.add(department.getDeptName());
            }
        }
    }

    @Override
    public void showEmployees(List<EmployeeBean> employee) {
        // The names are refilled in employee order. When the agent is no longer the logged-in
        // person, a new list selects its first employee automatically. An open popup also gets the
        // refreshed secondary list.
        this.employees = employee;
        if (employeeNames != null) {
            employeeNames.clear();
        } else {
            employeeNames = new ArrayList<>();
        }
        if (employee != null && employee.size() > 0) {
            if (!useSelf) {
                agentButton.setText(employees.get(0).getName());
                selectedEmployeeId = employees.get(0).getEmployeeId();
            }

            for (EmployeeBean employeeBean : employee) {
                employeeNames.add(employeeBean.getName());
            }
        }

        if (agentPicker != null) {
            agentPicker.setSecondaryItems(employeeNames, employeeIndex);
        }

        // The config request is sent only once, after the first employee load finishes.
        // loadManagementOption reads this management option,
        // whose text comes back through showManagementOption.
        if (firstLoad) {
            firstLoad = false;
            presenter.loadManagementOption("inspection_MustHasCusWhenAdd");
        }
        hideProgress();
    }

    @Override
    public void showAddSuccess(String success) {
        // The toast comes first, then finish() closes the screen so it does not stay open after
        // the record is added.
        AppUtils.showToast("新增成功");
        finish();
        hideProgress();
    }

    @Override
    public void showManagementOption(String option) {
        // The option is stored as received and read only by the save click.
        mustHaveCustomerOption = option;
    }

    private void showDatePicker(Date date) {
        // The calendar is created once and set to the date currently shown, so the picker opens on
        // that day.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month starts at zero, so 1 is added and both parts are
                        // padded. For example, year Y, monthOfYear 0 and dayOfMonth 5 give
                        // "Y-01-05", which the date click can parse again.
                        dateButton.setText(String.format("%s-%s-%s", year, formatTwoDigits(monthOfYear + 1), formatTwoDigits(dayOfMonth)));
                        calendar.clear();

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    private String formatTwoDigits(int number) {
        // For example, 7 becomes "07" and 12 stays "12".
        return number >= 10 ? String.valueOf(number) : String.format("0%s", number);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the agent popup if one was created, so its window goes away with the screen.
        if (agentPicker != null) {
            agentPicker.dismiss();
        }
    }

}
