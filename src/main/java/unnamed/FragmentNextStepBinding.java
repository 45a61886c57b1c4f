/*
 * Holds typed references to the views of one form-style layout and joins Android data binding's
 * rebind cycle, with no variables or expressions attached. The static id table tells the base
 * class's mapBindings which view ids to collect and which slot of a 56-entry array each one fills.
 * The constructor then casts each slot into a public final field. After construction,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the shared
 * mDirtyFlags word under the object's lock. bind checks the root's layout tag before it builds an
 * instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class FragmentNextStepBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot it fills in the array from mapBindings. Slot 0 is kept for the
     * root, so the ids take slots 1 to 55 and the array size passed in the constructor must be 56.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the index the constructor reads for the same field. For
        // example, tv_price goes into slot 8 and the constructor casts bindings[8] into tvPrice.
        // Renumbering here without changing the constructor would cast the wrong view or throw a
        // ClassCastException.
        sViewsWithIds.put(R.id.view_request_Focus, 1);
        sViewsWithIds.put(R.id.scroll_root_view, 2);
        sViewsWithIds.put(R.id.tv_door_width_title, 3);
        sViewsWithIds.put(R.id.tv_select_decoration, 4);
        sViewsWithIds.put(R.id.tv_orientation_title, 5);
        sViewsWithIds.put(R.id.tv_select_orientation, 6);
        // lv_selling_price, lv_lease and lv_input_loan are read back as LinearLayout fields, so
        // the layout must declare them as LinearLayout or the constructor's cast fails.
        sViewsWithIds.put(R.id.lv_selling_price, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.et_input_price, 9);
        sViewsWithIds.put(R.id.tv_price_unit, 10);
        sViewsWithIds.put(R.id.tv_sell_unit_price_title, 11);
        sViewsWithIds.put(R.id.tv_sell_unit_price, 12);
        sViewsWithIds.put(R.id.tv_sell_unit, 13);
        sViewsWithIds.put(R.id.et_lowest_price_title, 14);
        sViewsWithIds.put(R.id.et_lowest_price, 15);
        sViewsWithIds.put(R.id.lv_lease, 16);
        sViewsWithIds.put(R.id.tv_lease_price, 17);
        sViewsWithIds.put(R.id.et_input_lease_price, 18);
        sViewsWithIds.put(R.id.tv_lease_price_unit, 19);
        sViewsWithIds.put(R.id.tv_lease_unit_price_title, 20);
        sViewsWithIds.put(R.id.tv_lease_unit_price, 21);
        sViewsWithIds.put(R.id.tv_lease_unit, 22);
        sViewsWithIds.put(R.id.et_lease_lowest_price_title, 23);
        sViewsWithIds.put(R.id.et_lease_lowest_price, 24);
        sViewsWithIds.put(R.id.tv_commission_data_title, 25);
        sViewsWithIds.put(R.id.tv_select_delegation_date, 26);
        sViewsWithIds.put(R.id.iv_select_delegation, 27);
        sViewsWithIds.put(R.id.tv_commission_type_title, 28);
        sViewsWithIds.put(R.id.tv_select_delegation_way, 29);
        sViewsWithIds.put(R.id.tv_source_title, 30);
        sViewsWithIds.put(R.id.tv_select_source, 31);
        sViewsWithIds.put(R.id.tv_commission_code_title, 32);
        sViewsWithIds.put(R.id.et_input_delegation_code, 33);
        sViewsWithIds.put(R.id.tv_buying_time_title, 34);
        sViewsWithIds.put(R.id.tv_select_buy, 35);
        sViewsWithIds.put(R.id.tv_select_buy_time, 36);
        sViewsWithIds.put(R.id.iv_select_buy_time, 37);
        sViewsWithIds.put(R.id.tv_only_housing_title, 38);
        sViewsWithIds.put(R.id.tv_select_house, 39);
        sViewsWithIds.put(R.id.tv_select_purpose, 40);
        sViewsWithIds.put(R.id.tv_select_income, 41);
        sViewsWithIds.put(R.id.tv_select_loan, 42);
        sViewsWithIds.put(R.id.lv_input_loan, 43);
        sViewsWithIds.put(R.id.et_input_loan, 44);
        sViewsWithIds.put(R.id.v_input_loan, 45);
        sViewsWithIds.put(R.id.tv_handover_date_title, 46);
        sViewsWithIds.put(R.id.tv_select_delivery_date, 47);
        sViewsWithIds.put(R.id.iv_select_delivery_date, 48);
        sViewsWithIds.put(R.id.et_input_case_number, 49);
        sViewsWithIds.put(R.id.tv_tag, 50);
        sViewsWithIds.put(R.id.tv_tag_high_quality, 51);
        sViewsWithIds.put(R.id.tv_tag_focus_on, 52);
        sViewsWithIds.put(R.id.tv_tag_quick_sell, 53);
        sViewsWithIds.put(R.id.et_input_remark_title, 54);
        sViewsWithIds.put(R.id.et_input_remark, 55);
    }
    // views
    public final android.widget.EditText etInputCaseNumber;
    public final android.widget.EditText etInputDelegationCode;
    public final android.widget.EditText etInputLeasePrice;
    public final android.widget.EditText etInputLoan;
    public final android.widget.EditText etInputPrice;
    public final android.widget.EditText etInputRemark;
    public final android.widget.TextView etInputRemarkTitle;
    public final android.widget.EditText etLeaseLowestPrice;
    public final android.widget.TextView etLeaseLowestPriceTitle;
    public final android.widget.EditText etLowestPrice;
    public final android.widget.TextView etLowestPriceTitle;
    public final android.support.v7.widget.AppCompatImageView ivSelectBuyTime;
    public final android.support.v7.widget.AppCompatImageView ivSelectDelegation;
    public final android.support.v7.widget.AppCompatImageView ivSelectDeliveryDate;
    public final android.widget.LinearLayout lvInputLoan;
    public final android.widget.LinearLayout lvLease;
    public final android.widget.LinearLayout lvSellingPrice;
    /**
     * Private because callers reach the root through the base class's getRoot. The field exists so
     * the constructor can clear the root's tag.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ScrollView scrollRootView;
    public final android.widget.TextView tvBuyingTimeTitle;
    public final android.widget.TextView tvCommissionCodeTitle;
    public final android.widget.TextView tvCommissionDataTitle;
    public final android.widget.TextView tvCommissionTypeTitle;
    public final android.widget.TextView tvDoorWidthTitle;
    public final android.widget.TextView tvHandoverDateTitle;
    public final android.widget.TextView tvLeasePrice;
    /**
     * Fields typed as DrawableTextView are cast without any check, so the layout must declare
     * exactly that class, or a subclass, at the matching id.
     */
    public final com.welvilia.assistant.view.widget.DrawableTextView tvLeasePriceUnit;
    public final android.widget.TextView tvLeaseUnit;
    public final android.widget.TextView tvLeaseUnitPrice;
    public final android.widget.TextView tvLeaseUnitPriceTitle;
    public final android.widget.TextView tvOnlyHousingTitle;
    public final android.widget.TextView tvOrientationTitle;
    public final android.widget.TextView tvPrice;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvPriceUnit;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectBuy;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectBuyTime;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectDecoration;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectDelegationDate;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectDelegationWay;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectDeliveryDate;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectHouse;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectIncome;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectLoan;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectOrientation;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectPurpose;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvSelectSource;
    public final android.widget.TextView tvSellUnit;
    public final android.widget.TextView tvSellUnitPrice;
    public final android.widget.TextView tvSellUnitPriceTitle;
    public final android.widget.TextView tvSourceTitle;
    public final android.widget.TextView tvTag;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvTagFocusOn;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvTagHighQuality;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvTagQuickSell;
    /**
     * Kept as a plain View, so the layout may use any view type for v_input_loan and
     * view_request_Focus and the cast still succeeds.
     */
    public final android.view.View vInputLoan;
    public final android.view.View viewRequestFocus;

    /**
     * Expects the root view inflated from this layout; bind below checks the root's tag before it
     * calls this constructor.
     */
    public FragmentNextStepBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable local fields. It is zero because nothing
        // here is watched for changes, so onFieldChange has nothing registered to report.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once, putting the root in slot 0 and each view whose id
        // appears in sViewsWithIds in its slot. Any id missing from the inflated tree leaves its
        // slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        // Every field below is a plain cast of one slot, so each field type must match the view
        // class the layout declares at that id.
        this.etInputCaseNumber = (android.widget.EditText) bindings[49];
        this.etInputDelegationCode = (android.widget.EditText) bindings[33];
        this.etInputLeasePrice = (android.widget.EditText) bindings[18];
        this.etInputLoan = (android.widget.EditText) bindings[44];
        this.etInputPrice = (android.widget.EditText) bindings[9];
        this.etInputRemark = (android.widget.EditText) bindings[55];
        this.etInputRemarkTitle = (android.widget.TextView) bindings[54];
        this.etLeaseLowestPrice = (android.widget.EditText) bindings[24];
        this.etLeaseLowestPriceTitle = (android.widget.TextView) bindings[23];
        this.etLowestPrice = (android.widget.EditText) bindings[15];
        this.etLowestPriceTitle = (android.widget.TextView) bindings[14];
        this.ivSelectBuyTime = (android.support.v7.widget.AppCompatImageView) bindings[37];
        this.ivSelectDelegation = (android.support.v7.widget.AppCompatImageView) bindings[27];
        this.ivSelectDeliveryDate = (android.support.v7.widget.AppCompatImageView) bindings[48];
        this.lvInputLoan = (android.widget.LinearLayout) bindings[43];
        this.lvLease = (android.widget.LinearLayout) bindings[16];
        this.lvSellingPrice = (android.widget.LinearLayout) bindings[7];
        // Slot 0 is the root and is cast to LinearLayout, so the layout's top-level view must be a
        // LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/fragment_next_step_0" tag the root was inflated with, which leaves
        // the plain tag free for app use. After this, calling bind on the same view fails its tag
        // check.
        this.rootLayout.setTag(null);
        this.scrollRootView = (android.widget.ScrollView) bindings[2];
        this.tvBuyingTimeTitle = (android.widget.TextView) bindings[34];
        this.tvCommissionCodeTitle = (android.widget.TextView) bindings[32];
        this.tvCommissionDataTitle = (android.widget.TextView) bindings[25];
        this.tvCommissionTypeTitle = (android.widget.TextView) bindings[28];
        this.tvDoorWidthTitle = (android.widget.TextView) bindings[3];
        this.tvHandoverDateTitle = (android.widget.TextView) bindings[46];
        this.tvLeasePrice = (android.widget.TextView) bindings[17];
        this.tvLeasePriceUnit = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[19];
        this.tvLeaseUnit = (android.widget.TextView) bindings[22];
        this.tvLeaseUnitPrice = (android.widget.TextView) bindings[21];
        this.tvLeaseUnitPriceTitle = (android.widget.TextView) bindings[20];
        this.tvOnlyHousingTitle = (android.widget.TextView) bindings[38];
        this.tvOrientationTitle = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvPriceUnit = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[10];
        this.tvSelectBuy = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[35];
        this.tvSelectBuyTime = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[36];
        this.tvSelectDecoration = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[4];
        this.tvSelectDelegationDate = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[26];
        this.tvSelectDelegationWay = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[29];
        this.tvSelectDeliveryDate = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[47];
        this.tvSelectHouse = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[39];
        this.tvSelectIncome = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[41];
        this.tvSelectLoan = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[42];
        this.tvSelectOrientation = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[6];
        this.tvSelectPurpose = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[40];
        this.tvSelectSource = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[31];
        this.tvSellUnit = (android.widget.TextView) bindings[13];
        this.tvSellUnitPrice = (android.widget.TextView) bindings[12];
        this.tvSellUnitPriceTitle = (android.widget.TextView) bindings[11];
        this.tvSourceTitle = (android.widget.TextView) bindings[30];
        this.tvTag = (android.widget.TextView) bindings[50];
        this.tvTagFocusOn = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[52];
        this.tvTagHighQuality = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[51];
        this.tvTagQuickSell = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[53];
        this.vInputLoan = (android.view.View) bindings[45];
        this.viewRequestFocus = (android.view.View) bindings[1];
        // Stores this binding on the root under a keyed tag, separate from the plain tag cleared
        // above, so the base class can find the binding from the view later.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled. It replaces
        // the all-ones starting value of mDirtyFlags with the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Marks the whole layout as stale and schedules executeBindings. Because the layout has no
     * expressions, the only effect of that rebind is to clear the flag again.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this layout defines, so it
                // stands for everything.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the batch instead of running executeBindings inside this call.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is from construction or invalidateAll until
     * executeBindings has run. The lock keeps the read consistent with writers on other threads.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The empty switch matches no local field id, so every change report returns false and
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots mDirtyFlags and resets it inside the lock, so flags raised while a batch runs stay
     * pending for the next rebind. This layout has no view updates to apply for any flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // the root view carries the tag of the layout it was inflated from
    public static FragmentNextStepBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares against the tag set on the root at inflation. Putting the literal first means a
        // view with no tag gives false instead of a NullPointerException, and the message then
        // shows "null".
        if (!"layout/fragment_next_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Passes the same bindingComponent through, which the base class keeps for use by binding
        // adapters.
        return new FragmentNextStepBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
