/*
 * Holds references to the views of a follow-editing form: a hint, a subtitle, a text input layout
 * with its edit text, and a spinner. It accepts a FollowBody variable, but no binding expression
 * reads it, so executeBindings only clears the dirty flags and never changes a view. Callers work
 * with the public view fields directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.welvilia.data.bean.FollowBody;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class EditFollowItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All five child views are located by id into slots 1 to 5. Only the root scroll view in
        // slot 0 is found by its tag.
        sViewsWithIds.put(R.id.tv_follow_hint, 1);
        sViewsWithIds.put(R.id.textView90, 2);
        sViewsWithIds.put(R.id.textInputLayout, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.spinner, 5);
    }
    // views
    public final android.widget.EditText contentEdit;
    private final ScrollView rootScroll;
    public final android.support.v7.widget.AppCompatSpinner spinner;
    public final android.support.design.widget.TextInputLayout inputLayout;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView followHintText;
    // variables
    private FollowBody followBody;

    public EditFollowItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: the root plus the five views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // contentEdit is the edit text in slot 4, registered under the editText id; field names
        // and ids differ throughout.
        this.contentEdit = (android.widget.EditText) bindings[4];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.spinner = (android.support.v7.widget.AppCompatSpinner) bindings[5];
        this.inputLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.followHintText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 17 is the only accepted id, and the cast fails for values of other types.
        if (17 == variableId) {
            setFollowBody((com.welvilia.data.bean.FollowBody) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowBody(FollowBody FollowBody) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings has nothing to write from it either.
        this.followBody = FollowBody;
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
            // Clearing the flags is all a pass does, so hasPendingBindings becomes false after the
            // first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x2 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static EditFollowItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout, or a RuntimeException carrying the actual tag is thrown.
        if (!"layout/item_edit_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditFollowItemBinding(bindingComponent, view);
    }
}
