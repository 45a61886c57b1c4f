/*
 * Lets the user pick one of the customers loaded by CustomerListPresenter and opens a chat that
 * carries one house as JSON. start packs the house and its type into the Intent and logs an
 * analytics event. onCreate binds the views and then calls initData, which reads those extras
 * back, attaches the item-click listener and gives the list and refresh layout to the presenter.
 * Tapping a customer builds a ChatActivity intent with the serialized house, the customer's
 * display title and both ids.
 */
package com.meldezo.ui.housesouce.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.message.model.House;
import com.meldezo.message.model.HouseList;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;
import com.meldezo.ui.ChatActivity;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerListPresenter;

public class ShareHouseActivity extends BaseActivity implements CustomerListPresenter.CustomerListView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CustomerListPresenter presenter;
    private House house;
    private int houseType;

    /**
     * house must be Serializable, because initData reads it back with getSerializableExtra under
     * the same "shareHouse" key.
     */
    public static void start(Context context, House house, int houseType) {
        Intent starter = new Intent(context, ShareHouseActivity.class);
        starter.putExtra("shareHouse", house);
        starter.putExtra("houseType", houseType);
        context.startActivity(starter);

        UmengUtils.addEvent(context, R.string.event_house_share_chat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_house);
        // Binding has to happen before initData, which uses rvList and swipeRefreshLayout straight
        // away.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        house = (House) intent.getSerializableExtra("shareHouse");
        // Falls back to -1 when the extra is absent, and that value goes into HouseList unchanged.
        houseType = intent.getIntExtra("houseType", -1);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at the tapped position is cast to CustomerListBean, so the
                // presenter's adapter must hold that type.
                GetCustomerListResponse.CustomerListBean customerInfo = (GetCustomerListResponse.CustomerListBean) adapter.getItem(position);
                chatWithCustomer(customerInfo);
            }
        });

        presenter = new CustomerListPresenter(this);
        // loginCustId is used here as the broker id.
        presenter.setBrokerId(loginCustId);
        presenter.initRecyclerView(swipeRefreshLayout, rvList);
        presenter.loadCustomers(true);
    }

    @OnClick(R.id.iv_title_left)
    void clickLeft() {
        onBackPressed();
    }

    /**
     * Left empty: this screen shows nothing extra when the presenter reports content or an error.
     */
    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView(String string) {

    }

    @Override
    public void reloadData() {
        presenter.loadCustomers(true);
    }

    private void chatWithCustomer(GetCustomerListResponse.CustomerListBean customerInfo) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
        // Falls back to 0 when "user_id" was never stored, and is then sent as the string "0".
        Long userid = sharedPreferences.getLong("user_id", 0);
        Intent in = new Intent(this, ChatActivity.class);
        in.putExtra("sendHouseContent", buildShareContent());

        // Uses a fixed title when the customer has no remark name.
        in.putExtra("utitle", StringUtils.isEmpty(customerInfo.getRemarkName()) ? "聊天" : customerInfo.getRemarkName());
        in.putExtra("userid", String.valueOf(userid));
        in.putExtra("outerid", String.valueOf(customerInfo.getCustomerId()));

        startActivity(in);
    }

    private String buildShareContent() {
        // Wraps the single house in a one-element list, so the chat receives the same HouseList
        // shape it would get for several houses.
        List<House> houses = new ArrayList<>();
        houses.add(house);
        HouseList content = new HouseList(houseType, houses);
        Gson gson = new Gson();
        return gson.toJson(content);
    }
}
