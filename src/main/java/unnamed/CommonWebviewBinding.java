/*
 * Binds the common_webview layout: a LinearLayout root with a WebView found by id and exposed as
 * webView for callers to drive directly. With no variables or observables, the binding pass only
 * clears the flag that invalidateAll sets. bind refuses any root not tagged with this layout's
 * name.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class CommonWebviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The WebView is reached by its resource id and placed at slot 1 of the two-entry bindings
        // array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webView, 1);
    }

    public final WebView webView;
    private final LinearLayout llRoot;
    private long dirtyFlags = -1L;

    public CommonWebviewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after lookup, and setRootTag then stores this binding
        // on the root view.
        this.llRoot.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CommonWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonWebviewBinding(bindingComponent, view);

    }
}
// flag mapping
//   flag 0 (0x1L): null
