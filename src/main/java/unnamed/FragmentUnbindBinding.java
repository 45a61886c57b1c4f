package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class FragmentUnbindBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must agree with the constructor. im_toolbar is slot 1 but lands in the
        // field toolbar, and ll_content, slot 3, lands in content.
        sViewsWithIds.put(R.id.im_toolbar, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
    }
    // views
    public final android.widget.LinearLayout content;
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v7.widget.AppCompatSeekBar seekBar;

    public FragmentUnbindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 is the root in slot 0 plus the three mapped ids. Any slot whose id is
        // absent from the inflated tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind call on the same view fails its tag
        // check.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.content = (android.widget.LinearLayout) bindings[3];
        this.seekBar = (android.support.v7.widget.AppCompatSeekBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // the root view carries the tag of the layout it was inflated from
    public static FragmentUnbindBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without a tag compares as false here, so it is rejected with "null" in the
        // message instead of causing a NullPointerException.
        if (!"layout/fragment_unbind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnbindBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
