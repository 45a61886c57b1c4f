/*
 * Wraps a layout whose root is a LinearLayout holding a FrameLayout exposed as flContent. It has
 * no variables and observes no fields, so a binding pass only clears the single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class SingleHouseListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flContent;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame is found by this id and stored at index 1 of the bindings array. The field
        // that holds it is named flContent.
        sViewsWithIds.put(R.id.fra_empty_content, 1);
    }

    public SingleHouseListBinding(DataBindingComponent st, View root) {
        // Zero observable slots, matching onFieldChange() always returning false.
        super(st, root, 0);
        final Object[] bindings = mapBindings(st, root, 2, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings() just clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    public static SingleHouseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the single-house-list layout. Binding a view from any other
        // layout throws here.
        if (!"layout/activity_single_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SingleHouseListBinding(bindingComponent, view);
    }
}
