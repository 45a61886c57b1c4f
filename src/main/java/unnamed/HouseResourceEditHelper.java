/*
 * Backs the final step of the house edit form. In edit mode (activity.mode 1) the constructor
 * copies the current house into the observable title fields. onOptionClick opens a bottom sheet
 * for one option field, preselects the entry matching the field's current text and records the
 * pick, including tax and inspect config ids. validateAndSave parses the inputs into the
 * activity's resourceDetails and, in edit mode, puts only the changed values into
 * activity.editDetails. setInputs and setBusItemAdapter must be called before onOptionClick or
 * validateAndSave, because both dereference those fields.
 */
package unnamed;

import android.widget.ScrollView;

import com.welvilia.assistant.view.houseResource.EditHouseResourceActivity;
import com.welvilia.data.bean.EditHouseLastStepTitle;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.bean.ManageOptionBean;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑房源
 *
 */
public class HouseResourceEditHelper {
    public EditHouseLastStepTitle title;
    private EditHouseResourceActivity activity;

    private FragmentLastBinding inputs;
    /**
     * Option lists from the activity's property config. Every picker reads its choices here except
     * build age and park.
     */
    private HousePullList pullList;
    private EditItemAdapter busItemAdapter;
    private HouseDataConverter model;
    private HouseResourceDetails details;
    private HouseDetailsBean.HouseDetails houseDetails;

    /**
     * Built on the first pickBuildAge call and reused after that.
     */
    private List<String> buildAgeOptions;
    /**
     * Passed back into getConfigValues and replaced on every pickTax call. inspectOptions works
     * the same way in pickInspect.
     */
    private List<String> taxOptions;
    private List<String> inspectOptions;
    private ManageOptionBean manageOption;

    /**
     * -1 means no tax type. pickTax stores -1 when the first entry is picked, and otherwise stores
     * the config id at the picked position.
     */
    private long taxTypeId = -1L;
    private long inspectTypeId = -1L;

    /**
     * Selected picker positions. -1 means the current text matched no option.
     */
    private int buildAgeIndex = -1;
    private int ownedIndex = -1;
    private int occupyIndex = -1;
    private int matchIndex = -1;
    private int furnitureIndex = -1;
    private int electricIndex = -1;
    private int costIndex = -1;
    private int commissionIndex = -1;
    /**
     * These three start at 0, the int default, and are recomputed before their sheets open.
     */
    private int parkIndex, taxIndex, inspectIndex;

    public HouseResourceEditHelper(EditHouseLastStepTitle title, EditHouseResourceActivity activity) {
        this.title = title;
        this.activity = activity;
        // Read from the activity at construction, so the activity must set propertySystemConfig
        // and resourceDetails before it builds this helper.
        this.pullList = activity.propertySystemConfig;
        this.details = activity.resourceDetails;
        this.model = new HouseDataConverter();

        // manageOption is filled whenever the loader calls back, and this constructor does not
        // wait for it.
        AppUtils.loadManageOption(new ManageOptionListener() {
            @Override
            public void onManageOptionLoaded(ManageOptionBean optionBean) {
                manageOption = optionBean;
            }
        });

        if (activity.mode == 1) {
            fillFromDetails();
        }
    }

    public void setBusItemAdapter(EditItemAdapter busItemAdapter) {
        this.busItemAdapter = busItemAdapter;
    }

    public void setInputs(FragmentLastBinding inputs) {
        this.inputs = inputs;
    }

