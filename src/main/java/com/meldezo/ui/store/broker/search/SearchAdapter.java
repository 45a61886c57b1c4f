package com.meldezo.ui.store.broker.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.borker.R;
import com.meldezo.newapi.response.broker.SimpleBrokerListResponse;

/**
 * Each row's views are looked up from helper.
 */
public class SearchAdapter extends BaseQuickAdapter<SimpleBrokerListResponse.BrokersBean, BaseViewHolder> {


    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void convert(BaseViewHolder helper, SimpleBrokerListResponse.BrokersBean item) {
        bindBroker(helper,item);
    }

    /**
     * Writes through the row's own views looked up from helper; the district
     * view is always hidden.
     */
    protected void bindBroker(BaseViewHolder helper, SimpleBrokerListResponse.BrokersBean item) {
        helper.setText(R.id.tv_name, item.getStoreBoardName());
        helper.getView(R.id.tv_district).setVisibility(View.GONE);
    }

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected SearchAdapter() {
        super(0);
    }
}
