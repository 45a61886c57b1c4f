/*
 * Finds the root LinearLayout and its three RecyclerViews and hands the lists out for the caller
 * to fill. No variable or dirty bit touches them, so a binding pass only clears the invalidateAll
 * bit.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

/**
 * Binds item_relation_list: the three side-by-side lists of RelationListView (first level, second
 * level, third level). It has no variables.
 */
public class ItemRelationListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three lists are found by their ids rather than by binding tags; the numbers given
        // here are their slots, 1 to 3, in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_list, 1);
        sViewsWithIds.put(R.id.second_list, 2);
        sViewsWithIds.put(R.id.third_list, 3);
    }

    private final LinearLayout rootLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemRelationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstList = (RecyclerView) bindings[1];
        this.secondList = (RecyclerView) bindings[2];
        this.thirdList = (RecyclerView) bindings[3];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is refused with false; the layout declares no variables.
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

    /**
     * Throws unless the view's tag names item_relation_list, so a view of another layout never
     * reaches the casts in the constructor.
     */
    public static ItemRelationListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_relation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRelationListBinding(bindingComponent, view);
    }
}
