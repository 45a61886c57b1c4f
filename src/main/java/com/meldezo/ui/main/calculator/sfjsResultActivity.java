/*
 * Displays a down-payment breakdown. It reads a serializable SfjsBean from the "result" extra and
 * writes six of its values into text views, each followed by 元. Any touch that no view consumes,
 * or the back key, closes the page with the transition animation turned off.
 */
package com.meldezo.ui.main.calculator;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.SfjsBean;

/**
 * 首付计算结果显示页
 **/
public class sfjsResultActivity extends BaseActivity {

    TextView zjView;
    TextView yhsView;
    TextView gzfView;
    TextView qsView;
    TextView cqsxfView;
    TextView mmsxfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sfjs_result_layout);
        // The views are looked up before the bean is read, because the setText calls below need
        // them.
        initViews();
        SfjsBean sfjsBean = (SfjsBean) getIntent().getSerializableExtra("result");
        // Values are formatted with %s, so each appears exactly as its getter's value converts to
        // a string.
        zjView.setText(String.format("%s元", sfjsBean.getZj()));
        yhsView.setText(String.format("%s元", sfjsBean.getYhs()));
        gzfView.setText(String.format("%s元", sfjsBean.getGzf()));
        qsView.setText(String.format("%s元", sfjsBean.getQs()));
        cqsxfView.setText(String.format("%s元", sfjsBean.getCqsxf()));
        mmsxfView.setText(String.format("%s元", sfjsBean.getMmsxf()));
    }

    private void initViews() {
        zjView = (TextView) findViewById(R.id.zj);
        yhsView = (TextView) findViewById(R.id.yhs);
        gzfView = (TextView) findViewById(R.id.gzf);
        qsView = (TextView) findViewById(R.id.qs);
        cqsxfView = (TextView) findViewById(R.id.cqsxf);
        mmsxfView = (TextView) findViewById(R.id.mmsxf);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Here the transition is overridden before the back handling finishes the page.
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }
}
