/*
 * Fills the shop house details layout from a HouseDetails bean and a HouseDetailsViewModel, using
 * dirty bits to choose which views to rewrite. The setters and the title field's change callback
 * only set bits and request a rebind. executeBindings() later takes the bits under the instance
 * lock and makes every view write. Bits 0x2 and 0x8 drive the bean group, which formats dates,
 * prices, areas and the loan text and sets the bus data icon's visibility. Bits 0x1, 0x4 and 0x8
 * drive the title group, which re-registers the view model's labelTrustNo field as observed field
 * 0 and writes its value into districtText.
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
import com.meldezo.borker.R;

import java.util.List;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * @description 房源详情
 */
public class ItemShopHouseDetailsBinding extends ViewDataBinding {

    /**
     * Binds a HouseDetails bean and a HouseDetailsViewModel into the shop house details layout.
     * Each view is looked up once in the constructor. executeBindings() then writes only the groups of views
     * whose dirty bits are set.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression writes to slots 36 to 80 in the bindings array.
     * Slot 0 is the root and slots 1 to 35 hold the views that executeBindings() updates, which is
     * why mapBindings() is asked for 81 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_house_info, 36);
        sViewsWithIds.put(R.id.tv_decoration_title, 37);
        sViewsWithIds.put(R.id.tv_direction_title, 38);
        sViewsWithIds.put(R.id.tv_type_title, 39);
        sViewsWithIds.put(R.id.tv_door_width_title, 40);
        sViewsWithIds.put(R.id.tv_delegate_time_title, 41);
        sViewsWithIds.put(R.id.tv_source_channel_title, 42);
        sViewsWithIds.put(R.id.guideline, 43);
        sViewsWithIds.put(R.id.guideline2, 44);
        sViewsWithIds.put(R.id.tv_sell_unit_price_title, 45);
        sViewsWithIds.put(R.id.textView30, 46);
        sViewsWithIds.put(R.id.textView31, 47);
        sViewsWithIds.put(R.id.textView32, 48);
        sViewsWithIds.put(R.id.tv_property_trust_title, 49);
        sViewsWithIds.put(R.id.guideline3, 50);
        sViewsWithIds.put(R.id.imageView6, 51);
        sViewsWithIds.put(R.id.textView2, 52);
        sViewsWithIds.put(R.id.textView11, 53);
        sViewsWithIds.put(R.id.ct_house_other_thing, 54);
        sViewsWithIds.put(R.id.textView39, 55);
        sViewsWithIds.put(R.id.textView40, 56);
        sViewsWithIds.put(R.id.textView41, 57);
        sViewsWithIds.put(R.id.textView42, 58);
        sViewsWithIds.put(R.id.textView43, 59);
        sViewsWithIds.put(R.id.textView45, 60);
        sViewsWithIds.put(R.id.textView46, 61);
        sViewsWithIds.put(R.id.guideline4, 62);
        sViewsWithIds.put(R.id.guideline5, 63);
        sViewsWithIds.put(R.id.textView55, 64);
        sViewsWithIds.put(R.id.textView56, 65);
        sViewsWithIds.put(R.id.textView57, 66);
        sViewsWithIds.put(R.id.textView58, 67);
        sViewsWithIds.put(R.id.textView59, 68);
        sViewsWithIds.put(R.id.tv, 69);
        sViewsWithIds.put(R.id.guideline6, 70);
        sViewsWithIds.put(R.id.imageView3, 71);
        sViewsWithIds.put(R.id.textView65, 72);
        sViewsWithIds.put(R.id.textView67, 73);
        sViewsWithIds.put(R.id.textView68, 74);
        sViewsWithIds.put(R.id.textView69, 75);
        sViewsWithIds.put(R.id.textView70, 76);
        sViewsWithIds.put(R.id.textView72, 77);
        sViewsWithIds.put(R.id.imageView4, 78);
        sViewsWithIds.put(R.id.lv_other_thing, 79);
        sViewsWithIds.put(R.id.btn_control_house_info_view, 80);
    }

    /**
     * These public references let callers reach views that are only laid out here, such as the
     * toggle button and the list; executeBindings() never touches the id-only views.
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
     * Slot 34 is the only bound view whose visibility, rather than its text, is written, based on
     * whether the bean's bus data list has any entries.
     */
    public final ImageView busDataIcon;
    public final ImageView imageView6;
    public final UnscrollListView listViewOtherThing;
    private final LinearLayout rootLayout;
    public final TextView textView11;
    public final TextView buyTimeText;
    public final TextView sourceChannelText;
    public final TextView textView2;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView sellUnitPriceText;
    public final TextView sellPriceText;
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
    public final TextView originalPriceText;
    public final TextView managementFeeText;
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
    public final TextView districtText;
    public final TextView textView67;
    public final TextView textView68;
    public final TextView textView69;
    public final TextView textView70;
    public final TextView remarkText;
    public final TextView textView72;
    public final TextView handOverDateText;
    public final TextView delegateNoText;
    public final TextView sellPurposeText;
    public final TextView recordNoText;
    public final TextView loanAmountText;
    public final TextView familyIncomeText;
    public final TextView tv;
    public final TextView decorationText;
    public final TextView tvDecorationTitle;
    public final TextView tvDelegateTimeTitle;
    public final TextView usage1Text;
    public final TextView tvDirectionTitle;
    public final TextView electricText;
    public final TextView internalSquareText;
    public final TextView tvDoorWidthTitle;
    public final TextView usage2Text;
    public final TextView usageText;
    public final TextView delegateTypeText;
    public final TextView tvPropertyTrustTitle;
    public final TextView tvSellUnitPriceTitle;
    public final TextView delegateTimeText;
    public final TextView tvSourceChannelTitle;
    public final TextView tvTypeTitle;

