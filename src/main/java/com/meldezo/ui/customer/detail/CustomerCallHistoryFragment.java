/*
 * Lists a customer's call-log entries, taken from the fragment arguments, in a vertical
 * RecyclerView. initData reads the list before onCreateView builds a CallLogAdapter from it and
 * sets a no-data hint as the adapter's empty view.
 */
package com.meldezo.ui.customer.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.customer.CallLog;
import com.meldezo.widget.view.load.LoadHintView;

import java.util.ArrayList;

import unnamed.CallLogAdapter;

public class CustomerCallHistoryFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ArrayList<CallLog> callLogs;

    private Unbinder unbinder;

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        // The list goes to the adapter exactly as read, so a missing argument leaves callLogs
        // null.
        callLogs = (ArrayList<CallLog>) args.getSerializable("KEY_DATA_CALL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_call_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        LoadHintView emptyView = new LoadHintView(getActivity(), LoadHintView.TYPE_NO_DATA);
        CallLogAdapter adapter = new CallLogAdapter(getActivity(), callLogs);
        adapter.setEmptyView(emptyView);
        // A layout manager must be set before the RecyclerView can lay out any rows.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the fragment's rvList reference once its view is gone.
        unbinder.unbind();
    }
}