    /**
     * Copies the house being edited into the title fields the form shows. Requires
     * activity.houseDetails to be set.
     */
    private void fillFromDetails() {
        houseDetails = activity.houseDetails;
        // A year of 0 is shown as an empty field, so 1998 becomes "1998" and 0 becomes "".
        title.getCompleteYear().set(String.valueOf(houseDetails.getCompleteYear() != 0 ? houseDetails.getCompleteYear() : ""));
        title.getOwnedType().set(houseDetails.getOwnedType());
        title.getOccupancy().set(houseDetails.getOccupancyType());
        title.getMatchInput().set(houseDetails.getPeitao());
        title.getFurniture().set(houseDetails.getFurniture());
        title.getElectric().set(houseDetails.getElectric());
        title.getOriginalPrice().set(String.valueOf(houseDetails.getOriginalPrice()));
        taxTypeId = houseDetails.getTaxTypeId();
        // The field shows the tax name looked up by config id in the tax list, while the id itself
        // is kept in taxTypeId for saving.
        title.getTaxType().set(model.findConfigValue(taxTypeId, pullList.getPropertyTax()));
        title.getManagement().set(String.valueOf(houseDetails.getManagementFee()));
        title.getCost().set(houseDetails.getPayType());
        title.getCommission().set(houseDetails.getCommissionType());
        // A dash placeholder park type is shown as an empty field.
        title.getPark().set("\u2014".equals(houseDetails.getParkType()) ? "" : houseDetails.getParkType());
        title.getParkArea().set(String.valueOf(houseDetails.getParkSpace()));
        title.getInspect().set(houseDetails.getInspectType());
        inspectTypeId = houseDetails.getInspectTypeId();
        title.getInspectContent().set(AppUtils.isValidString(houseDetails.getKeyNo()) ? houseDetails.getKeyNo() : "");
    }

    private int findIndex(ArrayList<String> table, String value) {
        return activity.indexOfOption(table, value);
    }

    /**
     * Returns the position of value, or -1 when value fails isValidString or is absent. For [A, B,
     * C], "B" gives 1 and "D" gives -1, and duplicates resolve to the first match.
     */
    private int findValidIndex(ArrayList<String> table, String value) {
        return AppUtils.isValidString(value) && table.contains(value) ? table.indexOf(value) : -1;
    }

