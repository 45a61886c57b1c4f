/*
 * Wraps an inflated survey list item so callers can fill its image, location, image count, name,
 * date and status views themselves. bind() checks the root tag, the constructor looks each view up
 * once, and the binding pass only clears its flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.assistant.view.widget.AsyncImageView;
import com.welvilia.assistant.view.widget.DrawableTextView;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

/**
 * @description 外业列表页自定义item
 */
public class ItemSurveyListBinding extends ViewDataBinding {

    /**
     * Binding for the survey list item. It only exposes view references: there are no variables,
     * and executeBindings() never writes to the views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the id-only views and slot 0 holds the root, hence the seven slots asked
     * of mapBindings().
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_survey_item, 1);
        sViewsWithIds.put(R.id.tv_survey_location, 2);
        sViewsWithIds.put(R.id.tv_survey_image_count, 3);
        sViewsWithIds.put(R.id.tv_survey_name, 4);
        sViewsWithIds.put(R.id.tv_survey_date, 5);
        sViewsWithIds.put(R.id.tv_survey_status, 6);
    }

    public final AsyncImageView ivSurveyItem;
    /**
     * Unlike in the image item, the root layout is public here, so callers can reach the whole row
     * directly.
     */
    public final LinearLayout rootLayout;
    public final TextView tvSurveyDate;
    public final TextView tvSurveyImageCount;
    public final DrawableTextView tvSurveyLocation;
    public final TextView tvSurveyName;
    public final TextView tvSurveyStatus;

    private long mDirtyFlags = -1L;

    public ItemSurveyListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed fields, so onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivSurveyItem = (AsyncImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSurveyDate = (TextView) bindings[5];
        this.tvSurveyImageCount = (TextView) bindings[3];
        this.tvSurveyLocation = (DrawableTextView) bindings[2];
        this.tvSurveyName = (TextView) bindings[4];
        this.tvSurveyStatus = (TextView) bindings[6];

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
        // Accepts any id, ignores the value and reports it as handled.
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
            // Clearing the flags is the whole pass; hasPendingBindings() then returns false until
            // invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    public static ItemSurveyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check rejects any view that is not this layout's root, throwing a RuntimeException
        // that names the tag found.
        if (!"layout/item_survey_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSurveyListBinding(bindingComponent, view);
    }
}
