/*
 * Binds the upload photo layout: a root LinearLayout, a toolbar and a recycler view found by id.
 * It accepts an UploadHolder variable, but executeBindings() reads nothing from it, so a binding
 * pass only clears the dirty flags.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class UploadPhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Toolbar assistantToolbar;
    public final RecyclerView recUpload;
    private final LinearLayout rootLayout;
    /**
     * Set only through setUploadModel() and not read anywhere in this class.
     */
    private UploadHolder uploadModel;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Neither view carries a binding tag. They are looked up by id into indices 1 and 2.
        sViewsWithIds.put(R.id.assistant_toolbar, 1);
        sViewsWithIds.put(R.id.rec_upload, 2);
    }

    public UploadPhotoBinding(DataBindingComponent st, View root) {
        // 0 field slots means nothing is observed, so onFieldChange(int, Object, int) always returns false.
        super(st, root, 0);
        final Object[] bindings = mapBindings(st, root, 3, sIncludes, sViewsWithIds);
        this.assistantToolbar = (Toolbar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recUpload = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used. executeBindings() clears it without acting on it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 66 stores the holder. A value of another type throws ClassCastException in the
        // cast.
        if (66 == variableId) {
            setUploadModel((UploadHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the holder without setting a dirty bit. executeBindings() reads nothing from it, so there is
     * nothing to rebind.
     */
    public void setUploadModel(UploadHolder uploadModel) {
        this.uploadModel = uploadModel;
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
            mDirtyFlags = 0L;
        }
    }

    public static UploadPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the upload photo layout. Any other tag, including null, throws.
        if (!"layout/activity_upload_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPhotoBinding(bindingComponent, view);
    }
}
