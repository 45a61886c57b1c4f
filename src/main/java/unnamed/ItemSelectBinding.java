/*
 * Holds one string and writes it into the row's single TextView, which is the layout's root.
 * setText stores it and sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears
 * both under the lock and writes the text when either is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binds one row of the single-choice list (item_select): the row is one text, filled from the
 * variable text. SingleSelectAdapter sets it through setText and styles the text view itself.
 */
public class ItemSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView selectText;
    // variables
    private String text;
    // dirty flags: 0x1 text, 0x2 all bindings
    private long mDirtyFlags = -1L;

    public ItemSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root view itself is the only binding, so slot 0 is selectText.
        this.selectText = (TextView) bindings[0];
        this.selectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 alone, which still rewrites the text because the pass tests both
     * bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    /** Variable id 61 is text; any other id returns false. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (61 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    /**
     * The new text shows only once the rebind it requests runs; getText returns it at once.
     */
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getText() {
        return text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setText during the pass leaves 0x1
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit writes the text; a null text is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.selectText, text);
        }
    }

    /**
     * Refuses any view whose tag is not this layout's with RuntimeException.
     */
    public static ItemSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectBinding(bindingComponent, view);
    }
}
