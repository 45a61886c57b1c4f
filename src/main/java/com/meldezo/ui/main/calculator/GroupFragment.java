/*
 * Combined loan calculator for a provident-fund loan plus a commercial loan. The user enters the
 * house total, the down payment and the two loan amounts; the loan amounts are multiplied by 10000
 * before calculation. Repayment type, commercial rate and loan years are chosen through activities
 * that return a result, and RateUtils.cal computes the payments. The calculate button opens
 * SingleResultActivity with one result map. A GroupEvent on the event bus instead computes both
 * repayment types, posts a filled CalculatorEventBus and finishes the host activity. Default rates
 * come from the DataVersionManager cache, which is fetched over the network when empty, and a
 * CalculatorEventBus passed in the arguments prefills the form.
 */
package com.meldezo.ui.main.calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldezo.base.BaseFragment;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.BorrowRate;
import com.meldezo.model.calculator.BorrowRateResultBean;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.main.calculator.bean.CalculatorEventBus;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.BaseHashMap;
import com.meldezo.utils.calculator.RateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DataVersionManager;
import unnamed.GroupEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.MessageUtil;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is registered with EventBus only between onCreateView and onDestroyView, so
 * GroupEvent is handled only while the bound views exist.
 */
@SuppressLint("ValidFragment")
public class GroupFragment extends BaseFragment {
    private Unbinder unbinder;

    /**
     * 商业贷款利率
     */
    @BindView(R.id.biz_rateName)
    TextView bizRateText;
    /**
     * 公积金贷款利率
     */
    @BindView(R.id.provident_rateName)
    TextView proRateText;
    /**
     * 公积金贷款利率百分比
     */
    private float housingRate;
    /**
     * 商业贷款利率百分比
     */
    private float businessRate;
    /**
     * These titles are shown before the percentage. An empty title is filled from the first cached
     * rate group; a title that is already set is kept.
     */
    private String housingRateTitle;
    private String businessRateTitle;
    /**
     * 贷款年数
     */
    private double loanYears = 20;
    /**
     * 选择还款方式
     */
    @BindView(R.id.way_Btn)
    RelativeLayout wayBtn;
    @BindView(R.id.way_name)
    TextView wayName;
    /**
     * 贷款期数
     */
    @BindView(R.id.yearsName)
    TextView yearsText;
    /**
     * 商业贷款利率
     */
    @BindView(R.id.biz_rateBtn)
    RelativeLayout bizRateBtn;
    /**
     * 贷款年数
     */
    @BindView(R.id.yearsBtn)
    RelativeLayout yearsBtn;
    /**
     * 贷款计算
     */
    @BindView(R.id.biz_loanEdit)
    EditText bizLoanEdit;
    @BindView(R.id.paymentEdit)
    EditText paymentEdit;
    @BindView(R.id.provident_loanEdit)
    EditText proLoanEdit;
    @BindView(R.id.totalEdit)
    EditText totalEdit;
    /**
     * 计算按钮
     */
    @BindView(R.id.calculationBtn)
    Button calculationBtn;
    /**
     * Shared DataVersionManager instance, read for cached borrow rates and written by loadRates
     * after a successful request.
     */
    private DataVersionManager rateCache;

