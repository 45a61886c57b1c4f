/*
 * Binds the push-notification settings screen: five Switch views show the five boolean properties
 * of a PushSettingBean, and clicks on them are passed to a PushSettingPresenter. Setters and bean
 * change notifications only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the switches whose bits are set.
 * Each click goes through an ItemClickListener built with a source id, which onItemClick maps back
 * to one toggle method on the presenter. The included toolbar binding is invalidated, checked for
 * pending work and executed along with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.CompoundButtonBindingAdapter;

public class ActivityPushSettingBinding extends ViewDataBinding implements ItemClickListener.ClickCallback {

    /**
     * The root, slot 0, includes one assistant_toolbar layout, and its binding is stored in slot 6
     * of the mapped array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"assistant_toolbar"},
            new int[] {6},
            new int[] {R.layout.assistant_toolbar});
        // Views that have only ids and no bound expressions get fixed slots 7 to 12, so
        // mapBindings can fill all 13 entries of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.textView94, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.view4, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.view6, 12);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final AssistantToolbarBinding assistantToolbar;
    public final android.widget.Switch pushApprovalSwitch;
    public final android.widget.Switch pushEmailSwitch;
    public final android.widget.Switch pushMicroShopSwitch;
    public final android.widget.Switch pushNewsSwitch;
    public final android.widget.Switch pushStatusSwitch;
    public final android.widget.TextView titleText;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.view.View divider5;
    // variables
    private com.welvilia.data.bean.setting.PushSettingBean mPushSetting;
    /**
     * The presenter is read only when a switch is clicked, so it has no observer registration;
     * while it is null, clicks do nothing.
     */
    private PushSettingPresenter mViewModel;
    /**
     * There is one listener per switch. The number passed to ItemClickListener, not the field's
     * suffix, is the source id that onItemClick switches on: 1 status, 2 news, 3 email, 4
     * microShop, 5 approval.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to super is the number of observer slots that onFieldChange handles: 0 for the
     * toolbar and 1 for the bean. In the bindings array, 0 is the root, 1 to 5 are the switches, 6
     * is the toolbar and 7 to 12 are the id-only views. The listeners are created before
     * invalidateAll because the first full binding pass attaches them.
     */
    public ActivityPushSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.assistantToolbar = (AssistantToolbarBinding) bindings[6];
        setContainedBinding(this.assistantToolbar);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushApprovalSwitch = (android.widget.Switch) bindings[5];
        this.pushApprovalSwitch.setTag(null);
        this.pushEmailSwitch = (android.widget.Switch) bindings[3];
        this.pushEmailSwitch.setTag(null);
        this.pushMicroShopSwitch = (android.widget.Switch) bindings[4];
        this.pushMicroShopSwitch.setTag(null);
        this.pushNewsSwitch = (android.widget.Switch) bindings[2];
        this.pushNewsSwitch.setTag(null);
        this.pushStatusSwitch = (android.widget.Switch) bindings[1];
        this.pushStatusSwitch.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.divider1 = (android.view.View) bindings[7];
        this.divider2 = (android.view.View) bindings[9];
        this.divider3 = (android.view.View) bindings[10];
        this.divider4 = (android.view.View) bindings[11];
        this.divider5 = (android.view.View) bindings[12];
        setRootTag(root);
        // listeners
        mCallback35 = new ItemClickListener(this, 2);
        mCallback36 = new ItemClickListener(this, 1);
        mCallback39 = new ItemClickListener(this, 5);
        mCallback37 = new ItemClickListener(this, 4);
        mCallback38 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    /**
     * This replaces the flags with 0x100 rather than ORing it in. Every mask executeBindings tests
     * contains 0x100, so the next pass refreshes all five switches and attaches the click
     * listeners. The toolbar is invalidated as well so that its own bindings rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        assistantToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending if any local flag is set or if the included toolbar still has work. The
     * lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistantToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 8 goes to setPushSetting and 66 goes to setViewModel. Any other
     * id is ignored and the method returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPushSetting((com.welvilia.data.bean.setting.PushSettingBean) variable);
        }
        else if (66 == variableId) {
            setViewModel((PushSettingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPushSetting(com.welvilia.data.bean.setting.PushSettingBean PushSetting) {
        // Registering in slot 1 moves the change observer from the previous bean to this one, so
        // later property changes on the new bean arrive through onFieldChange.
        updateRegistration(1, PushSetting);
        this.mPushSetting = PushSetting;
        synchronized(this) {
            // Setting 0x2 alone is enough, because each switch mask (0x182, 0x112, 0x122, 0x142,
            // 0x10a) contains it, so a new bean refreshes all five switches.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * The presenter is not observed, and no mask in executeBindings tests 0x4. The bit only causes
     * a rebind pass, since clicks read mViewModel when they happen.
     */
    public void setViewModel(PushSettingPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Routes a change notification by observer slot: 0 is the toolbar and 1 is the bean. A true
     * result makes the base class request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantToolbar((AssistantToolbarBinding) object, fieldId);
            case 1 :
                return onChangePushSetting((com.welvilia.data.bean.setting.PushSettingBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 covers any change of the toolbar binding. It sets 0x1, which no mask in
     * executeBindings contains, so the toolbar is refreshed only through executeBindingsOn in the
     * resulting pass.
     */
    private boolean onChangeAssistantToolbar(AssistantToolbarBinding AssistantToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps a bean notification to one flag. Id 0 (all properties) sets 0x2 and refreshes every
     * switch. Ids 47, 46, 44, 45 and 43 set the single bit for status, news, email, microShop and
     * approval. For example, id 46 sets 0x10, which matches only the 0x1fa and 0x112 masks, so
     * only pushNews is read and only pushNewsSwitch is updated. Other ids return false and cause
     * no rebind.
     */
    private boolean onChangePushSetting(com.welvilia.data.bean.setting.PushSettingBean PushSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pushSettingPushApproval = false;
        boolean pushSettingPushNews = false;
        boolean pushSettingPushEmail = false;
        boolean pushSettingPushMicroShop = false;
        com.welvilia.data.bean.setting.PushSettingBean pushSetting = mPushSetting;
        boolean pushSettingPushStatus = false;
        PushSettingPresenter viewModel = mViewModel;

        // 0x1fa is the union of every switch mask, so the bean is read only when at least one
        // switch needs it. A null bean leaves each value false, which unchecks the switch.
        if ((dirtyFlags & 0x1faL) != 0) {


            // Each switch mask is its property bit plus 0x2 (new bean) and 0x100 (full pass). For
            // example, 0x182 = 0x100 | 0x80 | 0x2 for approval, and 0x10a = 0x100 | 0x8 | 0x2 for
            // status.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (pushSetting != null) {
                        // read pushSetting.pushApproval
                        pushSettingPushApproval = pushSetting.getPushApproval();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (pushSetting != null) {
                        // read pushSetting.pushNews
                        pushSettingPushNews = pushSetting.getPushNews();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (pushSetting != null) {
                        // read pushSetting.pushEmail
                        pushSettingPushEmail = pushSetting.getPushEmail();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (pushSetting != null) {
                        // read pushSetting.pushMicroShop
                        pushSettingPushMicroShop = pushSetting.getPushMicroShop();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (pushSetting != null) {
                        // read pushSetting.pushStatus
                        pushSettingPushStatus = pushSetting.getPushStatus();
                    }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushApprovalSwitch, pushSettingPushApproval);
        }
        // Listeners are attached only on a full pass. They resolve the presenter at click time, so
        // replacing it needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.pushApprovalSwitch.setOnClickListener(mCallback39);
            this.pushEmailSwitch.setOnClickListener(mCallback38);
            this.pushMicroShopSwitch.setOnClickListener(mCallback37);
            this.pushNewsSwitch.setOnClickListener(mCallback35);
            this.pushStatusSwitch.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushEmailSwitch, pushSettingPushEmail);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushMicroShopSwitch, pushSettingPushMicroShop);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushNewsSwitch, pushSettingPushNews);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pushStatusSwitch, pushSettingPushStatus);
        }
        // Runs the included toolbar's pending bindings after this layout's own switches are
        // updated.
        executeBindingsOn(assistantToolbar);
    }
    // Listener Stub Implementations
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // sourceId is the number given to each ItemClickListener in the constructor. Each case
            // copies mViewModel into a local once, so the null check and the call use the same
            // reference. With no presenter set, the click is dropped.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushSettingPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleNews();
                }
                break;
            }
            // Source id 1 belongs to pushStatusSwitch.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushSettingPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleStatus();
                }
                break;
            }
            // Source id 5 belongs to pushApprovalSwitch, even though its listener field is named
            // mCallback39.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushSettingPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleApproval();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushSettingPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleMicroShop();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PushSettingPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleEmail();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root whose tag is this layout's marker string. Any other view, including one
     * with a null tag, causes a RuntimeException before the binding is constructed.
     */
    public static ActivityPushSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_push_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPushSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): assistantToolbar
        flag 1 (0x2L): pushSetting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): pushSetting.pushStatus
        flag 4 (0x10L): pushSetting.pushNews
        flag 5 (0x20L): pushSetting.pushEmail
        flag 6 (0x40L): pushSetting.pushMicroShop
        flag 7 (0x80L): pushSetting.pushApproval
        flag 8 (0x100L): null
    flag mapping end*/
}
