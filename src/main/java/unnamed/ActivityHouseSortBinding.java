/*
 * Fills a house-list filter form from a HouseListSortParams object. Nine EditFormView rows get
 * strings read from the params, with the price and area rows built as min-to-max ranges, and the
 * included toolbar binding runs from the same passes. The params object is observed both as a
 * whole and per property: onChangeSortParams maps each property id to its own dirty bit.
 * executeBindings reads and writes a row only when its own bit, the params bit 0x1 or the
 * all-bindings bit 0x8000 is set. The sliders, checkbox and buttons are only exposed as fields and
 * get no values here.
 */
package unnamed;

import android.view.View;

import com.meldezo.borker.R;

public class ActivityHouseSortBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots: index 0 is the root, indices 1 to 9 are the nine form rows and index 10 is the
        // toolbar include. Indices 11 to 15 are the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"assistant_toolbar",},
            new int[] {10},
            new int[] {R.layout.assistant_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mrs_price_slider, 11);
        sViewsWithIds.put(R.id.mrs_square_slider, 12);
        sViewsWithIds.put(R.id.cb_public_account, 13);
        sViewsWithIds.put(R.id.btn_reset, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
    }
    // views
    public final android.widget.Button btnOk;
    public final android.widget.Button btnReset;
    public final android.widget.CheckBox cbPublicAccount;
    public final AssistantToolbarBinding assistantToolbar;
    public final com.welvilia.assistant.view.widget.EditFormView albumName;
    public final com.welvilia.assistant.view.widget.EditFormView department;
    public final com.welvilia.assistant.view.widget.EditFormView employee;
    public final com.welvilia.assistant.view.widget.EditFormView houseType;
    private final android.widget.LinearLayout root;
    public final com.welvilia.assistant.view.widget.EditFormView otherDetail;
    public final com.welvilia.assistant.view.widget.EditFormView sellPrice;
    public final com.welvilia.assistant.view.widget.EditFormView surveyString;
    public final com.welvilia.assistant.view.widget.EditFormView usage;
    private final com.welvilia.assistant.view.widget.EditFormView squareRange;
    public final com.welvilia.assistant.view.widget.MaterialRangeSlider mrsPriceSlider;
    public final com.welvilia.assistant.view.widget.MaterialRangeSlider mrsSquareSlider;
    /**
     * Holds the last value passed to setSortParams. executeBindings reads it once into a local at
     * the start of each pass.
     */
    private com.welvilia.data.params.HouseListSortParams mSortParams;

    public ActivityHouseSortBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 is the params object and 1 is the toolbar binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.assistantToolbar = (AssistantToolbarBinding) bindings[10];
        setContainedBinding(this.assistantToolbar);
        this.btnOk = (android.widget.Button) bindings[15];
        this.btnReset = (android.widget.Button) bindings[14];
        this.cbPublicAccount = (android.widget.CheckBox) bindings[13];
        this.albumName = (com.welvilia.assistant.view.widget.EditFormView) bindings[9];
        this.albumName.setTag(null);
        this.department = (com.welvilia.assistant.view.widget.EditFormView) bindings[4];
        this.department.setTag(null);
        this.employee = (com.welvilia.assistant.view.widget.EditFormView) bindings[5];
        this.employee.setTag(null);
        this.houseType = (com.welvilia.assistant.view.widget.EditFormView) bindings[1];
        this.houseType.setTag(null);
        this.otherDetail = (com.welvilia.assistant.view.widget.EditFormView) bindings[7];
        this.otherDetail.setTag(null);
        this.sellPrice = (com.welvilia.assistant.view.widget.EditFormView) bindings[2];
        this.sellPrice.setTag(null);
        this.surveyString = (com.welvilia.assistant.view.widget.EditFormView) bindings[8];
        this.surveyString.setTag(null);
        this.usage = (com.welvilia.assistant.view.widget.EditFormView) bindings[6];
        this.usage.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.squareRange = (com.welvilia.assistant.view.widget.EditFormView) bindings[3];
        this.squareRange.setTag(null);
        this.mrsPriceSlider = (com.welvilia.assistant.view.widget.MaterialRangeSlider) bindings[11];
        this.mrsSquareSlider = (com.welvilia.assistant.view.widget.MaterialRangeSlider) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8000, so this single bit makes the next
                // pass read and write every row.
                mDirtyFlags = 0x8000L;
        }
        // The toolbar is invalidated on its own, since this binding's flags do not reach the
        // toolbar's views.
        assistantToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts here too, because its bindings run at the end of this
        // binding's pass.
        if (assistantToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only accepted id. Anything else returns false and leaves the form unchanged.
        if (22 == variableId) {
            setSortParams((com.welvilia.data.params.HouseListSortParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortParams(com.welvilia.data.params.HouseListSortParams sortParams) {
        // Registering the params object moves the property listener off the previous object, so a
        // replaced object no longer dirties this form.
        updateRegistration(0, sortParams);
        this.mSortParams = sortParams;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortParams((com.welvilia.data.params.HouseListSortParams) object, fieldId);
            case 1 :
                return onChangeAssistantToolbar((AssistantToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit, so a single property change rewrites only its own row.
     * fieldId 0 sets 0x1, which every row mask includes. Ids 53, 11 and 52 feed the sell-price
     * content, 41 its title, and 56 and 55 the square range. Unknown ids return false.
     */
    private boolean onChangeSortParams(com.welvilia.data.params.HouseListSortParams SortParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar's change sets 0x2, the only bit left out of the 0xfffd mask, so it triggers no
     * params reads.
     */
    private boolean onChangeAssistantToolbar(AssistantToolbarBinding AssistantToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every row in this pass is built from the same params object.
        com.welvilia.data.params.HouseListSortParams sortParams = mSortParams;
        java.lang.String sellPriceMax = null;
        java.lang.String defaultUnit = null;
        java.lang.String sellPriceMin = null;
        java.lang.String sellPriceString = null;
        java.lang.String otherDetailString = null;
        java.lang.String usageString = null;
        java.lang.String surveyStringString = null;
        java.lang.String employeeString = null;
        java.lang.String squareRangeString = null;
        java.lang.String albumNameString = null;
        java.lang.String departmentString = null;
        java.lang.String priceTypeTitle = null;
        java.lang.String houseTypeString = null;

        // 0xfffd is every bit except the toolbar's 0x2, so a toolbar-only change skips all reads
        // and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0xfffdL) != 0) {

            // 0x8039 combines params, the three sell-price bits 0x8, 0x10 and 0x20, and all
            // bindings.
            if ((dirtyFlags & 0x8039L) != 0) {

                if (sortParams != null) {
                    // read sortParams.sellPriceMax
                    sellPriceMax = sortParams.getSellPriceMax();
                    // read sortParams.defaultUnit
                    defaultUnit = sortParams.getDefaultUnit();
                    // read sortParams.sellPriceMin
                    sellPriceMin = sortParams.getSellPriceMin();
                }

                // read sellPriceMin + defaultUnit + "-" + sellPriceMax + defaultUnit + "+"
                sellPriceString = (((((sellPriceMin) + (defaultUnit)) + ("-")) + (sellPriceMax)) + (defaultUnit)) + ("+");
            }
            // Each single-value row pairs the params bit with its own bit and 0x8000; for example,
            // 0x9001 is params, otherDetail's 0x1000 and all bindings. A null params object leaves
            // the value null.
            if ((dirtyFlags & 0x9001L) != 0 && sortParams != null) {
                // read sortParams.otherDetail
                otherDetailString = sortParams.getOtherDetail();
            }
            if ((dirtyFlags & 0x8801L) != 0 && sortParams != null) {
                // read sortParams.usage
                usageString = sortParams.getUsage();
            }
            if ((dirtyFlags & 0xa001L) != 0 && sortParams != null) {
                // read sortParams.surveyString
                surveyStringString = sortParams.getSurveyString();
            }
            if ((dirtyFlags & 0x8401L) != 0 && sortParams != null) {
                // read sortParams.employee
                employeeString = sortParams.getEmployee();
            }
            // 0x8181 combines params, the square bits 0x80 and 0x100, and all bindings. All three
            // square getters are read together whenever any of those bits is set.
            if ((dirtyFlags & 0x8181L) != 0) {
                java.lang.String squareMin = null;
                java.lang.String defaultSquareUnit = null;
                java.lang.String squareMax = null;

                if (sortParams != null) {
                    // read sortParams.squareMin
                    squareMin = sortParams.getSquareMin();
                    // read sortParams.defaultSquareUnit
                    defaultSquareUnit = sortParams.getDefaultSquareUnit();
                    // read sortParams.squareMax
                    squareMax = sortParams.getSquareMax();
                }

                // read squareMin + defaultSquareUnit + "-" + squareMax + defaultSquareUnit + "+"
                squareRangeString = (((((squareMin) + (defaultSquareUnit)) + ("-")) + (squareMax)) + (defaultSquareUnit)) + ("+");
            }
            if ((dirtyFlags & 0xc001L) != 0 && sortParams != null) {
                // read sortParams.albumName
                albumNameString = sortParams.getAlbumName();
            }
            if ((dirtyFlags & 0x8201L) != 0 && sortParams != null) {
                // read sortParams.department
                departmentString = sortParams.getDepartment();
            }
            // priceTypeTitle has its own bit 0x40 and feeds the sell-price row's title rather than
            // its content, so the title and the range refresh independently.
            if ((dirtyFlags & 0x8041L) != 0 && sortParams != null) {
                // read sortParams.priceTypeTitle
                priceTypeTitle = sortParams.getPriceTypeTitle();
            }
            if ((dirtyFlags & 0x8005L) != 0 && sortParams != null) {
                // read sortParams.houseType
                houseTypeString = sortParams.getHouseType();
            }
        }
        // Each write uses the same mask as its read, so a row is touched only when its value was
        // recomputed in this pass. A null value is still passed to setInputContent.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.albumName.setInputContent(albumNameString);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.department.setInputContent(departmentString);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.employee.setInputContent(employeeString);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.houseType.setInputContent(houseTypeString);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.otherDetail.setInputContent(otherDetailString);
        }
        if ((dirtyFlags & 0x8039L) != 0) {

            this.sellPrice.setInputContent(sellPriceString);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            // The same sellPrice view receives both the content under 0x8039 and the title under
            // 0x8041, in separate steps.
            this.sellPrice.setTitle(priceTypeTitle);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.surveyString.setInputContent(surveyStringString);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.usage.setInputContent(usageString);
        }
        if ((dirtyFlags & 0x8181L) != 0) {

            this.squareRange.setInputContent(squareRangeString);
        }
        // The toolbar's bindings run after the form rows, within the same pass.
        executeBindingsOn(assistantToolbar);
    }

    public static ActivityHouseSortBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_house_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseSortBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortParams
        flag 1 (0x2L): assistantToolbar
        flag 2 (0x4L): sortParams.houseType
        flags 3-5 (0x8L, 0x10L, 0x20L): sortParams sell price
        flag 6 (0x40L): sortParams.priceTypeTitle
        flags 7-8 (0x80L, 0x100L): sortParams square range
        flag 9 (0x200L): sortParams.department
        flag 10 (0x400L): sortParams.employee
        flag 11 (0x800L): sortParams.usage
        flag 12 (0x1000L): sortParams.otherDetail
        flag 13 (0x2000L): sortParams.surveyString
        flag 14 (0x4000L): sortParams.albumName
        flag 15 (0x8000L): all bindings
      flag mapping end*/
}
