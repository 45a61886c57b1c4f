/*
 * Binds a HouseDetailsBean.HouseDetails record and a HouseDetailsViewModel onto an inflated detail
 * layout, writing their values as text into about forty views and setting one image's visibility.
 * The constructor resolves every view through mapBindings into a 91-slot array and then calls
 * invalidateAll, which queues a first full pass. The setters and the observable labelTrustNo field
 * only raise bits in the shared mDirtyFlags word under a lock and request a rebind.
 * executeBindings later takes and clears that word, formats the record's fields into strings, and
 * writes only the views whose source bits were set. The static bind method is the checked entry
 * point: it accepts a view only if its tag names this layout.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.widget.view.UnscrollListView;
import com.welvilia.data.bean.HouseDetailsBean;

import java.util.List;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class OfficeHouseDetailsBinding extends ViewDataBinding {

    /**
     * No included sub-layouts exist, so mapBindings receives null here and every view comes from
     * this one layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 41 to 90 of the bindings array; these views are reached by id
     * only and executeBindings never writes to any of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Last record handed to setHouseDetails, kept by reference; executeBindings reads it once into
     * a local and shows zero or null defaults when it is null.
     */
    private HouseDetailsBean.HouseDetails houseDetails;
    /**
     * Last view model handed to setViewModel; only its labelTrustNo observable is read, and it
     * feeds loanAmountText alone.
     */
    private HouseDetailsViewModel viewModel;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 labelTrustNo contents, 0x2
     * houseDetails, 0x4 viewModel, 0x8 full invalidate. Starting at -1, which has every bit set,
     * keeps hasPendingBindings true until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public view fields give callers direct access; those filled from slots 41 upward, such as
     * this button, the guidelines, the title views and the list, get no value from
     * executeBindings.
     */
    public final Button btnControlHouseInfoView;
    public final ConstraintLayout ctHouseInfo;
    public final ConstraintLayout ctHouseOtherThing;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final ImageView imageView3;
    public final ImageView imageView4;
    /**
     * Its visibility follows busData, not any loan value: VISIBLE only when busData is non-null
     * and has at least one entry, GONE otherwise.
     */
    public final ImageView loanIndicatorImage;
    public final ImageView imageView6;
    /**
     * Located by id only; no binding expression in executeBindings fills this list.
     */
    public final UnscrollListView lvOtherThing;
    /**
     * Root view at slot 0; its binding tag is cleared in the constructor like every other tagged
     * view.
     */
    private final LinearLayout rootLayout;
    public final TextView textView11;
    public final TextView usageText;
    public final TextView sourceChannelText;
    public final TextView textView15;
    public final TextView directionText;
    public final TextView textView17;
    public final TextView electricText;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView settledEnterpriseText;
    public final TextView textView21;
    public final TextView shortestRentalPeriodText;
    public final TextView textView23;
    public final TextView rentFreePeriodText;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView originalPriceText;
    public final TextView airDelayFeeText;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView sellUnitPriceText;
    public final TextView sellBasePriceText;
    public final TextView rentUnitPriceText;
    public final TextView rentBasePriceText;
    public final TextView textView39;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final TextView textView43;
    public final TextView textView45;
    public final TextView textView46;
    public final TextView completeYearText;
    public final TextView ownedTypeText;
    public final TextView taxTypeText;
    public final TextView managementFeeText;
    public final TextView parkingFeeText;
    public final TextView parkSpaceText;
    public final TextView inspectTypeText;
    public final TextView textView55;
    public final TextView textView56;
    public final TextView textView57;
    public final TextView textView58;
    public final TextView textView59;
    public final TextView occupancyTypeText;
    public final TextView peitaoText;
    public final TextView furnitureText;
    public final TextView commissionTypeText;
    public final TextView payTypeText;
    public final TextView textView65;
    /**
     * Shows the current value of viewModel.labelTrustNo; it is the only view refreshed under the
     * 0xd mask.
     */
    public final TextView loanAmountText;
    public final TextView textView67;
    public final TextView textView68;
    public final TextView textView69;
    public final TextView textView70;
    public final TextView remarkText;
    public final TextView textView72;
    /**
     * Shows handOverDate formatted with the "yyyy-MM-dd" pattern.
     */
    public final TextView recordTimeText;
    public final TextView delegateNoText;
    public final TextView sellPurposeText;
    public final TextView recordNoText;
    /**
     * Shows fixed text when credit is false, or the loan amount between a fixed prefix and suffix
     * when it is true.
     */
    public final TextView creditText;
    public final TextView familyIncomeText;
    public final TextView tvDelegateTimeTitle;
    public final TextView houseOrientationText;
    public final TextView tvDirectionTitle;
    public final TextView decorationText;
    public final TextView tvDoorWidthTitle;
    /**
     * Shows usage2 followed by "m", for example 85.0 becomes "85.0m".
     */
    public final TextView areaText;
    public final TextView usage1Text;
    public final TextView delegateTypeText;
    public final TextView tvPropertyTrustTitle;
    public final TextView tvSellUnitPriceTitle;
    /**
     * Shows delegateTime formatted with the "yyyy-MM-dd" pattern.
     */
    public final TextView recordDateText;
    public final TextView tvSourceChannelTitle;
    public final TextView tvTypeTitle;

    static {
        // Each slot number here must match the bindings[] index cast in the constructor; a
        // mismatch hands a field the wrong view or makes the cast throw ClassCastException.
        sViewsWithIds.put(com.meldezo.borker.R.id.ct_house_info, 41);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_direction_title, 42);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_type_title, 43);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_door_width_title, 44);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_delegate_time_title, 45);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_source_channel_title, 46);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline, 47);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline2, 48);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_sell_unit_price_title, 49);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView30, 50);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView31, 51);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView32, 52);
        sViewsWithIds.put(com.meldezo.borker.R.id.tv_property_trust_title, 53);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline3, 54);
        sViewsWithIds.put(com.meldezo.borker.R.id.imageView6, 55);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView2, 56);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView11, 57);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView15, 58);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView17, 59);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView19, 60);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView21, 61);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView23, 62);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView26, 63);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView27, 64);
        sViewsWithIds.put(com.meldezo.borker.R.id.ct_house_other_thing, 65);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView39, 66);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView40, 67);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView41, 68);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView42, 69);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView43, 70);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView45, 71);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView46, 72);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline4, 73);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline5, 74);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView55, 75);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView56, 76);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView57, 77);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView58, 78);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView59, 79);
        sViewsWithIds.put(com.meldezo.borker.R.id.guideline6, 80);
        sViewsWithIds.put(com.meldezo.borker.R.id.imageView3, 81);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView65, 82);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView67, 83);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView68, 84);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView69, 85);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView70, 86);
        sViewsWithIds.put(com.meldezo.borker.R.id.textView72, 87);
        sViewsWithIds.put(com.meldezo.borker.R.id.imageView4, 88);
        sViewsWithIds.put(com.meldezo.borker.R.id.lv_other_thing, 89);
        sViewsWithIds.put(com.meldezo.borker.R.id.btn_control_house_info_view, 90);
    }

    /**
     * Builds the bindings array from the inflated view and casts each slot into its field. The 1
     * passed to super reserves one observable-listener slot, the one executeBindings fills through
     * updateRegistration(0, ...) with viewModel.labelTrustNo.
     */
    public OfficeHouseDetailsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Slots 0 to 40 are views the layout marks with binding tags; slots 41 to 90 come from the
        // id lookup in sViewsWithIds. The size 91 must equal the highest slot plus one.
        Object[] bindings = mapBindings(bindingComponent, view, 91, sIncludes, sViewsWithIds);
        btnControlHouseInfoView = (Button) bindings[90];
        ctHouseInfo = (ConstraintLayout) bindings[41];
        ctHouseOtherThing = (ConstraintLayout) bindings[65];
        guideline = (Guideline) bindings[47];
        guideline2 = (Guideline) bindings[48];
        guideline3 = (Guideline) bindings[54];
        guideline4 = (Guideline) bindings[73];
        guideline5 = (Guideline) bindings[74];
        guideline6 = (Guideline) bindings[80];
        imageView3 = (ImageView) bindings[81];
        imageView4 = (ImageView) bindings[88];
        loanIndicatorImage = (ImageView) bindings[39];
        // Each view in slots 0 to 40 has its binding tag cleared right after it is resolved; views
        // found by id keep their tags untouched.
        loanIndicatorImage.setTag(null);
        imageView6 = (ImageView) bindings[55];
        lvOtherThing = (UnscrollListView) bindings[89];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textView11 = (TextView) bindings[57];
        usageText = (TextView) bindings[11];
        usageText.setTag(null);
        sourceChannelText = (TextView) bindings[12];
        sourceChannelText.setTag(null);
        textView15 = (TextView) bindings[58];
        directionText = (TextView) bindings[13];
        directionText.setTag(null);
        textView17 = (TextView) bindings[59];
        electricText = (TextView) bindings[14];
        electricText.setTag(null);
        textView19 = (TextView) bindings[60];
        textView2 = (TextView) bindings[56];
        settledEnterpriseText = (TextView) bindings[15];
        settledEnterpriseText.setTag(null);
        textView21 = (TextView) bindings[61];
        shortestRentalPeriodText = (TextView) bindings[16];
        shortestRentalPeriodText.setTag(null);
        textView23 = (TextView) bindings[62];
        rentFreePeriodText = (TextView) bindings[17];
        rentFreePeriodText.setTag(null);
        textView26 = (TextView) bindings[63];
        textView27 = (TextView) bindings[64];
        originalPriceText = (TextView) bindings[18];
        originalPriceText.setTag(null);
        airDelayFeeText = (TextView) bindings[19];
        airDelayFeeText.setTag(null);
        textView30 = (TextView) bindings[50];
        textView31 = (TextView) bindings[51];
        textView32 = (TextView) bindings[52];
        sellUnitPriceText = (TextView) bindings[6];
        sellUnitPriceText.setTag(null);
        sellBasePriceText = (TextView) bindings[7];
        sellBasePriceText.setTag(null);
        rentUnitPriceText = (TextView) bindings[8];
        rentUnitPriceText.setTag(null);
        rentBasePriceText = (TextView) bindings[9];
        rentBasePriceText.setTag(null);
        textView39 = (TextView) bindings[66];
        textView40 = (TextView) bindings[67];
        textView41 = (TextView) bindings[68];
        textView42 = (TextView) bindings[69];
        textView43 = (TextView) bindings[70];
        textView45 = (TextView) bindings[71];
        textView46 = (TextView) bindings[72];
        completeYearText = (TextView) bindings[20];
        completeYearText.setTag(null);
        ownedTypeText = (TextView) bindings[21];
        ownedTypeText.setTag(null);
        taxTypeText = (TextView) bindings[22];
        taxTypeText.setTag(null);
        managementFeeText = (TextView) bindings[23];
        managementFeeText.setTag(null);
        parkingFeeText = (TextView) bindings[24];
        parkingFeeText.setTag(null);
        parkSpaceText = (TextView) bindings[25];
        parkSpaceText.setTag(null);
        inspectTypeText = (TextView) bindings[26];
        inspectTypeText.setTag(null);
        textView55 = (TextView) bindings[75];
        textView56 = (TextView) bindings[76];
        textView57 = (TextView) bindings[77];
        textView58 = (TextView) bindings[78];
        textView59 = (TextView) bindings[79];
        occupancyTypeText = (TextView) bindings[27];
        occupancyTypeText.setTag(null);
        peitaoText = (TextView) bindings[28];
        peitaoText.setTag(null);
        furnitureText = (TextView) bindings[29];
        furnitureText.setTag(null);
        commissionTypeText = (TextView) bindings[30];
        commissionTypeText.setTag(null);
        payTypeText = (TextView) bindings[31];
        payTypeText.setTag(null);
        textView65 = (TextView) bindings[82];
        loanAmountText = (TextView) bindings[32];
        loanAmountText.setTag(null);
        textView67 = (TextView) bindings[83];
        textView68 = (TextView) bindings[84];
        textView69 = (TextView) bindings[85];
        textView70 = (TextView) bindings[86];
        remarkText = (TextView) bindings[33];
        remarkText.setTag(null);
        textView72 = (TextView) bindings[87];
        recordTimeText = (TextView) bindings[34];
        recordTimeText.setTag(null);
        delegateNoText = (TextView) bindings[35];
        delegateNoText.setTag(null);
        sellPurposeText = (TextView) bindings[36];
        sellPurposeText.setTag(null);
        recordNoText = (TextView) bindings[37];
        recordNoText.setTag(null);
        creditText = (TextView) bindings[38];
        creditText.setTag(null);
        familyIncomeText = (TextView) bindings[40];
        familyIncomeText.setTag(null);
        tvDelegateTimeTitle = (TextView) bindings[45];
        houseOrientationText = (TextView) bindings[1];
        houseOrientationText.setTag(null);
        tvDirectionTitle = (TextView) bindings[42];
        decorationText = (TextView) bindings[3];
        decorationText.setTag(null);
        tvDoorWidthTitle = (TextView) bindings[44];
        areaText = (TextView) bindings[2];
        areaText.setTag(null);
        usage1Text = (TextView) bindings[4];
        usage1Text.setTag(null);
        delegateTypeText = (TextView) bindings[10];
        delegateTypeText.setTag(null);
        tvPropertyTrustTitle = (TextView) bindings[53];
        tvSellUnitPriceTitle = (TextView) bindings[49];
        recordDateText = (TextView) bindings[5];
        recordDateText.setTag(null);
        tvSourceChannelTitle = (TextView) bindings[46];
        tvTypeTitle = (TextView) bindings[43];
        // Marks the root view as owned by this binding, then invalidateAll queues the first pass,
        // so every bound view receives text even before either variable is set.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing it, dropping any other pending bit; nothing is lost because 0x8
     * lies in both masks executeBindings tests, 0xa and 0xd, so the next pass rewrites every bound
     * view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 20 goes to setHouseDetails and 66 to setViewModel. Each value
        // is cast to its type, so an object of another type throws ClassCastException; any other
        // id changes nothing and returns false.
        boolean variableSet = true;
            // 20: houseDetails, 66: viewModel
            if (20 == variableId) {
                setHouseDetails((HouseDetailsBean.HouseDetails) variable);
            }
            else if (66 == variableId) {
                setViewModel((HouseDetailsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the record and marks only bit 0x2, so the next pass rewrites the record-driven views
     * but skips labelTrustNo. Since only the reference is kept, edits made inside the record
     * afterwards appear only after another set or invalidate.
     */
    public void setHouseDetails(HouseDetailsBean.HouseDetails houseDetails) {
        this.houseDetails = houseDetails;
        synchronized(this) {
            // ORs rather than assigns, so a pending viewModel, labelTrustNo or invalidate bit
            // survives alongside this one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding itself under id 20, the same id setVariable uses for
        // the record.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4; the next pass moves the slot-0 listener onto the new model's labelTrustNo and
     * refreshes loanAmountText. The record-driven block never reads viewModel.
     */
    public void setViewModel(HouseDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding under id 66, the same id setVariable uses for the
        // view model.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelTrustNo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelTrustNo(ObservableField<String> ViewModelLabelTrustNo, int fieldId) {
        // ObservableField.set reports a change under field id 0, which sets bit 0x1; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears mDirtyFlags in one locked step, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settledEnterprise = null;
        java.lang.String electric = null;
        java.lang.String inspectType = null;
        java.lang.String decoration = null;
        java.lang.String delegateType = null;
        java.lang.String sellPurpose = null;
        java.lang.String viewModelLabelTrustNoGetValue = null;
        java.lang.String rentFreePeriod = null;
        java.lang.String peitao = null;
        // Both variables are copied to locals once, so every value in this pass comes from the
        // same record and model even if a setter runs meanwhile.
        HouseDetailsBean.HouseDetails houseDetails = this.houseDetails;
        java.lang.String sourceChannel = null;
        java.lang.String usage = null;
        HouseDetailsViewModel viewModel = this.viewModel;
        java.lang.String parkSpaceWithType;
        java.lang.String usage2WithUnit;
        java.lang.String handOverDateString;
        java.lang.String completeYearString;
        java.lang.String sellBasePriceWithUnit;
        java.lang.String taxTypeString;
        java.lang.String airDelayFeeString;
        // Holds 1 when busData is non-null and 0 otherwise; it picks which branch bit is set
        // further down.
        int busDataNotNull;
        java.lang.String payType;
        // Decides between the loan text and the fixed no-credit text shown in creditText.
        boolean credit;
        java.lang.String shortestRentalPeriod;
        java.lang.String usage1String;
        java.lang.String houseOrientation;
        java.lang.String parkingFeeString;
        java.lang.String recordNo;
        java.lang.String occupancyType;
        java.lang.String remark;
        List<HouseDetailsBean.HouseDetails.BusDataBean> busData;
        java.lang.String commissionType;
        java.lang.String delegateNo;
        java.lang.String delegateTimeString;
        java.lang.String rentBasePriceWithUnit;
        java.lang.String furniture;
        java.lang.String direction;
        java.lang.String ownedType;
        java.lang.String rentUnitPriceString;
        java.lang.String managementFeeString;
        java.lang.String familyIncome;
        java.lang.String originalPriceString;
        java.lang.String sellUnitPriceString;

        // Runs when the record changed (0x2) or on a full invalidate (0x8), since 0xa is exactly
        // those two bits.
        if ((dirtyFlags & 0xaL) != 0) {
            long handOverDate;
            long delegateTime;
            double sellBasePrice;
            double sellUnitPrice;
            int completeYear;
            float usage2;
            java.lang.String taxType;
            float airDelayFee;
            java.lang.String parkType;
            java.lang.String sellPriceUnit;
            float managementFee;
            float usage1;
            java.lang.String rentPriceUnit;
            float parkSpace;
            float originalPrice;
            double rentUnitPrice;
            double rentBasePrice;
            float parkingFee;
            // Each getter is called once into a local, so the formatting below works only on
            // values captured in this pass.
            if (houseDetails != null) {
                // read houseDetails.delegateTime
                delegateTime = houseDetails.getDelegateTime();
                // read houseDetails.settledEnterprise
                settledEnterprise = houseDetails.getSettledEnterprise();
                // read houseDetails.electric
                electric = houseDetails.getElectric();
                // read houseDetails.parkingFee
                parkingFee = houseDetails.getParkingFee();
                // read houseDetails.inspectType
                inspectType = houseDetails.getInspectType();
                // read houseDetails.usage1
                usage1 = houseDetails.getUsage1();
                // read houseDetails.originalPrice
                originalPrice = houseDetails.getOriginalPrice();
                // read houseDetails.parkType
                parkType = houseDetails.getParkType();
                // read houseDetails.handOverDate
                handOverDate = houseDetails.getHandOverDate();
                // read houseDetails.sellBasePrice
                sellBasePrice = houseDetails.getSellBasePrice();
                // read houseDetails.decoration
                decoration = houseDetails.getDecoration();
                // read houseDetails.delegateType
                delegateType = houseDetails.getDelegateType();
                // read houseDetails.sellPurpose
                sellPurpose = houseDetails.getSellPurpose();
                // read houseDetails.rentFreePeriod
                rentFreePeriod = houseDetails.getRentFreePeriod();
                // read houseDetails.peitao
                peitao = houseDetails.getPeitao();
                // read houseDetails.sourceChannel
                sourceChannel = houseDetails.getSourceChannel();
                // read houseDetails.usage
                usage = houseDetails.getUsage();
                // read houseDetails.managementFee
                managementFee = houseDetails.getManagementFee();
                // read houseDetails.payType
                payType = houseDetails.getPayType();
                // read houseDetails.sellUnitPrice
                sellUnitPrice = houseDetails.getSellUnitPrice();
                // read houseDetails.airDelayFee
                airDelayFee = houseDetails.getAirDelayFee();
                // read houseDetails.shortestRentalPeriod
                shortestRentalPeriod = houseDetails.getShortestRentalPeriod();
                // read houseDetails.houseOrientation
                houseOrientation = houseDetails.getHouseOrientation();
                // read houseDetails.recordNo
                recordNo = houseDetails.getRecordNo();
                // read houseDetails.occupancyType
                occupancyType = houseDetails.getOccupancyType();
                // read houseDetails.remark
                remark = houseDetails.getRemark();
                // read houseDetails.busData
                busData = houseDetails.getBusData();
                // read houseDetails.commissionType
                commissionType = houseDetails.getCommissionType();
                // read houseDetails.delegateNo
                delegateNo = houseDetails.getDelegateNo();
                // read houseDetails.rentBasePrice
                rentBasePrice = houseDetails.getRentBasePrice();
                // read houseDetails.furniture
                furniture = houseDetails.getFurniture();
                // read houseDetails.direction
                direction = houseDetails.getDirection();
                // read houseDetails.ownedType
                ownedType = houseDetails.getOwnedType();
                // read houseDetails.rentUnitPrice
                rentUnitPrice = houseDetails.getRentUnitPrice();
                // read houseDetails.rentPriceUnit
                rentPriceUnit = houseDetails.getRentPriceUnit();
                // read houseDetails.completeYear
                completeYear = houseDetails.getCompleteYear();
                // read houseDetails.familyIncome
                familyIncome = houseDetails.getFamilyIncome();
                // read houseDetails.sellPriceUnit
                sellPriceUnit = houseDetails.getSellPriceUnit();
                // read houseDetails.credit
                credit = houseDetails.isCredit();
                // read houseDetails.parkSpace
                parkSpace = houseDetails.getParkSpace();
                // read houseDetails.usage2
                usage2 = houseDetails.getUsage2();
                // read houseDetails.taxType
                taxType = houseDetails.getTaxType();
            } else {
                // A null record yields zeros and nulls, and the formatting below still runs on
                // them; for example the prices print as "0", the float fields as "0.0", parkSpace
                // as "0.0㎡(" plus the unit text plus ")", and credit false selects the fixed
                // no-credit text.
                parkSpace = 0f;
                credit = false;
                familyIncome = null;
                completeYear = 0;
                rentPriceUnit = null;
                furniture = null;
                recordNo = null;
                houseOrientation = null;
                airDelayFee = 0f;
                payType = null;
                managementFee = 0f;
                parkType = null;
                usage1 = 0f;
                occupancyType = null;
                shortestRentalPeriod = null;
                sellUnitPrice = 0d;
                direction = null;
                taxType = null;
                originalPrice = 0f;
                parkingFee = 0f;
                delegateTime = 0L;
                ownedType = null;
                remark = null;
                sellPriceUnit = null;
                busData = null;
                usage2 = 0f;
                rentBasePrice = 0d;
                handOverDate = 0L;
                rentUnitPrice = 0d;
                commissionType = null;
                sellBasePrice = 0d;
                delegateNo = null;
            }


            // Records the credit branch in the local flags: 0x200 when credit is true, which makes
            // the loan text get built further down, 0x100 otherwise. The test repeats the
            // enclosing check, and the local flags only ever gain bits, so it holds here.
            if ((dirtyFlags & 0xaL) != 0) {
                if (credit) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read DateUtils.formatTime(houseDetails.delegateTime, "yyyy-MM-dd")
                delegateTimeString = DateUtils.formatTime(delegateTime, "yyyy-MM-dd");
                // read String.valueOf(houseDetails.parkingFee)
                parkingFeeString = String.valueOf(parkingFee);
                // read String.valueOf(houseDetails.usage1)
                java.lang.String usage1Value = String.valueOf(usage1);
                // read (houseDetails.originalPrice) + ("")
                originalPriceString = (originalPrice) + ("");
                // read ViewUtils2.valueOrDash(houseDetails.parkType)
                java.lang.String parkTypeValue = ViewUtils2.valueOrDash(parkType);
                // read DateUtils.formatTime(houseDetails.handOverDate, "yyyy-MM-dd")
                handOverDateString = DateUtils.formatTime(handOverDate, "yyyy-MM-dd");
                // read (int) houseDetails.sellBasePrice
                int sellBasePriceInt = (int) sellBasePrice;
                // read String.valueOf(houseDetails.managementFee)
                managementFeeString = String.valueOf(managementFee);
                // read (int) houseDetails.sellUnitPrice
                int sellUnitPriceInt = (int) sellUnitPrice;
                // read (houseDetails.airDelayFee) + ("")
                airDelayFeeString = (airDelayFee) + ("");
                // read busData != null
                if (busData != null) {
                    // Only a non-null busData can later have its size checked; this flag carries
                    // that fact to the 0x20 branch below.
                    busDataNotNull = 1;
                }
                else {
                    busDataNotNull = 0;
                }
                // read (int) houseDetails.rentBasePrice
                int rentBasePriceInt = (int) rentBasePrice;
                // read (int) houseDetails.rentUnitPrice
                int rentUnitPriceInt = (int) rentUnitPrice;
                // read ViewUtils2.valueOrDash(houseDetails.rentPriceUnit)
                java.lang.String rentPriceUnitValue = ViewUtils2.valueOrDash(rentPriceUnit);
                // read String.valueOf(houseDetails.completeYear)
                completeYearString = String.valueOf(completeYear);
                // read ViewUtils2.valueOrDash(houseDetails.sellPriceUnit)
                java.lang.String sellPriceUnitValue = ViewUtils2.valueOrDash(sellPriceUnit);
                // read (houseDetails.parkSpace) + ("㎡")
                java.lang.String parkSpaceArea = (parkSpace) + ("\u33a1");
                // read String.valueOf(houseDetails.usage2)
                java.lang.String usage2Value = String.valueOf(usage2);
                // read String.valueOf(houseDetails.taxType)
                taxTypeString = String.valueOf(taxType);
                // Prices above are cast to int before printing, which truncates toward zero: a
                // sellBasePrice of 12345.9 prints as 12345 followed by the text
                // ViewUtils2.valueOrDash returns for sellPriceUnit. Float fields keep a decimal,
                // so a managementFee of 12 prints "12.0". String.valueOf on a null taxType gives
                // the text "null". parkSpace 12.5 becomes "12.5㎡(" plus the park-type text plus
                // ")".
                if((dirtyFlags & 0xaL) != 0) {
                    if(busDataNotNull != 0) {
                            // Bit 0x20 lets the size check below run; 0x10 marks a null busData,
                            // which leads to the GONE branch.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ("") + (usage1Value)
                usage1String = ("") + (usage1Value);
                // read ("") + (sellUnitPriceInt)
                sellUnitPriceString = ("") + (sellUnitPriceInt);
                // read String.valueOf(rentUnitPriceInt)
                rentUnitPriceString = String.valueOf(rentUnitPriceInt);
                // read (rentBasePriceInt) + (rentPriceUnitValue)
                rentBasePriceWithUnit = (rentBasePriceInt) + (rentPriceUnitValue);
                // read (sellBasePriceInt) + (sellPriceUnitValue)
                sellBasePriceWithUnit = (sellBasePriceInt) + (sellPriceUnitValue);
                // read (parkSpaceArea) + ("(")
                java.lang.String parkSpaceOpen = (parkSpaceArea) + ("(");
                // read (usage2Value) + ("m")
                usage2WithUnit = (usage2Value) + ("m");
                // read (parkSpaceOpen) + (parkTypeValue)
                java.lang.String parkSpaceWithTypeOpen = (parkSpaceOpen) + (parkTypeValue);
                // read (parkSpaceWithTypeOpen) + (")")
                parkSpaceWithType = (parkSpaceWithTypeOpen) + (")");
        }
        else {
            // With the record bits clear, these locals are nulled only so every variable is
            // assigned; none of them reaches a view, because each setText using them sits under
            // the same 0xa test.
            electric = null;
            settledEnterprise = null;
            parkSpaceWithType = null;
            inspectType = null;
            decoration = null;
            usage2WithUnit = null;
            sellPurpose = null;
            delegateType = null;
            handOverDateString = null;
            rentFreePeriod = null;
            sourceChannel = null;
            peitao = null;
            completeYearString = null;
            sellBasePriceWithUnit = null;
            usage = null;
            taxTypeString = null;
            airDelayFeeString = null;
            busDataNotNull = 0;
            shortestRentalPeriod = null;
            payType = null;
            houseOrientation = null;
            usage1String = null;
            recordNo = null;
            parkingFeeString = null;
            remark = null;
            occupancyType = null;
            commissionType = null;
            busData = null;
            delegateTimeString = null;
            delegateNo = null;
            furniture = null;
            rentBasePriceWithUnit = null;
            ownedType = null;
            direction = null;
            managementFeeString = null;
            rentUnitPriceString = null;
            originalPriceString = null;
            familyIncome = null;
            sellUnitPriceString = null;
            credit = false;
        }
        // Runs on a labelTrustNo change (0x1), a new view model (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.labelTrustNo
            android.databinding.ObservableField<java.lang.String> viewModelLabelTrustNo = viewModel != null ? viewModel.labelTrustNo : null;
            // Points slot 0's listener at the current labelTrustNo field, which also detaches it
            // from any field registered before; with a null viewModel the slot is emptied and
            // loanAmountText receives null.
            updateRegistration(0, viewModelLabelTrustNo);


                // read viewModel.labelTrustNo.get()
                viewModelLabelTrustNoGetValue = viewModelLabelTrustNo != null ? viewModelLabelTrustNo.get() : null;
        }
        java.lang.String creditString;
        // Only on the credit-true branch: the loan amount goes between the fixed prefix and
        // suffix, and because the fallback is 0.0F the amount prints with a decimal point, so 50
        // appears as 50.0.
        if ((dirtyFlags & 0x200L) != 0) {
            // read "有" + houseDetails.loanAmount + "万元"
            java.lang.String loanAmountPrefix = ("\u6709") + (houseDetails != null ? houseDetails.getLoanAmount() : 0.0F);
            creditString = (loanAmountPrefix) + ("\u4e07\u5143");
        }
        else {
            creditString = null;
        }
        int busDataNotEmpty;
        // The size is read only when bit 0x20 was set this pass, meaning busData was non-null, and
        // the ternary guards null as well; an empty list yields 0.
        if ((dirtyFlags & 0x20L) != 0) {
            // read busData.size() != 0
            if ((busData != null ? busData.size() : 0) != 0) {
                busDataNotEmpty = 1;
            }
            else {
                busDataNotEmpty = 0;
            }
        }
        else {
            busDataNotEmpty = 0;
        }
        int busDataVisibility;
        if ((dirtyFlags & 0xaL) != 0) {
            // Forces the not-empty result off when busData was null, so the visibility below
            // resolves to GONE.
            if (busDataNotNull == 0) {
                busDataNotEmpty = 0;
            }
            // read houseDetails.credit ? ... : "无"
            if (!credit) {
                creditString = "\u65e0";
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(busDataNotEmpty != 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, a busData with 3 entries gives VISIBLE, while a null or empty list
            // gives GONE; this value drives loanIndicatorImage.
            busDataVisibility = busDataNotEmpty != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            // This branch is taken only when the record bits are clear, and no view update uses
            // these values then.
            creditString = null;
            busDataVisibility = 0;
        }

        // Every record-driven view is rewritten whenever 0xa is set, even if only one field of the
        // record differs from the last pass.
        if ((dirtyFlags & 0xaL) != 0) {
            // label: loanIndicatorImage
            this.loanIndicatorImage.setVisibility(busDataVisibility);
            // label: usageText
            TextViewBindingAdapter.setText(this.usageText, usage);
            // label: sourceChannelText
            TextViewBindingAdapter.setText(this.sourceChannelText, sourceChannel);
            // label: directionText
            TextViewBindingAdapter.setText(this.directionText, direction);
            // label: electricText
            TextViewBindingAdapter.setText(this.electricText, electric);
            // label: settledEnterpriseText
            TextViewBindingAdapter.setText(this.settledEnterpriseText, settledEnterprise);
            // label: shortestRentalPeriodText
            TextViewBindingAdapter.setText(this.shortestRentalPeriodText, shortestRentalPeriod);
            // label: rentFreePeriodText
            TextViewBindingAdapter.setText(this.rentFreePeriodText, rentFreePeriod);
            // label: originalPriceText
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceString);
            // label: airDelayFeeText
            TextViewBindingAdapter.setText(this.airDelayFeeText, airDelayFeeString);
            // label: sellUnitPriceText
            TextViewBindingAdapter.setText(this.sellUnitPriceText, sellUnitPriceString);
            // label: sellBasePriceText
            TextViewBindingAdapter.setText(this.sellBasePriceText, sellBasePriceWithUnit);
            // label: rentUnitPriceText
            TextViewBindingAdapter.setText(this.rentUnitPriceText, rentUnitPriceString);
            // label: rentBasePriceText
            TextViewBindingAdapter.setText(this.rentBasePriceText, rentBasePriceWithUnit);
            // label: completeYearText
            TextViewBindingAdapter.setText(this.completeYearText, completeYearString);
            // label: ownedTypeText
            TextViewBindingAdapter.setText(this.ownedTypeText, ownedType);
            // label: taxTypeText
            TextViewBindingAdapter.setText(this.taxTypeText, taxTypeString);
            // label: managementFeeText
            TextViewBindingAdapter.setText(this.managementFeeText, managementFeeString);
            // label: parkingFeeText
            TextViewBindingAdapter.setText(this.parkingFeeText, parkingFeeString);
            // label: parkSpaceText
            TextViewBindingAdapter.setText(this.parkSpaceText, parkSpaceWithType);
            // label: inspectTypeText
            TextViewBindingAdapter.setText(this.inspectTypeText, inspectType);
            // label: occupancyTypeText
            TextViewBindingAdapter.setText(this.occupancyTypeText, occupancyType);
            // label: peitaoText
            TextViewBindingAdapter.setText(this.peitaoText, peitao);
            // label: furnitureText
            TextViewBindingAdapter.setText(this.furnitureText, furniture);
            // label: commissionTypeText
            TextViewBindingAdapter.setText(this.commissionTypeText, commissionType);
            // label: payTypeText
            TextViewBindingAdapter.setText(this.payTypeText, payType);
            // label: remarkText
            TextViewBindingAdapter.setText(this.remarkText, remark);
            // label: recordTimeText
            TextViewBindingAdapter.setText(this.recordTimeText, handOverDateString);
            // label: delegateNoText
            TextViewBindingAdapter.setText(this.delegateNoText, delegateNo);
            // label: sellPurposeText
            TextViewBindingAdapter.setText(this.sellPurposeText, sellPurpose);
            // label: recordNoText
            TextViewBindingAdapter.setText(this.recordNoText, recordNo);
            // label: creditText
            TextViewBindingAdapter.setText(this.creditText, creditString);
            // label: familyIncomeText
            TextViewBindingAdapter.setText(this.familyIncomeText, familyIncome);
            // label: houseOrientationText
            TextViewBindingAdapter.setText(this.houseOrientationText, houseOrientation);
            // label: decorationText
            TextViewBindingAdapter.setText(this.decorationText, decoration);
            // label: areaText
            TextViewBindingAdapter.setText(this.areaText, usage2WithUnit);
            // label: usage1Text
            TextViewBindingAdapter.setText(this.usage1Text, usage1String);
            // label: delegateTypeText
            TextViewBindingAdapter.setText(this.delegateTypeText, delegateType);
            // label: recordDateText
            TextViewBindingAdapter.setText(this.recordDateText, delegateTimeString);
        }
        // A labelTrustNo change sets only 0x1, which falls in this mask but not in 0xa, so such a
        // change rewrites this one view and leaves the record views alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // label: loanAmountText
            TextViewBindingAdapter.setText(this.loanAmountText, viewModelLabelTrustNoGetValue);
        }
    }

    /**
     * Wraps a view only if its tag equals this layout's tag string; any other tag, including null,
     * throws RuntimeException with the tag in the message.
     */
    public static OfficeHouseDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_office_house_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfficeHouseDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.labelTrustNo
        flag 1 (0x2L): houseDetails
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): busData != null ? busData.size() != 0 : false, false branch
        flag 5 (0x20L): busData != null ? busData.size() != 0 : false, true branch
        flag 6 (0x40L): busData.size() != 0 ? View.VISIBLE : View.GONE, false branch
        flag 7 (0x80L): busData.size() != 0 ? View.VISIBLE : View.GONE, true branch
        flag 8 (0x100L): houseDetails.credit ? "有" + houseDetails.loanAmount + "万元" : "无", false branch
        flag 9 (0x200L): houseDetails.credit ? "有" + houseDetails.loanAmount + "万元" : "无", true branch
    flag mapping end*/
}
