/*
 * Binds the house list layout to a SearchBean, a PersonBean and the static
 * HouseListViewModel.stateCode. The keyword from SearchBean fills tvKeyword. stateCode picks which
 * of tvFirst, tvSecond, tvThird, ivFilter and recyclerView are shown, and together with
 * PersonBean's status it decides between llPerson and bindHintView. Setters and observable notices
 * set bits in dirtyFlags and request a rebind. executeBindings snapshots the bits, recomputes only
 * the values whose inputs changed, records branch outcomes in higher bits, then applies text and
 * visibility.
 */
package unnamed;

import android.databinding.ObservableField;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilia.data.bean.SearchBean;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

public class FragmentHouseListBinding extends ViewDataBinding {

    /**
     * 房源列表界面
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Id-only views fill slots 9 to 11, while slots 0 to 8 are tagged views; the constructor's
        // casts depend on both numberings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 9);
        viewsWithIds.put(R.id.fm_menu, 10);
        viewsWithIds.put(R.id.swipe_refresh_layout, 11);
    }

    public final TextView tvKeyword;

    public final com.welvilia.assistant.view.widget.FilterMenuView fmMenu;
    public final ImageView ivFilter;
    public final RelativeLayout rlRoot;
    private final TextView tvFirst;
    private final LinearLayout llPerson;
    private final TextView tvSecond;
    private final TextView tvThird;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    public final com.welvilia.assistant.view.takelook.BindHintView bindHintView;
    /**
     * Besides the input bits in the flag mapping below, executeBindings sets higher bits (0x40 and
     * up) on its local copy to record which side of each comparison was taken; these never reach
     * this field.
     */
    private long dirtyFlags = -1L;

    private SearchBean searchBean;
    private com.welvilia.data.bean.PersonBean personBean;
    private HouseListViewModel presenter;

