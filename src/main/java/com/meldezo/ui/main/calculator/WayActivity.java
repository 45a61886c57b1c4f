/*
 * Lets the user pick one of two repayment ways and hands the choice back to the caller as an
 * activity result. The current choice arrives as the int extra "loanWay" and only decides which
 * button is shown gray and which white. The first button returns 0 and the second returns 1, both
 * under RESULT_OK, and then the page closes.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;

import android.support.v4.content.ContextCompat;

/*
 * 还款方式页面
 **/
public class WayActivity extends BaseActivity {
    private Context context;
    private Button button1;
    private Button button2;
    /**
     * Holds 0 or 1 from the caller, or -1 when the extra is absent; with -1 neither button is
     * recolored.
     */
    private int loanWay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way);
        context = this;
        loanWay = getIntent().getIntExtra("loanWay", -1);
        // initViews must run first, since setupButtons uses both buttons.
        initViews();
        setupButtons();
    }

    private void initViews() {
        button1 = (Button) findViewById(R.id.wayBtn1);
        button2 = (Button) findViewById(R.id.wayBtn2);
    }

    /**
     * 初始化页面按钮
     */
    private void setupButtons() {
        Log.i("--------------", "-------way2222222222222--------" + loanWay);
        // The button whose returned value matches the current choice turns gray and the other
        // turns white. For example, loanWay 1 grays button2, which returns 1.
        if (loanWay == 1) {
            button2.setBackgroundColor(ContextCompat.getColor(context, R.color.graybg));
            button1.setBackgroundColor(ContextCompat.getColor(context, com.just.library.R.color.white));
        }
        if (loanWay == 0) {
            button1.setBackgroundColor(ContextCompat.getColor(context, R.color.graybg));
            button2.setBackgroundColor(ContextCompat.getColor(context, com.just.library.R.color.white));
        }
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("loanWay", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("loanWay", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * 任意位置点击，返回上一页面
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closing from a stray touch sets no result, so the caller receives RESULT_CANCELED.
        finish();
        return true;
    }
}
