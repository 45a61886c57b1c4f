/*
 * Binds the add-photo tile's single root view and nothing else. setVariable turns every id away
 * and a binding pass only clears the one invalidateAll bit, so after the first pass
 * hasPendingBindings answers false until invalidateAll is called again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

/**
 * The add-photo tile of the upload grid. It has no variables: the adapter's item, position and
 * extra are not taken, and executeBindings() writes nothing.
 */
public class ItemPhotoSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout;

    /**
     * mapBindings looks for one view, the FrameLayout root in slot 0.
     */
    public ItemPhotoSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, so a caller that sets values by id learns that none is used; nothing
        // is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only a view tagged for item_photo_select is accepted; any other tag, null too, throws
     * RuntimeException.
     */
    public static ItemPhotoSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_photo_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoSelectBinding(bindingComponent, view);
    }
}
