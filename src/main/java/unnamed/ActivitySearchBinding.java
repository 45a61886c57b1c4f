/*
 * Binds the search screen. Three EditTexts and the SearchView show fields of a SearchBean, while
 * an observed tab state and the view model's hint text and loading state decide which of the
 * result list, hint text, empty hint, empty view and history list are visible. Text typed into the
 * three EditTexts is written back to the bean through InverseBindingListeners, which are attached
 * as text watchers on the first full pass. Setters and change notifications set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits, derives visibilities and
 * touches only views whose inputs changed. The view model's two observables are registered inside
 * executeBindings, so their observers follow whichever view model is current.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.welvilia.assistant.view.search.SearchActivity;
import com.meldezo.borker.R;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

public class ActivitySearchBinding extends ViewDataBinding {

    /**
     * There are no included layouts. Only three id-only views get fixed slots, 10 to 12 of the
     * 13-entry array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.ic_cut_line, 11);
        sViewsWithIds.put(R.id.ll_other_item, 12);
    }
    // views
    public final android.widget.EditText buildingNameEdit;
    public final android.widget.EditText roomNoEdit;
    public final android.widget.EditText unitNameEdit;
    public final android.widget.ImageView cutLineImage;
    public final android.view.View emptyView;
    public final android.widget.LinearLayout otherItemsLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView emptyHint;
    public final android.support.v7.widget.RecyclerView resultList;
    public final android.widget.ListView historyList;
    public final android.support.v7.widget.SearchView searchView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView hintText;
    // variables
    private java.lang.Boolean mEnabled;
    /**
     * Observed in slot 2. Its value decides the visibility of emptyView and historyList and feeds
     * the result visibility rules.
     */
    private android.databinding.ObservableField<java.lang.Integer> mTabState;
    /**
     * Observed in slot 3. Its fields fill the three EditTexts and the SearchView, and the text
     * listeners write back into it.
     */
    private com.welvilia.data.bean.SearchBean mSearchBean;
    /**
     * Not observed itself; its hintText() and loadingState() fields are registered in slots 0 and
     * 1 during executeBindings.
     */
    private SearchContract mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener buildingNameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the building-name text changes and copies the current text into the bound
        // bean. If no bean is set, the text is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(buildingNameEdit);
            // localize variables for thread safety
            // searchBean != null
            boolean searchBeanJavaLangObjectNull = false;
            // searchBean
            com.welvilia.data.bean.SearchBean searchBean = mSearchBean;

            searchBeanJavaLangObjectNull = (searchBean) != (null);
            if (searchBeanJavaLangObjectNull) {


                searchBean.setBuildingName(callbackArg_0);
            }
        }
    };

            /**
             * Same write-back for the room number. The bean is read from mSearchBean on every
             * change, so after setSearchBean, edits go to the new bean.
             */
            private InverseBindingListener roomNoEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(roomNoEdit);
            // localize variables for thread safety
            // searchBean != null
            boolean searchBeanJavaLangObjectNull = false;
            // searchBean
            com.welvilia.data.bean.SearchBean searchBean = mSearchBean;

            searchBeanJavaLangObjectNull = (searchBean) != (null);
            if (searchBeanJavaLangObjectNull) {


                searchBean.setRoomNo(callbackArg_0);
            }
        }
    };

            /**
             * Same write-back for the unit name.
             */
            private InverseBindingListener unitNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(unitNameEdit);
            // localize variables for thread safety
            // searchBean != null
            boolean searchBeanJavaLangObjectNull = false;
            // searchBean
            com.welvilia.data.bean.SearchBean searchBean = mSearchBean;

            searchBeanJavaLangObjectNull = (searchBean) != (null);
            if (searchBeanJavaLangObjectNull) {


                searchBean.setUnitName(callbackArg_0);
            }
        }
    };


    /**
     * The 4 passed to super is the number of observer slots: 0 hint text, 1 loading state, 2 tab
     * state, 3 bean. Bound views take slots 0 to 9 of the array, and invalidateAll schedules the
     * first full pass.
     */
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buildingNameEdit = (android.widget.EditText) bindings[2];
        this.buildingNameEdit.setTag(null);
        this.roomNoEdit = (android.widget.EditText) bindings[4];
        this.roomNoEdit.setTag(null);
        this.unitNameEdit = (android.widget.EditText) bindings[3];
        this.unitNameEdit.setTag(null);
        this.cutLineImage = (android.widget.ImageView) bindings[11];
        this.emptyView = (android.view.View) bindings[7];
        this.emptyView.setTag(null);
        this.otherItemsLayout = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyHint = (android.widget.TextView) bindings[9];
        this.emptyHint.setTag(null);
        this.resultList = (android.support.v7.widget.RecyclerView) bindings[6];
        this.resultList.setTag(null);
        this.historyList = (android.widget.ListView) bindings[8];
        this.historyList.setTag(null);
        this.searchView = (android.support.v7.widget.SearchView) bindings[1];
        this.searchView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.hintText = (android.widget.TextView) bindings[5];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x400 is contained in every mask that executeBindings tests against the input bits, so it
     * forces every view to be rebound and the three text watchers to be attached. This layout has
     * no included binding to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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

    /**
     * Ids are 28 enabled, 31 tab state, 51 bean and 66 view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setTabState((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (51 == variableId) {
            setSearchBean((com.welvilia.data.bean.SearchBean) variable);
        }
        else if (66 == variableId) {
            setViewModel((SearchContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
    }
    public void setTabState(android.databinding.ObservableField<java.lang.Integer> TabState) {
        // Moves the slot-2 observer to the new field. 0x4 also appears in the 0x426 mask, so the
        // result and empty-hint visibilities are recomputed together with the tab-driven ones.
        updateRegistration(2, TabState);
        this.mTabState = TabState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setSearchBean(com.welvilia.data.bean.SearchBean SearchBean) {
        // Observes the new bean in slot 3. 0x8 is in all four bean-field masks, so the keyword and
        // the three text fields are refreshed.
        updateRegistration(3, SearchBean);
        this.mSearchBean = SearchBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setViewModel(SearchContract ViewModel) {
        // 0x20 makes the next pass fetch hintText() and loadingState() again and re-register slots
        // 0 and 1 on them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Routes by observer slot; any unknown slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTabState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSearchBean((com.welvilia.data.bean.SearchBean) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports its changes with field id 0, so only that id marks the hint text
     * dirty.
     */
    private boolean onChangeViewModelHintText(android.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(android.databinding.ObservableField<java.lang.Integer> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabState(android.databinding.ObservableField<java.lang.Integer> TabState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 (all properties) sets 0x8, like a new bean. Ids 30, 6, 62 and 49 set the single bits
     * for keyword, buildingName, unitName and roomNo. For example, a roomNo change (49) sets
     * 0x200, which matches only the 0x7c8 and 0x608 masks, so only roomNoEdit gets new text.
     */
    private boolean onChangeSearchBean(com.welvilia.data.bean.SearchBean SearchBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so changes arriving during the pass are kept for
     * the next one. Bits from 0x800 upward are not inputs; they are set locally during the pass to
     * record which side of each condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchBean.unitName
        java.lang.String searchBeanUnitName = null;
        // searchBean.roomNo
        java.lang.String searchBeanRoomNo = null;
        // tabState.get() == 0
        boolean tabStateGetZero = false;
        // searchBean.keyword
        java.lang.String searchBeanKeyword = null;
        // tabState
        android.databinding.ObservableField<java.lang.Integer> tabState = mTabState;
        // searchBean
        com.welvilia.data.bean.SearchBean searchBean = mSearchBean;
        // tabState.get()
        java.lang.Integer tabStateGet = null;
        // viewModel
        SearchContract viewModel = mViewModel;
        // searchBean.buildingName
        java.lang.String searchBeanBuildingName = null;
        // viewModel.hintText().get()
        java.lang.String viewModelHintTextGet = null;
        // viewModel.loadingState().get() == 217
        boolean viewModelLoadingStateSearched = false;
        // viewModelLoadingStateSearched || tabState.get() != 0
        boolean hideResults = false;
        // tabState.get() == 0 ? View.GONE : View.VISIBLE
        int tabStateVisibility = 0;
        // hideResults ? View.GONE : View.VISIBLE
        int resultVisibility = 0;
        // tabStateGetZero ? View.VISIBLE : View.GONE
        int emptyHintVisibility = 0;

        // For a tab-state change or a full pass, a null field or null value unboxes to 0. So
        // emptyView and historyList are GONE for tab 0 or no value, and VISIBLE for any other
        // value.
        if ((dirtyFlags & 0x404L) != 0) {

                    if (tabState != null) {
                        // read tabState.get()
                        tabStateGet = tabState.get();
                    }
                    tabStateGetZero = ViewDataBinding.safeUnbox(tabStateGet) == 0;
                if((dirtyFlags & 0x404L) != 0) {
                    if(tabStateGetZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    tabStateVisibility = tabStateGetZero ? View.GONE : View.VISIBLE;
        }
        // Each bean read has its own mask: the field bit, 0x8 for a new bean and 0x400 for a full
        // pass. A null bean leaves the text null.
        if ((dirtyFlags & 0x7c8L) != 0) {

            if ((dirtyFlags & 0x508L) != 0) {

                    if (searchBean != null) {
                        // read searchBean.unitName
                        searchBeanUnitName = searchBean.getUnitName();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (searchBean != null) {
                        // read searchBean.roomNo
                        searchBeanRoomNo = searchBean.getRoomNo();
                    }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                    if (searchBean != null) {
                        // read searchBean.keyword
                        searchBeanKeyword = searchBean.getKeyword();
                    }
            }
            if ((dirtyFlags & 0x488L) != 0) {

                    if (searchBean != null) {
                        // read searchBean.buildingName
                        searchBeanBuildingName = searchBean.getBuildingName();
                    }
            }
        }
        if ((dirtyFlags & 0x427L) != 0) {


            // Fetching hintText() and registering it in slot 0 on each such pass keeps the
            // observer on the current view model's field. With no view model, null is registered
            // and the hint becomes null.
            if ((dirtyFlags & 0x421L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelHintText = null;

                    if (viewModel != null) {
                        // read viewModel.hintText()
                        viewModelHintText = viewModel.hintText();
                    }
                    updateRegistration(0, viewModelHintText);


                    if (viewModelHintText != null) {
                        // read viewModel.hintText().get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
            }
            // Loading state is rechecked when it, the view model, the tab state or a full pass
            // changes, because both result visibilities depend on it and on the tab. A null field
            // or value unboxes to 0 and so does not equal 217.
            if ((dirtyFlags & 0x426L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelLoadingState = null;

                    if (viewModel != null) {
                        // read viewModel.loadingState()
                        viewModelLoadingState = viewModel.loadingState();
                    }
                    updateRegistration(1, viewModelLoadingState);


                    // read viewModel.loadingState().get() == 217
                    viewModelLoadingStateSearched = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.get() : null) == 217;
                if((dirtyFlags & 0x426L) != 0) {
                    if(viewModelLoadingStateSearched) {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
            }
        }
        // Runs on either branch of the 217 test. When the state is not 217 (0x2000), results are
        // hidden only if the tab is not 0. When it is 217 (0x10000), the empty hint depends on the
        // tab being 0. If tabState is null, tabStateGet is also null and unboxes to 0.
        if ((dirtyFlags & 0x12000L) != 0) {


                    // read tabState.get()
                    int tabStateValue = ViewDataBinding.safeUnbox(tabState != null ? tabState.get() : tabStateGet);
                    hideResults = (dirtyFlags & 0x2000L) != 0 && tabStateValue != 0;
                if((dirtyFlags & 0x10000L) != 0) {
                    tabStateGetZero = tabStateValue == 0;
                    if((dirtyFlags & 0x404L) != 0) {
                        if(tabStateGetZero) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
        }
        // Final rule: results are hidden when the state is 217 or the tab is not 0; the empty hint
        // is shown only when the state is 217 and the tab is 0. Example: state 217 with tab 1
        // hides resultList and hintText and keeps emptyHint GONE. State 0 with tab 0 shows both
        // and hides emptyHint.
        if ((dirtyFlags & 0x426L) != 0) {

                    if (viewModelLoadingStateSearched) {
                        hideResults = true;
                    }
                    if (!viewModelLoadingStateSearched) {
                        tabStateGetZero = false;
                    }
                if((dirtyFlags & 0x426L) != 0) {
                    if(hideResults) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x426L) != 0) {
                    if(tabStateGetZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    resultVisibility = hideResults ? View.GONE : View.VISIBLE;
                    emptyHintVisibility = tabStateGetZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x488L) != 0) {

            TextViewBindingAdapter.setText(this.buildingNameEdit, searchBeanBuildingName);
        }
        // Text watchers are attached only on a full pass; they carry the inverse listeners that
        // copy edits into the bean.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.buildingNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, buildingNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.roomNoEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roomNoEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.unitNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, unitNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.roomNoEdit, searchBeanRoomNo);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            TextViewBindingAdapter.setText(this.unitNameEdit, searchBeanUnitName);
        }
        // emptyView and historyList share the tab-only visibility computed first.
        if ((dirtyFlags & 0x404L) != 0) {

            this.emptyView.setVisibility(tabStateVisibility);
            this.historyList.setVisibility(tabStateVisibility);
        }
        // These three views share the 0x426 mask because their visibilities come from the same
        // loading-state and tab inputs.
        if ((dirtyFlags & 0x426L) != 0) {

            this.emptyHint.setVisibility(emptyHintVisibility);
            this.resultList.setVisibility(resultVisibility);
            this.hintText.setVisibility(resultVisibility);
        }
        // The query hint follows the view model's hintText field and becomes null when no view
        // model or field is set.
        if ((dirtyFlags & 0x421L) != 0) {

            this.searchView.setQueryHint(viewModelHintTextGet);
        }
        // The keyword is passed to the SearchView through SearchActivity.setSearchText, not
        // through a TextView adapter.
        if ((dirtyFlags & 0x448L) != 0) {

            SearchActivity.setSearchText(this.searchView, searchBeanKeyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hintText
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): tabState
        flag 3 (0x8L): searchBean
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): searchBean.keyword
        flag 7 (0x80L): searchBean.buildingName
        flag 8 (0x100L): searchBean.unitName
        flag 9 (0x200L): searchBean.roomNo
        flag 10 (0x400L): null
        flags 11 and up: branches of the visibility conditions
    flag mapping end*/

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view, including one
        // with a null tag, throws.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
