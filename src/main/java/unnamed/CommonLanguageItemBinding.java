/*
 * Binds a list row to a FollowContentBean and a CommonLanguageViewModel handler. Three text views
 * show the bean's contents, category and follow type. A click on the row layout reaches
 * onItemClick on this binding, which passes the clicked view and the bean's contents to the
 * handler. Each setter marks its own dirty bit (0x1 for the bean, 0x2 for the handler) and
 * requests a rebind. executeBindings rewrites the texts only when the bean or invalidate bit is
 * set, and attaches the click listener only on the invalidate pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvilia.data.bean.FollowContentBean;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class CommonLanguageItemBinding extends ViewDataBinding implements ItemClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView categoryText;
    // variables
    private FollowContentBean followContent;
    private CommonLanguageViewModel handler;
    // listeners
    private final View.OnClickListener mCallback1;

    public CommonLanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 holds the follow-type view and slot 2 holds the category view, so the field name
        // mboundView2 does not match its slot.
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[2];
        this.categoryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 sets the bean and id 66 sets the handler; any other id returns false.
        if (4 == variableId) {
            setFollowContent((com.welvilia.data.bean.FollowContentBean) variable);
        }
        else if (66 == variableId) {
            setHandler((CommonLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowContent(FollowContentBean FollowContent) {
        this.followContent = FollowContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHandler(CommonLanguageViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Only the click path reads the handler, and it reads the field at click time, so bit
            // 0x2 alone causes no view updates in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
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
        CommonLanguageViewModel handler = this.handler;
        java.lang.String followContentFollowType = null;
        java.lang.String followContentContents = null;
        java.lang.String followContentCategory = null;
        com.welvilia.data.bean.FollowContentBean followContent = this.followContent;

        // Mask 0x5 means the bean or invalidate bit is set; a handler change alone skips these
        // reads.
        if ((dirtyFlags & 0x5L) != 0) {



                if (followContent != null) {
                    // read followContent.followType
                    followContentFollowType = followContent.getFollowType();
                    // read followContent.contents
                    followContentContents = followContent.getContents();
                    // read followContent.category
                    followContentCategory = followContent.getCategory();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on the invalidate pass because it never changes, so
            // later bean or handler swaps need no rewiring.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null bean, all three texts are set to null.
            TextViewBindingAdapter.setText(this.mboundView1, followContentContents);
            TextViewBindingAdapter.setText(this.mboundView2, followContentFollowType);
            TextViewBindingAdapter.setText(this.categoryText, followContentCategory);
        }
    }
    // callback impls
    public final void onItemClick(int position, View view) {
        // Both fields are read when the click happens, so the latest handler and bean are used,
        // not the ones from the last binding pass.
        com.welvilia.data.bean.FollowContentBean followContent = this.followContent;
        CommonLanguageViewModel handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // followContent != null
        boolean followContentJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        followContentJavaLangObjectNull = (followContent) != (null);
        // A click with either variable unset does nothing.
        if (handlerJavaLangObjectNull && followContentJavaLangObjectNull) {




            // The position argument is not used; only the view and the bean's contents are passed
            // on.
            handler.onSelected(view,followContent.getContents());
        }
    }
    // dirty flag: 0x1 followContent, 0x2 handler, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static CommonLanguageItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not name this row layout, so the four slots line up.
        if (!"layout/item_common_language_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonLanguageItemBinding(bindingComponent, view);
    }
}
