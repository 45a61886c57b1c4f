package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;

public class FragmentUserBussinessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is absent from this table because the avatar carries a binding expression, so
        // mapBindings finds it by its binding tag rather than its id, in the same way it finds the
        // tagged root at slot 0.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.ll_all_cover, 4);
        sViewsWithIds.put(R.id.ll_cover_view, 5);
        sViewsWithIds.put(R.id.im_toolbar, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_user_position, 8);
        sViewsWithIds.put(R.id.ll_user_business_info, 9);
        sViewsWithIds.put(R.id.tv_customer_develop, 10);
        sViewsWithIds.put(R.id.cp_customer_develop, 11);
        sViewsWithIds.put(R.id.img_empty_hint_zero, 12);
        sViewsWithIds.put(R.id.tv_house_develop, 13);
        sViewsWithIds.put(R.id.cp_house_develop, 14);
        sViewsWithIds.put(R.id.img_empty_hint_one, 15);
        sViewsWithIds.put(R.id.tv_take_see, 16);
        sViewsWithIds.put(R.id.cp_take_see, 17);
        sViewsWithIds.put(R.id.img_empty_hint_two, 18);
        sViewsWithIds.put(R.id.tv_call_num, 19);
        sViewsWithIds.put(R.id.cp_call_num, 20);
        sViewsWithIds.put(R.id.img_empty_hint_three, 21);
        sViewsWithIds.put(R.id.rel_check, 22);
        sViewsWithIds.put(R.id.tv_current_time, 23);
        sViewsWithIds.put(R.id.btn_check, 24);
        sViewsWithIds.put(R.id.toolbar_hide, 25);
        sViewsWithIds.put(R.id.tabs, 26);
        sViewsWithIds.put(R.id.ll_work_message, 27);
        sViewsWithIds.put(R.id.rec_email, 28);
        sViewsWithIds.put(R.id.rec_news, 29);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.Button btnCheck;
    public final com.welvilia.assistant.view.widget.CircleProgress cpCallNum;
    public final com.welvilia.assistant.view.widget.CircleProgress cpCustomerDevelop;
    public final com.welvilia.assistant.view.widget.CircleProgress cpHouseDevelop;
    public final com.welvilia.assistant.view.widget.CircleProgress cpTakeSee;
    public final android.widget.ImageView imgEmptyHintOne;
    public final android.widget.ImageView imgEmptyHintThree;
    public final android.widget.ImageView imgEmptyHintTwo;
    public final android.widget.ImageView imgEmptyHintZero;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Filled from slot 1, the only non-root view that carries a binding expression.
     */
    public final com.welvilia.assistant.view.widget.CircleAsyncImageView avatar;
    public final android.widget.RelativeLayout allCover;
    public final android.widget.LinearLayout coverView;
    public final android.widget.LinearLayout userBusinessInfo;
    public final android.widget.LinearLayout workMessage;
    public final android.support.v7.widget.RecyclerView emailList;
    public final android.support.v7.widget.RecyclerView newsList;
    public final android.widget.RelativeLayout checkLayout;
    public final android.support.design.widget.CoordinatorLayout root;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v7.widget.Toolbar toolbarHide;
    public final android.widget.TextView tvCallNum;
    public final android.widget.TextView tvCurrentTime;
    public final android.widget.TextView tvCustomerDevelop;
    public final android.widget.TextView tvHouseDevelop;
    public final android.widget.TextView tvTakeSee;
    public final android.widget.TextView tvUserName;
    public final android.widget.TextView tvUserPosition;
    // variables
    private com.welvilia.data.bean.PersonBean mPerson;

    public FragmentUserBussinessBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, the slot setPerson registers the PersonBean
        // in.
        super(bindingComponent, root, 1);
        // 30 slots: the root refreshLayout at 0, the avatar at 1, and ids 2 through 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.btnCheck = (android.widget.Button) bindings[24];
        this.cpCallNum = (com.welvilia.assistant.view.widget.CircleProgress) bindings[20];
        this.cpCustomerDevelop = (com.welvilia.assistant.view.widget.CircleProgress) bindings[11];
        this.cpHouseDevelop = (com.welvilia.assistant.view.widget.CircleProgress) bindings[14];
        this.cpTakeSee = (com.welvilia.assistant.view.widget.CircleProgress) bindings[17];
        this.imgEmptyHintOne = (android.widget.ImageView) bindings[15];
        this.imgEmptyHintThree = (android.widget.ImageView) bindings[21];
        this.imgEmptyHintTwo = (android.widget.ImageView) bindings[18];
        this.imgEmptyHintZero = (android.widget.ImageView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.avatar = (com.welvilia.assistant.view.widget.CircleAsyncImageView) bindings[1];
        // Removes the binding tag mapBindings used to find this view, which leaves its plain tag
        // free once binding is set up.
        this.avatar.setTag(null);
        this.allCover = (android.widget.RelativeLayout) bindings[4];
        this.coverView = (android.widget.LinearLayout) bindings[5];
        this.userBusinessInfo = (android.widget.LinearLayout) bindings[9];
        this.workMessage = (android.widget.LinearLayout) bindings[27];
        this.emailList = (android.support.v7.widget.RecyclerView) bindings[28];
        this.newsList = (android.support.v7.widget.RecyclerView) bindings[29];
        this.checkLayout = (android.widget.RelativeLayout) bindings[22];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[2];
        // Slot 0 is the root, so the layout's top-level view must be a SwipeRefreshLayout. The
        // CoordinatorLayout with id root is a different view, at slot 2.
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[26];
        this.toolbarHide = (android.support.v7.widget.Toolbar) bindings[25];
        this.tvCallNum = (android.widget.TextView) bindings[19];
        this.tvCurrentTime = (android.widget.TextView) bindings[23];
        this.tvCustomerDevelop = (android.widget.TextView) bindings[10];
        this.tvHouseDevelop = (android.widget.TextView) bindings[13];
        this.tvTakeSee = (android.widget.TextView) bindings[16];
        this.tvUserName = (android.widget.TextView) bindings[7];
        this.tvUserPosition = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the two field bits. Assigning it replaces
                // any earlier bits, since it triggers the whole update anyway.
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
        // 35 is the variable id for person. Any other id is refused with false, so callers can
        // tell the variable does not belong to this layout.
        if (35 == variableId) {
            setPerson((com.welvilia.data.bean.PersonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(com.welvilia.data.bean.PersonBean Person) {
        // Registers the bean under local field 0 before storing it, which moves the change
        // listener from any previous bean to the new one. Passing null drops the registration.
        updateRegistration(0, Person);
        this.mPerson = Person;
        synchronized(this) {
            // ORed so that bits set by other changes stay pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that property 35 changed, separately from the
        // view update requested next.
        notifyPropertyChanged(35);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PersonBean from setPerson, the only one this layout registers.
        switch (localFieldId) {
            case 0 :
                return onChangePerson((com.welvilia.data.bean.PersonBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePerson(com.welvilia.data.bean.PersonBean Person, int fieldId) {
        // Field id 0 means all properties changed and maps to bit 0x1, and id 39 maps to bit 0x2,
        // which the flag table ties to photoURLStr. Any other property returns false, so no rebind
        // is requested for changes the layout does not use.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String personPhotoURLStr = null;
        com.welvilia.data.bean.PersonBean person = mPerson;

        // The 0x7 mask covers all three bits, so a person change, a photo URL change or
        // invalidateAll each causes the URL to be read. For example, after invalidateAll the flags
        // are 0x4, and 0x4 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no person set, the URL stays null and is still passed on below.
                if (person != null) {
                    // read person.photoURLStr
                    personPhotoURLStr = person.getPhotoURLStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The boolean and the two default-photo resource ids are fixed values; only the URL
            // varies between calls.
            com.welvilia.assistant.view.widget.AsyncImageView.loadImage(this.avatar, true, R.mipmap.ic_default_photo, R.mipmap.ic_default_photo, personPhotoURLStr);
        }
    }

    // the root view carries the tag of the layout it was inflated from
    public static FragmentUserBussinessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is missing or different. Because the constructor cleared
        // refreshLayout's tag, a view that has already been bound is rejected too.
        if (!"layout/fragment_user_bussiness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBussinessBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): person.photoURLStr
    flag mapping end*/
}
