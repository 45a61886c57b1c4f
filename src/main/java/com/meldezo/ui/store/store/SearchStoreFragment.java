/*
 * Shows a store list in a RecyclerView under a title bar and leaves data loading to a
 * SearchStoreContract presenter, which must be assigned before the view is created. Creating the
 * view binds the widgets, registers with EventBus and runs initViews, which wires the title
 * buttons, attaches the adapter and starts loadData. Three event handlers narrow the list by
 * store, building or city keyword. Each clears the data, loads, stops the refresh and sets the
 * title. The presenter reaches the list widgets through the getters at the end.
 */
package com.meldezo.ui.store.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.ui.store.broker.search.SearchActivity;
import com.meldezo.ui.store.store.storemap.StoreMapActivity;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;
import com.meldezo.widget.TitleView;

import unnamed.CityChangeEvent;
import unnamed.CodeLabel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SearchStoreContract;
import unnamed.StoreListAdapter;
import unnamed.StoreSelectedEvent;

public class SearchStoreFragment extends BaseFragment implements SearchStoreContract.View , RecyclerReqAllTrust.IVSetInterface {

	@BindView(R.id.titleview)
	TitleView titleview;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	Unbinder unbinder;

	private SearchStoreContract.Presenter presenter;
	private StoreListAdapter adapter;

	@Override
	public void setPresenter(Object presenter) {
		// A presenter of any other type fails here with ClassCastException.
		assignPresenter((SearchStoreContract.Presenter) presenter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_store, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Paired with the unregister in onDestroyView, so events arrive only while titleview and
		// the other bound views are set.
		EventBus.getDefault().register(this);
		initViews();
		return view;
	}

	private void initViews() {
		// The three listeners, in order, finish the activity, open SearchActivity with 10002 and
		// open the store map with null.
		titleview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchActivity.start(getContext(), 10002);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StoreMapActivity.start(getContext(), null);
			}
		});

		recyclerview.setLayoutManager((new LinearLayoutManager(getContext())));
		adapter = new StoreListAdapter();
		recyclerview.setAdapter(adapter);
		presenter.loadData();
	}

	@Subscribe
	public void onMainStoreInfoBean(StoreSelectedEvent event) {
		presenter.clearData();
		presenter.loadStoreInfo(event.storeId);
		presenter.setRefreshing(false);
		titleview.setTitleName(event.storeName);
	}

	@Subscribe
	public void onMainBuildingsBean(CodeLabel event) {
		presenter.clearData();
		presenter.loadStoresByBuilding(event.code);
		presenter.setRefreshing(false);
		titleview.setTitleName(event.label);
	}

	/**
	 * EventBus picks a handler by its parameter type, so each onMainBuildingsBean overload
	 * receives only its own event class.
	 */
	@Subscribe
	public void onMainBuildingsBean(CityChangeEvent event) {
		presenter.clearData();
		titleview.setTitleName(event.keyword);
		// Both an empty and a null city name reach loadStoresByKeyword as null, while the title
		// shows the name unchanged.
		if(!"".equals(event.keyword)) {
			presenter.loadStoresByKeyword(event.keyword);
		}else {
			presenter.loadStoresByKeyword(null);
		}
		presenter.setRefreshing(false);


	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		// Unbinding after the unregister means no later event reaches the nulled views.
		unbinder.unbind();
	}

	public void assignPresenter(SearchStoreContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showEmpty() {

	}

	@Override
	public RecyclerReqAllTrust.IVSetInterface getRecyclerReqAllTrust() {
		// The fragment serves as its own IVSetInterface. After onDestroyView the view getters
		// return null, while the adapter stays set.
		return this;
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public BaseQuickAdapter getBaseQuickAdapter() {
		return adapter;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return recyclerview;
	}
}
