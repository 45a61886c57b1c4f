/*
 * Runs a search screen that returns a SearchBean to its caller. onCreate reads the bean, a
 * SearchContract view model and the isNeedOthers flag from the launching intent, then builds three
 * parts: an RxSearchView suggestion pipeline feeding a SimpleAdapter list, a history RecyclerView
 * backed by the view model, and editor-action handlers. Every exit path goes through
 * finishWithResult, which writes the possibly edited bean back under "searchContent", saves a
 * non-empty keyword to history and finishes. The view model must be initialised before history is
 * read, and the suggestion subscription is released in onDestroy.
 */
package com.welvilia.assistant.view.search;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.data.bean.SearchBean;
import com.welvilia.data.bean.SearchHouseHistory;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.ActivitySearchBinding;
import android.databinding.DataBindingUtil;
import unnamed.DataProviderSubscriber;
import unnamed.StatusDataProvider;
import unnamed.DrawableUtils;
import unnamed.AppUtils;
import unnamed.BindingViewHolder;
import unnamed.OnItemBindListener;
import unnamed.FooterItem;
import unnamed.OnItemChangedListener;
import unnamed.BindingRecyclerAdapter;
import unnamed.SearchContract;
import unnamed.DividerItemDecoration;
import unnamed.ItemSearchHistoryBinding;
import me.drakeet.multitype.MultiTypeAdapter;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import android.support.v4.content.ContextCompat;

public class SearchActivity extends BaseActivity {

    /**
     * Intent extra key under which callers must put the parcelable view model read in onCreate.
     */
    public static String viewModelKey = "viewModel";

    private SearchBean searchBean;

    public Intent intent;

    /**
     * Taken from the "isNeedOthers" extra, defaulting to false. When true, the extra edit fields
     * are enabled and picking a suggestion does not finish the screen.
     */
    private boolean needOthers = false;

    public SearchContract<SearchHouseHistory> viewModel;

    public ActivitySearchBinding binding;
    /**
     * Number of suggestions currently shown, bound to the layout as tabState. It is reset to 0 on
     * blank input, on losing focus and after a picked keyword.
     */
    private ObservableField<Integer> suggestionCount = new ObservableField<Integer>(0);
    /**
     * Held so onDestroy can stop the suggestion pipeline.
     */
    private Subscription suggestionSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        intent = getIntent();

        viewModel = intent.getParcelableExtra(viewModelKey);
        searchBean = intent.getParcelableExtra("searchContent");
        needOthers = intent.getBooleanExtra("isNeedOthers", false);

        // Enables or disables the extra search fields in the layout from the isNeedOthers flag.
        binding.setEnabled(needOthers);

        binding.setSearchBean(searchBean);
        binding.setTabState(suggestionCount);

