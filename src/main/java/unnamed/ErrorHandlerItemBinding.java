/*
 * Shows an error or loading state from an ApiStatus and a Boolean busy flag. While busy, the title
 * and hint are shown and the message and retry button are hidden. When not busy, the status
 * message is shown, and the retry button appears unless the status code equals "8". The status
 * code also picks the icon through ApiStatusImageKt.setStatusImage. Setters mark 0x1 (status) or
 * 0x2 (busy) and request a rebind, and executeBindings reads and clears the flags and recomputes
 * only the outputs those bits affect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvilia.data.params.ApiStatus;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class ErrorHandlerItemBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.Button retryButton;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView iconView;
    public final LinearLayout rootLayout;
    private final android.widget.TextView messageText;
    public final android.widget.TextView hintText;
    // variables
    private ApiStatus status;
    private Boolean busy;

    public ErrorHandlerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.retryButton = (android.widget.Button) bindings[3];
        this.retryButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask tested below (0x5, 0x6, 0x7), so this forces all
                // outputs to be written.
                mDirtyFlags = 0x4L;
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
        // Id 2 sets the status and id 27 sets the busy flag; any other id returns false.
        if (2 == variableId) {
            setStatus((com.welvilia.data.params.ApiStatus) variable);
        }
        else if (27 == variableId) {
            setBusy((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(ApiStatus Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setBusy(Boolean Busy) {
        this.busy = Busy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
        ApiStatus status = this.status;
        boolean busyValue = false;
        boolean messageTextVisible = false;
        boolean notBusy = false;
        java.lang.Boolean busy = this.busy;
        java.lang.String statusMessage;
        java.lang.String statusCode;

        // When only busy changed, the code and message start as null here, and the code is read
        // again below for the retry button.
        if ((dirtyFlags & 0x5L) != 0 && status != null) {
            // read status.code and status.message
            statusCode = status.getCode();
            statusMessage = status.getMessage();
        }
        else {
            statusCode = null;
            statusMessage = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null busy into false, so an unset flag counts as not busy.
            busyValue = ViewDataBinding.safeUnbox(busy);
            notBusy = !busyValue;
            if((dirtyFlags & 0x7L) != 0) {
                if(notBusy) {
                        // These local bits record the branch taken: 0x10 means not busy and 0x8
                        // means busy.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Message visibility is always the inverse of busy.
                messageTextVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notBusy));
            }
        }
        // the retry button is hidden for status code "8"
        boolean retryButtonVisible;
        // Bit 0x10 is set only when not busy, so the code is read only in that case. With a null
        // status the code stays null and the button is shown.
        if ((dirtyFlags & 0x10L) != 0) {
            if (status != null) {
                statusCode = status.getCode();
            }
            // For example, code "8" gives false, while code "5" or a null code gives true.
            retryButtonVisible = !"8".equals(statusCode);
        }
        else {
            retryButtonVisible = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Being busy hides the retry button whatever the status code is.
            if (!notBusy) {
                retryButtonVisible = false;
            }
        }
        else {
            retryButtonVisible = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written whenever status, busy or the invalidate bit changes, because the value
            // depends on both variables.
            LinearLayoutBindingAdapter.setVisible(this.retryButton, retryButtonVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title and hint follow busy directly: true shows them.
            LinearLayoutBindingAdapter.setVisible(this.titleText, busyValue);
            LinearLayoutBindingAdapter.setVisible(this.messageText, messageTextVisible);
            LinearLayoutBindingAdapter.setVisible(this.hintText, busyValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon and message text are rewritten only when the status or invalidate bit is
            // set; a busy change alone leaves them as they were.
            ApiStatusImageKt.setStatusImage(this.iconView, statusCode);
            TextViewBindingAdapter.setText(this.messageText, statusMessage);
        }
    }
    // dirty flag: 0x1 status, 0x2 busy, 0x4 invalidateAll, 0x8 busy true, 0x10 busy false
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ErrorHandlerItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag check ensures the six slots belong to this error layout.
        if (!"layout/item_error_handler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorHandlerItemBinding(bindingComponent, view);
    }
}