    /**
     * item picks the field to edit: 0 build age, 1 owned type, 2 occupancy, 3 match, 4 furniture,
     * 5 electric, 6 tax, 7 cost, 8 commission, 9 park, 10 inspect. Any other value does nothing.
     * Each case first recomputes the index from the input's current text, so text changed since
     * the last pick is reflected. It then opens a sheet whose callback stores the pick in both the
     * index field and the title.
     */
    public void onOptionClick(int item) {
        switch (item) {
            case 0:
                pickBuildAge();
                break;
            case 1:
                ownedIndex = findValidIndex(pullList.getPropertyOwn(), inputs.ownedType.getInputContent());
                activity.showBottomSheet(pullList.getPropertyOwn().toArray(new String[pullList.getPropertyOwn().size()]), this.title.getOwnedTypeTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        ownedIndex = which;
                        // The chosen text goes into the title field. The stored index is not
                        // reused, because the next click recomputes it from the input.
                        HouseResourceEditHelper.this.title.getOwnedType().set(newValue);
                    }
                }, ownedIndex);
                break;
            case 2:
                occupyIndex = findValidIndex(pullList.getPropertyOccupy(), inputs.occupancy.getInputContent());
                activity.showBottomSheet(pullList.getPropertyOccupy().toArray(new String[pullList.getPropertyOccupy().size()]), this.title.getOccupancyTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        occupyIndex = which;
                        HouseResourceEditHelper.this.title.getOccupancy().set(newValue);
                    }
                }, occupyIndex);
                break;
            case 3:
                // The match picker takes its choices from the floor option list.
                matchIndex = findValidIndex(pullList.getPropertyFloor(), inputs.match.getInputContent());
                activity.showBottomSheet(pullList.getPropertyFloor().toArray(new String[pullList.getPropertyFloor().size()]), this.title.getMatchTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        matchIndex = which;
                        HouseResourceEditHelper.this.title.getMatchInput().set(newValue);
                    }
                }, matchIndex);
                break;
            case 4:
                furnitureIndex = findValidIndex(pullList.getPropertyFurniture(), inputs.furniture.getInputContent());
                activity.showBottomSheet(pullList.getPropertyFurniture().toArray(new String[pullList.getPropertyFurniture().size()]), this.title.getFurnitureTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        title.getFurniture().set(newValue);
                        furnitureIndex = which;
                    }
                }, furnitureIndex);
                break;
            case 5:
                electricIndex = findValidIndex(pullList.getPropertyElectric(), inputs.electric.getInputContent());
                activity.showBottomSheet(pullList.getPropertyElectric().toArray(new String[pullList.getPropertyElectric().size()]), this.title.getElectricTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        title.getElectric().set(newValue);
                        electricIndex = which;
                    }
                }, electricIndex);
                break;
            case 6:
                pickTax();
                break;
            case 7:
                costIndex = findValidIndex(pullList.getPropertyBuy(), inputs.cost.getInputContent());
                activity.showBottomSheet(pullList.getPropertyBuy().toArray(new String[pullList.getPropertyBuy().size()]), this.title.getCostTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        title.getCost().set(newValue);
                        costIndex = which;
                    }
                }, costIndex);
                break;
            case 8:
                commissionIndex = findValidIndex(pullList.getPropertyCommission(), inputs.commission.getInputContent());
                activity.showBottomSheet(pullList.getPropertyCommission().toArray(new String[pullList.getPropertyCommission().size()]), this.title.getCommissionTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        title.getCommission().set(newValue);
                        commissionIndex = which;
                    }
                }, commissionIndex);
                break;
            case 9:
                // Park options come from a string resource array rather than the config. The array
                // is read twice: once to find the current index and once for the sheet.
                ArrayList<String> parkArr = new ArrayList<>();
                String[] arr = activity.getResources().getStringArray(R.array.park_array);
                parkArr.addAll(Arrays.asList(arr));
                parkIndex = findValidIndex(parkArr, inputs.park.getInputContent());
                activity.showBottomSheetList(Arrays.asList(activity.getResources().getStringArray(R.array.park_array)), this.title.getParkTitle(), new OptionSelectCallback() {
                    @Override
                    public void onSelected(int which, String newValue) {
                        parkIndex = which;
                        title.getPark().set(newValue);
                    }
                }, parkIndex+1, true);
                break;
            case 10:
                pickInspect();
                break;
        }
    }

    private void pickBuildAge() {
        if (buildAgeOptions == null) buildAgeOptions = model.getYearList();
        assert buildAgeOptions != null;
        // The cast requires getYearList to have returned an ArrayList. Any other List type throws
        // ClassCastException here.
        buildAgeIndex = findValidIndex((ArrayList<String>) buildAgeOptions, inputs.buildHouseAge.getInputContent());
        activity.showBottomSheet(buildAgeOptions.toArray(new String[buildAgeOptions.size()]), title.getBuildHouseAgeTitle(), new OptionSelectCallback() {
            @Override
            public void onSelected(int which, String newValue) {
                title.getCompleteYear().set(newValue);
                buildAgeIndex = which;
            }
        }, buildAgeIndex);
    }

    private void pickTax() {
        // The previous list is handed back to getConfigValues, which returns the list to show. Its
        // positions must line up with getPropertyTax for the id lookup in the callback.
        taxOptions = model.getConfigValues(taxOptions, pullList.getPropertyTax());
        taxIndex = findIndex((ArrayList<String>) taxOptions, inputs.taxType.getInputContent());
        activity.showBottomSheetList(taxOptions, title.getTaxTypeTitle(), new OptionSelectCallback() {
            @Override
            public void onSelected(int which, String newValue) {
                // Position 0 is stored as -1 (no tax type). Any other position takes the config id
                // at the same index, so picking 2 stores getPropertyTax().get(2).getConfigId().
                taxTypeId = which == 0 ? -1 : pullList.getPropertyTax().get(which).getConfigId();
                title.getTaxType().set(newValue);
                taxIndex = which;

            }
        }, taxIndex, true);
    }

    private void pickInspect() {
        inspectOptions = model.getConfigValues(inspectOptions, pullList.getPropertyLook());
        inspectIndex = findIndex((ArrayList<String>) inspectOptions, inputs.inspect.getInputContent());
        activity.showBottomSheetList(inspectOptions, this.title.getInspectTitle(), new OptionSelectCallback() {
            @Override
            public void onSelected(int which, String newValue) {
                title.getInspect().set(newValue);
                inspectIndex = which;
                // Unlike tax, every position, including 0, maps to a config id from the look list.
                inspectTypeId = pullList.getPropertyLook().get(which).getConfigId();
            }
        }, inspectIndex, true);
    }

    public List<HouseDetailsBean.HouseDetails.BusDataBean> getBusData() {
        // In edit mode this returns the house's existing bus data. Otherwise it converts the
        // config's house data, using an empty list when there is none.
        return activity.mode == 1 ? houseDetails.getBusData() : model.toBusDataList(pullList.getHouseDatas() == null ? new ArrayList<>() : pullList.getHouseDatas());
    }

    /**
     * Returns false after a toast at the first problem, and true once everything is stored. The
     * year check returns before any field is written. A failed number parse or an over-long
     * inspect note returns only after earlier fields are already set on details.
     */
    public boolean validateAndSave(List<HouseDetailsBean.HouseDetails.BusDataBean> busItems, FragmentLastBinding inputs, ScrollView scrollView) {
        // Rejects a non-empty year that fails the digit pattern. An empty year passes and is
        // stored as null.
        if (!AppUtils.matchesPattern(inputs.buildHouseAge.getInputContent(), "[0-9]*") && AppUtils.isValidString(inputs.buildHouseAge.getInputContent())) {
            AppUtils.showHtmlToast("建房年代：请输入半角大于0的整数");
            scrollView.scrollTo(0, 0);
            return false;
        } else
            details.setCompleteYear(AppUtils.isValidString(inputs.buildHouseAge.getInputContent()) ? Integer.valueOf(inputs.buildHouseAge.getInputContent()) : null);

        details.setOwnedType(inputs.ownedType.getInputContent());
        details.setOccupancyType(inputs.occupancy.getInputContent());
        details.setPeitao(inputs.match.getInputContent());
        details.setFurniture(inputs.furniture.getInputContent());
        details.setElectric(inputs.electric.getInputContent());
        // A NumberFormatException from any of the three decimal parses shows a toast and returns
        // false. Fields set before the failing parse keep their new values.
        try {
        details.setOriginalPrice(AppUtils.isValidString(inputs.originalPrice.getInputContent()) ? Double.valueOf(inputs.originalPrice.getInputContent()) : null);
        details.setTaxTypeId(taxTypeId);
        details.setManagementFee(AppUtils.isValidString(inputs.management.getInputContent()) ? Float.valueOf(inputs.management.getInputContent()) : null);
        details.setPayType(inputs.cost.getInputContent());
        details.setCommissionType(inputs.commission.getInputContent());
        // The park flag is true exactly when park text is present.
        details.setPark(AppUtils.isValidString(inputs.park.getInputContent()));
        details.setParkType(inputs.park.getInputContent());
        details.setParkSpace(AppUtils.isValidString(inputs.parkArea.getInputContent()) ? Float.valueOf(inputs.parkArea.getInputContent()) : null);
        } catch (NumberFormatException e) {
            AppUtils.showHtmlToast("请输入有效的数字");
            return false;
        }
        details.setInspectTypeId(inspectTypeId);

        // Up to 50 characters, counted as Java string length, are accepted, so 51 fails.
        if (inputs.inspectContent.getInputContent().length() > 50) {
            AppUtils.showHtmlToast("看房信息字数限制：50字符以内");
            return false;
        } else
            details.setKeyNo(inputs.inspectContent.getInputContent());
        // busItemAdapter must be set, and its current items replace the bus data.
        details.setBusData(busItemAdapter.getBusItems());

        // Edit mode builds a change set. Each field is null when it equals the original house and
        // holds the new value otherwise. Cleared numeric fields are sent as -1 so they differ from
        // unchanged ones.
        if (activity.mode == 1) {
            // For an original year of 2005, input 2005 gives null, input 2010 gives 2010 and an
            // emptied input gives -1.
            activity.editDetails.setCompleteYear(AppUtils.equalsSafe(details.getCompleteYear(), activity.originalHouseDetails.getCompleteYear()) ? null : details.getCompleteYear() == null ? -1 : details.getCompleteYear()); //建房年代
            activity.editDetails.setOwnedType(AppUtils.equalsSafe(details.getOwnedType(), activity.originalHouseDetails.getOwnedType()) ? null : details.getOwnedType());
            activity.editDetails.setOccupancyType(AppUtils.equalsSafe(details.getOccupancyType(), activity.originalHouseDetails.getOccupancyType()) ? null : details.getOccupancyType());
            activity.editDetails.setPeitao(AppUtils.equalsSafe(details.getPeitao(), activity.originalHouseDetails.getPeitao()) ? null : details.getPeitao());
            activity.editDetails.setFurniture(AppUtils.equalsSafe(details.getFurniture(), activity.originalHouseDetails.getFurniture()) ? null : details.getFurniture());
            activity.editDetails.setElectric(AppUtils.equalsSafe(details.getElectric(), activity.originalHouseDetails.getElectric()) ? null : details.getElectric());
            // A null price is compared as 0. Clearing a price whose original is 0 therefore
            // reports no change, while clearing 350000 reports -1.
            activity.editDetails.setOriginalPrice((details.getOriginalPrice() == null ? 0 : details.getOriginalPrice())==(activity.originalHouseDetails.getOriginalPrice()) ? null : details.getOriginalPrice() == null ? -1 : details.getOriginalPrice()); //原价
            activity.editDetails.setTaxTypeId(AppUtils.equalsSafe(details.getTaxTypeId(), activity.originalHouseDetails.getTaxTypeId()) ? null : details.getTaxTypeId());
            activity.editDetails.setManagementFee((details.getManagementFee() == null ? 0 : details.getManagementFee())==activity.originalHouseDetails.getManagementFee() ? null : details.getManagementFee() == null ? -1 : details.getManagementFee());
            activity.editDetails.setPayType(AppUtils.equalsSafe(details.getPayType(), activity.originalHouseDetails.getPayType()) ? null : details.getPayType());
            activity.editDetails.setCommissionType(AppUtils.equalsSafe(details.getCommissionType(), activity.originalHouseDetails.getCommissionType()) ? null : details.getCommissionType());
            // The park flag here and the bus data below are always copied, whether or not they
            // changed.
            activity.editDetails.setPark(details.getPark());
            activity.editDetails.setParkType(AppUtils.equalsSafe(details.getParkType(), activity.originalHouseDetails.getParkType()) ? null : details.getParkType());
            activity.editDetails.setParkSpace((details.getParkSpace() == null ? 0 : details.getParkSpace())==activity.originalHouseDetails.getParkSpace() ? null : details.getParkSpace() == null ? -1 : details.getParkSpace());
            activity.editDetails.setInspectTypeId(AppUtils.equalsSafe(details.getInspectTypeId(), activity.originalHouseDetails.getInspectTypeId()) ? null : details.getInspectTypeId());
            activity.editDetails.setKeyNo(AppUtils.equalsSafe(details.getKeyNo(), activity.originalHouseDetails.getKeyNo()) ? null : details.getKeyNo());
            activity.editDetails.setBusData(details.getBusData());
        }

        return true;
    }

}
