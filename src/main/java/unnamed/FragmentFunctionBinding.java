/*
 * Binds the fragment_function layout: a LinearLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, both found by id and exposed to callers. No variables or observables are declared,
 * so onFieldChange never reports a change, and executeBindings only clears the flag set by
 * invalidateAll. bind checks the root's tag before constructing the binding.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class FragmentFunctionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These slots must match the constructor's casts: swipe_refresh_layout goes to 1 and
        // rec_fun goes to 2.
        viewsWithIds.put(R.id.swipe_refresh_layout, 1);
        viewsWithIds.put(R.id.rec_fun, 2);
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private final LinearLayout llRoot;
    private long dirtyFlags = -1L;

    public FragmentFunctionBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three entries: the root at 0 and the two id-mapped views at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; the constructor sets it through this method, so a new
            // binding reports pending work until its first pass.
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
        // Returns true for any id and stores nothing.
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

    public static FragmentFunctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's own tag.
        if (!"layout/fragment_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFunctionBinding(bindingComponent, view);

    }
}
// flag mapping
//   flag 0 (0x1L): null
