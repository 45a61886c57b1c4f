/*
 * Binds the write-follow layout to a WriteFollowViewModel. It shows viewModel.selectedType in
 * tvFollowWay, keeps viewModel.remark and contentEdit in step in both directions, and runs an
 * included toolbar binding. Each source of change sets a bit in dirtyFlags: a view model swap,
 * either observable firing, or a full invalidate. requestRebind then schedules executeBindings,
 * which reads the bits to decide which values to re-read and which views to update. Text typed
 * into contentEdit flows back through editTextListener into remark, and remark's change notice
 * sets its own bit for the next pass.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

public class ActivityWriteFollowBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts includedLayouts;
    private final static SparseIntArray viewsWithIds;

    static {
        // The root view (index 0) holds one include of assistant_toolbar, whose binding fills
        // index 3 of the 10-entry array that mapBindings returns.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"assistant_toolbar"}, new int[]{3}, new int[]{R.layout.assistant_toolbar});
        // Views found only by id, each mapped to a fixed slot from 4 to 9 in the bindings array;
        // the constructor casts by these slots, so the two must stay in step.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_writefollow_way, 4);
        viewsWithIds.put(R.id.rv_wrifollow_way, 5);
        viewsWithIds.put(R.id.rv_writefollow_content, 6);
        viewsWithIds.put(R.id.tv_writefollow_content, 7);
        viewsWithIds.put(R.id.tv_writefollow_commonlanguage, 8);
        viewsWithIds.put(R.id.tv_save, 9);
    }

    public final AssistantToolbarBinding toolbarBinding;
    public final EditText contentEdit;
    public final LinearLayout llWriteFollowWay;
    public final RelativeLayout rlWriteFollowWay;
    public final RelativeLayout rlWriteFollowContent;
    public final TextView tvSave;
    public final com.welvilia.assistant.view.widget.DrawableTextView tvFollowWay;
    public final TextView tvCommonLanguage;
    public final TextView tvWriteFollowContent;
    private final LinearLayout llRoot;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs; the field itself is only read or written while holding this object's lock.
     */
    private long dirtyFlags = -1L;
    /**
     * @see WriteFollowViewModel#remark
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when contentEdit's text changes, once a full rebind has installed the watcher;
            // the text is written into remark only when a view model with a non-null remark is
            // present, otherwise the edit is not stored.
            String value = TextViewBindingAdapter.getTextString(contentEdit);
            if (viewModel != null && viewModel.remark != null) {
                viewModel.remark.set(value);
            }
        }
    };
    private WriteFollowViewModel viewModel;

    public ActivityWriteFollowBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the number of observable slots, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, view, 3);
        Object[] bindings = mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds);
        this.toolbarBinding = (AssistantToolbarBinding) bindings[3];
        // Marks the toolbar binding as contained in this one; executeBindings later runs it
        // through executeBindingsOn.
        setContainedBinding(toolbarBinding);
        this.contentEdit = (EditText) bindings[2];
        // Views bound by expression are located by a layout tag, which is cleared once they are
        // found.
        this.contentEdit.setTag(null);
        this.llWriteFollowWay = (LinearLayout) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlWriteFollowWay = (RelativeLayout) bindings[5];
        this.rlWriteFollowContent = (RelativeLayout) bindings[6];
        this.tvSave = (TextView) bindings[9];
        this.tvFollowWay = (com.welvilia.assistant.view.widget.DrawableTextView) bindings[1];
        this.tvFollowWay.setTag(null);
        this.tvCommonLanguage = (TextView) bindings[8];
        this.tvWriteFollowContent = (TextView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in every mask executeBindings checks, so the first pass reads both
            // observables, sets both texts and installs the text watcher.
            this.dirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so hasPendingBindings reports true until both bindings
        // have run.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66: viewModel
        if (66 == variableId) {
            setViewModel((WriteFollowViewModel) variable);
        } else {
            // Any other id is left alone and reported with false, so the caller can tell the
            // variable is not accepted by this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WriteFollowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 falls in both the 0x19 and 0x1c masks, so the next pass re-reads and
            // re-registers selectedType and remark from the new view model; a null view model
            // unregisters both and sets both texts to null.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 selectedType, 1 the toolbar
        // binding, 2 remark; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbarBinding((AssistantToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-object notice that ObservableField.set sends; other ids return
        // false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(AssistantToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // A remark change sets 0x4, which only the 0x1c branch reads, so the next pass rewrites
        // contentEdit but leaves tvFollowWay alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelTitleGet = null;
        WriteFollowViewModel viewModel = this.viewModel;
        java.lang.String viewModelContentGet = null;

        // 0x1d gathers the bits that need view model values: selectedType 0x1, remark 0x4,
        // viewModel 0x8 and full invalidate 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableField<String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.selectedType
                        viewModelTitle = viewModel.selectedType;
                    }
                    // Re-pointing slot 0 moves the listener onto the current selectedType, or
                    // drops it when there is none.
                    updateRegistration(0, viewModelTitle);
                    // read viewModel.selectedType.get()
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            if ((dirtyFlags & 0x1cL) != 0) {


                    android.databinding.ObservableField<String> viewModelContent = null;
                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelContent = viewModel.remark;
                    }
                    updateRegistration(2, viewModelContent);

                    // read viewModel.remark.get()
                    if (viewModelContent != null) {
                        viewModelContentGet = viewModelContent.get();
                    }
                }
            }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
        }
        // 0x10 is set only by invalidateAll, so the watcher is installed on a full rebind and not
        // on ordinary value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvFollowWay, viewModelTitleGet);
        }
        // Runs the toolbar's pending pass after this binding's own views are updated.
        executeBindingsOn(toolbarBinding);
    }

    public static ActivityWriteFollowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; any other tag, or none, throws before any
        // view is mapped.
        if (!"layout/activity_write_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWriteFollowBinding(bindingComponent, view);

    }
}


// flag mapping
//   flag 0 (0x1L): viewModel.selectedType
//   flag 1 (0x2L): toolbarBinding
//   flag 2 (0x4L): viewModel.remark
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
