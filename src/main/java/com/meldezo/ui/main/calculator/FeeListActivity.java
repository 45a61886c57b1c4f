/*
 * Lists agency companies for the user to pick and returns the chosen name to the caller under
 * "CompanyTitle". On the first resume it builds the list from the company names cached in
 * DataVersionManager. When no names are cached and no company objects are cached either, it
 * requests the agency fee data, stores any returned companies and then builds the list from the
 * cache. A row tap finishes with RESULT_OK; a touch that the list does not take finishes without a
 * result.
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
import com.meldezo.model.calculator.AgencyCompany;
import com.meldezo.model.calculator.AgencyFeeRateResult;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.calculator.ListUtils;
import com.meldezo.utils.calculator.ViewUtils;
import com.meldezo.widget.view.select.ValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DataVersionManager;

public class FeeListActivity extends BaseActivity {
    private Context context;
    private MeldezoApplication app;
    private DataVersionManager calculatorCache;
    private ListView feeListView;
    ArrayList<Map<String, String>> itemMaps = new ArrayList<>();
    /**
     * Carries the title the caller sent in and is passed to ListUtils each time the rows are
     * built.
     */
    Map<String, String> companyParams = new HashMap<>();
    public String companyTitle;
    /**
     * Because this is set after the first onResume, coming back from another screen neither
     * rebuilds the list nor repeats the request.
     */
    public boolean resumed = false;//判断是否第一次进入界面，第一次需要执行onResume
    ArrayList<String> companyNames = new ArrayList<>();
    ValueAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);
        context = this;
        app = (MeldezoApplication) getApplication();
        initViews();

        // This must be filled before the first onResume, which passes companyParams into list
        // building.
        companyTitle = getIntent().getStringExtra("CompanyTitle");
        companyParams.put("CompanyTitle", companyTitle);

        // The cache is fetched here because onResume, which follows onCreate, reads it straight
        // away.
        calculatorCache = DataVersionManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!resumed) {
            // The list is built from the cached agency company names. When they are null or empty,
            // the company request path runs instead.
            if (calculatorCache.getAgencyCompanyNames() != null && calculatorCache.getAgencyCompanyNames().size() > 0) {
                companyNames = calculatorCache.getAgencyCompanyNames();
                itemMaps = ListUtils.intiMapListView(companyNames, null, 19, app,
                        companyParams);
                adapter = ListUtils.intiAdapter(itemMaps, context);
                bindAdapter();
            } else {
                requestAgencyFee();
            }
        }
        resumed = true;
    }

    private void initViews() {
        feeListView = (ListView) findViewById(R.id.feeList);
    }

    /**
     * This runs after a successful request even when the response held no companies, so the list
     * is built from whatever names the cache then holds.
     */
    private void loadCompanies() {
        companyNames = calculatorCache.getAgencyCompanyNames();
        itemMaps = ListUtils.intiMapListView(companyNames, null, 19, app, companyParams);
        adapter = ListUtils.intiAdapter(itemMaps, context);
        bindAdapter();
    }

    private void bindAdapter() {
        feeListView.setAdapter(adapter);
        // getHeightList returns the ListView that is kept from here on, so the click listener
        // below goes on that returned view.
        feeListView = ViewUtils.getHeightList(feeListView, adapter, context);
        feeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Each row is a map, and its "name" entry becomes the returned title. A null row
                // is ignored and the screen stays open.
                Map map = (Map) parent.getAdapter().getItem(position);
                if (map != null) {
                    ListUtils.setTextBlue(parent, map, v, context);
                    companyTitle = (String) map.get("name");
                    Intent intent = new Intent();
                    intent.putExtra("CompanyTitle", companyTitle);
                    // The chosen name goes back under the same "CompanyTitle" key the caller used
                    // to send the current one.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void requestAgencyFee() {
        ArrayList<AgencyCompany> cachedCompanies = calculatorCache.getAgencyCompanies();
        // The request is skipped when company objects are already cached. In that case, with no
        // names cached, nothing is bound to the list.
        if (cachedCompanies == null || cachedCompanies.isEmpty()) {
            ApiCache
                    .getCalculatorAction()
                    .getAgencyFee(new BaseNetRequest())
                    .enqueue(new BaseCallBack<AgencyFeeRateResult>() {
                        @Override
                        public void onSuccess(AgencyFeeRateResult data) {
                            saveCompanies(data);
                        }

                        public void saveCompanies(AgencyFeeRateResult ret) {
                            ArrayList<AgencyCompany> companies = ret.getCompanies();
                            if (companies != null && !companies.isEmpty()) {
                                calculatorCache.saveAgencyCompanies(companies);
                            }
                            loadCompanies();
                        }

                        @Override
                        public void onFail(int code, String msg, AgencyFeeRateResult data) {
                            showFailure(code, msg, data);
                        }

                        public void showFailure(int code, String msg, AgencyFeeRateResult data) {
                            // A failed request only shows the server message; no adapter is bound.
                            Toast.makeText(FeeListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the touch. Because no result was set, the caller receives
        // RESULT_CANCELED.
        finish();
        return true;
    }
}
