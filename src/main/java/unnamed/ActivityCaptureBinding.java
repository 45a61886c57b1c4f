/*
 * Binds the capture screen's inflated layout: it maps each view into a typed final field and
 * passes binding work on to the included toolbar binding. The static tables tell mapBindings which
 * slot each view fills, and the constructor casts those slots into fields. invalidateAll,
 * hasPendingBindings, onChangeToolbar and executeBindings share the dirtyFlags mask under this
 * object's lock. A toolbar change sets 0x1, a full invalidation sets 0x2, and executeBindings
 * clears the mask before handing off to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import com.meldezo.utils.zxing.view.ViewfinderView;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class ActivityCaptureBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included toolbar, and 2 to 8 the views mapped below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
            new String[] {"assistant_toolbar"},
            new int[] {1},
            new int[] {R.layout.assistant_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fra_scan, 2);
        viewsWithIds.put(R.id.preview_view, 3);
        viewsWithIds.put(R.id.viewfinder_view, 4);
        viewsWithIds.put(R.id.ll_scan_result, 5);
        viewsWithIds.put(R.id.img_scan_result_hint, 6);
        viewsWithIds.put(R.id.tv_scan_result, 7);
        viewsWithIds.put(R.id.btn_restart_bind, 8);
    }
    public final AssistantToolbarBinding toolbar;
    public final Button btnRestartBind;
    public final FrameLayout flScan;
    public final ImageView imgScanResultHint;
    public final LinearLayout llScanResult;
    private final FrameLayout rootLayout;
    public final SurfaceView previewView;
    public final TextView tvScanResult;
    public final ViewfinderView viewfinderView;

    /**
     * Starts with every bit set, and the constructor then resets it to 0x2 through invalidateAll().
     */
    private long dirtyFlags = -1L;

    public ActivityCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, which onFieldChange treats as the toolbar under id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.toolbar = (AssistantToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.btnRestartBind = (Button) bindings[8];
        this.flScan = (FrameLayout) bindings[2];
        this.imgScanResultHint = (ImageView) bindings[6];
        this.llScanResult = (LinearLayout) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewView = (SurfaceView) bindings[3];
        this.tvScanResult = (TextView) bindings[7];
        this.viewfinderView = (ViewfinderView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; either value keeps
                // the mask nonzero.
                dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked after the lock is released, so this object's monitor is not held while the child
        // is queried.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AssistantToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(AssistantToolbarBinding toolbar, int fieldId) {
        // Only toolbar field id 0 marks this binding dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step, so a change that arrives mid-pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing is applied to this layout's own views; the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }

    public static ActivityCaptureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root tag this layout's inflation sets; any other tag, null included,
        // throws.
        if (!"layout/activity_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptureBinding(bindingComponent, view);
    }
}
