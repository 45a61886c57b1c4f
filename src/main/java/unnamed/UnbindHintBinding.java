/*
 * Binds the unbind hint item layout to typed fields for its background image, title, scan button
 * and tips text through Android data binding. The constructor maps the inflated tree into five
 * slots, assigns the fields and schedules a first rebind. With no layout variables, that rebind
 * only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

public class UnbindHintBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the four named views; slot 0 is the root layout.
        sViewsWithIds.put(R.id.img_bind_bg, 1);
        sViewsWithIds.put(R.id.tv_hint_title, 2);
        sViewsWithIds.put(R.id.btn_scan_code, 3);
        sViewsWithIds.put(R.id.tv_meldezo_tips, 4);
    }

    private long mDirtyFlags = -1;
    public final TextView scanButton;
    public final ImageView bindBackground;
    public final LinearLayout rootLayout;
    public final TextView hintTitle;
    public final TextView tipsText;

    public UnbindHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are read by slot, not by id, so a change to the slot table above must move the
        // matching cast.
        this.scanButton = (TextView) bindings[3];
        this.bindBackground = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked.
        this.rootLayout.setTag(null);
        this.hintTitle = (TextView) bindings[2];
        this.tipsText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending until executeBindings sets it back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static UnbindHintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact layout tag is accepted; anything else throws
        // RuntimeException with the tag it found.
        if (!"layout/item_unbing_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnbindHintBinding(bindingComponent, view);
    }
}
