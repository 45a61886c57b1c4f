/*
 * Collects a house price, a down payment and a provident-fund loan amount, along with a repayment
 * type, a rate and a loan length picked in separate activities, and turns them into a repayment
 * result. onCreateView binds the views, registers for EventBus events and reads any prefilled
 * CalculatorEventBus from the arguments. It then sets defaults and listeners and applies the
 * prefilled values over those defaults. housingRate, rateName, loanYears and repayType are shared
 * by the picker results, by the calculate button, which opens SingleResultActivity, and by the
 * ProvidentEvent handler, which posts both repayment types and finishes the activity.
 */
package com.meldezo.ui.main.calculator;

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
import unnamed.MessageUtil;
import unnamed.ProvidentEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProvidentFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.way_name)
    TextView wayName;
    @BindView(R.id.provident_rateName)
    TextView rateText;
    @BindView(R.id.yearsName)
    TextView yearsText;
    @BindView(R.id.totalEdit)
    EditText totalEdit;
    @BindView(R.id.paymentEdit)
    EditText paymentEdit;
    @BindView(R.id.provident_loanEdit)
    EditText loanEdit;

    @BindView(R.id.way_Btn)
    RelativeLayout wayBtn;
    @BindView(R.id.provident_rateBtn)
    RelativeLayout rateBtn;
    @BindView(R.id.yearsBtn)
    RelativeLayout yearsBtn;

    @BindView(R.id.calculatorButton)
    Button calculationBtn;

    /**
     * Rate as a fraction, shown as a percentage: 0.05 appears as 5.0%. Where a label checks it,
     * any value not above 0 shows the error label. A value of 0 also marks the rate as unset for
     * the asynchronous fetch.
     */
    private float housingRate;
    /**
     * Title of the chosen rate table. While it is empty, setupListeners takes the first cached
     * table as the default.
     */
    private String rateName;
    /**
     * Loan length in years, multiplied by 12 into months before calculating. A value of 0 means
     * unset and is replaced by 20.
     */
    private double loanYears;
    private int repayType = 0;// 0:等额本息 1:等额本金

    /**
     * Holds prefilled values from the fragment arguments. The ProvidentEvent handler reuses it, or
     * creates it, to carry the results.
     */
    private CalculatorEventBus eventBus;
    /**
     * Read from KEY_IS_RETURN and passed on unchanged to SingleResultActivity.
     */
    private boolean returnFlag;
    private DataVersionManager rateManager;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The same watcher serves all three fields. An empty edited field disables the button
            // at once; otherwise all three fields must be non-empty. Only emptiness is checked
            // here, not whether the text parses.
            if (s.length() > 0) {
                if (totalEdit.getText().length() > 0 && paymentEdit.getText().length() > 0 && loanEdit.getText().length() > 0) {
                    calculationBtn.setEnabled(true);
                } else {
                    calculationBtn.setEnabled(false);
                }
            } else {
                calculationBtn.setEnabled(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_provident, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        loadArguments();
        // setupListeners runs first, so the prefilled values then overwrite its defaults (the
        // cached rate and 20 years). Its text watchers are already attached, so filling the three
        // fields here enables the button.
        setupListeners();
        if (eventBus != null) {
            applyEventBus(eventBus);
        }
        return view;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys are optional, and a missing boolean reads as false.
            Serializable extra = bundle.getSerializable("KEY_CalculatorEventBus");
            if (extra != null) {
                eventBus = (CalculatorEventBus) extra;
            }
            returnFlag = bundle.getBoolean("KEY_IS_RETURN");
        }
    }

    private void applyEventBus(CalculatorEventBus eventBus) {
        // Once housingRate is set to a nonzero value here, the asynchronous rate reply leaves it
        // alone, because that reply only acts while housingRate is 0.
        housingRate = (float) eventBus.getHousingProvidentFundRate();
        repayType = eventBus.getRepayType();
        // A repayType other than 0 or 1 leaves the label as setupListeners set it.
        switch (repayType) {
            case 0:
                wayName.setText("等额本息");
                break;
            case 1:
                wayName.setText("等额本金");
                break;
        }
        totalEdit.setText(eventBus.getHouseTotal() + "");
        paymentEdit.setText(eventBus.getDownPaymentMoney() + "");
        loanEdit.setText(eventBus.getHousingProvidentFund() + "");
        if (housingRate > 0) {
            // Scales to a percentage truncated to two decimals: 0.05 becomes 500 and then 5.0,
            // giving "(5.0%)" after the name. When rateName is empty, nothing comes before it.
            rateText.setText(String.format("%s(%s%%)", Utils.isNullOrEmpty(rateName) ? "" : rateName, (long) (housingRate * 10000) / 100f));
        } else {
            rateText.setText("出错了");
        }
        // The stored loan number replaces the default of 20 set in setupListeners, even when it is
        // 0.
        loanYears = eventBus.getLoanNumber();
        yearsText.setText(loanYears + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view. The pending rate reply checks rateText for exactly that
        // before it touches the label.
        unbinder.unbind();
        // Paired with EventBus.getDefault().register(this) in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void setupListeners() {
        // rateManager must be set before fetchRates, which reads the cache through it.
        rateManager = DataVersionManager.getInstance();
        // Requests only when the cache is empty. The reply fills the cache and sets the rate if it
        // is still 0. The rate below is read from the cache as it stands now.
        fetchRates();
        if (rateManager.getBorrowRates() != null && rateManager.getBorrowRates().size() > 0) {
            ArrayList<BorrowRate> borrowRates = rateManager.getBorrowRates();
            // The first rate of the first entry becomes the default.
            // A rate already chosen is kept, and its label is redrawn.
            if (Utils.isNullOrEmpty(rateName)) {
                // Assumes the first table has at least one rate. This label scales by 100 without
                // the two-decimal truncation the other labels use.
                housingRate = borrowRates.get(0).getRates().get(0).getProvidentRate();
                rateName = borrowRates.get(0).getTitle();
                rateText.setText(String.format("%s(%s%%)", rateName, housingRate * 100000000 / 1000000));
            } else if (housingRate > 0) {
                rateText.setText(String.format("%s(%s%%)", rateName, (long) (housingRate * 10000) / 100f));
            } else {
                rateText.setText("出错了");
            }
        }
        // Any value other than 1 shows the type 0 label.
        wayName.setText(repayType == 1 ? "等额本金" : "等额本息");
        // loanYears survives a destroyed view within the same fragment instance, so a value picked
        // earlier is shown instead of the default of 20.
        if (loanYears == 0) {
            loanYears = Utils.str2double("20");
            yearsText.setText("20");
        } else {
            yearsText.setText(loanYears + "");
        }
        // 还款方式选择
        wayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WayActivity.class);
                // The request codes 10000, 10001 and 10002 select the branch in onActivityResult.
                // The current value goes along as an extra.
                intent.putExtra("loanWay", repayType);
                MessageUtil.cancelMessage();
                startActivityForResult(intent, 10000);
            }
        });
        // 利率选择
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RateActivity.class);
                intent.putExtra("rateName", rateName);
                MessageUtil.cancelMessage();
                startActivityForResult(intent, 10001);
            }
        });
        // 年限选择
        yearsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YearsActivity.class);
                intent.putExtra("yearName", loanYears + "");
                MessageUtil.cancelMessage();
                startActivityForResult(intent, 10002);
            }
        });
        // 立即查询
        calculationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        // Starts disabled; the watchers added next enable it once all three amounts have text.
        calculationBtn.setEnabled(false);
        totalEdit.addTextChangedListener(textWatcher);
        paymentEdit.addTextChangedListener(textWatcher);
        loanEdit.addTextChangedListener(textWatcher);
    }

    // 计算
    private void calculate() {
        Editable total = totalEdit.getText();
        if (total.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "房屋总价不能为空");
            return;
        }

        Editable payment = paymentEdit.getText();
        if (payment.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "首付不能为空");
            return;
        }
        Editable loan = loanEdit.getText();
        if (loan.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "公积金贷款不能为空");
            return;
        }
        // Years become months, e.g. 20 years gives 240. Only the loan field is parsed here; the
        // total and the down payment just need to be non-empty.
        double loanMonths = loanYears * 12;
        // Text that is not a number, such as ".", is rejected like an empty field.
        double loanMoney;
        try {
            loanMoney = Double.parseDouble(loan.toString());
        } catch (NumberFormatException e) {
            MessageUtil.showMessage(getActivity(), "公积金贷款不能为空");
            return;
        }

        // The loan field is in units of ten thousand, so an entry of 50 sends 500000. singleCal
        // also receives the months, the rate fraction and the chosen type.
        HashMap<String, String> map = RateUtils.singleCal(loanMoney * 10000, loanMonths, housingRate, repayType);

        Intent intent = new Intent(getActivity(), SingleResultActivity.class);
        BaseHashMap myMapInfo = new BaseHashMap();
        // 在activity间传递对象
        myMapInfo.setMap(map);
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("values", myMapInfo);
        mbundle.putBoolean("KEY_IS_RETURN", this.returnFlag);
        mbundle.putInt("KEY_ENTRY_TYPE", 2);
        intent.putExtras(mbundle);
        startActivity(intent);
    }

    /**
     * Repeats the checks in calculate, but computes both repayment types whatever repayType is. It
     * stores everything in eventBus, hands it to EventBus.getDefault().post and closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void providentEventBus(ProvidentEvent event) {
        Editable total = totalEdit.getText();
        if (total.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "房屋总价不能为空");
            return;
        }
        Editable payment = paymentEdit.getText();
        if (payment.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "首付不能为空");
            return;
        }
        Editable loan = loanEdit.getText();
        if (loan.toString().length() <= 0) {
            MessageUtil.showMessage(getActivity(), "公积金贷款不能为空");
            return;
        }
        double loanMonths = loanYears * 12;
        double loanMoney;
        try {
            loanMoney = Double.parseDouble(loan.toString());
        } catch (NumberFormatException e) {
            MessageUtil.showMessage(getActivity(), "公积金贷款不能为空");
            return;
        }
        double houseTotal;
        try {
            houseTotal = Double.parseDouble(total.toString());
        } catch (NumberFormatException e) {
            MessageUtil.showMessage(getActivity(), "房屋总价不能为空");
            return;
        }

        // loanAmount is the full sum, e.g. 50 becomes 500000. Dividing it back by 10000 stores the
        // entered 50.
        double loanAmount = loanMoney * 10000;

        HashMap<String, String> benXi = RateUtils.singleCal(loanAmount, loanMonths, housingRate, 0);
        HashMap<String, String> benJin = RateUtils.singleCal(loanAmount, loanMonths, housingRate, 1);
        if (this.eventBus == null) {
            this.eventBus = new CalculatorEventBus();
        }
        this.eventBus.setType(CalculatorEventBus.TYPE_PROVIDENT);

        this.eventBus.setHousingProvidentFund(loanAmount / 10000);
        this.eventBus.setLoanNumber(loanMonths);
        this.eventBus.setRepayType(repayType);
        this.eventBus.setHousingProvidentFundRate(housingRate);
        this.eventBus.setHouseTotal(houseTotal);

        // Each key read below must be present in its map, because Double.parseDouble throws on
        // null. Type 0 supplies aveRepay, and type 1 supplies firstRepay and monthMinus.
        this.eventBus.setReferToTheMonthlyBenXi(Double.parseDouble(benXi.get("aveRepay")));
        this.eventBus.setTotalAmountOfTheLoanBenXi(Double.parseDouble(benXi.get("loanTotal")));
        this.eventBus.setRepaymentMonthsBenXi(Double.parseDouble(benXi.get("loanMonth")));
        this.eventBus.setTotalAmountFfInterestBenXi(Double.parseDouble(benXi.get("rateTotal")));
        this.eventBus.setReimbursementAmountBenXi(Double.parseDouble(benXi.get("repayTotal")));

        this.eventBus.setTotalAmountOfTheLoanBenJin(Double.parseDouble(benJin.get("loanTotal")));
        this.eventBus.setRepaymentMonthsBenJin(Double.parseDouble(benJin.get("loanMonth")));
        this.eventBus.setFirstMonthBenJin(Double.parseDouble(benJin.get("firstRepay")));
        this.eventBus.setMonthMinusBenJin(Double.parseDouble(benJin.get("monthMinus")));
        this.eventBus.setTotalAmountFfInterestBenJin(Double.parseDouble(benJin.get("rateTotal")));
        this.eventBus.setReimbursementAmountBenJin(Double.parseDouble(benJin.get("repayTotal")));
        LogUtil.e("EventBus", this.eventBus.toString());
        EventBus.getDefault().post(this.eventBus);
        // finish is skipped when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picker closed without a result, such as RateActivity after an outside tap, returns no
        // intent and RESULT_CANCELED, so nothing changes.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000: // 还款方式
                    // The extra defaults to 2 when absent, and only values below 2 are accepted.
                    int loanWay = intent.getIntExtra("loanWay", 2);
                    if (loanWay < 2) {
                        repayType = intent.getIntExtra("loanWay", 2);
                        switch (repayType) {
                            case 0:
                                wayName.setText("等额本息");
                                break;
                            case 1:
                                wayName.setText("等额本金");
                                break;
                        }
                    }
                    break;
                case 10001: // 利率选择
                    if (intent.getStringExtra("rateName") != null) {
                        rateName = intent.getStringExtra("rateName");
                        // A missing rate reads as -1, which shows the error label and leaves
                        // housingRate negative.
                        housingRate = intent.getFloatExtra("ProvidentRate", -1);
                        if (housingRate > 0) {
                            rateText.setText(String.format("%s(%s%%)", rateName, (long) (housingRate * 10000) / 100f));
                        } else {
                            rateText.setText("出错了");
                        }
                    }
                    break;
                case 10002: // 年份选择
                    if (intent.getStringExtra("yearName") != null) {
                        // The picked text is parsed into loanYears and also shown exactly as
                        // received.
                        loanYears = Utils.str2double(intent.getStringExtra("yearName"));
                        yearsText.setText(intent.getStringExtra("yearName"));
                    }
                    break;
            }
        }
    }

    private void fetchRates() {
        ArrayList<BorrowRate> borrowRates = rateManager.getBorrowRates();
        // The request is sent only while the cache is empty. A failed request is ignored, so the
        // label stays as setupListeners set it.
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
                                // A rate still at 0 in a live view takes the fetched default.
                                if (housingRate == 0 && rateText != null) {
                                    // Assumes the first table holds at least one rate. A name that
                                    // was already chosen is kept while the default rate fills in.
                                    housingRate = borrowRates.get(0).getRates().get(0).getProvidentRate();
                                    if (Utils.isNullOrEmpty(rateName)) {
                                        rateName = borrowRates.get(0).getTitle();
                                    }
                                    rateText.setText(String.format("%s(%s%%)", rateName, housingRate * 100000000 / 1000000));
                                }
                            }
                        }

                        public void handleFailBean(int code, String msg, BorrowRateResultBean response) {
                        }
                    });
        }
    }
}
