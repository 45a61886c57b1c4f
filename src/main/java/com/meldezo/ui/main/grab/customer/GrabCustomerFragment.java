/*
 * Fragment that inflates a list layout holding a RecyclerView and a SwipeRefreshLayout. It binds
 * those views in onCreateView and releases them in onDestroyView. The bound fields are valid only
 * between those two callbacks.
 */
package com.meldezo.ui.main.grab.customer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.widget.recyclerrefresh.BaseRecylerRefreshPresenter;

public class GrabCustomerFragment extends BaseFragment
    implements BaseRecylerRefreshPresenter.IBasePresenterEvent {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching to the fragment manager, which adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_grab_customer, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields that were bound
        // here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onCreateView has run, because unbinder is assigned only there.
        unbinder.unbind();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String error) {

    }


    @Override
    public void reloadData() {

    }
}
