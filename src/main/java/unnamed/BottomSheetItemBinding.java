/*
 * Shows a section title above a list and hides the title view when the title is empty. setTitle,
 * or setVariable with id 60, stores the string, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, tests the title with TextUtils.isEmpty and writes
 * both the text and the visibility. The RecyclerView is only exposed as a field for callers to
 * fill, and no binding expression touches it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the list, found by id because it has no expression.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    // variables
    private String title;

    public BottomSheetItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs the first pass with a null title, so the title view starts out GONE.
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
        if (60 == variableId) {
            // A value that is not a String fails the cast here.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
        java.lang.String title = this.title;
        int titleTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read TextUtils.isEmpty(title)
                boolean titleJavaLangStringIsEmpty = TextUtils.isEmpty(title);
            // Bits 0x4 and 0x8 record which side of the ternary was taken. They are set only on
            // the local copy and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleTextVisibility = ((titleJavaLangStringIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are written together under the same mask, so after a pass they
            // always reflect the same title.
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }
    // dirty flag: 0x1 title, 0x2 invalidateAll, 0x4 title not empty, 0x8 title empty
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BottomSheetItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout is rejected before its slots are mapped.
        if (!"layout/item_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomSheetItemBinding(bindingComponent, view);
    }
}
