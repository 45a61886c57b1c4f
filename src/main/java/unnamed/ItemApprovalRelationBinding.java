package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class ItemApprovalRelationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only imageView15 is found by id. Slots 1 and 2 go to the title and value views, which
        // mapBindings finds by their binding tags because they carry text expressions.
        sViewsWithIds.put(R.id.imageView15, 3);
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.welvilia.assistant.view.widget.DrawableTextView valueText;
    public final android.widget.TextView titleText;
    // variables
    private com.welvilia.data.bean.approval.RelationTypeBean mRelationType;

    public ItemApprovalRelationBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, which is why setRelationType does not call
        // updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[2];
        // Removes the binding tags mapBindings used to locate the two text views.
        this.valueText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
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
        // 29 is the variable id for relationType; any other id returns false.
        if (29 == variableId) {
            setRelationType((com.welvilia.data.bean.approval.RelationTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRelationType(com.welvilia.data.bean.approval.RelationTypeBean RelationType) {
        // The bean is stored without a lock, while the dirty bit below is set inside one.
        this.mRelationType = RelationType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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
        java.lang.String relationTypeValue = null;
        java.lang.String relationTypeTitle = null;
        com.welvilia.data.bean.approval.RelationTypeBean relationType = mRelationType;

        // The 0x3 mask covers the field bit and the invalidate-all bit. So the first rebind after
        // construction, with flags at 0x2, fills the texts even if no bean has been set yet,
        // leaving them null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (relationType != null) {
                    // read relationType.value
                    relationTypeValue = relationType.getValue();
                    // read relationType.title
                    relationTypeTitle = relationType.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set together from the same local snapshot of the bean, so title and
            // value always come from the same object.
            TextViewBindingAdapter.setText(this.valueText, relationTypeValue);
            TextViewBindingAdapter.setText(this.titleText, relationTypeTitle);
        }
    }

    // the root view carries the tag of the layout it was inflated from
    public static ItemApprovalRelationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag compares as false and is reported as "null". A view whose root tag was
        // cleared by an earlier construction is rejected here.
        if (!"layout/item_approval_relation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApprovalRelationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relationType
        flag 1 (0x2L): null
    flag mapping end*/
}
