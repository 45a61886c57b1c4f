/*
 * Shows a BottomSheetItem's title in a single-row text view. Setting the model through
 * setListModel or setVariable marks bit 0x1 and asks for a rebind. executeBindings then takes and
 * clears the flag word and writes the title. invalidateAll, called from the constructor, forces
 * the same write with bit 0x2 even before any model arrives.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class BottomListItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view here is looked up by id; both bound views are found from their layout tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView titleText;
    // variables
    private BottomSheetItem listModel;

    public BottomListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 is the title text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // The first pass therefore runs with listModel still null and passes null as the
                // title.
                mDirtyFlags = 0x2L;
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
        // Id 29 is the same id notifyPropertyChanged reports below. The cast throws
        // ClassCastException if a value of another type is passed.
        if (29 == variableId) {
            setListModel((BottomSheetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListModel(BottomSheetItem ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listModelTitle = null;
        BottomSheetItem listModel = this.listModel;

        // Mask 0x3 covers both the model bit and the invalidate bit, so either one triggers the
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listModel != null) {
                    // read listModel.title
                    listModelTitle = listModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the title stays null and the text view is cleared.
            TextViewBindingAdapter.setText(this.titleText, listModelTitle);
        }
    }
    // dirty flag: 0x1 listModel, 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BottomListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag check guarantees the slot layout that mapBindings in the constructor expects.
        if (!"layout/item_bottom_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomListItemBinding(bindingComponent, view);
    }
}
