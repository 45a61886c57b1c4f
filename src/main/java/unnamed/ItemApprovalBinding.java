package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class ItemApprovalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots must match the constructor's reads. iv_approval_node goes to slot 2 and is stored
        // in approvalNodeIcon, and tv_approval_person goes to slot 7 and is cast to
        // DrawableTextView.
        sViewsWithIds.put(R.id.line_above, 1);
        sViewsWithIds.put(R.id.iv_approval_node, 2);
        sViewsWithIds.put(R.id.line_below, 3);
        sViewsWithIds.put(R.id.tv_approval_node, 4);
        sViewsWithIds.put(R.id.tv_approval_status, 5);
        sViewsWithIds.put(R.id.line_left, 6);
        sViewsWithIds.put(R.id.tv_approval_person, 7);
        sViewsWithIds.put(R.id.tv_approval_content, 8);
        sViewsWithIds.put(R.id.tv_approval_time, 9);
    }
    // views
    public final android.widget.ImageView approvalNodeIcon;
    public final android.view.View lineAbove;
    public final android.view.View lineBelow;
    public final android.view.View lineLeft;
    /**
     * Private because callers reach the root through getRoot. It is kept here only so the
     * constructor can clear the root's tag.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvApprovalContent;
    public final android.widget.TextView tvApprovalNode;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvApprovalPerson;
    public final android.widget.TextView tvApprovalStatus;
    public final android.widget.TextView tvApprovalTime;

    public ItemApprovalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus nine ids. An id absent from the inflated item leaves its
        // slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.approvalNodeIcon = (android.widget.ImageView) bindings[2];
        this.lineAbove = (android.view.View) bindings[1];
        this.lineBelow = (android.view.View) bindings[3];
        // line_above, line_below and line_left are read as plain View, so any view type in the
        // layout is accepted for them.
        this.lineLeft = (android.view.View) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvApprovalContent = (android.widget.TextView) bindings[8];
        this.tvApprovalNode = (android.widget.TextView) bindings[4];
        this.tvApprovalPerson = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[7];
        this.tvApprovalStatus = (android.widget.TextView) bindings[5];
        this.tvApprovalTime = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, so invalidateAll assigns it outright.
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
        // No local fields are registered because the constructor passes 0, so no case can match
        // and false is returned.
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
    public static ItemApprovalBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag compares as false rather than throwing a NullPointerException, and appears
        // in the message as "null".
        if (!"layout/item_approval_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApprovalBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
