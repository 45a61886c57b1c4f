/*
 * Wraps a form row layout made of a title, an edit field, a content text and a unit view, all
 * found by id, and binds no variables. The constructor still calls invalidateAll, and its rebind
 * pass only clears the flag word.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilia.assistant.view.widget.DrawableTextView;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class EditFormItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit_title, 1);
        sViewsWithIds.put(R.id.tv_edit_content, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        // Slots 1 to 4 come from these ids, and slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.tv_unit, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    public final TextView contentText;
    public final EditText editContent;
    public final TextView editTitle;
    /**
     * DrawableTextView is cast from slot 4, so the cast fails if the layout's view there has
     * another type.
     */
    public final DrawableTextView unitText;

    public EditFormItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.editContent = (android.widget.EditText) bindings[2];
        this.editTitle = (android.widget.TextView) bindings[1];
        this.unitText = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here and marks just the initial pass.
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
    /**
     * Returns true for every id without storing anything, so a caller passing any variable is told
     * it was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no variables are bound in this layout
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With no binding expressions, the pass ends once the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static EditFormItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from a different layout fails this tag comparison and is not wrapped.
        if (!"layout/item_edit_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditFormItemBinding(bindingComponent, view);
    }
}