    // bits: 0x1 viewModel title, 0x2 houseDetails, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Holds the last bean passed to setHouseDetails(). It may be null, in which case the next pass
     * shows zero and null values.
     */
    private HouseDetailsBean.HouseDetails houseDetails;
    /**
     * Holds the last view model passed to setViewModel(); its labelTrustNo field is the one
     * observed under local field id 0.
     */
    private HouseDetailsViewModel viewModel;

    /**
     * Casts each slot of the bindings array to its view type. The slot numbers for id-only views
     * must match sViewsWithIds. Views driven by an expression have their tags cleared. The
     * constructor ends with invalidateAll(), so the first executeBindings() pass sees the invalidate-all bit.
     */
    public ItemShopHouseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field id, 0, for the observed title field that
        // executeBindings() registers and onFieldChange() dispatches on.
        super(bindingComponent, root, 1);
        // mapBindings() walks the inflated tree and fills an 81-slot array; each cast below must
        // match the view type found at that slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds);
        this.btnControlHouseInfoView = (Button) bindings[80];
        this.ctHouseInfo = (ConstraintLayout) bindings[36];
        this.ctHouseOtherThing = (ConstraintLayout) bindings[54];
        this.guideline = (Guideline) bindings[43];
        this.guideline2 = (Guideline) bindings[44];
        this.guideline3 = (Guideline) bindings[50];
        this.guideline4 = (Guideline) bindings[62];
        this.guideline5 = (Guideline) bindings[63];
        this.guideline6 = (Guideline) bindings[70];
        this.imageView3 = (ImageView) bindings[71];
        this.imageView4 = (ImageView) bindings[78];
        this.busDataIcon = (ImageView) bindings[34];
        this.busDataIcon.setTag(null);
        this.imageView6 = (ImageView) bindings[51];
        this.listViewOtherThing = (UnscrollListView) bindings[79];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView11 = (TextView) bindings[53];
        this.buyTimeText = (TextView) bindings[12];
        this.buyTimeText.setTag(null);
        this.sourceChannelText = (TextView) bindings[13];
        this.sourceChannelText.setTag(null);
        this.textView2 = (TextView) bindings[52];
        this.textView30 = (TextView) bindings[46];
        this.textView31 = (TextView) bindings[47];
        this.textView32 = (TextView) bindings[48];
        this.sellUnitPriceText = (TextView) bindings[7];
        this.sellUnitPriceText.setTag(null);
        this.sellPriceText = (TextView) bindings[8];
        this.sellPriceText.setTag(null);
        this.rentUnitPriceText = (TextView) bindings[9];
        this.rentUnitPriceText.setTag(null);
        this.rentBasePriceText = (TextView) bindings[10];
        this.rentBasePriceText.setTag(null);
        this.textView39 = (TextView) bindings[55];
        this.textView40 = (TextView) bindings[56];
        this.textView41 = (TextView) bindings[57];
        this.textView42 = (TextView) bindings[58];
        this.textView43 = (TextView) bindings[59];
        this.textView45 = (TextView) bindings[60];
        this.textView46 = (TextView) bindings[61];
        this.completeYearText = (TextView) bindings[14];
        this.completeYearText.setTag(null);
        this.ownedTypeText = (TextView) bindings[15];
        this.ownedTypeText.setTag(null);
        this.taxTypeText = (TextView) bindings[16];
        this.taxTypeText.setTag(null);
        this.originalPriceText = (TextView) bindings[17];
        this.originalPriceText.setTag(null);
        this.managementFeeText = (TextView) bindings[18];
        this.managementFeeText.setTag(null);
        this.parkSpaceText = (TextView) bindings[19];
        this.parkSpaceText.setTag(null);
        this.inspectTypeText = (TextView) bindings[20];
        this.inspectTypeText.setTag(null);
        this.textView55 = (TextView) bindings[64];
        this.textView56 = (TextView) bindings[65];
        this.textView57 = (TextView) bindings[66];
        this.textView58 = (TextView) bindings[67];
        this.textView59 = (TextView) bindings[68];
        this.occupancyTypeText = (TextView) bindings[21];
        this.occupancyTypeText.setTag(null);
        this.peitaoText = (TextView) bindings[22];
        this.peitaoText.setTag(null);
        this.furnitureText = (TextView) bindings[23];
        this.furnitureText.setTag(null);
        this.commissionTypeText = (TextView) bindings[24];
        this.commissionTypeText.setTag(null);
        this.payTypeText = (TextView) bindings[25];
        this.payTypeText.setTag(null);
        this.textView65 = (TextView) bindings[72];
        this.districtText = (TextView) bindings[27];
        this.districtText.setTag(null);
        this.textView67 = (TextView) bindings[73];
        this.textView68 = (TextView) bindings[74];
        this.textView69 = (TextView) bindings[75];
        this.textView70 = (TextView) bindings[76];
        this.remarkText = (TextView) bindings[28];
        this.remarkText.setTag(null);
        this.textView72 = (TextView) bindings[77];
        this.handOverDateText = (TextView) bindings[29];
        this.handOverDateText.setTag(null);
        this.delegateNoText = (TextView) bindings[30];
        this.delegateNoText.setTag(null);
        this.sellPurposeText = (TextView) bindings[31];
        this.sellPurposeText.setTag(null);
        this.recordNoText = (TextView) bindings[32];
        this.recordNoText.setTag(null);
        this.loanAmountText = (TextView) bindings[33];
        this.loanAmountText.setTag(null);
        this.familyIncomeText = (TextView) bindings[35];
        this.familyIncomeText.setTag(null);
        this.tv = (TextView) bindings[69];
        this.decorationText = (TextView) bindings[1];
        this.decorationText.setTag(null);
        this.tvDecorationTitle = (TextView) bindings[37];
        this.tvDelegateTimeTitle = (TextView) bindings[41];
        this.usage1Text = (TextView) bindings[2];
        this.usage1Text.setTag(null);
        this.tvDirectionTitle = (TextView) bindings[38];
        this.electricText = (TextView) bindings[26];
        this.electricText.setTag(null);
        this.internalSquareText = (TextView) bindings[4];
        this.internalSquareText.setTag(null);
        this.tvDoorWidthTitle = (TextView) bindings[40];
        this.usage2Text = (TextView) bindings[3];
        this.usage2Text.setTag(null);
        this.usageText = (TextView) bindings[5];
        this.usageText.setTag(null);
        this.delegateTypeText = (TextView) bindings[11];
        this.delegateTypeText.setTag(null);
        this.tvPropertyTrustTitle = (TextView) bindings[49];
        this.tvSellUnitPriceTitle = (TextView) bindings[45];
        this.delegateTimeText = (TextView) bindings[6];
        this.delegateTimeText.setTag(null);
        this.tvSourceChannelTitle = (TextView) bindings[42];
        this.tvTypeTitle = (TextView) bindings[39];
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Runs after every view field is assigned, because the pass it requests reads them; it
        // also replaces the initial -1 flags with 0x8.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the invalidate-all bit alone, 0x8. Both the 0xa and 0xd masks in
     * executeBindings() include this bit, so the next pass rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any pending bits, which loses nothing because
            // 0x8 alone selects both view groups.
            mDirtyFlags = 8;
        }
        // Asks the base class to schedule a binding pass; the flags set above tell that pass what
        // to rewrite.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or after any setter, until executeBindings() takes
            // the flags, and true again if a change arrives after that swap.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters; an unknown id returns false, so the
        // caller learns that the layout has no such variable. A value of the wrong type throws
        // ClassCastException from the cast.
        switch (variableId) {
            case 20:
                setHouseDetails((com.welvilia.data.bean.HouseDetailsBean.HouseDetails) variable);
                return true;
            case 66:
                setViewModel((HouseDetailsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setHouseDetails(HouseDetailsBean.HouseDetails houseDetails) {
        // The field is written before the bit is set, so a pass that sees bit 0x2 also sees the
        // new bean.
        this.houseDetails = houseDetails;
        synchronized (this) {
            // Bit 0x2 selects only the bean group (mask 0xa), so the district title is not
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the bean variable changed; this is
        // separate from the rebind request below.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4. In executeBindings(), the 0xd mask then re-reads viewModel.labelTrustNo and passes it again to
     * updateRegistration(0, ...), so replacing the view model also replaces the observed title field.
     */
    public void setViewModel(HouseDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the labelTrustNo field registered in executeBindings(). No other id
        // is observed here, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewModelTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelTitleChanged(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // ObservableField.set() notifies with field id 0, meaning the whole value changed; setting
        // bit 0x1 and returning true makes the base class schedule a pass that rereads the title.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String electric = null;
        String inspectType = null;
        String decoration = null;
        String delegateType = null;
        String sellPurpose = null;
        String viewModelTitle = null;
        String peitao = null;
        // Reading the fields once into locals keeps a single bean and a single view model for the
        // whole pass, even if a setter runs meanwhile.
        HouseDetailsBean.HouseDetails houseDetails = this.houseDetails;
        String sourceChannel = null;
        String usage = null;
        HouseDetailsViewModel viewModel = this.viewModel;
        String parkSpaceStr;
        String rentUnitPriceStr;
        String usage2Str;
        String handOverDateStr;
        String sellPriceStr;
        boolean hasBusData;
        String internalSquareStr;
        boolean credit;
        String payType;
        String sellUnitPriceStr;
        String recordNo;
        String occupancyType;
        String remark;
        List<HouseDetailsBean.HouseDetails.BusDataBean> busData;
        String commissionType;
        String delegateNo;
        String buyTimeStr;
        String delegateTimeStr;
        String rentBasePriceStr;
        String furniture;
        String ownedType;
        String usage1Str;
        String managementFeeStr;
        String familyIncome;
        String completeYearStr;
        String originalPriceStr;
        String taxType;
        // Bean group: entered when the bean changed (0x2) or everything was invalidated (0x8). It
        // computes every text that comes from the bean.
        if ((dirtyFlags & 0xaL) != 0) {
            int completeYear;
            long handOverDate;
            long buyTime;
            double internalSquare;
            double sellUnitPrice;
            String sellPriceUnit;
            float originalPrice;
            String rentPriceUnit;
            String parkType;
            double rentUnitPrice;
            float usage1;
            float parkSpace;
            float usage2;
            float managementFee;
            double rentBasePrice;
            long delegateTime;
            double sellBasePrice;
            // A null bean leaves numbers at zero and texts at null. For example, usage1 then shows
            // "0.0m", completeYear shows "0", and credit is false, so the loan text takes the
            // no-credit branch below.
            if (houseDetails != null) {
                delegateTime = houseDetails.getDelegateTime();
                electric = houseDetails.getElectric();
                inspectType = houseDetails.getInspectType();
                buyTime = houseDetails.getBuyTime();
                usage1 = houseDetails.getUsage1();
                originalPrice = houseDetails.getOriginalPrice();
                parkType = houseDetails.getParkType();
                handOverDate = houseDetails.getHandOverDate();
                sellBasePrice = houseDetails.getSellBasePrice();
                decoration = houseDetails.getDecoration();
                delegateType = houseDetails.getDelegateType();
                sellPurpose = houseDetails.getSellPurpose();
                peitao = houseDetails.getPeitao();
                sourceChannel = houseDetails.getSourceChannel();
                usage = houseDetails.getUsage();
                managementFee = houseDetails.getManagementFee();
                payType = houseDetails.getPayType();
                sellUnitPrice = houseDetails.getSellUnitPrice();
                recordNo = houseDetails.getRecordNo();
                occupancyType = houseDetails.getOccupancyType();
                remark = houseDetails.getRemark();
                busData = houseDetails.getBusData();
                internalSquare = houseDetails.getInternalSquare();
                commissionType = houseDetails.getCommissionType();
                delegateNo = houseDetails.getDelegateNo();
                rentBasePrice = houseDetails.getRentBasePrice();
                furniture = houseDetails.getFurniture();
                ownedType = houseDetails.getOwnedType();
                rentUnitPrice = houseDetails.getRentUnitPrice();
                rentPriceUnit = houseDetails.getRentPriceUnit();
                completeYear = houseDetails.getCompleteYear();
                familyIncome = houseDetails.getFamilyIncome();
                sellPriceUnit = houseDetails.getSellPriceUnit();
                credit = houseDetails.isCredit();
                parkSpace = houseDetails.getParkSpace();
                usage2 = houseDetails.getUsage2();
                taxType = houseDetails.getTaxType();
            } else {
                taxType = null;
                usage2 = 0.0F;
                parkSpace = 0.0F;
                credit = false;
                sellPriceUnit = null;
                familyIncome = null;
                rentPriceUnit = null;
                furniture = null;
                payType = null;
                parkType = null;
                completeYear = 0;
                recordNo = null;
                rentUnitPrice = 0.0;
                managementFee = 0.0F;
                ownedType = null;
                originalPrice = 0.0F;
                occupancyType = null;
                rentBasePrice = 0.0;
                internalSquare = 0.0;
                usage1 = 0.0F;
                buyTime = 0L;
                sellBasePrice = 0.0;
                remark = null;
                sellUnitPrice = 0.0;
                busData = null;
                handOverDate = 0L;
                commissionType = null;
                delegateNo = null;
                delegateTime = 0L;
            }
            // Records the credit choice in the local copy of the flags: 0x200 with credit, 0x100
            // without. Only 0x200 is read later, to build the loan amount text.
            if ((dirtyFlags & 0xaL) != 0) {
                if (credit) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Timestamps are passed to DateUtils.formatTime() with a year-month-day pattern; a
            // null bean passes 0L.
            delegateTimeStr = DateUtils.formatTime(delegateTime, "yyyy-MM-dd");
            buyTimeStr = DateUtils.formatTime(buyTime, "yyyy-MM-dd");
            // Float concatenation keeps a decimal, so 12.5F gives "12.5m" and 12F gives "12.0m";
            // usage2 below works the same way.
            usage1Str = usage1 + "m";
            originalPriceStr = String.valueOf(originalPrice);
            String parkTypeStr = ViewUtils2.valueOrDash(parkType);
            handOverDateStr = DateUtils.formatTime(handOverDate, "yyyy-MM-dd");
            // Narrowing casts truncate toward zero, so a sell base price of 1234.9 prints as 1234
            // and the fraction is lost. Values beyond the int range clamp to Integer.MAX_VALUE or
            // MIN_VALUE. The unit and rent prices below are cut the same way.
            int sellBasePriceInt = (int) sellBasePrice;
            managementFeeStr = String.valueOf(managementFee);
            int sellUnitPriceInt = (int) sellUnitPrice;
            // Only null-ness is known at this point; an empty list still counts as present and is
            // told apart later, after bit 0x20 is set.
            hasBusData = busData != null;
            // The area is followed by a fixed unit character, so 89.5 gives "89.5" plus that
            // character.
            internalSquareStr = internalSquare + "\u33a1";
            int rentBasePriceInt = (int) rentBasePrice;
            int rentUnitPriceInt = (int) rentUnitPrice;
            String rentPriceUnitStr = ViewUtils2.valueOrDash(rentPriceUnit);
            completeYearStr = String.valueOf(completeYear);
            String sellPriceUnitStr = ViewUtils2.valueOrDash(sellPriceUnit);
            String parkSpaceArea = parkSpace + "\u33a1";
            usage2Str = usage2 + "m";
            // Records the null check in the local flags: 0x20 when the list exists and 0x10 when
            // it is null. Bit 0x20 gates the size check below.
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasBusData) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: a sell unit price of 23456.7 becomes 23456 and then the text "23456", with
            // no unit attached.
            sellUnitPriceStr = "" + sellUnitPriceInt;
            rentUnitPriceStr = rentUnitPriceInt + "";
            // The truncated price comes first, followed by the unit text. A rent base price of
            // 3500.8 with unit text U gives "3500U", and the sell price below is built the same
            // way.
            rentBasePriceStr = rentBasePriceInt + rentPriceUnitStr;
            sellPriceStr = sellBasePriceInt + sellPriceUnitStr;
            // Example: parkSpace 12.5F gives "12.5", then the area unit character, then the park
            // type text in parentheses.
            parkSpaceStr = parkSpaceArea + "(" + parkTypeStr + ")";
        } else {
            parkSpaceStr = null;
            rentUnitPriceStr = null;
            usage2Str = null;
            handOverDateStr = null;
            sellPriceStr = null;
            hasBusData = false;
            payType = null;
            internalSquareStr = null;
            occupancyType = null;
            recordNo = null;
            remark = null;
            busData = null;
            commissionType = null;
            delegateNo = null;
            buyTimeStr = null;
            delegateTimeStr = null;
            rentBasePriceStr = null;
            furniture = null;
            ownedType = null;
            usage1Str = null;
            managementFeeStr = null;
            familyIncome = null;
            completeYearStr = null;
            originalPriceStr = null;
            sellUnitPriceStr = null;
            taxType = null;
            credit = false;
        }
        // Title group: entered on a title change (0x1), a new view model (0x4) or invalidate-all
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelTitleField;
            if (viewModel != null) {
                viewModelTitleField = viewModel.labelTrustNo;
            } else {
                viewModelTitleField = null;
            }
            // Passing null when there is no view model stops observing the previous title field,
            // so later changes to that field no longer trigger passes.
            updateRegistration(0, viewModelTitleField);
            if (viewModelTitleField != null) {
                // With no view model or no field, viewModelTitle stays null and districtText is
                // written with null.
                viewModelTitle = viewModelTitleField.get();
            }
        }
        String loanAmountStr;
        // Bit 0x200 was set above only when credit was true. The text is a fixed prefix, then the
        // loan amount as a float such as "50.0", then a fixed suffix.
        if ((dirtyFlags & 0x200L) != 0) {
            loanAmountStr = "\u6709" + (houseDetails != null ? houseDetails.getLoanAmount() : 0.0F) + "\u4e07\u5143";
        } else {
            loanAmountStr = null;
        }
        boolean busDataNotEmpty;
        // Bit 0x20 means the list is non-null, so the size is read only then; a list with zero
        // entries still yields false.
        if ((dirtyFlags & 0x20L) != 0) {
            busDataNotEmpty = (busData != null ? busData.size() : 0) != 0;
        } else {
            busDataNotEmpty = false;
        }
        int busDataVisibility;
        if ((dirtyFlags & 0xaL) != 0) {
            // Restates false for a null list; busDataNotEmpty is already false in that case, since
            // bit 0x20 was not set.
            if (!hasBusData) {
                busDataNotEmpty = false;
            }
            // Without credit, the 0x200 branch left the text null, so it is replaced by a fixed
            // text; with credit, the composed amount is kept.
            if (!credit) {
                loanAmountStr = "\u65e0";
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (busDataNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: a null list and an empty list both give GONE, while a list with one entry
            // gives VISIBLE.
            busDataVisibility = busDataNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            loanAmountStr = null;
            // 0 equals View.VISIBLE, but this value is never applied, because the icon is written
            // only under the same 0xa mask.
            busDataVisibility = 0;
        }
        // Writes start only after every value is computed, so within one pass no view shows a mix
        // of old and new bean values.
        if ((dirtyFlags & 0xaL) != 0) {
            this.busDataIcon.setVisibility(busDataVisibility);
            TextViewBindingAdapter.setText(this.buyTimeText, buyTimeStr);
            TextViewBindingAdapter.setText(this.sourceChannelText, sourceChannel);
            TextViewBindingAdapter.setText(this.sellUnitPriceText, sellUnitPriceStr);
            TextViewBindingAdapter.setText(this.sellPriceText, sellPriceStr);
            TextViewBindingAdapter.setText(this.rentUnitPriceText, rentUnitPriceStr);
            TextViewBindingAdapter.setText(this.rentBasePriceText, rentBasePriceStr);
            TextViewBindingAdapter.setText(this.completeYearText, completeYearStr);
            TextViewBindingAdapter.setText(this.ownedTypeText, ownedType);
            TextViewBindingAdapter.setText(this.taxTypeText, taxType);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceStr);
            TextViewBindingAdapter.setText(this.managementFeeText, managementFeeStr);
            TextViewBindingAdapter.setText(this.parkSpaceText, parkSpaceStr);
            TextViewBindingAdapter.setText(this.inspectTypeText, inspectType);
            TextViewBindingAdapter.setText(this.occupancyTypeText, occupancyType);
            TextViewBindingAdapter.setText(this.peitaoText, peitao);
            TextViewBindingAdapter.setText(this.furnitureText, furniture);
            TextViewBindingAdapter.setText(this.commissionTypeText, commissionType);
            TextViewBindingAdapter.setText(this.payTypeText, payType);
            TextViewBindingAdapter.setText(this.remarkText, remark);
            TextViewBindingAdapter.setText(this.handOverDateText, handOverDateStr);
            TextViewBindingAdapter.setText(this.delegateNoText, delegateNo);
            TextViewBindingAdapter.setText(this.sellPurposeText, sellPurpose);
            TextViewBindingAdapter.setText(this.recordNoText, recordNo);
            // loanAmountText shows the composed amount when there is credit and the fixed text
            // otherwise; a null bean falls into the second case.
            TextViewBindingAdapter.setText(this.loanAmountText, loanAmountStr);
            TextViewBindingAdapter.setText(this.familyIncomeText, familyIncome);
            TextViewBindingAdapter.setText(this.decorationText, decoration);
            TextViewBindingAdapter.setText(this.usage1Text, usage1Str);
            TextViewBindingAdapter.setText(this.electricText, electric);
            TextViewBindingAdapter.setText(this.internalSquareText, internalSquareStr);
            TextViewBindingAdapter.setText(this.usage2Text, usage2Str);
            TextViewBindingAdapter.setText(this.usageText, usage);
            TextViewBindingAdapter.setText(this.delegateTypeText, delegateType);
            TextViewBindingAdapter.setText(this.delegateTimeText, delegateTimeStr);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // districtText is fed by the view model title, not the bean, so it changes without a
            // bean update and keeps its text when only the bean changes.
            TextViewBindingAdapter.setText(this.districtText, viewModelTitle);
        }
    }

    /**
     * Expects the root view of this layout, identified by its tag; any other view, or one whose
     * tag was cleared, throws a RuntimeException naming the tag found.
     */
    public static ItemShopHouseDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_shop_house_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopHouseDetailsBinding(bindingComponent, view);
    }
}
