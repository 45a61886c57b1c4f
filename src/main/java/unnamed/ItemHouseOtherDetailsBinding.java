/*
 * Binds the item_house_other_details layout: it finds the views of one inflated tree, holds a
 * HouseDetails bean and a HouseDetailsViewModel, and writes their values into thirty-one TextViews
 * and one ImageView. Setters and the listener on the view model's observable field only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the groups whose bits are set, and pushes text and visibility to the views.
 * House values are formatted here: dates, prices truncated to whole numbers with unit text, and
 * loan text chosen by the credit flag. tvLoanInfo follows viewModel.labelTrustNo, whose listener
 * is registered again on each view model pass. The constructor runs mapBindings once and then
 * invalidateAll, so the first pass writes every bound view.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;

import java.util.List;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends ViewDataBinding, which owns rebind scheduling and observer bookkeeping; this subclass
 * supplies the view lookup, the variable setters, the dirty-bit tracking and the pass that writes
 * the views.
 */
public class ItemHouseOtherDetailsBinding extends ViewDataBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids of views that have an id but no bound expression to slots 33 through 74 of
   * the bindings array; the constructor casts each slot to its field type, so a slot number here
   * must match the index read there.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ct_house_info, 33);
    sViewsWithIds.put(R.id.tv_direction_title, 34);
    sViewsWithIds.put(R.id.tv_type_title, 35);
    sViewsWithIds.put(R.id.tv_door_width_title, 36);
    sViewsWithIds.put(R.id.tv_delegate_time_title, 37);
    sViewsWithIds.put(R.id.tv_source_channel_title, 38);
    sViewsWithIds.put(R.id.guideline, 39);
    sViewsWithIds.put(R.id.guideline2, 40);
    sViewsWithIds.put(R.id.tv_sell_unit_price_title, 41);
    sViewsWithIds.put(R.id.textView30, 42);
    sViewsWithIds.put(R.id.textView31, 43);
    sViewsWithIds.put(R.id.textView32, 44);
    sViewsWithIds.put(R.id.tv_property_trust_title, 45);
    sViewsWithIds.put(R.id.guideline3, 46);
    sViewsWithIds.put(R.id.imageView6, 47);
    sViewsWithIds.put(R.id.ct_house_other_thing, 48);
    sViewsWithIds.put(R.id.textView39, 49);
    sViewsWithIds.put(R.id.textView40, 50);
    sViewsWithIds.put(R.id.textView41, 51);
    sViewsWithIds.put(R.id.textView42, 52);
    sViewsWithIds.put(R.id.textView43, 53);
    sViewsWithIds.put(R.id.textView44, 54);
    sViewsWithIds.put(R.id.textView45, 55);
    sViewsWithIds.put(R.id.textView46, 56);
    sViewsWithIds.put(R.id.guideline4, 57);
    sViewsWithIds.put(R.id.guideline5, 58);
    sViewsWithIds.put(R.id.textView55, 59);
    sViewsWithIds.put(R.id.textView56, 60);
    sViewsWithIds.put(R.id.textView57, 61);
    sViewsWithIds.put(R.id.textView58, 62);
    sViewsWithIds.put(R.id.textView59, 63);
    sViewsWithIds.put(R.id.guideline6, 64);
    sViewsWithIds.put(R.id.imageView3, 65);
    sViewsWithIds.put(R.id.textView65, 66);
    sViewsWithIds.put(R.id.textView67, 67);
    sViewsWithIds.put(R.id.textView68, 68);
    sViewsWithIds.put(R.id.textView69, 69);
    sViewsWithIds.put(R.id.textView70, 70);
    sViewsWithIds.put(R.id.textView72, 71);
    sViewsWithIds.put(R.id.imageView4, 72);
    sViewsWithIds.put(R.id.lv_other_thing, 73);
    // Slot 74 is the highest in use, which is why the constructor sizes the bindings array to 75.
    sViewsWithIds.put(R.id.btn_control_house_info_view, 74);
  }
  // views
  public final android.widget.Button btnControlHouseInfoView;
  /**
   * Fields for views without bound expressions are plain lookups that this class never writes to;
   * being public, they let outside code reach the views directly.
   */
  public final android.support.constraint.ConstraintLayout ctHouseInfo;
  public final android.support.constraint.ConstraintLayout ctHouseOtherThing;
  public final android.support.constraint.Guideline guideline;
  public final android.support.constraint.Guideline guideline2;
  public final android.support.constraint.Guideline guideline3;
  public final android.support.constraint.Guideline guideline4;
  public final android.support.constraint.Guideline guideline5;
  public final android.support.constraint.Guideline guideline6;
  public final android.widget.ImageView imageView3;
  public final android.widget.ImageView imageView4;
  /**
   * The only ImageView this class changes; its visibility follows whether houseDetails has a
   * non-empty bus data list.
   */
  public final ImageView imageView31;
  public final android.widget.ImageView imageView6;
  public final com.meldezo.widget.view.UnscrollListView lvOtherThing;
  /**
   * Root of the inflated tree in slot 0; it is private and used here only to clear its tag.
   */
  private final android.widget.LinearLayout mRootView;
  public final android.widget.TextView textView30;
  public final android.widget.TextView textView31;
  public final android.widget.TextView textView32;
  /**
   * Price views filled from houseDetails: the base price views get whole-number text plus unit
   * text, while the unit price views get the whole number alone.
   */
  public final TextView tvSellUnitPrice;
  public final TextView tvSellBasePrice;
  public final TextView tvRentUnitPrice;
  public final TextView tvRentBasePrice;
  public final android.widget.TextView textView39;
  public final android.widget.TextView textView40;
  public final android.widget.TextView textView41;
  public final android.widget.TextView textView42;
  public final android.widget.TextView textView43;
  public final android.widget.TextView textView44;
  public final android.widget.TextView textView45;
  public final android.widget.TextView textView46;
  public final TextView tvCompleteYear;
  public final TextView tvOwnedType;
  public final TextView tvTaxType;
  public final TextView tvOriginalPrice;
  public final TextView tvManagementFee;
  public final TextView tvElectric;
  public final TextView tvArea;
  public final TextView tvInspectType;
  public final android.widget.TextView textView59;
  public final android.widget.TextView textView60;
  public final android.widget.TextView textView61;
  public final android.widget.TextView textView62;
  public final android.widget.TextView textView63;
  public final TextView tvOccupancyType;
  public final TextView tvPeitao;
  public final TextView tvFurniture;
  public final TextView tvCommissionType;
  public final TextView tvPayType;
  public final android.widget.TextView textView66;
  /**
   * Bound to viewModel.labelTrustNo rather than to houseDetails, and it is the only view written
   * under mask 0xd.
   */
  public final TextView tvLoanInfo;
  public final android.widget.TextView textView67;
  public final android.widget.TextView textView68;
  public final android.widget.TextView textView69;
  public final android.widget.TextView textView70;
  public final TextView tvRemark;
  public final android.widget.TextView textView72;
  public final TextView tvHandOverDate;
  public final TextView tvDelegateNo;
  public final TextView tvSellPurpose;
  public final TextView tvRecordNo;
  /**
   * Gets text built from the loan amount when the credit flag is true, and a fixed string
   * otherwise.
   */
  public final TextView tvLoanAmount;
  public final TextView tvFamilyIncome;
  public final android.widget.TextView textView37;
  public final TextView tvDirection;
  public final android.widget.TextView textView34;
  public final TextView tvDecoration;
  public final android.widget.TextView textView36;
  public final TextView tvPropertyType;
  public final TextView tvDelegateTime;
  public final TextView tvDelegateType;
  public final android.widget.TextView textView45b;
  public final android.widget.TextView textView41b;
  public final TextView tvSourceChannel;
  public final android.widget.TextView textView38;
  public final android.widget.TextView textView35;
  // variables
  private HouseDetailsBean.HouseDetails houseDetails;
  /**
   * Both variables are read only in executeBindings, which copies them to locals first; the
   * setters write them without holding the lock.
   */
  private HouseDetailsViewModel viewModel;
  // 0x1: viewModel.labelTrustNo, 0x2: houseDetails, 0x4: viewModel, 0x8: full rebind
  private long mDirtyFlags = -1L;

  /**
   * Expects the root view inflated from this layout; bind() checks its tag before calling this.
   */
  public ItemHouseOtherDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 tells the base class to keep one observable local field slot, id 0, which
    // executeBindings uses for labelTrustNo.
    super(bindingComponent, root, 1);
    // Slots 0 to 32 are not in sViewsWithIds. These are the root and the views executeBindings() writes to, and
    // each one has its tag cleared after lookup.
    final Object[] bindings = mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds);
    this.btnControlHouseInfoView = (android.widget.Button) bindings[74];
    this.ctHouseInfo = (android.support.constraint.ConstraintLayout) bindings[33];
    this.ctHouseOtherThing = (android.support.constraint.ConstraintLayout) bindings[48];
    this.guideline = (android.support.constraint.Guideline) bindings[39];
    this.guideline2 = (android.support.constraint.Guideline) bindings[40];
    this.guideline3 = (android.support.constraint.Guideline) bindings[46];
    this.guideline4 = (android.support.constraint.Guideline) bindings[57];
    this.guideline5 = (android.support.constraint.Guideline) bindings[58];
    this.guideline6 = (android.support.constraint.Guideline) bindings[64];
    this.imageView3 = (android.widget.ImageView) bindings[65];
    this.imageView4 = (android.widget.ImageView) bindings[72];
    this.imageView31 = (ImageView) bindings[31];
    this.imageView31.setTag(null);
    this.imageView6 = (android.widget.ImageView) bindings[47];
    this.lvOtherThing = (com.meldezo.widget.view.UnscrollListView) bindings[73];
    this.mRootView = (android.widget.LinearLayout) bindings[0];
    // Clearing the root tag means a second bind() on the same root fails its tag check and throws.
    this.mRootView.setTag(null);
    this.textView30 = (android.widget.TextView) bindings[42];
    this.textView31 = (android.widget.TextView) bindings[43];
    this.textView32 = (android.widget.TextView) bindings[44];
    this.tvSellUnitPrice = (TextView) bindings[6];
    this.tvSellUnitPrice.setTag(null);
    this.tvSellBasePrice = (TextView) bindings[7];
    this.tvSellBasePrice.setTag(null);
    this.tvRentUnitPrice = (TextView) bindings[8];
    this.tvRentUnitPrice.setTag(null);
    this.tvRentBasePrice = (TextView) bindings[9];
    this.tvRentBasePrice.setTag(null);
    this.textView39 = (android.widget.TextView) bindings[49];
    this.textView40 = (android.widget.TextView) bindings[50];
    this.textView41 = (android.widget.TextView) bindings[51];
    this.textView42 = (android.widget.TextView) bindings[52];
    this.textView43 = (android.widget.TextView) bindings[53];
    this.textView44 = (android.widget.TextView) bindings[54];
    this.textView45 = (android.widget.TextView) bindings[55];
    this.textView46 = (android.widget.TextView) bindings[56];
    this.tvCompleteYear = (TextView) bindings[11];
    this.tvCompleteYear.setTag(null);
    this.tvOwnedType = (TextView) bindings[12];
    this.tvOwnedType.setTag(null);
    this.tvTaxType = (TextView) bindings[13];
    this.tvTaxType.setTag(null);
    this.tvOriginalPrice = (TextView) bindings[14];
    this.tvOriginalPrice.setTag(null);
    this.tvManagementFee = (TextView) bindings[15];
    this.tvManagementFee.setTag(null);
    this.tvElectric = (TextView) bindings[16];
    this.tvElectric.setTag(null);
    this.tvArea = (TextView) bindings[17];
    this.tvArea.setTag(null);
    this.tvInspectType = (TextView) bindings[18];
    this.tvInspectType.setTag(null);
    this.textView59 = (android.widget.TextView) bindings[59];
    this.textView60 = (android.widget.TextView) bindings[60];
    this.textView61 = (android.widget.TextView) bindings[61];
    this.textView62 = (android.widget.TextView) bindings[62];
    this.textView63 = (android.widget.TextView) bindings[63];
    this.tvOccupancyType = (TextView) bindings[19];
    this.tvOccupancyType.setTag(null);
    this.tvPeitao = (TextView) bindings[20];
    this.tvPeitao.setTag(null);
    this.tvFurniture = (TextView) bindings[21];
    this.tvFurniture.setTag(null);
    this.tvCommissionType = (TextView) bindings[22];
    this.tvCommissionType.setTag(null);
    this.tvPayType = (TextView) bindings[23];
    this.tvPayType.setTag(null);
    this.textView66 = (android.widget.TextView) bindings[66];
    this.tvLoanInfo = (TextView) bindings[24];
    this.tvLoanInfo.setTag(null);
    this.textView67 = (android.widget.TextView) bindings[67];
    this.textView68 = (android.widget.TextView) bindings[68];
    this.textView69 = (android.widget.TextView) bindings[69];
    this.textView70 = (android.widget.TextView) bindings[70];
    this.tvRemark = (TextView) bindings[25];
    this.tvRemark.setTag(null);
    this.textView72 = (android.widget.TextView) bindings[71];
    this.tvHandOverDate = (TextView) bindings[26];
    this.tvHandOverDate.setTag(null);
    this.tvDelegateNo = (TextView) bindings[27];
    this.tvDelegateNo.setTag(null);
    this.tvSellPurpose = (TextView) bindings[28];
    this.tvSellPurpose.setTag(null);
    this.tvRecordNo = (TextView) bindings[29];
    this.tvRecordNo.setTag(null);
    this.tvLoanAmount = (TextView) bindings[30];
    this.tvLoanAmount.setTag(null);
    this.tvFamilyIncome = (TextView) bindings[32];
    this.tvFamilyIncome.setTag(null);
    this.textView37 = (android.widget.TextView) bindings[37];
    this.tvDirection = (TextView) bindings[1];
    this.tvDirection.setTag(null);
    this.textView34 = (android.widget.TextView) bindings[34];
    this.tvDecoration = (TextView) bindings[3];
    this.tvDecoration.setTag(null);
    this.textView36 = (android.widget.TextView) bindings[36];
    this.tvPropertyType = (TextView) bindings[2];
    this.tvPropertyType.setTag(null);
    this.tvDelegateTime = (TextView) bindings[4];
    this.tvDelegateTime.setTag(null);
    this.tvDelegateType = (TextView) bindings[10];
    this.tvDelegateType.setTag(null);
    this.textView45b = (android.widget.TextView) bindings[45];
    this.textView41b = (android.widget.TextView) bindings[41];
    this.tvSourceChannel = (TextView) bindings[5];
    this.tvSourceChannel.setTag(null);
    this.textView38 = (android.widget.TextView) bindings[38];
    this.textView35 = (android.widget.TextView) bindings[35];
    // Stores this binding on the root view so the binding can later be found from that view.
    setRootTag(root);
    // Sets the full-rebind bit and schedules the first pass, so every bound view is written even
    // before any variable is set; with null variables that pass writes the default values.
    invalidateAll();
  }

  /**
   * Public so callers can force a rewrite of all bound views, for example after reusing this
   * binding.
   */
  public void invalidateAll() {
    synchronized(this) {
        // This assigns instead of ORing, so pending bits are replaced by 0x8. Because 0x8 is in
        // both masks 0xa and 0xd, the next executeBindings() still rewrites every bound view.
        mDirtyFlags = 0x8L;
    }
    // Only schedules a pass; the views change later, when executeBindings runs.
    requestRebind();
  }

  /**
   * Reports pending work while any dirty bit is set. Starting from -1L, it stays true until the
   * first executeBindings() clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters and executeBindings use, so the answer
    // matches a finished update.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Lets generic code set a variable by its numeric id; it returns false for any id other than the
   * two handled, so the caller can tell that this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 20 and 66 must match the ids passed to notifyPropertyChanged in the two setters below.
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
   * Assigns the field before setting bit 0x2, so a pass that sees the bit reads the new bean; null
   * is accepted and later shows default values.
   */
  public void setHouseDetails(HouseDetailsBean.HouseDetails houseDetails) {
    this.houseDetails = houseDetails;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the variable changed, then schedules a pass that reads
    // the new bean.
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  /**
   * Sets bit 0x4 only, so the next pass re-reads labelTrustNo and moves its listener, but leaves
   * the house field views as they are.
   */
  public void setViewModel(HouseDetailsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  /**
   * Called by the base class when an observed local field changes; only id 0, registered in
   * executeBindings, is handled, and any other id returns false so no rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelField((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is the data-binding catch-all id sent when the whole field value changes; returning
   * true makes the base class request a rebind, while any other id returns false and is ignored.
   */
  private boolean onChangeViewModelField(ObservableField<String> ViewModelField, int fieldId) {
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
    // Copies and clears the flags inside one lock, so a change that arrives during this pass sets
    // fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String houseDetailsElectric = null;
    String houseDetailsInspectType = null;
    String houseDetailsDecoration = null;
    String houseDetailsDelegateType = null;
    String houseDetailsSellPurpose = null;
    String viewModelLabelTrustNoGet = null;
    String houseDetailsPeitao = null;
    String houseDetailsPropertyType = null;
    String parkSpaceText = null;
    String rentUnitPriceText = null;
    String handOverDateText = null;
    String sellBasePriceText = null;
    int hasBusData = 0;
    String houseDetailsPayType = null;
    boolean houseDetailsCredit = false;
    String sourceChannelText = null;
    String sellUnitPriceText = null;
    String houseDetailsRecordNo = null;
    String houseDetailsOccupancyType = null;
    String houseDetailsRemark = null;
    List<HouseDetailsBean.HouseDetails.BusDataBean> houseDetailsBusData = null;
    String houseDetailsCommissionType = null;
    String houseDetailsDelegateNo = null;
    String completeYearText = null;
    String delegateTimeText = null;
    String rentBasePriceText = null;
    String houseDetailsFurniture = null;
    String houseDetailsDirection = null;
    String houseDetailsOwnedType = null;
    String managementFeeText = null;
    String houseDetailsFamilyIncome = null;
    String originalPriceText = null;
    String houseDetailsTaxType = null;

    // Reads each variable once, so the whole pass works from one bean and one view model even if a
    // setter runs meanwhile.
    HouseDetailsBean.HouseDetails houseDetails = this.houseDetails;
    HouseDetailsViewModel viewModel = this.viewModel;

    // Mask 0xa is houseDetails (0x2) plus full rebind (0x8), so this block runs after
    // setHouseDetails or invalidateAll(). A viewModel-only change (0x4) skips it and leaves every house field
    // view as it was.
    if ((dirtyFlags & 0xaL) != 0) {
        long houseDetailsDelegateTime = 0;
        long houseDetailsHandOverDate = 0;
        double houseDetailsRentBasePrice = 0;
        int houseDetailsCompleteYear = 0;
        float houseDetailsOriginalPrice = 0;
        String houseDetailsParkType = null;
        double houseDetailsSellUnitPrice = 0;
        String houseDetailsRentPriceUnit = null;
        String houseDetailsSourceChannel = null;
        double houseDetailsRentUnitPrice = 0;
        String houseDetailsSellPriceUnit = null;
        float houseDetailsParkSpace = 0;
        float houseDetailsManagementFee = 0;
        double houseDetailsSellBasePrice = 0;

        // With a null bean, every getter is skipped and the locals keep their defaults: null
        // strings, zero numbers and a false credit flag.
        if (houseDetails != null) {
          houseDetailsDelegateTime = houseDetails.getDelegateTime();
          houseDetailsElectric = houseDetails.getElectric();
          houseDetailsInspectType = houseDetails.getInspectType();
          houseDetailsOriginalPrice = houseDetails.getOriginalPrice();
          houseDetailsParkType = houseDetails.getParkType();
          houseDetailsHandOverDate = houseDetails.getHandOverDate();
          houseDetailsSellBasePrice = houseDetails.getSellBasePrice();
          houseDetailsDecoration = houseDetails.getDecoration();
          houseDetailsDelegateType = houseDetails.getDelegateType();
          houseDetailsSellPurpose = houseDetails.getSellPurpose();
          houseDetailsPeitao = houseDetails.getPeitao();
          houseDetailsSourceChannel = houseDetails.getSourceChannel();
          houseDetailsPropertyType = houseDetails.getPropertyType();
          houseDetailsManagementFee = houseDetails.getManagementFee();
          houseDetailsPayType = houseDetails.getPayType();
          houseDetailsSellUnitPrice = houseDetails.getSellUnitPrice();
          houseDetailsRecordNo = houseDetails.getRecordNo();
          houseDetailsOccupancyType = houseDetails.getOccupancyType();
          houseDetailsRemark = houseDetails.getRemark();
          houseDetailsBusData = houseDetails.getBusData();
          houseDetailsCommissionType = houseDetails.getCommissionType();
          houseDetailsDelegateNo = houseDetails.getDelegateNo();
          houseDetailsRentBasePrice = houseDetails.getRentBasePrice();
          houseDetailsFurniture = houseDetails.getFurniture();
          houseDetailsDirection = houseDetails.getDirection();
          houseDetailsOwnedType = houseDetails.getOwnedType();
          houseDetailsRentUnitPrice = houseDetails.getRentUnitPrice();
          houseDetailsRentPriceUnit = houseDetails.getRentPriceUnit();
          houseDetailsCompleteYear = houseDetails.getCompleteYear();
          houseDetailsFamilyIncome = houseDetails.getFamilyIncome();
          houseDetailsSellPriceUnit = houseDetails.getSellPriceUnit();
          houseDetailsCredit = houseDetails.isCredit();
          houseDetailsParkSpace = houseDetails.getParkSpace();
          houseDetailsTaxType = houseDetails.getTaxType();
        }
        // Bits from 0x10 upward are set only on the local copy; they steer the later branches of
        // this pass and never reach mDirtyFlags.
        if ((dirtyFlags & 0xaL) != 0) {
          if (houseDetailsCredit) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        // A null bean still gets formatted here, using a timestamp of 0.
        delegateTimeText = DateUtils.formatTime(houseDetailsDelegateTime, "yyyy-MM-dd");
        // Float to string keeps the decimal part, so 85f becomes "85.0".
        originalPriceText = String.valueOf(houseDetailsOriginalPrice);
        String parkTypeText = ViewUtils2.valueOrDash(houseDetailsParkType);
        handOverDateText = DateUtils.formatTime(houseDetailsHandOverDate, "yyyy-MM-dd");
        // The cast drops the fraction toward zero, so 123.9 becomes 123 and -2.7 becomes -2; NaN
        // becomes 0 and out-of-range values clamp to the int limits.
        int sellBasePriceInt = (int) houseDetailsSellBasePrice;
        sourceChannelText = ViewUtils2.valueOrDash(houseDetailsSourceChannel);
        managementFeeText = String.valueOf(houseDetailsManagementFee);
        int sellUnitPriceInt = (int) houseDetailsSellUnitPrice;
        // Only records whether the list exists; an empty list still gives 1 here and is caught by
        // the size check below.
        hasBusData = (houseDetailsBusData != null) ? 1 : 0;
        int rentBasePriceInt = (int) houseDetailsRentBasePrice;
        int rentUnitPriceInt = (int) houseDetailsRentUnitPrice;
        String rentPriceUnitText = ViewUtils2.valueOrDash(houseDetailsRentPriceUnit);
        // Concatenation turns the int into text, so a null bean shows "0".
        completeYearText = houseDetailsCompleteYear + "";
        String sellPriceUnitText = ViewUtils2.valueOrDash(houseDetailsSellPriceUnit);
        // The float keeps its decimal part in the text, so 12.5f gives "12.5" followed by the
        // fixed suffix.
        String parkSpaceArea = houseDetailsParkSpace + "\u33a1";
        if ((dirtyFlags & 0xaL) != 0) {
          if (hasBusData != 0) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        sellUnitPriceText = "" + sellUnitPriceInt;
        rentUnitPriceText = rentUnitPriceInt + "";
        // The rent base price truncated to an int, followed by the unit text from
        // ViewUtils2.valueOrDash; 2500.8 becomes 2500 followed by that text.
        rentBasePriceText = rentBasePriceInt + rentPriceUnitText;
        sellBasePriceText = sellBasePriceInt + sellPriceUnitText;
        // parking area followed by the parking type in brackets
        parkSpaceText = parkSpaceArea + "(" + parkTypeText + ")";
    }
    // Mask 0xd covers the trust label bit, the view model bit and the full-rebind bit, so this
    // block runs when the field value changes or the view model is replaced.
    if ((dirtyFlags & 0xdL) != 0) {
        ObservableField<String> viewModelLabelTrustNo = viewModel != null ? viewModel.labelTrustNo : null;
        // Moves the slot 0 listener to the current field, or removes it when the view model or its
        // field is null, so changes to a replaced view model's field stop reaching this binding.
        updateRegistration(0, viewModelLabelTrustNo);
        if (viewModelLabelTrustNo != null) {
          viewModelLabelTrustNoGet = viewModelLabelTrustNo.get();
        }
    }
    String loanAmountText;
    if ((dirtyFlags & 0x200L) != 0) {
        // Runs only when the credit flag is true, which needs a non-null bean; a loan amount of
        // 30.5f gives the fixed prefix, "30.5", then the fixed suffix.
        loanAmountText = "\u6709" + (houseDetails != null ? houseDetails.getLoanAmount() : 0.0F) + "\u4e07\u5143";
    } else {
        loanAmountText = null;
    }
    int busDataNotEmpty = 0;
    if ((dirtyFlags & 0x20L) != 0) {
        // Only a non-null list reaches this check; a list with 3 items gives 1 and an empty list
        // gives 0.
        busDataNotEmpty = ((houseDetailsBusData != null ? houseDetailsBusData.size() : 0) != 0) ? 1 : 0;
    }
    int busDataVisibility;
    if ((dirtyFlags & 0xaL) != 0) {
        // Without a list the count stays 0, so the arrow is hidden.
        if (hasBusData == 0) {
          busDataNotEmpty = 0;
        }
        // Replaces any loan text with a fixed string when credit is false, including when the bean
        // is null.
        if (!houseDetailsCredit) {
          loanAmountText = "\u65e0";
        }
        if ((dirtyFlags & 0xaL) != 0) {
          if (busDataNotEmpty != 0) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        // the arrow is shown only when there is bus data
        busDataVisibility = busDataNotEmpty != 0 ? View.VISIBLE : View.GONE;
    } else {
        // No house bit is set on this path, so the write block below is skipped and these
        // placeholder values are never used.
        loanAmountText = null;
        busDataVisibility = 0;
    }
    // Writes every house field view together; any view whose value is null is given null text.
    if ((dirtyFlags & 0xaL) != 0) {
        this.imageView31.setVisibility(busDataVisibility);
        TextViewBindingAdapter.setText(this.tvSellUnitPrice, sellUnitPriceText);
        TextViewBindingAdapter.setText(this.tvSellBasePrice, sellBasePriceText);
        TextViewBindingAdapter.setText(this.tvRentUnitPrice, rentUnitPriceText);
        TextViewBindingAdapter.setText(this.tvRentBasePrice, rentBasePriceText);
        TextViewBindingAdapter.setText(this.tvCompleteYear, completeYearText);
        TextViewBindingAdapter.setText(this.tvOwnedType, houseDetailsOwnedType);
        TextViewBindingAdapter.setText(this.tvTaxType, houseDetailsTaxType);
        TextViewBindingAdapter.setText(this.tvOriginalPrice, originalPriceText);
        TextViewBindingAdapter.setText(this.tvManagementFee, managementFeeText);
        TextViewBindingAdapter.setText(this.tvElectric, houseDetailsElectric);
        TextViewBindingAdapter.setText(this.tvArea, parkSpaceText);
        TextViewBindingAdapter.setText(this.tvInspectType, houseDetailsInspectType);
        TextViewBindingAdapter.setText(this.tvOccupancyType, houseDetailsOccupancyType);
        TextViewBindingAdapter.setText(this.tvPeitao, houseDetailsPeitao);
        TextViewBindingAdapter.setText(this.tvFurniture, houseDetailsFurniture);
        TextViewBindingAdapter.setText(this.tvCommissionType, houseDetailsCommissionType);
        TextViewBindingAdapter.setText(this.tvPayType, houseDetailsPayType);
        TextViewBindingAdapter.setText(this.tvRemark, houseDetailsRemark);
        TextViewBindingAdapter.setText(this.tvHandOverDate, handOverDateText);
        TextViewBindingAdapter.setText(this.tvDelegateNo, houseDetailsDelegateNo);
        TextViewBindingAdapter.setText(this.tvSellPurpose, houseDetailsSellPurpose);
        TextViewBindingAdapter.setText(this.tvRecordNo, houseDetailsRecordNo);
        TextViewBindingAdapter.setText(this.tvLoanAmount, loanAmountText);
        TextViewBindingAdapter.setText(this.tvFamilyIncome, houseDetailsFamilyIncome);
        TextViewBindingAdapter.setText(this.tvDirection, houseDetailsDirection);
        TextViewBindingAdapter.setText(this.tvDecoration, houseDetailsDecoration);
        TextViewBindingAdapter.setText(this.tvPropertyType, houseDetailsPropertyType);
        TextViewBindingAdapter.setText(this.tvDelegateTime, delegateTimeText);
        TextViewBindingAdapter.setText(this.tvDelegateType, houseDetailsDelegateType);
        TextViewBindingAdapter.setText(this.tvSourceChannel, sourceChannelText);
    }
    // The trust label is written apart from the house fields, so a change to labelTrustNo alone
    // updates just tvLoanInfo.
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.tvLoanInfo, viewModelLabelTrustNoGet);
    }
  }

  /**
   * Makes a binding for a view already inflated from this layout; the layout tag check stops a
   * wrong view from being cast slot by slot.
   */
  public static ItemHouseOtherDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws when the tag does not match, which also covers a root that was bound before, since
    // construction clears that tag.
    if (!"layout/item_house_other_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemHouseOtherDetailsBinding(bindingComponent, view);
  }
}
