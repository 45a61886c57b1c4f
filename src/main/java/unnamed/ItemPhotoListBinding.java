/*
 * Ties one grid cell's four views to a photo bean, a position and a listener. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the lock and refreshes only the views those bits feed: the image and type text follow
 * the bean, and both click handlers are rebuilt from the listener and the position together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import com.welvilia.data.bean.HousePhotoBean;

/**
 * Binds a picked photo of the upload grid: item (29) the photo, whose file fills photoImage and
 * whose type fills typeText; position (40) its place in the grid; extra (66) the listener, whose
 * primary click is the delete mark and secondary click the type.
 */
public class ItemPhotoListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootLayout;
    public final ImageView photoImage;
    public final TextView typeText;
    public final ImageView deleteImage;
    // variables
    private HousePhotoBean item;
    private Integer position;
    private OnStaffActionListener extra;

    /**
     * Collects the four views mapBindings finds under root, in slots 0 to 3, then calls
     * invalidateAll so the first binding pass fills every view.
     */
    public ItemPhotoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoImage = (ImageView) bindings[1];
        this.photoImage.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.deleteImage = (ImageView) bindings[3];
        this.deleteImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is tested by both groups in executeBindings, so this one bit redraws the image,
            // the text and the listeners; it replaces any earlier bits, which loses nothing since
            // 0x8 covers them all.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a binding id to its setter; false tells the caller the layout has no variable with
     * that id, and the value is dropped. A value of the wrong type for a known id fails its cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setItem((HousePhotoBean) variable);
        } else if (40 == variableId) {
            setPosition((Integer) variable);
        } else if (66 == variableId) {
            setExtra((OnStaffActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter sets only its own bit, so the next pass redraws just what that value feeds: the
     * item bit reaches the image and text, not the click handlers.
     */
    public void setItem(HousePhotoBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setExtra(OnStaffActionListener extra) {
        this.extra = extra;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the constructor passes 0 to super), so a field change
     * never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter called after this
            // point dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HousePhotoBean item = this.item;
        String itemPhotoPath = null;
        String itemPhotoType = null;
        // 0x9 is the item bit with the invalidateAll bit. Example: after setPosition alone the
        // flags are 0x2, and 0x2 & 0x9 is 0, so the photo is not loaded again.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item still reaches both adapters, so null is written to the image and the
            // text instead of leaving them as they were.
            if (item != null) {
                // read item.photoPath, item.photoType
                itemPhotoPath = item.getPhotoPath();
                itemPhotoType = item.getPhotoType();
            }
            ImageViewBindingAdapter.setImageUri(this.photoImage, itemPhotoPath);
            TextViewBindingAdapter.setText(this.typeText, itemPhotoType);
        }
        // 0xe is the position, listener and invalidateAll bits; for example flags 0x2 give 0x2 &
        // 0xe = 0x2, so a new position alone rebuilds both handlers.
        if ((dirtyFlags & 0xeL) != 0) {
            // The listener hears the place the photo had when it was bound; a null listener
            // leaves the views without clicks.
            final OnStaffActionListener extra = this.extra;
            // A position never set unboxes as 0 instead of throwing, so clicks before setPosition
            // report place 0.
            final int position = this.position == null ? 0 : this.position;
            this.deleteImage.setOnClickListener(extra == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    extra.onPrimaryClick(view, position);
                }
            });
            this.typeText.setOnClickListener(extra == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    extra.onSecondaryClick(view, position);
                }
            });
        }
    }
    // dirty flag: 0x1 item, 0x2 position, 0x4 extra, 0x8 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts only a view whose tag names this layout; any other tag, null included, throws before
     * the constructor would cast the wrong views.
     */
    public static ItemPhotoListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_photo_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoListBinding(bindingComponent, view);
    }
}
