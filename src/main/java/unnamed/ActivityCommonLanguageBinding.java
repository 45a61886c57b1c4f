/*
 * Keeps the text of tvCommonLanguage in step with the view model's categoryFilter observable, and
 * runs the included toolbar binding from the same passes. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, registers the current field, writes the text and then runs the toolbar's own
 * pending bindings. The constructor must map the views before calling invalidateAll, because
 * invalidateAll reaches into assistantToolbar.
 */
package unnamed;

import android.view.View;

import com.meldezo.borker.R;

/**
 * Binds the view model's category filter to tvCommonLanguage and forwards each binding pass to the included
 * toolbar binding.
 */
public class ActivityCommonLanguageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The index array has 5 slots: 0 is the root layout, 1 the text view and 2 the included
        // toolbar. Slots 3 and 4 are the views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar include lives inside the view at index 0, and its binding lands at index 2,
        // which the constructor casts to AssistantToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"assistant_toolbar",},
            new int[] {2},
            new int[] {R.layout.assistant_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.rev_common_language, 4);
    }
    // views
    public final android.widget.LinearLayout root;
    public final AssistantToolbarBinding assistantToolbar;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView revCommonLanguage;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvCommonLanguage;
    // variables
    private CommonLanguageViewModel mVm;

    public ActivityCommonLanguageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observed slots: 0 is the toolbar binding and 1 is vm.categoryFilter, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree once and fills the array by index, so every index
        // cast below must agree with sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.assistantToolbar = (AssistantToolbarBinding) bindings[2];
        setContainedBinding(this.assistantToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.revCommonLanguage = (android.support.v7.widget.RecyclerView) bindings[4];
        this.root = (android.widget.LinearLayout) bindings[3];
        this.tvCommonLanguage = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[1];
        this.tvCommonLanguage.setTag(null);
        setRootTag(root);
        // Starts from the all-bindings flag, so the first pass fills every bound view before any
        // variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any finer bits are replaced by 0x8. The 0xe
                // mask in executeBindings still includes 0x8, so the text is rewritten anyway.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated separately, because setting this binding's flag does
        // not mark the toolbar's own views dirty.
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
        // Pending work in the included toolbar counts as pending here too, since its bindings run
        // from this binding's executeBindings.
        if (assistantToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66 is the only id accepted. Any other id leaves the binding untouched and returns false,
        // so the caller can tell the variable was ignored.
        if (66 == variableId) {
            setVm((CommonLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not observed. Only its categoryFilter field is, and that is registered
     * during the next pass.
     */
    public void setVm(CommonLanguageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantToolbar((AssistantToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Any toolbar change is reduced to bit 0x1, which falls outside the 0xe mask, so it leads only
     * to executeBindingsOn at the end of the next pass.
     */
    private boolean onChangeAssistantToolbar(AssistantToolbarBinding AssistantToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds vm.categoryFilter. A fieldId of 0 means the field's value was set, and that
     * marks bit 0x2.
     */
    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        CommonLanguageViewModel vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmTitle = null;

        // 0xe covers vm.categoryFilter, vm and all bindings. A toolbar-only change (0x1) skips the text and
        // only reaches executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.categoryFilter
                    vmTitle = vm.categoryFilter;
                }
                // Registering on every pass moves the listener to the current field, or drops it
                // when vm or its field is null.
                updateRegistration(1, vmTitle);


                if (vmTitle != null) {
                    // read vm.categoryFilter.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // vmTitleGet stays null when vm or its field is null, and that null is still passed on
            // to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommonLanguage, vmTitleGet);
        }
        // Runs after this binding's own views, so the toolbar's pending bindings execute within
        // the same pass.
        executeBindingsOn(assistantToolbar);
    }

    public static ActivityCommonLanguageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_common_language_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonLanguageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assistantToolbar
        flag 1 (0x2L): vm.categoryFilter
        flag 2 (0x4L): vm
        flag 3 (0x8L): all bindings
      flag mapping end*/
}
