/*
 * Fills one house-details list item from a single HouseDetailsBean.HouseDetails. setDetails or
 * invalidateAll set bits in dirtyFlags and request a rebind; executeBindings later snapshots and
 * clears those bits, derives every text, visibility and margin from the details object, and writes
 * them to the views in one pass. The derived values depend on each other, so executeBindings works
 * in a fixed order: local flag bits set early (0x4, 0x100, 0x80, 0x1000) decide which later blocks
 * run. A null details object still binds, with numbers at 0.0, booleans false and most strings
 * null. bind checks the root view's layout tag before constructing.
 */
package unnamed;

import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.data.bean.HouseDetailsBean;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the house-details item. All data comes from one HouseDetails variable and no
 * observable fields are watched, so views change only after setDetails or invalidateAll schedules a
 * rebind.
 */
public class HouseDetailsItemBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding tag, mapped to slots 14 and 15 of the bindings
        // array; this class never writes to either image view after construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_cut_line_one, 14);
        sViewsWithIds.put(R.id.iv_cut_two, 15);
    }

    public final android.widget.ImageView imgCutLineOne;

    public final android.widget.ImageView ivCutTwo;

    private final android.support.constraint.ConstraintLayout rootLayout;

    public final TextView vrTag;

    public final TextView equityYearText;

    public final TextView focusTag;

    public final TextView houseDescText;

    public final TextView houseSettingText;

    public final TextView usageText;

    public final TextView onlyHouseText;

    public final TextView privyText;

    public final TextView telemarketingText;

    public final TextView recommendText;

    public final TextView rentPriceText;

    public final TextView sellPriceText;

    public final TextView squareText;

    private HouseDetailsBean.HouseDetails details;

    /**
     * Starts at -1 so every bit is set and the first executeBindings passes every mask test; bit
     * 0x1 marks a new details object and 0x2 a full invalidation, and the two are always tested
     * together as 0x3.
     */
    private long dirtyFlags = -1;

    public HouseDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument 0 is the number of observable fields this binding watches, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Collects 16 views: slots 0 to 13 come from the layout's binding tags and 14 and 15 from
        // sViewsWithIds, which is why only the tagged views get setTag(null) below, clearing the
        // tag that was used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, sViewsWithIds);
        this.imgCutLineOne = (ImageView)bindings[14];
        this.ivCutTwo = (ImageView)bindings[15];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.vrTag = (TextView)bindings[4];
        this.vrTag.setTag(null);
        this.equityYearText = (TextView)bindings[11];
        this.equityYearText.setTag(null);
        this.focusTag = (TextView)bindings[12];
        this.focusTag.setTag(null);
        this.houseDescText = (TextView)bindings[1];
        this.houseDescText.setTag(null);
        this.houseSettingText = (TextView)bindings[6];
        this.houseSettingText.setTag(null);
        this.usageText = (TextView)bindings[5];
        this.usageText.setTag(null);
        this.onlyHouseText = (TextView)bindings[10];
        this.onlyHouseText.setTag(null);
        this.privyText = (TextView)bindings[2];
        this.privyText.setTag(null);
        this.telemarketingText = (TextView)bindings[13];
        this.telemarketingText.setTag(null);
        this.recommendText = (TextView)bindings[3];
        this.recommendText.setTag(null);
        this.rentPriceText = (TextView)bindings[9];
        this.rentPriceText.setTag(null);
        this.sellPriceText = (TextView)bindings[8];
        this.sellPriceText.setTag(null);
        this.squareText = (TextView)bindings[7];
        this.squareText.setTag(null);
        // setRootTag stores this binding on the root view, then invalidateAll schedules a first
        // bind even before any details object is set.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 bit; since every block in
                // executeBindings is reached through 0x3 or a bit derived inside it, this rebinds
                // every view.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the -1 start value before the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the details variable id; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false so the caller knows this layout has
        // no such variable.
        if (20 == variableId) {
            setDetails((HouseDetailsBean.HouseDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetails(HouseDetailsBean.HouseDetails details) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new object; notifyPropertyChanged(20) informs listeners on this binding that
        // details changed.
        this.details = details;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock: a setDetails arriving while views are being written sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailsHouseSquare = null;
        SpannableStringBuilder detailsHouseDesc = null;
        String equityYearLabel = null;
        boolean detailsRecommend = false;
        String detailsTelemarketingHouse = null;
        // Read once into a local so every getter in this pass comes from the same object even if
        // setDetails runs meanwhile.
        HouseDetailsBean.HouseDetails details = this.details;
        boolean detailsFocusProperty = false;
        String detailsEquityYear = null;
        double detailsSellPrice = 0.0;
        int telemarketingLeftMargin = 0;
        String sellPriceWithUnit;
        int sellPriceVisibility;
        int equityYearVisibility;
        int recommendVisibility;
        String detailsHouseSetting;
        int onlyHouseVisibility;
        String rentPriceWithUnit;
        String usageTypeTradeStatus;
        String privyTypeText;
        boolean detailsRapidSales;
        int rentPriceVisibility;
        int focusVisibility;
        boolean equityYearNoTwo;
        int vrVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            String detailsTradeStatus;
            double detailsRentPrice;
            boolean detailsPropertyVr;
            String detailsUsageType;
            int detailsPrivy;
            String detailsSellPriceUnit;
            boolean detailsOnlyHouse;
            String detailsRentPriceUnit;
            // With details null the else branch fills the values declared without initializers;
            // houseSquare, houseDesc, equityYear, sellPrice, recommend and focusProperty keep
            // their null, 0.0 or false initializers.
            if (details != null) {
                detailsHouseSquare = details.getHouseSquare();
                detailsHouseDesc = details.getHouseDesc();
                detailsPrivy = details.getPrivy();
                detailsRentPrice = details.getRentPrice();
                detailsUsageType = details.getUsageType();
                detailsOnlyHouse = details.isOnlyHouse();
                detailsRecommend = details.isRecommend();
                detailsTradeStatus = details.getTradeStatus();
                detailsTelemarketingHouse = details.getTelemarketingHouse();
                detailsFocusProperty = details.isFocusProperty();
                detailsRentPriceUnit = details.getRentPriceUnit();
                detailsSellPriceUnit = details.getSellPriceUnit();
                detailsEquityYear = details.getEquityYear();
                detailsSellPrice = details.getSellPrice();
                detailsRapidSales = details.isRapidSales();
                detailsPropertyVr = details.getPropertyVr();
                detailsHouseSetting = details.getHouseSetting();
            }
            else {
                detailsHouseSetting = null;
                detailsPropertyVr = false;
                detailsRapidSales = false;
                detailsSellPriceUnit = null;
                detailsRentPriceUnit = null;
                detailsOnlyHouse = false;
                detailsPrivy = 0;
                detailsUsageType = null;
                detailsTradeStatus = null;
                detailsRentPrice = 0.0;
            }
            // These local bits record which branch each boolean took; later blocks test some of
            // them instead of the booleans themselves.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsOnlyHouse) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsRecommend) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsFocusProperty) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    // 0x1000 marks an item that is not focused and gates the re-read of
                    // isRecommend further down.
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsRapidSales) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    // 0x100 marks an item that is not a rapid sale; only then is the GONE or
                    // INVISIBLE telemarketing visibility worked out, because a rapid sale forces
                    // VISIBLE anyway.
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsPropertyVr) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Hands the privyType string array and the privy number to getFromArray; with details
            // null the number is 0.
            privyTypeText = getFromArray(privyText.getResources().getStringArray(R.array.privyType), detailsPrivy);
            boolean hasRentPrice = detailsRentPrice != 0.0;
            // Four spaces separate usage type from trade status, e.g. usage type A and status B
            // give "A    B".
            String usageTypeSpace = detailsUsageType + "    ";
            onlyHouseVisibility = ((detailsOnlyHouse) ? View.VISIBLE : View.GONE);
            recommendVisibility = ((detailsRecommend) ? View.VISIBLE : View.GONE);
            focusVisibility = ((detailsFocusProperty) ? View.VISIBLE : View.GONE);
            // Double-to-string concatenation, e.g. 120.0 with unit X gives "120.0X"; the text is
            // set even at 0.0, but the view is GONE then.
            rentPriceWithUnit = detailsRentPrice + detailsRentPriceUnit;
            boolean detailsEquityYearEmpty = TextUtils.isEmpty(detailsEquityYear);
            // The literal is on the left, so a null equity year gives false instead of throwing.
            equityYearNoTwo = "no-two".equals(detailsEquityYear);
            sellPriceWithUnit = detailsSellPrice + detailsSellPriceUnit;
            boolean hasSellPrice = detailsSellPrice != 0.0;
            vrVisibility = ((detailsPropertyVr) ? View.VISIBLE : View.GONE);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRentPrice) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsEquityYearEmpty) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(equityYearNoTwo) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    // 0x4 marks an equity year other than "no-two" and is the only way the block
                    // that checks for "two" runs.
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasSellPrice) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            rentPriceVisibility = ((hasRentPrice) ? View.VISIBLE : View.GONE);
            usageTypeTradeStatus = usageTypeSpace + detailsTradeStatus;
            sellPriceVisibility = ((hasSellPrice) ? View.VISIBLE : View.GONE);
            // Inverted on purpose relative to the others: an empty or null equity year hides the
            // view, any other value shows it.
            equityYearVisibility = ((detailsEquityYearEmpty) ? View.GONE : View.VISIBLE);
        }
        else {
            sellPriceWithUnit = null;
            sellPriceVisibility = 0;
            equityYearVisibility = 0;
            recommendVisibility = 0;
            detailsHouseSetting = null;
            onlyHouseVisibility = 0;
            rentPriceWithUnit = null;
            usageTypeTradeStatus = null;
            privyTypeText = null;
            detailsRapidSales = false;
            rentPriceVisibility = 0;
            focusVisibility = 0;
            equityYearNoTwo = false;
            vrVisibility = 0;
        }

        String equityLimitLabel;
        // For any equity year other than "no-two": "two" gives "满二" and anything else, e.g.
        // "five", gives "满五"; an empty value also gets "满五" but its view is GONE.
        if((dirtyFlags & 0x4L) != 0) {
            boolean equityYearTwo = "two".equals(detailsEquityYear);
            if((dirtyFlags & 0x4L) != 0) {
                if(equityYearTwo) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            equityLimitLabel = ((equityYearTwo) ? "满二" : "满五");
        }
        else {
            equityLimitLabel = null;
        }
        // Re-reads isRecommend for an unfocused item; with details null it stays false from its
        // initializer.
        if((dirtyFlags & 0x1000L) != 0) {
            if(details != null) {
                detailsRecommend = details.isRecommend();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsRecommend) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean detailsIsFocusPropertyNot;
        // Runs only when not a rapid sale; stores the negated focus flag and sets 0x80 for an
        // unfocused item, which triggers the recommend check below.
        if((dirtyFlags & 0x100L) != 0) {
            detailsIsFocusPropertyNot = !detailsFocusProperty;
            if((dirtyFlags & 0x100L) != 0) {
                if(detailsIsFocusPropertyNot) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            detailsIsFocusPropertyNot = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(equityYearNoTwo) {
                // "no-two" fills the label here because the 0x4 block that would have chosen one
                // was skipped and left it null.
                equityLimitLabel = "不满";
            }
            boolean focusOrRecommend = detailsFocusProperty || detailsRecommend;
            if((dirtyFlags & 0x3L) != 0) {
                if(focusOrRecommend) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Left margin 8 when the focus or recommend tag is shown beside the telemarketing
            // text, otherwise 0.
            telemarketingLeftMargin = ((focusOrRecommend) ? 8 : 0);
            equityYearLabel = equityLimitLabel;
        }
        boolean detailsIsRecommendNot;
        if ((dirtyFlags & 0x80L) != 0) {
            if(details != null) {
                detailsRecommend = details.isRecommend();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsRecommend) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            detailsIsRecommendNot = !detailsRecommend;
        }
        else {
            detailsIsRecommendNot = false;
        }
        // Telemarketing tag: visible for rapid sales, otherwise gone unless focused or recommended, then invisible
        int telemarketingVisibility;
        if ((dirtyFlags & 0x100L) != 0) {
            // A focused item forces recommendNot to false, so the result is INVISIBLE; e.g. focus
            // false and recommend true sets 0x80, gives recommendNot false and also ends
            // INVISIBLE, keeping the view's space.
            if(!detailsIsFocusPropertyNot) {
                detailsIsRecommendNot = false;
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(detailsIsRecommendNot) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            telemarketingVisibility = ((detailsIsRecommendNot) ? View.GONE : View.INVISIBLE);
        }
        else {
            telemarketingVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A rapid sale replaces the value with VISIBLE; in that case 0x100 was never set and
            // the 0 from the else branch above is overwritten here.
            if(detailsRapidSales) {
                telemarketingVisibility = View.VISIBLE;
            }
        }
        else {
            telemarketingVisibility = 0;
        }
        // All writes share the 0x3 gate, so each pass that reaches here rewrites every view,
        // including hiding those whose value went to 0.0, false or empty.
        if ((dirtyFlags & 0x3L) != 0) {
            this.vrTag.setVisibility(vrVisibility);
            TextViewBindingAdapter.setText(this.equityYearText, equityYearLabel);
            this.equityYearText.setVisibility(equityYearVisibility);
            this.focusTag.setVisibility(focusVisibility);
            TextViewBindingAdapter.setText(this.houseDescText, detailsHouseDesc);
            TextViewBindingAdapter.setText(this.houseSettingText, detailsHouseSetting);
            TextViewBindingAdapter.setText(this.usageText, usageTypeTradeStatus);
            this.onlyHouseText.setVisibility(onlyHouseVisibility);
            TextViewBindingAdapter.setText(this.privyText, privyTypeText);
            LinearLayoutBindingAdapter.setLeftMargin(this.telemarketingText, telemarketingLeftMargin);
            TextViewBindingAdapter.setText(this.telemarketingText, detailsTelemarketingHouse);
            this.telemarketingText.setVisibility(telemarketingVisibility);
            this.recommendText.setVisibility(recommendVisibility);
            TextViewBindingAdapter.setText(this.rentPriceText, rentPriceWithUnit);
            this.rentPriceText.setVisibility(rentPriceVisibility);
            TextViewBindingAdapter.setText(this.sellPriceText, sellPriceWithUnit);
            this.sellPriceText.setVisibility(sellPriceVisibility);
            TextViewBindingAdapter.setText(this.squareText, detailsHouseSquare);
        }
    }

    public static HouseDetailsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, so a view from another layout fails
        // here with RuntimeException instead of a bad cast later.
        if (!"layout/item_house_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseDetailsItemBinding(bindingComponent, view);
    }
}