    /**
     * 还款方式 -- 0 等额本息 1 等额本金
     */
    private int repayType = 0;
    /**
     * Prefill data taken from the arguments. When present, this same object is updated and posted
     * by groupEventBus instead of a new one.
     */
    private CalculatorEventBus calculatorData;
    /**
     * Read from KEY_IS_RETURN, which is false when missing, and forwarded unchanged to the result
     * screen.
     */
    private boolean returnFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_group, container, false);
        // This registration is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, mView);

        // The order matters: setupListeners sets the cache defaults and the label texts first,
        // then readArguments and fillFromBus overwrite them with the passed-in values.
        setupListeners();
        readArguments();
        if (calculatorData != null) {
            fillFromBus(calculatorData);
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. A rate response arriving later therefore reaches
        // applyFetchedRates, which checks the two labels for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void fillFromBus(CalculatorEventBus ceb) {
        // The doubles from the bus object are narrowed to the float type of the rate fields.
        housingRate = (float) ceb.getHousingProvidentFundRate();
        businessRate = (float) ceb.getInterestRate();
        repayType = ceb.getRepayType();
        switch (repayType) {
            case 0:
                wayName.setText("等额本息");
                break;
            case 1:
                wayName.setText("等额本金");
                break;
            default:
                break;
        }
        // Concatenating with "" turns the double into text, for example 20.0 becomes "20.0".
        totalEdit.setText(ceb.getHouseTotal() + "");
        paymentEdit.setText(ceb.getDownPaymentMoney() + "");
        proLoanEdit.setText(ceb.getHousingProvidentFund() + "");
        // This truncates to two decimals of a percent. For example, 0.04655 × 10000 = 465.5, cast
        // to long gives 465, and 465 / 100 shows 4.65%.
        proRateText.setText(String.format("%s(%s%%)", housingRateTitle,
                (long) (housingRate * 10000) / 100f));
        bizLoanEdit.setText(ceb.getBusinessLoans() + "");
        // A zero or negative business rate shows the error label instead of a percentage; the
        // housing rate has no such check.
        if (businessRate > 0) {
            bizRateText.setText(String.format("%s(%s%%)", businessRateTitle,
                    (long) (businessRate * 10000) / 100f));
        } else {
            bizRateText.setText("出错了");
        }
        loanYears = ceb.getLoanNumber();
        yearsText.setText(loanYears + "");
    }

    /**
     * 获取传入的参数
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments the form keeps the cache defaults and returnFlag stays false.
        if (bundle == null) return;
        Serializable serializable = bundle.getSerializable("KEY_CalculatorEventBus");
        if (serializable != null) {
            calculatorData = (CalculatorEventBus) serializable;
        }
        returnFlag = bundle.getBoolean("KEY_IS_RETURN");
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        // rateCache is set here, so this method must run before anything else reads it, including
        // loadRates just below.
        rateCache = DataVersionManager.getInstance();
        // The request fills the cache and, when it returns, sets any rate still at 0 in this view.
        // With an empty cache the defaults below are skipped until then.
        loadRates();
        //默认公积金，商业利率
        if(rateCache.getBorrowRates() != null && rateCache.getBorrowRates().size() > 0) {
            ArrayList<BorrowRate> rates = rateCache.getBorrowRates();
            // The defaults come from the first entry of the first rate group. A label is only
            // written while its title is still empty.
            housingRate = rates.get(0).getRates().get(0).getProvidentRate();
            businessRate = rates.get(0).getRates().get(0).getBizRate();
            if(Utils.isNullOrEmpty(housingRateTitle)) {
                housingRateTitle = rates.get(0).getTitle();
                // Here the percent is rate × 1000000 / 10000, which is simply rate × 100 with no
                // truncation, unlike the display in fillFromBus.
                proRateText.setText(String.format("%s(%s%%)", housingRateTitle, housingRate * 1000000 / 10000f));
            }
            if(Utils.isNullOrEmpty(businessRateTitle)) {
                businessRateTitle = rates.get(0).getTitle();
                bizRateText.setText(String.format("%s(%s%%)", businessRateTitle, businessRate * 1000000 / 10000f));
            }
        }
        //默认等额本息
        wayName.setText("等额本息");
        //默认贷款年数
        if (loanYears == 0) {
            loanYears = Utils.str2double("20");
        }
        yearsText.setText("20");
        wayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 10000, 10001 and 10002 select the branch in onActivityResult. Each
                // picker receives the current value under the same key its result is read from.
                Intent intent = new Intent(getActivity(), WayActivity.class);
                intent.putExtra("loanWay", repayType);
                MessageUtil.resetState();
                startActivityForResult(intent, 10000);
            }
        });
        bizRateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RateActivity.class);
                intent.putExtra("rateName", businessRateTitle);
                MessageUtil.resetState();
                startActivityForResult(intent, 10001);
            }
        });
        yearsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YearsActivity.class);
                // A zero loanYears is reset to 20 before sending, so the picker receives the text
                // "20.0".
                if (loanYears == 0) {
                    loanYears = 20;
                }
                intent.putExtra("yearName", loanYears + "");
                MessageUtil.resetState();
                startActivityForResult(intent, 10002);
            }
        });
        calculationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
        // The button starts disabled; inputWatcher enables it only once all four amount fields
        // hold text.
        calculationBtn.setEnabled(false);

        totalEdit.addTextChangedListener(inputWatcher);
        paymentEdit.addTextChangedListener(inputWatcher);
        bizLoanEdit.addTextChangedListener(inputWatcher);
        proLoanEdit.addTextChangedListener(inputWatcher);
    }

    private void calculate() {
        //进行贷款计算
        if (totalEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "房屋总价不能为空");
        } else if (paymentEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "首付不能为空");
        } else if (proLoanEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "公积金贷款不能为空");
        } else if (bizLoanEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "商贷总额不能为空");
        } else {
            // Years are converted to months, for example 20 years gives 240. Loan amounts are
            // typed in units of 10000, so 50 becomes 500000.
            double loanMonth = 12 * loanYears;
            double proTotal;
            double loanTotalBiz;
            // Only the two loan amounts are parsed here; the total and the down payment only need
            // to be non-empty.
            try {
                proTotal = Double.parseDouble(proLoanEdit.getText().toString()) * 10000;
                loanTotalBiz = Double.parseDouble(bizLoanEdit.getText().toString()) * 10000;
            } catch (NumberFormatException e) {
                MessageUtil.showToast(getActivity(), "输入格式不正确");
                return;
            }
            HashMap<String, String> calculationMap = RateUtils
                    .cal(proTotal, loanMonth, housingRate, loanTotalBiz, businessRate, repayType);

            Intent intent = new Intent(getActivity(), SingleResultActivity.class);

            BaseHashMap baseHashMap = new BaseHashMap();
            // BaseHashMap wraps the result map so that it can be placed in the Bundle as a
            // Serializable.
            baseHashMap.setMap(calculationMap);

            Bundle bundle = new Bundle();
            bundle.putSerializable("values", baseHashMap);
            bundle.putBoolean("KEY_IS_RETURN", returnFlag);
            bundle.putInt("KEY_ENTRY_TYPE", 3);
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // This watcher is shared by all four fields. If the edited field becomes empty the button
        // is disabled; otherwise it is enabled only when all four fields are non-empty.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                if (totalEdit.getText().length() > 0
                        && paymentEdit.getText().length() > 0
                        && proLoanEdit.getText().length() > 0
                        && bizLoanEdit.getText().length() > 0) {
                    calculationBtn.setEnabled(true);
                } else {
                    calculationBtn.setEnabled(false);
                }
            } else {
                calculationBtn.setEnabled(false);
            }

        }
    };

    /**
     * Runs on the main thread because it reads the EditTexts. It checks the same inputs as
     * calculate, and also parses the total and the down payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEventBus(GroupEvent event) {
        int type = CalculatorEventBus.TYPE_GROUP;
        Editable totalEditable = totalEdit.getText();
        if (totalEditable.toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "房屋总价不能为空");
            return;
        }
        Editable paymentEditable = paymentEdit.getText();
        if (paymentEditable.toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "首付不能为空");
            return;
        }
        if (proLoanEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "公积金贷款不能为空");
            return;
        }
        if (bizLoanEdit.getText().toString().length() <= 0) {
            MessageUtil.showToast(getActivity(), "商贷总额不能为空");
            return;
        }
        double loanMonth = 12 * loanYears;
        double proTotal;
        double loanTotalBiz;
        double downPayment;
        double houseTotal;
        try {
            proTotal = Double.parseDouble(proLoanEdit.getText().toString()) * 10000;
            loanTotalBiz = Double.parseDouble(bizLoanEdit.getText().toString()) * 10000;
            // Unlike the loan amounts, the down payment and the total are stored as typed, without
            // the ×10000 factor.
            downPayment = Double.parseDouble(paymentEditable.toString());
            houseTotal = Double.parseDouble(totalEditable.toString());
        } catch (NumberFormatException e) {
            MessageUtil.showToast(getActivity(), "输入格式不正确");
            return;
        }
        // Both repayment types, 0 and 1, are computed regardless of repayType, which is only
        // recorded.
        HashMap<String, String> benXiMap = RateUtils
                .cal(proTotal, loanMonth, housingRate, loanTotalBiz, businessRate, 0);
        HashMap<String, String> benJinMap = RateUtils
                .cal(proTotal, loanMonth, housingRate, loanTotalBiz, businessRate, 1);

        if (calculatorData == null) {
            calculatorData = new CalculatorEventBus();
        }
        calculatorData.setType(type);
        calculatorData.setRepayType(repayType);
        calculatorData.setHousingProvidentFundRate(housingRate);
        // The loan number stored here is in months, for example 20 years gives 240.
        calculatorData.setLoanNumber(loanMonth);
        // Dividing by 10000 stores the loans back in the units the user typed, for example 500000
        // becomes 50.
        calculatorData.setHousingProvidentFund(proTotal / 10000);
        calculatorData.setBusinessLoans(loanTotalBiz / 10000);
        calculatorData.setInterestRate(businessRate);
        calculatorData.setDownPaymentMoney(downPayment);
        calculatorData.setHouseTotal(houseTotal);

        // The equal-payment map supplies aveRepay, while the equal-principal map below supplies
        // firstRepay and monthMinus instead.
        calculatorData.setReferToTheMonthlyBenXi(Double.parseDouble(benXiMap.get("aveRepay")));
        calculatorData.setTotalAmountOfTheLoanBenXi(Double.parseDouble(benXiMap.get("loanTotal")));
        calculatorData.setRepaymentMonthsBenXi(Double.parseDouble(benXiMap.get("loanMonth")));
        calculatorData.setTotalAmountFfInterestBenXi(Double.parseDouble(benXiMap.get("rateTotal")));
        calculatorData.setReimbursementAmountBenXi(Double.parseDouble(benXiMap.get("repayTotal")));

        calculatorData.setTotalAmountOfTheLoanBenJin(Double.parseDouble(benJinMap.get("loanTotal")));
        calculatorData.setRepaymentMonthsBenJin(Double.parseDouble(benJinMap.get("loanMonth")));
        calculatorData.setFirstMonthBenJin(Double.parseDouble(benJinMap.get("firstRepay")));
        calculatorData.setMonthMinusBenJin(Double.parseDouble(benJinMap.get("monthMinus")));
        calculatorData.setTotalAmountFfInterestBenJin(Double.parseDouble(benJinMap.get("rateTotal")));
        calculatorData.setReimbursementAmountBenJin(Double.parseDouble(benJinMap.get("repayTotal")));

        LogUtil.e("EventBus", calculatorData.toString());

        //将数据发射出去
        EventBus.getDefault().post(calculatorData);
        // The host activity is closed after posting. getActivity returns null once the fragment is
        // detached, which is why it is checked.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves every value unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    // Reading with a default of 2 means a result without loanWay fails the < 2
                    // test and keeps the current type.
                    if (data.getIntExtra("loanWay", 2) < 2) {
                        repayType = data.getIntExtra("loanWay", 2);
                        switch (repayType) {
                            case 0:
                                wayName.setText("等额本息");
                                break;
                            case 1:
                                wayName.setText("等额本金");
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 10001:
                    if (data.getStringExtra("rateName") != null) {
                        businessRateTitle = data.getStringExtra("rateName");
                        // With the -1 default, a result without BizRate shows the error label and
                        // leaves businessRate at -1. Since -1 is not 0, applyFetchedRates will not
                        // replace it later.
                        businessRate = data.getFloatExtra("BizRate", -1);
                        if (businessRate > 0) {
                            bizRateText.setText(String.format("%s(%s%%)", businessRateTitle,
                                    (long) (businessRate * 10000) / 100f));
                        } else {
                            bizRateText.setText("出错了");
                        }
                    }
                    break;
                case 10002:
                    if (data.getStringExtra("yearName") != null) {
                        // str2double converts the picked text, for example "30" becomes 30.0,
                        // which calculate then multiplies by 12 to get 360 months.
                        loanYears = Utils.str2double(data.getStringExtra("yearName"));
                        yearsText.setText(data.getStringExtra("yearName"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A request is made only when no rates are cached. A failed request is ignored, so both rates
     * stay 0 until a later fetch succeeds.
     */
    private void loadRates() {
        ArrayList<BorrowRate> cachedRates = rateCache.getBorrowRates();
        if (cachedRates == null || cachedRates.isEmpty()) {
            ApiCache
                    .getCalculatorAction()
                    .getRates(new BaseNetRequest())
                    .enqueue(new BaseCallBack<BorrowRateResultBean>() {
                        @Override
                        public void onSuccess(BorrowRateResultBean data) {
                            saveRates(data);
                        }

                        public void saveRates(BorrowRateResultBean ret) {
                            ArrayList<BorrowRate> rates=ret.getBorrowRates();
                            if (rates != null && !rates.isEmpty()) {
                                rateCache.saveBorrowRates(rates);
                                applyFetchedRates(rates);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg, BorrowRateResultBean data) {
                            showFailure(code, msg, data);
                        }

                        public void showFailure(int code, String msg, BorrowRateResultBean data) {
                        }
                    });
        }
    }

    /**
     * Only rates that are still 0 are filled, so a rate passed in or picked before the response
     * arrives is kept. For example, after fillFromBus sets businessRate to 0.049, only housingRate
     * can still be replaced here if it is 0.
     */
    private void applyFetchedRates(ArrayList<BorrowRate> rates) {
        if (proRateText == null || bizRateText == null) {
            return;
        }
        if (housingRate == 0) {
            housingRate = rates.get(0).getRates().get(0).getProvidentRate();
            if (Utils.isNullOrEmpty(housingRateTitle)) {
                housingRateTitle = rates.get(0).getTitle();
            }
            proRateText.setText(String.format("%s(%s%%)", housingRateTitle, housingRate * 1000000 / 10000f));
        }
        if (businessRate == 0) {
            businessRate = rates.get(0).getRates().get(0).getBizRate();
            if (Utils.isNullOrEmpty(businessRateTitle)) {
                businessRateTitle = rates.get(0).getTitle();
            }
            bizRateText.setText(String.format("%s(%s%%)", businessRateTitle, businessRate * 1000000 / 10000f));
        }
    }
}
