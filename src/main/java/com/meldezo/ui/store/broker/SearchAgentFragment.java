/*
 * Shows a list of brokers that can be narrowed either with a district picker or with search
 * results delivered as EventBus events. onCreateView binds the views, registers on the default
 * bus, wires the views, then creates SearchAgentPresenter with this view and loads the first page.
 * A district pick, a LabelCount, a CodeLabel or a CityChangeEvent each reset the presenter's
 * filters, set one filter, reload and retitle. The fragment also implements
 * RecyclerReqAllTrust.IVSetInterface, handing out its swipe layout, adapter and recycler view.
 */
package com.meldezo.ui.store.broker;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;
import com.meldezo.ui.district.DistrictView;
import com.meldezo.ui.store.broker.details.AgentDetailsActivity;
import com.meldezo.ui.store.broker.search.SearchActivity;
import com.meldezo.utils.UmengUtils;
import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;
import com.meldezo.widget.TitleView;
import com.meldezo.widget.view.select.InfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityChangeEvent;
import unnamed.CodeLabel;
import unnamed.FilterCallbacks;
import unnamed.FilterOptionSource;
import unnamed.FilterPresenter;
import unnamed.LabelCount;
import unnamed.SearchAgentAdapter;
import unnamed.SearchAgentContract;
import unnamed.SearchAgentPresenter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * 搜索经纪人
 */
public class SearchAgentFragment extends BaseFragment implements SearchAgentContract.View2, RecyclerReqAllTrust.IVSetInterface {

    Unbinder unbinder;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.linear)
    View linear;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.districtview)
    DistrictView districtview;
    @BindView(R.id.titleview)
    TitleView titleview;

    /**
     * Created in initViews before any click can reach the distance toggle that calls start() on
     * it.
     */
    private FilterPresenter districtPresenter;
    /**
     * Assigned in onCreateView after initViews runs. The listeners from initViews only read it
     * when clicked, so the order is safe.
     */
    private SearchAgentContract.Presenter presenter;
    private SearchAgentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serach_agent, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy; the @Subscribe handlers below depend
        // on it.
        EventBus.getDefault().register(this);
        initViews();
        presenter = new SearchAgentPresenter(this);
        // The first load starts with no filter set.
        presenter.loadFirstPage();
        return view;
    }

    @Override
    public void setPresenter(SearchAgentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each time the picker opens, districtPresenter.start() runs again. Closing it
                // only hides the view.
                if (districtview.getVisibility() == View.GONE) {
                    districtview.setVisibility(View.VISIBLE);
                    districtPresenter.start();
                } else {
                    districtview.setVisibility(View.GONE);
                }
            }
        });
        // The first listener finishes the host activity, and the second opens SearchActivity with
        // 10001. The third is null.
        titleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(getContext(), 10001);
            }
        }, null);
        // DistrictProvider supplies the options, and districtview displays them and reports picks
        // through the callback below.
        districtPresenter = new FilterPresenter(new DistrictProvider(), districtview);
        districtview.setPresenter(districtPresenter);
        districtview.setmOnItemClickCallBack(new DistrictView.ItemSelectedCallback() {
            @Override
            public void onItemSelected(InfoBean head, InfoBean middle, InfoBean tail) {
                // Only the middle and tail codes are used, as region and board; the head item is
                // ignored.
                presenter.resetFilters();
                presenter.setRegionAndBoard(middle.getCode(), tail.getCode());
                presenter.loadData(false);
                // The picker is hidden only after the reload has been requested.
                districtview.setVisibility(View.GONE);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchAgentAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item in the adapter's data is a BrokersBean.
                SimpleBrokerListResponse.BrokersBean bean = (SimpleBrokerListResponse.BrokersBean) adapter.getData().get(position);
                AgentDetailsActivity.start(getContext(), bean.getId());
                // The analytics event is logged after the details screen has been started.
                UmengUtils.addEvent(getContext(), R.string.event_broker_list_item);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Each event handler resets filters, sets one filter, reloads and retitles. This one uses
     * event.count (the picked broker's id) as the broker filter and event.label as the title.
     */
    @Subscribe
    public void onMainEventBus(LabelCount event) {
        presenter.resetFilters();
        presenter.setBrokerId(event.count);
        presenter.loadData(false);
        titleview.setTitleName(event.label);
    }

    @Subscribe
    public void onMainEventBus(CodeLabel event) {
        presenter.resetFilters();
        // Here the event's code becomes the building filter, and its label becomes the title.
        presenter.setBuildingId(event.code);
        presenter.loadData(false);
        titleview.setTitleName(event.label);
    }

    @Subscribe
    public void onMainEventBus(CityChangeEvent event) {
        presenter.resetFilters();
        // The keyword is used both as the search filter and as the title text.
        presenter.setKeyword(event.keyword);
        presenter.loadData(false);
        titleview.setTitleName(event.keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refreshView() {

    }

    /**
     * The fragment itself implements IVSetInterface, so it returns itself.
     */
    @Override
    public RecyclerReqAllTrust.IVSetInterface getRecyclerSetting() {
        return this;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // This and the two getters below return the bound views. They are null after onDestroyView
        // has unbound them.
        return this.swipeRefreshLayout;
    }

    @Override
    public BaseQuickAdapter getBaseQuickAdapter() {
        return this.adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerview;
    }

    /**
     * Feeds options to the district FilterPresenter. Only the location-kind level is defined here.
     */
    public class DistrictProvider extends FilterOptionSource {

        @Override
        public void loadLocationKinds(FilterCallbacks.InfoCallback callback) {
            List<InfoBean> result = new ArrayList<>();
            // A single head entry is supplied, which the picker shows as the only location kind.
            InfoBean headInfo = new InfoBean("0", "区域");
            result.add(headInfo);
            // The callback is invoked synchronously, before loadLocationKinds returns.
            callback.onInfoReceived(result);
        }
    }
}
