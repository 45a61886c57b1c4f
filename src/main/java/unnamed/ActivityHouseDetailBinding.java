/*
 * Shows the survey count for a house from a HouseDetailsBean, and a follow-count button text and
 * survey layout visibility from a HouseDetailsViewModel. The bean is observed as a whole. From the
 * view model, only pageStatus and followCount are registered, and this happens during each pass.
 * Setters and change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * groups the bits under masks 0x31, 0x2a and 0x2c, so each view is written only when one of its
 * inputs or the all-bindings bit 0x20 is set. No layout is included, so pending state is this
 * binding's flags alone.
 */
package unnamed;

import android.view.View;

import com.meldezo.borker.R;

public class ActivityHouseDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves views only through the id table and the
        // bound views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids map to indices 4 to 13. Indices 0 to 3 are the bound views that the
        // constructor casts directly and clears the tags of.
        sViewsWithIds.put(R.id.cd_root, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.rv_house_details, 9);
        sViewsWithIds.put(R.id.tv_share, 10);
        sViewsWithIds.put(R.id.img_cut_line, 11);
        sViewsWithIds.put(R.id.tv_survey, 12);
        sViewsWithIds.put(R.id.btn_see_owner, 13);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final com.youth.banner.Banner banner;
    public final android.widget.Button btnSeeOwner;
    public final android.widget.Button btnSurvey;
    private final android.widget.LinearLayout bottomBar;
    public final android.support.design.widget.CoordinatorLayout cdRoot;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.widget.ImageView imgCutLine;
    private final android.widget.RelativeLayout surveyLayout;
    public final android.support.v7.widget.RecyclerView rvHouseDetails;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvShare;
    public final android.widget.TextView tvSurvey;
    public final android.widget.TextView tvSurveyCount;
    private com.welvilia.data.bean.HouseDetailsBean mHouseDetails;
    private HouseDetailsViewModel mVm;

    public ActivityHouseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 is the bean, 1 is vm.pageStatus and 2 is vm.followCount,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[5];
        this.banner = (com.youth.banner.Banner) bindings[7];
        this.btnSeeOwner = (android.widget.Button) bindings[13];
        this.btnSurvey = (android.widget.Button) bindings[3];
        this.btnSurvey.setTag(null);
        this.cdRoot = (android.support.design.widget.CoordinatorLayout) bindings[4];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[6];
        this.imgCutLine = (android.widget.ImageView) bindings[11];
        this.bottomBar = (android.widget.LinearLayout) bindings[0];
        this.bottomBar.setTag(null);
        this.surveyLayout = (android.widget.RelativeLayout) bindings[1];
        this.surveyLayout.setTag(null);
        this.rvHouseDetails = (android.support.v7.widget.RecyclerView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.tvShare = (android.widget.TextView) bindings[10];
        this.tvSurvey = (android.widget.TextView) bindings[12];
        this.tvSurveyCount = (android.widget.TextView) bindings[2];
        this.tvSurveyCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20. Every mask in executeBindings includes 0x20, so
                // each bound view is rewritten on the next pass.
                mDirtyFlags = 0x20L;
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
        // 20 selects the bean and 66 the view model. Any other id returns false without changing
        // anything.
        if (20 == variableId) {
            setHouseDetails((com.welvilia.data.bean.HouseDetailsBean) variable);
        }
        else if (66 == variableId) {
            setVm((HouseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseDetails(com.welvilia.data.bean.HouseDetailsBean houseDetails) {
        // The bean itself is observed, so its notifications arrive at onFieldChange slot 0.
        // Registering it moves the listener off the previous bean.
        updateRegistration(0, houseDetails);
        this.mHouseDetails = houseDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * The view model is not registered itself. Only the fields read in executeBindings are, so
     * replacing it takes effect through bit 0x8 and those re-registrations.
     */
    public void setVm(HouseDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouseDetails((com.welvilia.data.bean.HouseDetailsBean) object, fieldId);
            case 1 :
                return onChangeVmSurveyCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmFollowCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 marks the whole bean (0x1), while 57 sets only the survey-count bit 0x10.
     * Both fall inside mask 0x31, so either one rewrites tvSurveyCount. Other ids are ignored.
     */
    private boolean onChangeHouseDetails(com.welvilia.data.bean.HouseDetailsBean HouseDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds vm.pageStatus, as registered in executeBindings. Its change sets 0x2, which the
     * 0x2a mask uses to recompute the survey layout's visibility.
     */
    private boolean onChangeVmSurveyCount(android.databinding.ObservableField<java.lang.Integer> VmSurveyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds vm.followCount. Its change sets 0x4, which the 0x2c mask uses to rebuild
     * btnSurvey's text.
     */
    private boolean onChangeVmFollowCount(android.databinding.ObservableField<java.lang.Integer> VmFollowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen under one lock, so changes made during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvilia.data.bean.HouseDetailsBean houseDetails = mHouseDetails;
        int houseDetailsSurveyCount = 0;
        HouseDetailsViewModel vm = mVm;
        int surveyCountVisibility = 0;
        java.lang.String houseDetailsSurveyCountString = null;
        int surveyLayoutVisibility = 0;
        java.lang.String vmFollowCountText = null;

        // 0x31 covers the bean, its survey count and all bindings. For example, a count of 0 gives
        // the text "0" and GONE, and a count of 3 gives "3" and VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {


                // A null bean leaves the count at 0, so the text still becomes "0" and the count
                // view is hidden.
                if (houseDetails != null) {
                    // read houseDetails.surveyCount
                    houseDetailsSurveyCount = houseDetails.getSurveyCount();
                }
                // read String.valueOf(houseDetails.surveyCount)
                houseDetailsSurveyCountString = java.lang.String.valueOf(houseDetailsSurveyCount);
                boolean noSurvey = houseDetailsSurveyCount == 0;
            if((dirtyFlags & 0x31L) != 0) {
                if(noSurvey) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (houseDetails.surveyCount == 0) ? (View.GONE) : (View.VISIBLE)
                surveyCountVisibility = (noSurvey) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x2e covers vm.status, vm.followCount, vm and all bindings. The inner masks 0x2a and
        // 0x2c split this, so a change to one field does not re-read or re-register the other.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                android.databinding.ObservableField<java.lang.Integer> vmStatus = null;

                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.pageStatus;
                }
                // Registering on each status pass moves the listener to the current pageStatus, or
                // drops it when vm is null.
                updateRegistration(1, vmStatus);

                // the survey layout is only shown for status 769
                boolean surveyStatus = android.databinding.ViewDataBinding.safeUnbox(vmStatus != null ? vmStatus.get() : null) == 769;
                if((dirtyFlags & 0x2aL) != 0) {
                    if(surveyStatus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null vm, field or value unboxes to 0, which is not 769, so the survey layout
                // is hidden in those cases.
                surveyLayoutVisibility = (surveyStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                android.databinding.ObservableField<java.lang.Integer> vmFollowCount = null;

                if (vm != null) {
                    // read vm.followCount
                    vmFollowCount = vm.followCount;
                }
                // Registering here keeps slot 2 on the current followCount, or clears it when vm
                // is null.
                updateRegistration(2, vmFollowCount);

                // read ("跟进") + (vm.followCount.get())
                vmFollowCountText = "\u8ddf\u8fdb" + java.lang.String.valueOf(vmFollowCount != null ? vmFollowCount.get() : null);
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so an untouched group keeps its current view state.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSurvey, vmFollowCountText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.surveyLayout.setVisibility(surveyLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSurveyCount, houseDetailsSurveyCountString);
            this.tvSurveyCount.setVisibility(surveyCountVisibility);
        }
    }

    public static ActivityHouseDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseDetails
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vm.followCount
        flag 3 (0x8L): vm
        flag 4 (0x10L): houseDetails.surveyCount
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): vm.status != 769
        flag 7 (0x80L): vm.status == 769
        flag 8 (0x100L): houseDetails.surveyCount != 0
        flag 9 (0x200L): houseDetails.surveyCount == 0
      flag mapping end*/
}
