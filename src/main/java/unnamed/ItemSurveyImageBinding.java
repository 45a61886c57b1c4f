/*
 * Wraps an inflated survey image item so callers can reach its image, delete icon and type label
 * as typed fields. bind() checks the root tag, and the constructor looks each view up once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvilia.assistant.view.widget.AsyncImageView;
import com.welvilia.assistant.view.widget.DrawableTextView;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

/**
 * @description 外业图片列表的Item
 */
public class ItemSurveyImageBinding extends ViewDataBinding {

    /**
     * Binding for the survey image item. It only holds view references: there are no variables,
     * and executeBindings() writes nothing to the views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the three id-only views and slot 0 is the root, giving the four slots
     * asked of mapBindings().
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_image, 1);
        sViewsWithIds.put(R.id.iv_item_delete, 2);
        sViewsWithIds.put(R.id.tv_item_type, 3);
    }

    public final ImageView ivItemDelete;
    public final AsyncImageView ivItemImage;
    private final LinearLayout rootLayout;
    public final DrawableTextView tvItemType;

    private long mDirtyFlags = -1L;

    public ItemSurveyImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed fields, so onFieldChange() has nothing to dispatch and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivItemDelete = (ImageView) bindings[2];
        this.ivItemImage = (AsyncImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvItemType = (DrawableTextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 flags with 0x1 and schedules a pass that only clears them.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 so hasPendingBindings() reports pending work until the next executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and ignores the value, so a caller setting any variable sees it
        // reported as handled.
        return true;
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
            // Clearing the flags is the pass's only effect; afterwards hasPendingBindings()
            // returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    public static ItemSurveyImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the survey image layout carries this tag; any other view throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_survey_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSurveyImageBinding(bindingComponent, view);
    }
}
