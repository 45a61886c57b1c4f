/*
 * Puts a FooterItem's title into the row's only view, which is also its root. setFooter stores the
 * item and sets 0x1, invalidateAll sets 0x2, and executeBindings, taking both bits under the lock,
 * rewrites the text when either is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item_search_history_footer, the row under the search history: the footer's title
 * (variable 29, "清除历史") is its text.
 */
public class ItemSearchHistoryFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView footerText;
    /**
     * footer has no getter; executeBindings is the only reader.
     */
    private FooterItem footer;
    // dirty flag: 0x1 footer, 0x2 invalidateAll
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The TextView is the layout's root, so slot 0 is both the root and footerText.
        this.footerText = (TextView) bindings[0];
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 29 is taken; a value that is not a FooterItem fails the cast.
        if (29 == variableId) {
            setFooter((FooterItem) variable);
            return true;
        }
        return false;
    }

    public void setFooter(FooterItem footer) {
        this.footer = footer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setFooter alone leaves 0x1, and 0x1 & 0x3 is nonzero, so the text is written; a
        // null footer writes null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer != null ? footer.getTitle() : null);
        }
    }

    /**
     * Throws for any view that is not tagged as this layout.
     */
    public static ItemSearchHistoryFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_history_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryFooterBinding(bindingComponent, view);
    }
}
