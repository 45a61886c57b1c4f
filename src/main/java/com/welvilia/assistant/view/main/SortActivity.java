/*
 * Lets the user edit a HouseListSortParams received in the "sortBody" extra, using bottom sheets,
 * two range sliders and a checkbox, and hands the edited object back under the same extra with
 * RESULT_OK. Every sheet click listener and slider listener writes straight into the shared params
 * field, and the data binding displays that field. The reset button swaps in a fresh instance.
 * onCreate builds the sheets before it starts the loaders, because each loader callback fills a
 * sheet with setItems. Choosing a department resets the employee choice and reloads that
 * department's employees, and the employee sheet opens only once a department id is set.
 */
package com.welvilia.assistant.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.BottomSheet;
import com.welvilia.assistant.view.widget.MaterialRangeSlider;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.FavoriteBean;
import com.welvilia.data.bean.UsageBean;
import com.welvilia.data.params.HouseListSortParams;
import com.meldezo.borker.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHouseSortBinding;
import unnamed.AppUtils;
import unnamed.BindCallback;
import android.databinding.DataBindingUtil;
import unnamed.BottomSheetItem;
import unnamed.ManagementDataLoader;
import unnamed.Presenter;
import unnamed.StatusDataProvider;

public class SortActivity extends BaseActivity {
    private ActivityHouseSortBinding binding;
    private BottomSheet<BottomSheetItem> publicPrivateSheet;
    private BottomSheet<DepartmentBean> departmentSheet;
    private BottomSheet<EmployeeBean> employeeSheet;
    private BottomSheet<UsageBean> usageSheet;
    private BottomSheet<BottomSheetItem> houseTypeSheet;
    private BottomSheet<BottomSheetItem> priceTypeSheet;
    private BottomSheet<FavoriteBean> favoriteSheet;
    private BottomSheet<BottomSheetItem> surveySheet;
    /**
     * The one object that the binding and every listener share. The listeners read this field
     * instead of a captured local, so once reset replaces it they write into the new instance.
     */
    private HouseListSortParams params;

