/*
 * Lists the loan rate tables held by DataVersionManager and hands the tapped one back to the
 * caller as an activity result. On the first onResume the list is built from the cached rates. If
 * the cache is empty, the rates are requested and the list is built when the reply arrives. A tap
 * puts the item's name and its provident and business rates into the result and finishes. A touch
 * that no view consumes finishes with no result, which the caller sees as cancelled.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.calculator.BorrowRateResultBean;
import com.meldezo.model.calculator.Rate;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.adapter.ValueGrayAdapter;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.calculator.ListUtils;
import com.meldezo.utils.calculator.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DataVersionManager;

public class RateActivity extends BaseActivity {

    private ListView listView;
    /**
     * Holds the Rate of the last tapped item and stays null until an item with a name is tapped.
     */
    Rate selectedRate;
    private String selectedName;
    private Context context;
    ArrayList<Map<String, Object>> rateMaps = new ArrayList<>();
    /**
     * Carries the name the caller passed in, under "rateName", into ListUtils when the rows are
     * built.
     */
    Map<String, String> params = new HashMap<String, String>();
    ValueGrayAdapter adapter;
    private MeldezoApplication app;
    private DataVersionManager rateManager;
    public boolean initialized = false; // 列表只在第一次 onResume 时加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        context = this;
        app = (MeldezoApplication) getApplication();
        selectedName = getIntent().getStringExtra("rateName");
        LogUtil.d("-----------", "-------areaCode-------" + selectedName);
        params.put("rateName", selectedName);
        bindViews();
        rateManager = DataVersionManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            // The flag is set even when a request is started here, so a later resume never
            // rebuilds or refetches; the reply itself calls refreshRates.
            if ((rateManager.getBorrowRates() != null) && (rateManager.getBorrowRates().size() > 0)) {
                borrowRates = rateManager.getBorrowRates();
                rateMaps = ListUtils.intiRateMapListView(borrowRates, app, params);
                adapter = ListUtils.intiGrayAdapter(rateMaps, context);
                // 绑定ListView
                setupListView();
            } else {
                fetchRates();
            }
        }
        initialized = true;
    }

    /**
     * Rebuilds the rows from whatever the cache holds now. After a reply with no rates, that is
     * the cache as it was before.
     */
    private void refreshRates() {
        borrowRates = rateManager.getBorrowRates();
        rateMaps = ListUtils.intiRateMapListView(borrowRates, app, params);
        adapter = ListUtils.intiGrayAdapter(rateMaps, context);
        // 绑定ListView
        setupListView();
    }

    private void setupListView() {
        listView.setAdapter(adapter);
        // The listener below goes on the ListView returned here, which replaces the field.
        listView = ViewUtils.getHeightList(listView, adapter, context);
        // 设置listView监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) parent.getAdapter().getItem(position);
                if (info != null) {
                    ListUtils.setBgGray(parent, info, view, context);
                    if (info.get("name") != null) {
                        // name and code come from the row map built by ListUtils, and code must be
                        // a Rate. When name is absent, the previous selectedRate is reused.
                        selectedName = info.get("name").toString();
                        selectedRate = (Rate) info.get("code");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("rateName", selectedName);
                    // ProvidentFragment reads rateName and ProvidentRate under these keys, and
                    // BizRate is sent alongside them.
                    intent.putExtra("ProvidentRate", selectedRate.getProvidentRate());
                    intent.putExtra("BizRate", selectedRate.getBizRate());
                    setResult(RESULT_OK, intent);
                    // Clears the preselected name kept in params before leaving.
                    params.put("rateName", null);
                    finish();
                }
            }
        });
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.rateList);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view handled, so a tap outside the
        // list closes the picker without setting a result.
        finish();
        return true;
    }

//--------------------------------网络请求--------------------------------------------

    ArrayList<BorrowRateResultBean> results = new ArrayList<>();
    ArrayList<BorrowRate> borrowRates = new ArrayList<>();

    private void fetchRates() {
        // This local shadows the borrowRates field, and the request is sent only while the cache
        // is empty.
        ArrayList<BorrowRate> borrowRates = rateManager.getBorrowRates();
        if (borrowRates == null || borrowRates.isEmpty()) {
            ApiCache.getCalculatorAction()
                    .getRates(new BaseNetRequest())
                    .enqueue(new BaseCallBack<BorrowRateResultBean>() {
                        @Override
                        public void onFail(int code, String msg, BorrowRateResultBean response) {
                            handleFailBean(code, msg, response);
                        }

                        @Override
                        public void onSuccess(BorrowRateResultBean response) {
                            handleSuccessBean(response);
                        }

                        public void handleSuccessBean(BorrowRateResultBean response) {
                            ArrayList<BorrowRate> borrowRates = response.getBorrowRates();
                            if (borrowRates != null && !borrowRates.isEmpty()) {
                                rateManager.saveBorrowRates(borrowRates);
                            }
                            refreshRates();
                        }

                        public void handleFailBean(int code, String msg, BorrowRateResultBean response) {
                            // On failure the message is shown and the list stays empty. Because
                            // initialized is already true, no retry happens while this activity
                            // instance lives.
                            Toast.makeText(RateActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
