/*
 * Shows one saved search. setHistory stores the history and sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings, seeing either bit, writes the history's title into titleText. selectIcon is
 * found by its id and only exposed; nothing here sets a listener on it. getHistory returns the
 * last history set, null before any.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.data.bean.SearchHouseHistory;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds item_search_history: one saved search. The title of the history (variable 29) fills
 * titleText; selectIcon is the delete button the screen wires up.
 */
public class ItemSearchHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // img_delete is looked up by its id and put in slot 2 of the three slots mapBindings
        // fills; the root and titleText take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_delete, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView selectIcon;
    private SearchHouseHistory history;
    // dirty flag: 0x1 history, 0x2 invalidateAll
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.selectIcon = (ImageView) bindings[2];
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
        // 29 is the only id taken; the value must be a SearchHouseHistory, or the cast throws.
        if (29 == variableId) {
            setHistory((SearchHouseHistory) variable);
            return true;
        }
        return false;
    }

    /**
     * Setting 0x1 and asking for a rebind means the title changes at the next pass, not at once.
     */
    public void setHistory(SearchHouseHistory history) {
        this.history = history;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public SearchHouseHistory getHistory() {
        return history;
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
        String historyTitle = null;
        SearchHouseHistory history = this.history;
        // 0x3 is the history bit with the invalidateAll bit, so either one rewrites the title. A
        // null history writes null, so the row's old title does not stay.
        if ((dirtyFlags & 0x3L) != 0) {
            if (history != null) {
                historyTitle = history.getTitle();
            }
            TextViewBindingAdapter.setText(this.titleText, historyTitle);
        }
    }

    /**
     * Any view whose tag is not this layout's, null included, is refused with RuntimeException.
     */
    public static ItemSearchHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryBinding(bindingComponent, view);
    }
}
