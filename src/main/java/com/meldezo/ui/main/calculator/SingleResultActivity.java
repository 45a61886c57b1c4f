/*
 * Shows one loan calculation result passed in through the launching intent and lets the user
 * either close it or jump onward. onCreate binds the views, then loadIntentData copies the
 * "values" map, the entry type and the return flag from the extras and calls showResultValues to
 * fill the text fields. Only after that does it decide whether the "use now" group is visible.
 * Tapping that group posts one of three EventBus events chosen by entryType and closes the page.
 * For the 等额本金 repayment way, tapping the monthly amount opens AvPayActivity with the same map.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.BaseHashMap;

import java.math.BigDecimal;

import unnamed.CalcEvent;
import unnamed.GroupEvent;
import unnamed.ComEvent;
import org.greenrobot.eventbus.EventBus;
import android.support.v4.content.ContextCompat;

/*
 * 计算结果页面
 **/
public class SingleResultActivity extends BaseActivity {

    @BindView(R.id.col_way)
    TextView colWay;//还款方式
    @BindView(R.id.loan_total)
    TextView loanTotal;//贷款金额
    @BindView(R.id.rate_total)
    TextView rateTotal;//利息总计
    @BindView(R.id.pay_total)
    TextView payTotal;//还本付息
    @BindView(R.id.av_pay)
    TextView avPay;//月均还款(首月)
    private Context context;

    @BindView(R.id.ll_immediate_use)
    View llImmediateUse;//立即使用组
    /**
     * Selects which event the "use now" group posts: 1, 2 or 3. The default 0 posts nothing and
     * the tap only closes the page.
     */
    private int entryType = 0;
    /**
     * When this is false, which is the default and the value when the extra is absent, the "use
     * now" group is hidden.
     */
    private boolean returnFlag = false;
    /**
     * Keeps loadIntentData from reading the extras and refilling the views more than once.
     */
    private Boolean dataLoaded = false;
    private BaseHashMap values = new BaseHashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_result);
        ButterKnife.bind(this);
        context = this;
        // Must run before the visibility check below, because returnFlag is only set from the
        // extras here.
        loadIntentData();
        if (returnFlag) {
            llImmediateUse.setVisibility(View.VISIBLE);
        } else {
            llImmediateUse.setVisibility(View.GONE);
        }
        llImmediateUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page closes whatever the entry type is, so an unmatched value just dismisses
                // it.
                if (entryType == 1) {
                    EventBus.getDefault().post(new CalcEvent());
                } else if (entryType == 2) {
                    EventBus.getDefault().post(new ComEvent());
                } else if (entryType == 3) {
                    EventBus.getDefault().post(new GroupEvent());
                }
                finish();
            }
        });
    }

    public void loadIntentData() {

        // Each extra is read only when present, so a missing key leaves the field default in
        // place. dataLoaded is set after the block, including on the first pass.
        if (!dataLoaded) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle.get("values") != null) {
                values = (BaseHashMap) bundle.get("values");
            }
            if (bundle.get("KEY_ENTRY_TYPE") != null) {
                entryType = (int) bundle.get("KEY_ENTRY_TYPE");
            }
            if (bundle.get("KEY_IS_RETURN") != null) {
                returnFlag = (boolean) bundle.get("KEY_IS_RETURN");
            }
            showResultValues();
        }
        dataLoaded = true;
    }


    @OnClick(R.id.result_info)
    void clickResultInfo() {

    }

    /**
     * 任意位置点击，返回页面
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach here, so tapping outside the content closes
        // the page with the transition animation turned off.
        finish();
        overridePendingTransition(0, 0);
        return true;
    }

    /**
     * 显示计算结果信息
     */
    public void showResultValues() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_right_arrow);
        // Bounds must be set here because setCompoundDrawables, used below, draws nothing for a
        // drawable without bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (values.getMap().get("loanWay") != null) {
            colWay.setText((CharSequence) values.getMap().get("loanWay"));
        }
        if (values.getMap().get("loanTotal") != null) {
            // loanTotal is shown as given, rounded half-up to two places with a 万 suffix, so "80"
            // becomes 80.00万.
            loanTotal.setText(String.format("%s万",
                    new BigDecimal(Utils.str2double((String) values.getMap().get("loanTotal")).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
        if (values.getMap().get("rateTotal") != null) {
            // Interest and total repayment are divided by 10000 before rounding, so "123456"
            // becomes 12.35万.
            rateTotal.setText(String.format("%s万",
                    new BigDecimal(Utils.str2double((String) values.getMap().get("rateTotal")).doubleValue() / 10000).setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
        if (values.getMap().get("repayTotal") != null) {
            payTotal.setText(String.format("%s万",
                    new BigDecimal(Utils.str2double((String) values.getMap().get("repayTotal")).doubleValue() / 10000).setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
        if (values.getMap().get("aveRepay") != null) {
            // Shown with no decimals, so "5321.6" becomes 5322元. If firstRepay is also present, it
            // overwrites this text below.
            avPay.setText(String.format("%.0f元", Utils.str2double((String) values.getMap().get("aveRepay"))));
        }
        if (values.getMap().get("firstRepay") != null) {
            // A first-month amount takes precedence over the average and adds the right arrow to
            // mark the field as tappable.
            avPay.setText(String.format("%.0f元", Utils.str2double((String) values.getMap().get("firstRepay"))));
            avPay.setCompoundDrawables(null, null, drawable, null);
        }
        // The click listener is only attached for this repayment way, so for other ways the amount
        // does nothing when tapped.
        if ("等额本金".equals(values.getMap().get("loanWay"))) {
            avPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AvPayActivity.class);
                    // The map is wrapped in a new BaseHashMap and passed as a serializable
                    // "values" extra, the same key this page reads.
                    BaseHashMap bhp = new BaseHashMap();
                    bhp.setMap(values.getMap());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("values", bhp);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }
}