        initViews();
    }

    private void initViews() {
        // Must run before initHistoryList. In SearchHouseViewModel, getHistory relies on the store
        // and fields that init creates.
        viewModel.init();

        initSearchToolbar();
        initSearchView();
        initHistoryList();

        if (needOthers) {
            bindEditorActions();
        }
    }

    /**
     * Only wired when needOthers is true. Pressing the keyboard search action in any of the three
     * extra fields returns the current bean at once; returning true marks the action as consumed.
     */
    private void bindEditorActions() {
        TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    finishWithResult();
                    handled = true;
                }

                return handled;
            }
        };

        binding.buildingNameEdit.setOnEditorActionListener(editorListener);
        binding.roomNoEdit.setOnEditorActionListener(editorListener);
        binding.unitNameEdit.setOnEditorActionListener(editorListener);

    }

    private void initSearchToolbar() {
        setupToolbar(binding.toolbar);
        // Back navigation clears the bean first, so the caller still gets RESULT_OK but with a
        // fresh SearchBean instead of the edited one.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearch();
                finishWithResult();
            }
        });
    }

    private void initHistoryList() {
        binding.resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.resultList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Two adapters share one MultiTypeAdapter: history rows come first and a single footer row
        // is always last. So positions 0..n-1 line up with the order of viewModel.getHistory().
        final BindingRecyclerAdapter<SearchHouseHistory, ItemSearchHistoryBinding, Object> historyAdapter = new BindingRecyclerAdapter<>(R.layout.item_search_history);
        BindingRecyclerAdapter footerAdapter = new BindingRecyclerAdapter<>(R.layout.item_search_history_footer);
        final MultiTypeAdapter adapter = new MultiTypeAdapter();

        adapter.register(SearchHouseHistory.class, historyAdapter);
        adapter.register(FooterItem.class, footerAdapter);

        final Items items = new Items();
        items.addAll(viewModel.getHistory());

        historyAdapter.setItemBinder(new OnItemBindListener<SearchHouseHistory, ItemSearchHistoryBinding>() {
            @Override
            public void onBind(final BindingViewHolder<? extends ItemSearchHistoryBinding> holder, SearchHouseHistory item) {
                holder.getBinding().selectIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns -1 when the row is no longer bound to a
                        // position, so the tap is ignored instead of removing a wrong index.
                        if (holder.getAdapterPosition() < 0) return;
                        // The store and the local items list are both updated at the same index.
                        // This relies on the footer staying after all history rows.
                        viewModel.removeHistoryAt(holder.getAdapterPosition());
                        items.remove(holder.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        historyAdapter.setClickListener(new OnItemChangedListener<SearchHouseHistory>() {
            @Override
            public void onItemClick(int position, SearchHouseHistory data) {
                // Picking a history row reuses its title as the keyword and returns straight away,
                // which also saves it to history again.
                searchBean.setKeyword(data.getTitle());
                finishWithResult();
            }
        });

        footerAdapter.setClickListener(new OnItemChangedListener<FooterItem>() {
            @Override
            public void onItemClick(int position, FooterItem data) {
                viewModel.clearHistory();
                // Removes every item except the last one, the footer. For example, with 3 history
                // rows plus the footer the size is 4, subList(0, 3) is cleared and only the footer
                // remains.
                items.subList(0, items.size() - 1).clear();
                adapter.notifyDataSetChanged();
            }
        });

        // The footer is appended after the history rows so the index rules above hold.
        items.add(new FooterItem("清除历史"));

        adapter.setItems(items);

        binding.resultList.setAdapter(adapter);
        binding.setViewModel(viewModel);
    }

    private void initSearchView() {
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) binding.searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.title));
        textView.setHintTextColor(getResources().getColor(R.color.light_silver));
        // Autocomplete starts after one typed character.
        textView.setThreshold(1);

        View searchPlate = binding.searchView.findViewById(R.id.search_plate);
        ImageView clearButton = (ImageView) binding.searchView.findViewById(R.id.search_close_btn);
        clearButton.setImageDrawable(DrawableUtils.getDrawable(R.drawable.ic_clear_white));
        searchPlate.setBackgroundColor(ContextCompat.getColor(this, R.color.alpha_00_white));


        textView.setThreshold(1);
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input gives a null keyword, so nothing is saved to
                    // history. Otherwise the untrimmed text is kept, e.g. " ab " stays " ab ".
                    String keyword = !TextUtils.isEmpty(textView.getText().toString().trim()) ? textView.getText().toString() : null;

                    searchBean.setKeyword(keyword);
                    finishWithResult();
                    handled = true;
                }

                return handled;
            }
        });

        // Losing focus sets the suggestion count to 0.
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    suggestionCount.set(0);
                }
            }
        });

        // skip(1) drops the value RxSearchView emits on subscription, so only real typing triggers
        // suggestions. debounce lets a query through only after 400 ms of no changes, so typing
        // "a" then "ab" quickly sends just "ab".
        suggestionSubscription = RxSearchView.queryTextChanges(binding.searchView).skip(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Blank text, or the text change that follows picking a suggestion, is
                        // dropped here. Either case sets the count to 0 and clears keywordPicked,
                        // so the next real edit queries again.
                        boolean filtered = !TextUtils.isEmpty(charSequence.toString().trim()) && !keywordPicked;

                        if (!filtered) {
                            suggestionCount.set(0);
                            keywordPicked = false;
                        }

                        return filtered;
                    }
                })
                .observeOn(Schedulers.io())
                .switchMap(new Func1<CharSequence, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(CharSequence charSequence) {
                        return viewModel.fetchSuggestions(charSequence.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<String>, List<Map<String, String>>>() {
                    @Override
                    public List<Map<String, String>> call(final List<String> keywords) {
                        // Each keyword becomes a one-entry map under "title", the key the
                        // SimpleAdapter below maps to R.id.title.
                        List<Map<String, String>> strings = new ArrayList<Map<String, String>>();

                        for (String keyword : keywords) {
                            Map<String, String> row = new HashMap<String, String>();
                            row.put("title", keyword);
                            strings.add(row);
                        }

                        suggestionCount.set(strings.size());

                        // The click listener is rebuilt on every emission and captures this
                        // keywords list. Index i therefore always refers to the list currently on
                        // screen.
                        binding.historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                searchBean.setKeyword(keywords.get(i));
                                keywordPicked = true;

                                // With the extra fields enabled the user stays on the screen to
                                // fill them in. Otherwise the pick returns the result immediately.
                                if (!needOthers) {
                                    finishWithResult();
                                }
                            }
                        });

                        return strings;
                    }
                })
                .subscribe(new DataProviderSubscriber<>(new StatusDataProvider<List<Map<String, String>>>() {
                    @Override
                    public void onSuccess(List<Map<String, String>> maps) {
                        // A new adapter is built for each result list rather than updating the old
                        // one.
                        SimpleAdapter suggestionAdapter = new SimpleAdapter(SearchActivity.this, maps,
                                R.layout.item_search_suggest,
                                new String[]{"title"},
                                new int[]{R.id.title});

                        binding.historyList.setAdapter(suggestionAdapter);
                    }
                }));
    }

    // Set when a suggestion is picked, so the following text change does not query suggestions again
    private boolean keywordPicked = false;

    /**
     * Shared exit for all paths. It hides the keyboard, reuses the launching intent to carry the
     * bean back under the same "searchContent" key onCreate read, and sets RESULT_OK.
     */
    private void finishWithResult() {
        AppUtils.hideKeyboard(this);
        Intent intent = getIntent();
        intent.putExtra("searchContent", searchBean);

        setResult(RESULT_OK, intent);

        // Only non-empty keywords enter history, so a cleared search adds nothing.
        if (!TextUtils.isEmpty(searchBean.getKeyword())) {
            viewModel.saveKeyword(searchBean.getKeyword());
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach initSearchView. Unsubscribing stops debounced or
        // in-flight suggestion results from touching the destroyed binding.
        if (suggestionSubscription != null) {
            suggestionSubscription.unsubscribe();
        }
        viewModel.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every menu item, so none are passed on to the superclass.
        switch (item.getItemId()) {
            case R.id.action_clear:
                clearSearch();
                break;
        }

        return true;
    }

    private void clearSearch() {
        // Replaces the bean rather than clearing its fields, and rebinds it so the layout shows
        // the empty state.
        searchBean = new SearchBean();
        binding.setSearchBean(searchBean);
    }

    /**
     * Sets the query text and moves the cursor to its end. A null text puts the cursor at 0.
     */
    public static void setSearchText(SearchView searchView, String text) {
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

        textView.setText(text);
        textView.setSelection(text != null ? text.length() : 0);
    }
}