    public FragmentHouseListBinding(DataBindingComponent bindingComponent, View view) {
        // Three observable slots (0 stateCode, 1 searchBean, 2 personBean) and twelve bindings
        // entries.
        super(bindingComponent, view, 3);
        Object[] bindings = mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds);
        this.tvKeyword = (TextView) bindings[4];
        this.tvKeyword.setTag(null);
        this.fmMenu = (com.welvilia.assistant.view.widget.FilterMenuView) bindings[10];
        this.ivFilter = (ImageView) bindings[8];
        this.ivFilter.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvFirst = (TextView) bindings[2];
        this.tvFirst.setTag(null);
        this.llPerson = (LinearLayout) bindings[3];
        this.llPerson.setTag(null);
        this.tvSecond = (TextView) bindings[6];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) bindings[7];
        this.tvThird.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[11];
        this.toolbar = (Toolbar) bindings[9];
        this.bindHintView = (com.welvilia.assistant.view.takelook.BindHintView) bindings[1];
        this.bindHintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask executeBindings checks (0x21, 0x25, 0x32), so a full pass
            // recomputes the keyword, all state visibilities and both person views.
            this.dirtyFlags = 0x20L;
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
        // 51: searchBean, 34: personBean, 66: presenter
        if (51 == variableId) {
            setSearchBean((SearchBean) variable);
        } else if (34 == variableId) {
            setPersonBean((com.welvilia.data.bean.PersonBean) variable);
        } else if (66 == variableId) {
            setPresenter((HouseListViewModel) variable);
        } else {
            // Any other id returns false so the caller knows it was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchBean(SearchBean searchBean) {
        // Registering before storing moves the slot 1 listener from the previous bean to this one,
        // or clears it for null, so notices from the old bean stop setting bits.
        updateRegistration(1, searchBean);
        this.searchBean = searchBean;
        synchronized (this) {
            // 0x2 is only in the 0x32 mask, so this reapplies the keyword and nothing else.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setPersonBean(com.welvilia.data.bean.PersonBean personBean) {
        // Slot 2 now listens on this person. 0x4 is in 0x25 but not 0x21, so the next pass
        // recomputes llPerson and bindHintView without touching the state-code views.
        updateRegistration(2, personBean);
        this.personBean = personBean;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setPresenter(HouseListViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot tells which registered object fired, and fieldId tells which of its properties
        // changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeSearchBean((SearchBean) object, fieldId);
            case 2:
                return onChangePersonBean((com.welvilia.data.bean.PersonBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchBean(SearchBean SearchBean, int fieldId) {
        // A whole-bean notice (0) and a keyword notice (30) both lead to the keyword being
        // re-read, since 0x2 and 0x10 are both in the 0x32 mask; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePersonBean(com.welvilia.data.bean.PersonBean PersonBean, int fieldId) {
        // Only the whole-object notice counts; a notice with any other property id sets no bit.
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
        synchronized (this) {
            // Snapshot and clear under the lock; bits set during the pass trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean viewModelCountValueInt0IntNot243 = false;
        int viewModelCountValueInt0 = 0;
        int viewModelCountValueInt0Int217IMPortrait = 0;
        int viewModelCountValueInt0Int253IMPortrait = 0;
        boolean viewModelCountValueInt0IntPersonBeanStatus0 = false;
        int viewModelCountValueInt0Int243IMPortrait = 0;
        int viewModelCountValueInt0Int769IMPortrait = 0;
        boolean personBeanStatus1 = false;
        int personBeanStatus1IMPortrait = 0;
        int personBeanStatus10IMPortrait = 0;
        String searchBeanKeywords = null;
        SearchBean searchBean = this.searchBean;
        boolean viewModelCountValueInt0Int217 = false;
        boolean viewModelCountValueInt0Int253 = false;
        boolean viewModelCountValueInt0Int769 = false;
        boolean viewModelCountValueInt0Int243 = false;
        com.welvilia.data.bean.PersonBean personBean = this.personBean;
        java.lang.Integer viewModelCountValue = null;

        // 0x25 is stateCode, personBean or a full invalidate. The person views depend on stateCode
        // too, so stateCode is read even when only personBean changed.
        if ((dirtyFlags & 0x25L) != 0) {


            // read HouseListViewModel.stateCode
            android.databinding.ObservableField<java.lang.Integer> viewModelCount = HouseListViewModel.stateCode;
            // stateCode is a static field, so slot 0 listens on the same object for every instance
            // of this binding.
            updateRegistration(0, viewModelCount);

            if (viewModelCount != null) {
                // read HouseListViewModel.stateCode.get()
                viewModelCountValue = viewModelCount.get();
            }


            // read ViewDataBinding.safeUnbox(HouseListViewModel.stateCode.get())
            viewModelCountValueInt0 = ViewDataBinding.safeUnbox(viewModelCountValue);

            // Only stateCode or a full invalidate re-derives the four state visibilities (0 is
            // VISIBLE, 8 is GONE). A null stateCode or null value unboxes to 0, which matches none
            // of 217, 253, 243 and 769, so all five state views end up GONE.
            if ((dirtyFlags & 0x21L) != 0) {
                // read viewModelCountValueInt0 == 217
                viewModelCountValueInt0Int217 = (viewModelCountValueInt0) == (217);
                // read viewModelCountValueInt0 == 253
                viewModelCountValueInt0Int253 = (viewModelCountValueInt0) == (253);
                // read viewModelCountValueInt0 == 243
                viewModelCountValueInt0Int243 = (viewModelCountValueInt0) == (243);
                // read viewModelCountValueInt0 == 769
                viewModelCountValueInt0Int769 = (viewModelCountValueInt0) == (769);
                // Each comparison's outcome is also marked in a high bit of the local copy.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelCountValueInt0Int217) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelCountValueInt0Int253) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelCountValueInt0Int243) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModelCountValueInt0Int769) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Example: stateCode 217 gives tvSecond 0 (VISIBLE), while tvFirst, tvThird,
                // ivFilter and recyclerView get 8 (GONE).
                viewModelCountValueInt0Int217IMPortrait = (viewModelCountValueInt0Int217 ? (0) : (8));
                viewModelCountValueInt0Int253IMPortrait = (viewModelCountValueInt0Int253 ? (0) : (8));
                viewModelCountValueInt0Int243IMPortrait = (viewModelCountValueInt0Int243 ? (0) : (8));
                viewModelCountValueInt0Int769IMPortrait = (viewModelCountValueInt0Int769 ? (0) : (8));
            }
            // read viewModelCountValueInt0 != 243
            viewModelCountValueInt0IntNot243 = (viewModelCountValueInt0) != (243);
            // 0x200 and 0x800 mean the person views depend on status; 0x100 and 0x400 mean they do
            // not. Only the first two are read below, through the 0xa00 mask.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModelCountValueInt0IntNot243) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (searchBean != null) {
                // read searchBean.keyword
                searchBeanKeywords = searchBean.getKeyword();
            }
        }
        int personBeanStatus = 0;
        // status is read only when stateCode is not 243; a null personBean leaves status at 0,
        // which counts as not 1.
        if ((dirtyFlags & 0xa00L) != 0) {
            if (personBean != null) {
                // read personBean.status
                personBeanStatus = personBean.getStatus();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read personBean.status != 1
                viewModelCountValueInt0IntPersonBeanStatus0 = (personBeanStatus) != (1);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read personBean.status == 1
                personBeanStatus1 = (personBeanStatus) == (1);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // the person status only counts while the state code is not 243
            if (!viewModelCountValueInt0IntNot243) {
                personBeanStatus1 = false;
            }
            if (!viewModelCountValueInt0IntNot243) {
                viewModelCountValueInt0IntPersonBeanStatus0 = false;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (personBeanStatus1) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModelCountValueInt0IntPersonBeanStatus0) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Example: stateCode 0 with status 1 gives llPerson 0 and bindHintView 8, and status 2
            // swaps them; stateCode 243 gives 8 to both whatever the status.
            personBeanStatus1IMPortrait = personBeanStatus1 ? (0) : (8);
            personBeanStatus10IMPortrait = viewModelCountValueInt0IntPersonBeanStatus0 ? (0) : (8);
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on a searchBean change, a keyword change or a full invalidate; a null
            // searchBean passes null text.
            TextViewBindingAdapter.setText(this.tvKeyword, searchBeanKeywords);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // ivFilter and recyclerView share one value, so both are visible only when stateCode
            // is 769.
            this.ivFilter.setVisibility(viewModelCountValueInt0Int769IMPortrait);
            this.tvFirst.setVisibility(viewModelCountValueInt0Int243IMPortrait);
            this.tvSecond.setVisibility(viewModelCountValueInt0Int217IMPortrait);
            this.tvThird.setVisibility(viewModelCountValueInt0Int253IMPortrait);
            this.recyclerView.setVisibility(viewModelCountValueInt0Int769IMPortrait);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // llPerson and bindHintView are never both VISIBLE, because one needs status 1 and the
            // other needs status not 1.
            this.llPerson.setVisibility(personBeanStatus1IMPortrait);
            this.bindHintView.setVisibility(personBeanStatus10IMPortrait);
        }
    }

    public static FragmentHouseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; otherwise this throws before any view is
        // mapped.
        if (!"layout/fragment_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseListBinding(bindingComponent, view);

    }
}


// flag mapping
//   flag 0 (0x1L): HouseListViewModel.stateCode
//   flag 1 (0x2L): searchBean
//   flag 2 (0x4L): personBean
//   flag 4 (0x10L): searchBean.keyword
//   flag 5 (0x20L): null
