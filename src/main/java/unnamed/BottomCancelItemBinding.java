/*
 * Binds a footer row layout to a FooterItem model and shows the item's title in a text view. The
 * constructor maps the inflated views into fields and calls invalidateAll. After that,
 * setCancelModel or setVariable stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later reads the bits, clears them and pushes the title into the view. The dirty
 * flag word is shared by these methods and guarded by synchronizing on the binding itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class BottomCancelItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The lines view has an id but no binding expression, so it is found by id and placed in
        // slot 2 of the mapped array.
        sViewsWithIds.put(R.id.lines_view, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView cancelText;
    public final android.view.View linesView;
    // variables
    private FooterItem cancelModel;

    public BottomCancelItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: 0 is the root, 1 is the tagged text view and 2 is the view found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linesView = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2. Every update branch tests mask 0x3, so each one
                // runs on the next pass.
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
        // Only id 29 is accepted, the same id setCancelModel reports. Any other id leaves the
        // model untouched and returns false.
        if (29 == variableId) {
            setCancelModel((FooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelModel(FooterItem CancelModel) {
        this.cancelModel = CancelModel;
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
            // The flags are cleared under the lock, so a model set while binding runs marks a new
            // bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String cancelModelTitle = null;
        FooterItem cancelModel = this.cancelModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cancelModel != null) {
                    // read cancelModel.title
                    cancelModelTitle = cancelModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the title null, so the text is cleared rather than kept.
            TextViewBindingAdapter.setText(this.cancelText, cancelModelTitle);
        }
    }
    // dirty flag: 0x1 cancelModel, 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BottomCancelItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from the matching layout and throws with the view's
        // actual tag.
        if (!"layout/item_bottom_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomCancelItemBinding(bindingComponent, view);
    }
}
