/*
 * Binds one house listing row: it fills title, price, rent, agent, room and equity texts and the
 * visibility of several tag views from a HouseItem, and the status text from an observable string
 * held by a HouseListViewModel. Setters and the observed field only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * reapplies only the view groups whose inputs changed. Views are located once in the constructor
 * through mapBindings, and bind() checks the root's layout tag before building the binding.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvilia.assistant.view.widget.AsyncImageView;
import com.welvilia.data.bean.HouseItem;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class ItemHouseListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the mapBindings result; only the photo view is found by id, so it
     * lands at slot 13 while the tagged views fill slots 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Only located here, never written by executeBindings, so any image loading for it happens
     * elsewhere.
     */
    public final com.welvilia.assistant.view.widget.AsyncImageView housePhoto;

    public final android.widget.TextView recommendTag;

    public final android.widget.TextView roomInfoText;

    public final android.widget.TextView focusTag;

    public final android.widget.TextView statusText;

    public final android.widget.TextView agentText;

    public final android.widget.TextView rentText;

    public final android.widget.TextView vrTag;

    public final android.widget.TextView onlyHouseTag;

    public final android.widget.TextView equityText;

    public final android.widget.TextView privyText;

    public final android.widget.TextView sellPriceText;

    public final android.widget.TextView titleText;

    /**
     * Last item passed to setHouseItem; read once per executeBindings pass into a local, and null
     * is allowed and yields default values.
     */
    private HouseItem houseItem;

    /**
     * Source of the observable status string; null is allowed and leaves the status text null.
     */
    private HouseListViewModel viewModel;

    // bit 0: viewModel.status changed, bit 1: houseItem, bit 2: viewModel, bit 3: invalidate all
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_house_photo, 13);
    }

    /**
     * Locates the views, clears their binding tags, and schedules a first full bind through
     * invalidateAll.
     */
    public ItemHouseListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // used for the status field.
        super(bindingComponent, root, 1);
        // Builds a 14-slot array, one per bound view, from the layout's binding tags plus the id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) bindings[0]);
        // Binding tags are cleared once mapping is done so later lookups do not see them as layout
        // markers.
        this.rootLayout.setTag(null);
        // The photo is not cleared because it was matched by id rather than by a binding tag.
        this.housePhoto = ((com.welvilia.assistant.view.widget.AsyncImageView) bindings[13]);
        this.recommendTag = ((android.widget.TextView) bindings[10]);
        this.recommendTag.setTag(null);
        this.roomInfoText = ((android.widget.TextView) bindings[3]);
        this.roomInfoText.setTag(null);
        this.focusTag = ((android.widget.TextView) bindings[11]);
        this.focusTag.setTag(null);
        this.statusText = ((android.widget.TextView) bindings[12]);
        this.statusText.setTag(null);
        this.agentText = ((android.widget.TextView) bindings[4]);
        this.agentText.setTag(null);
        this.rentText = ((android.widget.TextView) bindings[5]);
        this.rentText.setTag(null);
        this.vrTag = ((android.widget.TextView) bindings[7]);
        this.vrTag.setTag(null);
        this.onlyHouseTag = ((android.widget.TextView) bindings[8]);
        this.onlyHouseTag.setTag(null);
        this.equityText = ((android.widget.TextView) bindings[9]);
        this.equityText.setTag(null);
        this.privyText = ((android.widget.TextView) bindings[6]);
        this.privyText.setTag(null);
        this.sellPriceText = ((android.widget.TextView) bindings[2]);
        this.sellPriceText.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[1]);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with bit 3, which both the 0xa and 0xd masks in executeBindings
     * include, so the next pass refreshes every view group.
     */
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the high branch bits left after a pass, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setHouseItem((HouseItem) variable);
        }
        else if (66 == variableId) {
            setViewModel((HouseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item first, then marks bit 1 under the lock, so a rebind started after this
     * always sees the new item.
     */
    public void setHouseItem(HouseItem houseItem) {
        this.houseItem = houseItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Informs property listeners of variable 21 before the rebind is queued.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Marks bit 2, which only the 0xd mask tests, so a new view model refreshes the status text
     * alone and not the item views.
     */
    public void setViewModel(HouseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole field as changed; any other id is ignored and returns false,
     * so no rebind follows.
     */
    private boolean onChangeStatus(ObservableField<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, derives display values from the item and the view
     * model, then writes only the groups whose trigger bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets setters called during this pass mark bits
            // for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String houseItemPrivy = null;
        java.lang.String viewModelStatusGet = null;
        int statusTagState = 0;
        HouseItem houseItem = this.houseItem;
        HouseListViewModel viewModel = this.viewModel;
        int equityVisibility;
        java.lang.String houseItemEquityYear;
        int sellPriceVisibility;
        java.lang.String houseItemSquareString;
        java.lang.String rentPriceString;
        int vrVisibility;
        int onlyHouseVisibility;
        java.lang.String agentString;
        java.lang.String houseItemHouseTitle;
        int rapidSalesVisibility;
        int focusVisibility;
        java.lang.String roomInfo;
        boolean squareStringEmpty;
        int recommendVisibility;
        boolean equityNoTwo;
        int rentPriceVisibility;
        boolean houseItemFocusProperty;
        java.lang.String sellPriceString;
        boolean houseItemRecommend;
        // Mask 0xa is bit 1 or bit 3: a new item or a full invalidation recomputes every
        // item-derived value.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String houseItemRentPriceUnit;
            double houseItemRentPrice;
            double houseItemSellPrice;
            java.lang.String houseItemRoomType;
            java.lang.String houseItemDepartment1;
            boolean houseItemRapidSales;
            java.lang.String houseItemEmployee1;
            java.lang.String houseItemSellPriceUnit;
            java.lang.Boolean houseItemPropertyVr;
            boolean houseItemOnlyHouse;
            // With a null item every number falls to 0.0 and every flag to false, so all
            // item-driven tags and price texts become GONE.
            if (houseItem != null) {
                houseItemPrivy = houseItem.getPrivy();
                houseItemSellPrice = houseItem.getSellPrice();
                houseItemOnlyHouse = houseItem.getOnlyHouse();
                houseItemHouseTitle = houseItem.getHouseTitle();
                houseItemRecommend = houseItem.getRecommend();
                houseItemPropertyVr = houseItem.getPropertyVr();
                houseItemFocusProperty = houseItem.getFocusProperty();
                houseItemRapidSales = houseItem.getRapidSales();
                houseItemEquityYear = houseItem.getEquityYear();
                houseItemDepartment1 = houseItem.getDepartment1();
                houseItemRentPrice = houseItem.getRentPrice();
                houseItemSellPriceUnit = houseItem.getSellPriceUnit();
                houseItemRentPriceUnit = houseItem.getRentPriceUnit();
                houseItemRoomType = houseItem.getRoomType();
                houseItemEmployee1 = houseItem.getEmployee1();
                houseItemSquareString = houseItem.getSquareString();
            }
            else {
                houseItemSquareString = null;
                houseItemRoomType = null;
                houseItemRentPriceUnit = null;
                houseItemSellPriceUnit = null;
                houseItemDepartment1 = null;
                houseItemFocusProperty = false;
                houseItemPropertyVr = null;
                houseItemHouseTitle = null;
                houseItemOnlyHouse = false;
                houseItemRentPrice = 0.0;
                houseItemRecommend = false;
                houseItemEquityYear = null;
                houseItemRapidSales = false;
                houseItemSellPrice = 0.0;
                houseItemEmployee1 = null;
            }
            // The high bits set in these blocks record which branch each condition took in the
            // local copy; 0x10 and 0x10000 are later read to decide the square and equity-year
            // texts.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (houseItemOnlyHouse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (houseItemRecommend) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (houseItemFocusProperty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (houseItemRapidSales) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }

            // A price of exactly 0.0 counts as absent and hides the sell price text.
            boolean hasSellPrice = houseItemSellPrice != 0.0;
            onlyHouseVisibility = ((houseItemOnlyHouse) ? (View.VISIBLE) : (View.GONE));
            recommendVisibility = ((houseItemRecommend) ? (View.VISIBLE) : (View.GONE));
            // A null VR flag unboxes to false, hiding the VR tag.
            boolean propertyVr = ViewDataBinding.safeUnbox(houseItemPropertyVr);
            focusVisibility = ((houseItemFocusProperty) ? (View.VISIBLE) : (View.GONE));
            rapidSalesVisibility = ((houseItemRapidSales) ? (View.VISIBLE) : (View.GONE));
            boolean hasEquityYear = houseItemEquityYear != null;
            // Matching "no-two" chooses the first equity string below and skips the year check,
            // because bit 0x10000 stays clear.
            equityNoTwo = "no-two".equals(houseItemEquityYear);
            // Java string concatenation turns a null part into the four letters null, so a missing
            // department or employee shows as that text.
            java.lang.String department1WithSpace = houseItemDepartment1 + ' ';
            boolean hasRentPrice = houseItemRentPrice != 0.0;
            // The cast truncates toward zero: a rent of 2500.7 becomes 2500 before the unit is
            // appended.
            int rentPriceInt = (int) houseItemRentPrice;
            // The double keeps its decimal form, so 350 with unit U reads "350.0U".
            sellPriceString = houseItemSellPrice + houseItemSellPriceUnit;
            java.lang.String roomTypeText = ViewUtils2.valueOrDash(houseItemRoomType);
            // Empty or null square text sets bit 0x20, otherwise 0x10, which later decides whether
            // the area part is appended.
            squareStringEmpty = android.text.TextUtils.isEmpty(houseItemSquareString);
            if ((dirtyFlags & 0xaL) != 0) {
                    if (hasSellPrice) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (propertyVr) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (hasEquityYear) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (equityNoTwo) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (hasRentPrice) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (squareStringEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

            sellPriceVisibility = ((hasSellPrice) ? (View.VISIBLE) : (View.GONE));
            vrVisibility = ((propertyVr) ? (View.VISIBLE) : (View.GONE));
            equityVisibility = ((hasEquityYear) ? (View.VISIBLE) : (View.GONE));
            agentString = department1WithSpace + houseItemEmployee1;
            rentPriceVisibility = ((hasRentPrice) ? (View.VISIBLE) : (View.GONE));
            rentPriceString = rentPriceInt + houseItemRentPriceUnit;
            // Room info always ends with the separator, even when no area follows it.
            roomInfo = roomTypeText + " ; ";
        }
        else {
            // Without item bits these locals are placeholders; the item views are not written
            // below, so their values never reach the screen.
            equityVisibility = 0;
            houseItemHouseTitle = null;
            houseItemEquityYear = null;
            roomInfo = null;
            houseItemPrivy = null;
            rentPriceString = null;
            vrVisibility = 0;
            onlyHouseVisibility = 0;
            rapidSalesVisibility = 0;
            agentString = null;
            squareStringEmpty = false;
            sellPriceString = null;
            houseItemSquareString = null;
            rentPriceVisibility = 0;
            houseItemRecommend = false;
            houseItemFocusProperty = false;
            sellPriceVisibility = 0;
            focusVisibility = 0;
            recommendVisibility = 0;
            equityNoTwo = false;
        }

        // Mask 0xd is bits 0, 2 or 3: the status field changed, a new view model arrived, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> viewModelStatus;
            if (viewModel != null) {
                viewModelStatus = viewModel.title;
            }
            else {
                viewModelStatus = null;
            }
            // Moves the local-0 observer to the current field, or drops it when the field is null,
            // so later changes to that field reach onFieldChange.
            updateRegistration(0, viewModelStatus);
            // A null view model or field leaves the status text null.
            if (viewModelStatus != null) {
                viewModelStatusGet = viewModelStatus.get();
            }
        }

        // Runs only on item bits, so the margin is recomputed with the item data and not on
        // status-only changes.
        if ((dirtyFlags & 0xaL) != 0) {
            // a focus property is tagged like a recommended one
            if (houseItemFocusProperty) {
                houseItemRecommend = true;
            }
            // The left margin is 4dp when the item is recommended or is a focus property, and 0
            // otherwise.
            statusTagState = houseItemRecommend ? 4 : 0;
            if ((dirtyFlags & 0xaL) != 0) {
                    if (houseItemRecommend) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
            }
        }

        java.lang.String equityYearText;
        // Bit 0x10000 is set only when the equity year is not "no-two", so the year text is
        // derived only in that case.
        if ((dirtyFlags & 0x10000L) != 0) {
            boolean equityTwo = "two".equals(houseItemEquityYear);
            if ((dirtyFlags & 0x10000L) != 0) {
                    if (equityTwo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            // "two" picks the first of two fixed strings; anything else, including null, picks the
            // second, though a null year also hides the view.
            equityYearText = equityTwo ? "\u6ee1\u4e8c" : "\u6ee1\u4e94";
        }
        else {
            equityYearText = null;
        }
        // Bit 0x10 means a non-empty area string, which gets a unit character appended; otherwise
        // this stays null.
        java.lang.String squareText = (dirtyFlags & 0x10L) != 0 ? houseItemSquareString + "\u33a1" : null;
        java.lang.String equityString;
        java.lang.String roomInfoString;
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: "no-two" gives the first fixed string, "two" gives equityYearText's first
            // choice, and "five" gives its second.
            equityString = equityNoTwo ? "\u4e0d\u6ee1" : equityYearText;
            // An empty area adds nothing, so the room text is just the room type and separator.
            roomInfoString = roomInfo + (squareStringEmpty ? "" : squareText);
        }
        else {
            roomInfoString = null;
            equityString = null;
        }

        // Every item-driven text and visibility is written together in one step, even if only one
        // value changed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.sellPriceText, sellPriceString);
            this.sellPriceText.setVisibility(sellPriceVisibility);
            this.recommendTag.setVisibility(recommendVisibility);
            TextViewBindingAdapter.setText(this.roomInfoText, roomInfoString);
            this.focusTag.setVisibility(focusVisibility);
            // statusText gets a 4dp left margin after a recommend or focus tag, its visibility
            // from rapid sales, and its text from the view model below. Each has a separate trigger.
            LinearLayoutBindingAdapter.setLeftMargin(this.statusText, statusTagState);
            this.statusText.setVisibility(rapidSalesVisibility);
            TextViewBindingAdapter.setText(this.agentText, agentString);
            TextViewBindingAdapter.setText(this.rentText, rentPriceString);
            this.rentText.setVisibility(rentPriceVisibility);
            this.vrTag.setVisibility(vrVisibility);
            this.onlyHouseTag.setVisibility(onlyHouseVisibility);
            TextViewBindingAdapter.setText(this.equityText, equityString);
            this.equityText.setVisibility(equityVisibility);
            TextViewBindingAdapter.setText(this.titleText, houseItemHouseTitle);
            TextViewBindingAdapter.setText(this.privyText, houseItemPrivy);
        }
        // The status text is written on its own trigger, so a view model change never touches the
        // item views above.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
    }

    /**
     * Builds a binding over an already inflated row view whose root tag names this layout.
     */
    public static ItemHouseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, throws instead of binding the wrong
        // view slots.
        if (!"layout/item_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseListBinding(bindingComponent, view);
    }


}
