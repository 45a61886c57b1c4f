/*
 * Binds a layout with no variables. Its root holds an included toolbar layout and a content
 * LinearLayout. The included toolbar has its own binding: it is observed in slot 0, invalidated
 * with this one, and run from this binding's executeBindings(). A rebind here therefore always
 * reaches the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class ActivityUnbindBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AssistantToolbarBinding includedAssistantToolbar;
    public final LinearLayout llContent;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Sized to the three binding slots. The root, at index 0, includes the assistant_toolbar
        // layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]
                        {"assistant_toolbar"},
                new int[]
                        {1},
                new int[]
                        {R.layout.assistant_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
    }

    public ActivityUnbindBinding(DataBindingComponent st, View root) {
        // One observable slot, used for the included toolbar binding.
        super(st, root, 1);
        final Object[] bindings = mapBindings(st, root, 3, sIncludes, sViewsWithIds);
        this.includedAssistantToolbar = (AssistantToolbarBinding) bindings[1];
        // Registers the child binding with this one so it is managed as part of this binding.
        setContainedBinding(this.includedAssistantToolbar);
        this.llContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full rebind refreshes both bindings.
        includedAssistantToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is still pending if the child has any, even when this binding's own mask is 0.
        if (includedAssistantToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbar((AssistantToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Any change reported by the included binding only sets bit 1. The child binds its own views.
     */
    private boolean onChangeIncludedToolbar(AssistantToolbarBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings on every pass. This layout binds no views of its own,
        // so the copied flags are not consulted.
        executeBindingsOn(includedAssistantToolbar);
    }

    public static ActivityUnbindBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_unbind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnbindBinding(bindingComponent, view);
    }
}
