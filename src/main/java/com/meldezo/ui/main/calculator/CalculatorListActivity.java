/*
 * Shows a menu of three calculators and opens the one whose row is tapped. Any touch that reaches
 * the activity itself closes it, and closing skips the exit animation.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterActivity;

/**
 * 计算器列表
 */

public class CalculatorListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_list);
        ButterKnife.bind(this);
    }

    /**
     * Each of the three bound row ids opens its own calculator screen. Other views never reach
     * this handler, so the switch needs no default branch.
     */
    @OnClick({R.id.ll_calculator_buy, R.id.ll_calculator_taxes, R.id.ll_calculator_broker_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_calculator_buy:
                CalculatorActivity.start(this);
                break;
            case R.id.ll_calculator_taxes:
                PayTaxesCounterActivity.Companion.start(this);
                break;
            case R.id.ll_calculator_broker_fee:
                AgencyfeeActivity.start(this);
                break;
        }
    }

    /**
     * Finishes on every touch that no child view consumed, so tapping outside the rows dismisses
     * the menu. The super handler still runs afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition, so the menu disappears at
        // once.
        overridePendingTransition(0, 0);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CalculatorListActivity.class);
        context.startActivity(intent);
    }
}
