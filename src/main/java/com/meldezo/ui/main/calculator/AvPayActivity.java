/*
 * Shows a month-by-month repayment list built from string values passed in a BaseHashMap extra
 * named values. The first payment, the monthly decrease and the loan length in months are parsed,
 * and each row's amount is the previous row's amount minus the decrease. The list is built only on
 * the first onResume, and any touch not handled by the list closes the screen.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ListView;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.house.CustomInfo;
import com.meldezo.ui.adapter.AvPayAdapter;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.BaseHashMap;

import java.util.ArrayList;

public class AvPayActivity extends BaseActivity {
    private Context context;
    private ListView listView;
    /**
     * Makes onResume build the list only once per activity instance.
     */
    private Boolean initialized = false;
    BaseHashMap params = new BaseHashMap();
    ArrayList<CustomInfo> items = new ArrayList<>();

    AvPayAdapter adapter;
    private double firstRepayAmount, monthlyMinus, loanYears;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avpay);

        context = this;
        Utils.setTranslucentStatus(context, 1);

        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.initialized) {
            Bundle b = this.getIntent().getExtras();
            // Without a values extra the list stays empty, but initialized is still set.
            if (b.get("values") != null) {
                params = (BaseHashMap) b.get("values");
                applyParams();
            }
        }
        this.initialized = true;
    }


    private void applyParams() {
        if (params.getMap().get("firstRepay") != null)
            this.firstRepayAmount = Utils.str2double((String) params.getMap().get("firstRepay"));
        if (params.getMap().get("monthMinus") != null)
            this.monthlyMinus = Utils.str2double((String) params.getMap().get("monthMinus"));
        if (params.getMap().get("loanMonth") != null)
            this.loanYears = Utils.str2double((String) params.getMap().get("loanMonth")) / 12D;
        items = buildSchedule(this.firstRepayAmount, this.monthlyMinus, this.loanYears);

        adapter = new AvPayAdapter(items, this.context);
        this.listView.setAdapter(adapter);

        // Rows are for display only, so no click handler is attached.
        this.listView.setOnItemClickListener(null);

    }

    private ArrayList<CustomInfo> buildSchedule(double firstRepay, double monthlyMinus, double loanYears) {
        ArrayList<CustomInfo> rv = new ArrayList<>();
        double currentRepay = (firstRepay);
        // For firstRepay 5000, monthlyMinus 10 and 2 years, rows 1 to 24 hold "5000.0", "4990.0"
        // and so on down to "4770.0".
        for (int i = 0; i < 12 * loanYears; i++) {
            CustomInfo custom = new CustomInfo();
            custom.setName("" + currentRepay);
            custom.setCode(i + 1);
            currentRepay -= monthlyMinus;

            rv.add(custom);
        }
        return rv;
    }


    private void bindViews() {
        this.listView = (ListView) this.findViewById(R.id.avpayList);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
