/*
 * Binds the assistant_toolbar layout, whose only view is the root Toolbar; with no variables and
 * no observables, its pass just clears the flag that invalidateAll sets.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class AssistantToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public final Toolbar toolbar;
    private long dirtyFlags = -1L;

    public AssistantToolbarBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // One entry: index 0, the root Toolbar; there are no includes and no id-only views.
        Object[] bindings = mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and hasPendingBindings reports it until executeBindings clears
            // it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static AssistantToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's own tag, so a mismatched view is never
        // mapped.
        if (!"layout/assistant_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AssistantToolbarBinding(bindingComponent, view);

    }

}
// flag mapping
//   flag 0 (0x1L): null
