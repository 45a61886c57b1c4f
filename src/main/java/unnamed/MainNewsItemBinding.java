/*
 * Holds typed references to a three-view layout: the root LinearLayout, found by tag, and imgHint
 * and tvContent, found by id. It has no variables and observes nothing, so a rebind only clears
 * the dirty bits and never writes to a view. Content has to be set on the public fields directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class MainNewsItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_hint, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView imgHint;
    public final android.widget.TextView tvContent;
    
    private long mDirtyFlags = -1;

    public MainNewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgHint = (android.widget.ImageView) bindings[1];
        this.tvContent = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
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
            // Returns true for every id without storing the value, since there is no variable
            // field to hold it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is all a pass does; it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    public static MainNewsItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; anything else throws
        // RuntimeException.
        if (!"layout/item_main_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainNewsItemBinding(bindingComponent, view);
    }
}