    /**
     * Created in initSheets, so every load method must run after initSheets.
     */
    private ManagementDataLoader dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityHouseSortBinding) DataBindingUtil.setContentView(SortActivity.this, R.layout.activity_house_sort);
        // The caller must supply this extra, because the next lines dereference it with no null
        // check.
        params = getIntent().getParcelableExtra("sortBody");
        binding.setSortParams(params);
        // Set before the change listener is attached further down, so this initial state is not
        // written back into params.
        binding.cbPublicAccount.setChecked(params.getPublicAccount());
        // Must come before the loads: it creates dataLoader and the sheets whose items the loader
        // callbacks replace.
        initSheets();
        loadDepartments();
        loadUsages();
        loadFavorites();
        // Employees can only be fetched for a known department, so they load at startup only when
        // params already carries a department id. Passing true lets the callback show its default
        // start progress.
        if (!TextUtils.isEmpty(params.getDeptId())) {
            loadEmployees(true);
        }
        initSliders();
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the launching intent and puts the edited params back under the key they
                // arrived in.
                Intent intent = getIntent();
                intent.putExtra("sortBody", params);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebinding refreshes the bound views, but the sliders are not bound, so they are
                // reset by hand below. The price maximum is restored because the price-type sheet
                // may have changed it to 5000 or 50000.
                params = new HouseListSortParams();
                binding.setSortParams(params);

                binding.mrsPriceSlider.setMax(
                        params.getDefaultPriceMax());
                //滑动条显示和实体类同步
                binding.mrsPriceSlider.setSelectedRange(0,
                        params.getDefaultPriceMax());
                binding.mrsPriceSlider.requestLayout();

                //滑动条显示和实体类同步
                binding.mrsSquareSlider.setSelectedRange(0,
                        params.getDefaultSquareMax());
                binding.mrsSquareSlider.requestLayout();
                // The checkbox listener fires and writes true into the new params object.
                binding.cbPublicAccount.setChecked(true);
            }
        });

        binding.cbPublicAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                params.setPublicAccount(isChecked);
            }
        });
    }


    /**
     * Each slider starts at the stored bound when that string is non-empty, and at the default
     * otherwise. For example, an empty sellPriceMin with a default minimum of 0 gives 0, and
     * sellPriceMax "300" gives 300. A non-numeric stored string makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void initSliders() {
        /* 初始化价格滑动条 */
        binding.mrsPriceSlider.setMax(params.getDefaultPriceMax());

        int priceMin = TextUtils.isEmpty(params.getSellPriceMin())
                ?
                params.getDefaultPriceMin()
                : Integer.parseInt(params.getSellPriceMin());
        int priceMax = TextUtils.isEmpty(params.getSellPriceMax())
                ? params.getDefaultPriceMax()
                : Integer.parseInt(params.getSellPriceMax());
        //滑动条显示和实体类同步
        binding.mrsPriceSlider.setSelectedRange(priceMin, priceMax);

        // Slider values go back into params as strings, matching the form that initSliders parses.
        binding.mrsPriceSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int value) {
                //最大值改变时，要修改params里的数据
                params.setSellPriceMax(String.valueOf(value));
            }

            @Override
            public void onMinChanged(int value) {
                //最小值改变时，要修改params里的数据
                params.setSellPriceMin(String.valueOf(value));
            }
        });

        /* 初始化面积滑动条 */
        int squareMin = TextUtils.isEmpty(params.getSquareMin())
                ?
                params.getDefaultSquareMin()
                : Integer.parseInt(params.getSquareMin());
        int squareMax = TextUtils.isEmpty(params.getSquareMax())
                ? params.getDefaultSquareMax()
                : Integer.parseInt(params.getSquareMax());

        binding.mrsSquareSlider.setSelectedRange(params.getDefaultSquareMin(),
                params.getDefaultSquareMax());

        //滑动条显示和实体类同步
        binding.mrsSquareSlider.setSelectedRange(squareMin, squareMax);

        binding.mrsSquareSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int value) {
                params.setSquareMax(String.valueOf(value));
            }

            @Override
            public void onMinChanged(int value) {
                params.setSquareMin(String.valueOf(value));
            }
        });
    }

    /**
     * Each sheet gets a title, its previously selected index from params, and items. Sheets filled
     * from the server start with a single "不限" placeholder, so index 0 means no filter both before
     * and after their data arrives.
     */
    private void initSheets() {
        dataLoader = new ManagementDataLoader();

        // Parallel to R.array.house_count: one click position indexes both arrays, so the two must
        // keep the same length and order.
        final String[] houseCountParams =
                getResources().getStringArray(R.array.house_count_params);

        /* 房型底单 */
        houseTypeSheet = new BottomSheet<>();
        houseTypeSheet.setItemClass(BottomSheetItem.class)
                .setTitle("房型")
                .setSelectedIndex(params.getDefaultHouseTypeIndex())
                .setItems(
                        BottomSheet.createItems(Arrays.asList(
                                getResources().getStringArray(R.array.house_count))))
                .setItemClickListener(new BottomSheet.OnItemClickListener2<BottomSheetItem>() {
                    @Override
                    public void onItemClick(int position, BottomSheetItem houseCount) {
                        // The position picks the room-type code to send, and the item title is
                        // stored as the display text.
                        String param = houseCountParams[position];
                        String houseType = houseCount.getTitle();
                        params.setRoomType(param);
                        params.setHouseType(houseType);
                        params.setDefaultHouseTypeIndex(position);
                    }
                });

        /* 部门底单 */
        departmentSheet = new BottomSheet<>();
        departmentSheet.setItemClass(DepartmentBean.class).setSelectedIndex(params.getDefaultDepIndex()).setTitle("部门").addItem(new DepartmentBean("不限")).setItemClickListener(new BottomSheet.OnItemClickListener2<DepartmentBean>() {
            @Override
            public void onItemClick(int position, DepartmentBean department) {
                params.setDepartment(AppUtils.removeWhitespace(department.getDeptName()));
                params.setDefaultDepIndex(position);
                // A department change clears the employee choice in both the sheet index and
                // params. A throwaway "不限" EmployeeBean supplies the same name and id as the
                // placeholder at index 0.
                employeeSheet.setSelectedIndex(0); /* 员工需要在部门变化时重置索引 */
                EmployeeBean noEmployee = new EmployeeBean("不限");
                params.setDefaultEmployIndex(0);
                params.setEmployee(noEmployee.getName());
                params.setEmpId(noEmployee.getEmployeeId());
                // Position 0 is the "不限" placeholder: clearing deptId also makes chooseType refuse
                // the employee sheet. Otherwise deptId must be set before loadEmployees, which
                // reads it from params, and this reload shows no progress.
                if (position == 0) {
                    params.setDeptId(null);
                } else {
                    /* 重新加载一下员工 */
                    params.setDeptId(String.valueOf(department.getDeptId()));
                    loadEmployees(false);
                }
            }
        });

        /* 员工底单 */
        employeeSheet = new BottomSheet<>();
        employeeSheet.setItemClass(EmployeeBean.class).setSelectedIndex(params.getDefaultEmployIndex()).setTitle("员工").addItem(new EmployeeBean("不限")).setItemClickListener(new BottomSheet.OnItemClickListener2<EmployeeBean>() {
            @Override
            public void onItemClick(int position, EmployeeBean employee) {
                params.setDefaultEmployIndex(position);
                params.setEmployee(employee.getName());
                params.setEmpId(employee.getEmployeeId());
            }
        });

        /* 用途底单 */
        usageSheet = new BottomSheet<>();
        usageSheet.setItemClass(UsageBean.class).setSelectedIndex(params.getDefaultUsageIndex()).setTitle("用途").addItem(new UsageBean("不限")).setItemClickListener(new BottomSheet.OnItemClickListener2<UsageBean>() {
            @Override
            public void onItemClick(int position, UsageBean usage) {
                params.setDefaultUsageIndex(position);
                params.setUsage(usage.getConfigValue());
                params.setUsageTypeId(usage.getConfigId());
            }
        });

        /* 公私盘底单 */
        publicPrivateSheet = new BottomSheet<>();
        publicPrivateSheet.setItemClass(BottomSheetItem.class).setSelectedIndex(params.getDefalutOtherThingsIndex()).setTitle("公私").setItems(BottomSheet.createItems(Arrays.asList(getResources().getStringArray(R.array.otherDetail)))).setItemClickListener(new BottomSheet.OnItemClickListener2<BottomSheetItem>() {
            @Override
            public void onItemClick(int position, BottomSheetItem otherDetail) {
                params.setOtherDetail(otherDetail.getTitle());
                params.setDefalutOtherThingsIndex(position);
            }
        });

        /* 价格底单 */
        priceTypeSheet = new BottomSheet<>();
        priceTypeSheet.setItemClass(BottomSheetItem.class)
                .setSelectedIndex(params.getDefaultPriceIndex())
                .setTitle("价格")
                .setItems(
                        BottomSheet.createItems(Arrays.asList(getResources().getStringArray(R.array.price_type))))
                .setItemClickListener(new BottomSheet.OnItemClickListener2<BottomSheetItem>() {
                    @Override
                    public void onItemClick(int position, BottomSheetItem priceType) {
                        // Position 0 selects sale price in 万 with a ceiling of 5000, and any other
                        // position selects rent in 元 with a ceiling of 50000. Both paths reset min
                        // to "0" and max to the new ceiling. So switching from sale with max
                        // "3000" to rent yields 0–50000, and no bound from the other scale is
                        // carried over.
                        if (position == 0) {
                            params.setPriceType("sellPrice");
                            params.setDefaultUnit("万");

                            params.setSellPriceMax("5000");
                            params.setDefaultPriceMax(5000);
                            binding.mrsPriceSlider.setMax(5000);
                            params.setPriceTypeTitle("售价");
                        } else {
                            params.setPriceType("rentPrice");

                            params.setDefaultUnit("元");
                            params.setDefaultPriceMax(50000);
                            params.setSellPriceMax("50000");
                            binding.mrsPriceSlider.setMax(50000);
                            params.setPriceTypeTitle("租价");
                        }
                        params.setSellPriceMin("0");
                        //滑动条显示和实体类同步
                        binding.mrsPriceSlider.setSelectedRange(0,
                                params.getDefaultPriceMax());
                        binding.mrsPriceSlider.requestLayout();
                        params.setDefaultPriceIndex(position);
                    }
                });

        /* 相册底单 */
        favoriteSheet = new BottomSheet<>();
        favoriteSheet.setItemClass(FavoriteBean.class).setSelectedIndex(params.getDefaultCollectIndex()).setTitle("收藏").addItem(new FavoriteBean("不限")).setItemClickListener(new BottomSheet.OnItemClickListener2<FavoriteBean>() {
            @Override
            public void onItemClick(int position, FavoriteBean favorite) {
                params.setDefaultCollectIndex(position);
                params.setAlbumName(favorite.getFavoriteName());
                params.setUserBookmark(favorite.getFavoriteId());
            }
        });

        /* 实勘底单 */
        surveySheet = new BottomSheet<>();
        surveySheet.setItemClass(BottomSheetItem.class)
                .setSelectedIndex(params.getDefaultSurveyIndex())
                .setTitle("实勘")
                .setItems(BottomSheet.createItems(
                        Arrays.asList(getResources().getStringArray(R.array.survey_type))))
                .setItemClickListener(new BottomSheet.OnItemClickListener2<BottomSheetItem>() {
                    @Override
                    public void onItemClick(int position, BottomSheetItem survey) {
                        // The click position is stored directly as the survey status code, so the
                        // order of R.array.survey_type defines those codes.
                        params.setSurveyStatus(position);
                        params.setSurveyString(survey.getTitle());
                        params.setDefaultSurveyIndex(position);
                    }
                });
    }

    /**
     * Opens the sheet that matches the clicked view's id, showing it under a fragment tag. Ids
     * with no matching case do nothing.
     */
    public void chooseType(View view) {


        switch (view.getId()) {

            case R.id.ef_survey: {
                showSheet(surveySheet, "SortActivity_surveySheet");
                break;
            }
            case R.id.ef_albumName: {
                showSheet(favoriteSheet, "SortActivity_albumNameSheet");
                break;
            }
            case R.id.ef_price_type: {
                showSheet(priceTypeSheet, "SortActivity_bottomPriceSheet");
                break;
            }
            case R.id.ef_usage: {
                showSheet(usageSheet, "SortActivity_usageSheet");
                break;
            }
            case R.id.ef_otherDetail: {
                showSheet(publicPrivateSheet, "SortActivity_usageSheet");
                break;
            }
            case R.id.ef_house_type: {
                showSheet(houseTypeSheet, "SortActivity_bottomSheetFragment");
                break;
            }
            case R.id.ef_department: {
                showSheet(departmentSheet, "SortActivity_department");
                break;
            }
            case R.id.ef_employee: {
                // The employee list depends on a chosen department, so without a department id
                // only a toast is shown.
                if (TextUtils.isEmpty(params.getDeptId())) {
                    AppUtils.showToast("请先选择部门员工");
                    return;
                }
                showSheet(employeeSheet, "SortActivity_employeeSheet");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes the raw BottomSheet type so one helper can show sheets of any item type.
     */
    private void showSheet(BottomSheet sheet, String tag) {
        sheet.show(getSupportFragmentManager(), tag);
    }

    /**
     * Favorites are requested for the "property" category. Each loader prepends a "不限" entry so
     * server items start at index 1 and the saved index 0 still means no filter. setItems then
     * replaces the placeholder list that initSheets installed.
     */
    private void loadFavorites() {
        dataLoader.getFavorites("property", new StatusDataProvider<List<FavoriteBean>>() {
            @Override
            public void onSuccess(List<FavoriteBean> data) {
                data.add(0, new FavoriteBean("不限"));
                favoriteSheet.setItems(data);
            }
        });
    }

    private void loadUsages() {
        dataLoader.getUsages(new StatusDataProvider<List<UsageBean>>() {
            @Override
            public void onSuccess(List<UsageBean> data) {
                data.add(0, new UsageBean("不限"));
                usageSheet.setItems(data);
            }
        });
    }

    /**
     * onStart defers to BindCallback's default behaviour only when showProgress is true. onCreate
     * passes true, and a department change passes false.
     */
    private void loadEmployees(final boolean showProgress) {
        dataLoader.getEmployees(params.getDeptId(), new BindCallback<Presenter, List<EmployeeBean>>(this) {
            @Override
            public void onStart() {
                if (showProgress)
                    super.onStart();
            }

            @Override
            public void onSuccess(List<EmployeeBean> data) {
                data.add(0, new EmployeeBean("不限"));
                employeeSheet.setItems(data);
            }
        });
    }

    private void loadDepartments() {
        dataLoader.getDepartments(new StatusDataProvider<List<DepartmentBean>>() {
            @Override
            public void onSuccess(List<DepartmentBean> data) {
                data.add(0, new DepartmentBean("不限"));
                departmentSheet.setItems(data);
            }
        });
    }

}
