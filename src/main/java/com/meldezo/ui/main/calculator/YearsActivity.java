/*
 * Shows a list of loan terms and returns the tapped one to the caller as the "yearName" extra.
 * onCreate stores the incoming yearName in yearParams. onResume then builds the rows once from
 * CConstants.nx through ListUtils, passing yearParams along, and setupList attaches them. A tap
 * returns the row's "code" value under RESULT_OK, clears the stored name and closes the page. A
 * touch that no view consumes closes the page with no result.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldezo.MeldezoApplication;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.house.CustomInfo;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.CConstants;
import com.meldezo.utils.calculator.ListUtils;
import com.meldezo.utils.calculator.ViewUtils;
import com.meldezo.widget.view.select.ValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 贷款年限页面
 **/
public class YearsActivity extends BaseActivity {
    private ListView yearList;
    ArrayList<Map<String, String>> mapList = new ArrayList<>();
    /**
     * Holds the incoming yearName under the same key. It is filled in onCreate before onResume
     * first builds the list.
     */
    Map<String, String> yearParams = new HashMap<>();
    private MeldezoApplication app;
    private Context context;
    private String yearName;
    ValueAdapter adapter;
    /**
     * Guards onResume so that returning to this page does not rebuild the list or reattach the
     * listener.
     */
    private Boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_years);
        context = this;
        app = (MeldezoApplication) getApplication();
        initViews();
        initData();
        yearName = getIntent().getStringExtra("yearName");
        yearParams.put("yearName", yearName);
    }

    @Override
    public void onResume(){
        super.onResume();
        if (!dataLoaded) {
            ArrayList lists = new ArrayList<>();
            // Each entry becomes a CustomInfo whose name is the raw string and whose code is that
            // string parsed as an int.
            for(int i=0;i<CConstants.nx.length;i++) {
                CustomInfo info = new CustomInfo();
                info.setName(CConstants.nx[i]);
                info.setCode(Utils.str2int(CConstants.nx[i]));
                lists.add(info);
            }
            mapList = ListUtils.intiMapListView(lists,
                    null, Gravity.CENTER, app, yearParams);
            adapter = ListUtils.intiAdapter(mapList, context);
            setupList();
        }
        dataLoaded = true;

    }

    /**
     * 初始化listview,点击后关闭页面
     */
    private void setupList() {
        yearList.setAdapter(adapter);
        // The adapter is set first. The list returned by getHeightList then replaces the field and
        // receives the click listener.
        yearList = ViewUtils.getHeightList(yearList, adapter, context);
        yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map map = (Map) parent.getAdapter().getItem(position);
                if (map != null) {
                    ListUtils.setTextBlue(parent, map, view, context);
                    // If the row has no "code" entry, the name passed in by the caller is returned
                    // unchanged.
                    if (map.get("code") != null) {
                        yearName = (String) map.get("code");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("yearName", yearName);
                    setResult(RESULT_OK, intent);
                    // The key stays in yearParams with a null value rather than being removed.
                    yearParams.put("yearName", null);
                    finish();
                }
            }
        });
    }

    private void initViews() {
        yearList = (ListView) findViewById(R.id.yearList);
    }

    private void initData() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No result is set here, so the caller receives RESULT_CANCELED.
        finish();
        return true;
    }

}
