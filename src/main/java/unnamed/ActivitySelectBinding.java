/*
 * Binds a selection screen that has no variables of its own. It maps a LinearLayout root, an
 * included toolbar binding and a RecyclerView, and each binding pass only forwards work to the
 * toolbar. A full invalidation sets 0x2 and also invalidates the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class ActivitySelectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes one assistant_toolbar whose binding goes to slot 1; the list is an
        // id-only view in slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"assistant_toolbar"},
            new int[] {1},
            new int[] {R.layout.assistant_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rev_select, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final AssistantToolbarBinding assistantToolbar;
    public final android.support.v7.widget.RecyclerView selectList;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One observer slot, 0, is used for the toolbar. The list's tag is not cleared because it has
     * no bound expressions.
     */
    public ActivitySelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.assistantToolbar = (AssistantToolbarBinding) bindings[1];
        setContainedBinding(this.assistantToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        assistantToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending while a local flag is set or the toolbar still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistantToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables. Any id is reported as set, and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantToolbar((AssistantToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar change sets 0x1, which executeBindings never tests. Returning true only requests
     * the pass that runs the toolbar's bindings.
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
     * The flags are cleared and not otherwise read; the only work done is the toolbar's.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(assistantToolbar);
    }
    /**
     * Only a root tagged with this layout's marker is accepted; any other view, including one with
     * a null tag, throws a RuntimeException.
     */
    public static ActivitySelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): assistantToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
