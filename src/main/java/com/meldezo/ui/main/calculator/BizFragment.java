/*
 * Runs the commercial-loan page of the mortgage calculator. It collects house total, down payment
 * and loan amount, plus a repayment type, a rate and a term picked in three helper activities, and
 * turns them into repayment figures through RateUtils.singleCal. Setup happens in onCreateView:
 * arguments are read, then defaults come from the first cached rate and a 20-year term, a
 * passed-in price is split 35/65, and a CalculatorEventBus from the arguments overwrites those
 * values last. Picker results come back through onActivityResult by request code and update the
 * fields that calculate and bizEventBus read. The calculate button opens a result screen for the
 * chosen type, while a CalcEvent received over EventBus computes both types, posts the filled
 * CalculatorEventBus and finishes the host activity.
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
import com.meldezo.ui.main.calculator.bean.CalculatorEventBus;
import com.meldezo.utils.LogUtil;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.BaseHashMap;
import com.meldezo.utils.calculator.RateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CalcEvent;
import unnamed.DataVersionManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.MessageUtil;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lint's ValidFragment check is silenced. CalculatorActivity creates this fragment with the
 * no-argument constructor and passes its inputs through setArguments, which readArguments reads.
 */
@SuppressLint("ValidFragment")
public class BizFragment extends BaseFragment {

    @BindView(R.id.biz_rateBtn)
    RelativeLayout rateBtn;
    @BindView(R.id.biz_loanEdit)
    EditText loanEdit;
    private Unbinder unbinder;
    /**
     * One watcher is shared by the three amount fields. After any edit the calculate button is
     * enabled only when all three are non-empty. It checks length only, so number format is left
     * to calculate and bizEventBus.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A field that was just cleared disables the button without the other fields being
            // checked.
            if (editable.length() > 0) {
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
    /**
     * Copied from the arguments and forwarded unchanged to the result screen under KEY_IS_RETURN.
     */
    private boolean isReturn;
    /**
     * Null unless the arguments carried a saved calculation. It is applied once in onCreateView,
     * then reused or created in bizEventBus as the object that gets posted.
     */
    private CalculatorEventBus eventBus;
    /**
     * Taken from the "total" argument. Only a value above zero triggers the prefill in initView,
     * and CalculatorActivity passes -1 when it had no total.
     */
    private double totalPrice = 0;
    private DataVersionManager rateManager;
    /**
     * Holds 0 or 1, which selects one of the two repayment labels and is passed to singleCal.
     * onActivityResult accepts only values below 2.
     */
    private int repayType = 0;
    /**
     * Held as a fraction, since the labels multiply it by 100 and append a percent sign: 0.05
     * shows as 5.0%.
     */
    private float interestRate;
    /**
     * The loan term in years, multiplied by 12 into months before each calculation.
     */
    private double loanYears;
    /**
     * Title of the chosen rate entry, shown in the rate label and sent to RateActivity as the
     * "rateName" extra.
     */
    private String rateName;
    @BindView(R.id.way_Btn)
    RelativeLayout wayBtn;
    @BindView(R.id.way_name)
    TextView wayName;
    @BindView(R.id.biz_rateName)
    TextView rateText;
    @BindView(R.id.yearsName)
    TextView yearsText;
    @BindView(R.id.yearsBtn)
    RelativeLayout yearsBtn;
    @BindView(R.id.totalEdit)
    EditText totalEdit;
    @BindView(R.id.paymentEdit)
    EditText paymentEdit;
    @BindView(R.id.calculationBtn)
    Button calculationBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biz, container, false);

        // This is undone by EventBus.getDefault().unregister(this) in onDestroyView, so the pair follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which dereferences the bound views. The Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // eventBus is set only by readArguments, which initView calls, so this check must follow
        // initView. Applying the bus last lets its values override the defaults initView just set.
        if (eventBus != null) {
            applyBus(eventBus);
        }
        return view;
    }

    /**
     * Copies a saved calculation back into the form. Each setText on the three amount fields fires
     * inputWatcher, so the button ends up enabled when all three texts are non-empty.
     */
    private void applyBus(CalculatorEventBus bus) {
        interestRate = (float) bus.getInterestRate();
        repayType = bus.getRepayType();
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
        totalEdit.setText(bus.getHouseTotal() + "");
        paymentEdit.setText(bus.getDownPaymentMoney() + "");
        loanEdit.setText(bus.getBusinessLoans() + "");
        // (long)(rate * 10000) / 100f truncates to two decimals of a percent. For example 0.04925
        // becomes 492, then 4.92, shown as "name(4.92%)". The name is whatever initView or a
        // picker left in rateName, and a rate of zero or below shows the error label instead.
        if (interestRate > 0) {
            rateText.setText(String.format("%s(%s%%)", rateName, (long) (interestRate * 10000) / 100f));
        } else {
            rateText.setText("出错了");
        }
        // The term label is built by string concatenation of a double, so 20 is displayed as
        // "20.0".
        loanYears = bus.getLoanNumber();
        yearsText.setText("" + loanYears);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field. Unregistering stops delivery of CalcEvent to
        // bizEventBus, which reads those fields.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Missing keys fall back to Bundle defaults: 0 for "total", false for KEY_IS_RETURN and null
     * for the saved bus, which leaves eventBus null.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            totalPrice = arguments.getDouble("total");
            Serializable calculatorEventBus = arguments.getSerializable("KEY_CalculatorEventBus");
            if (calculatorEventBus != null) {
                eventBus = (CalculatorEventBus) calculatorEventBus;
            }
            isReturn = arguments.getBoolean("KEY_IS_RETURN");
        }
    }

    private void initView() {
        this.readArguments();
        rateManager = DataVersionManager.getInstance();
        // The default rate is the BizRate of the first rate in the first cached entry, with that
        // entry's title. It applies only when the cache is non-empty and no rateName is set yet.
        // Otherwise interestRate stays 0 and rateText keeps its layout text.
        if (rateManager.getBorrowRates() != null && rateManager.getBorrowRates().size() > 0) {
            ArrayList<BorrowRate> rates = rateManager.getBorrowRates();
            if (Utils.isNullOrEmpty(rateName)) {
                interestRate = rates.get(0).getRates().get(0).BizRate;
                rateName = rates.get(0).getTitle();
                // This label scales by 1000000 / 10000f without the truncation used in applyBus
                // and onActivityResult, so the float result is shown as computed.
                rateText.setText(String.format("%s(%s%%)", rateName, interestRate * 1000000 / 10000f));
            }
        }
        // Matches the initial repayType of 0.
        wayName.setText("等额本息");
        // The 20-year default applies only while no value is set, and the label shows the term in
        // use.
        if (loanYears == 0) {
            loanYears = Utils.str2double("20");
            yearsText.setText("20");
        } else {
            yearsText.setText("" + loanYears);
        }
        // Each picker is launched with its own request code (10000 repayment type, 10001 rate,
        // 10002 term), which onActivityResult switches on. The current value goes along as an
        // extra.
        wayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WayActivity.class);
                intent.putExtra("loanWay", repayType);
                MessageUtil.cancel();
                startActivityForResult(intent, 10000);
            }
        });
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RateActivity.class);
                intent.putExtra("rateName", rateName);
                MessageUtil.cancel();
                startActivityForResult(intent, 10001);
            }
        });
        yearsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), YearsActivity.class);
                // The term is sent as the text of the double, for example "20.0".
                intent.putExtra("yearName", "" + loanYears);
                MessageUtil.cancel();
                startActivityForResult(intent, 10002);
            }
        });
        calculationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        // The button starts disabled, and only inputWatcher enables it. The watchers are attached
        // before the prefill below, so the prefilled text enables the button.
        calculationBtn.setEnabled(false);

        totalEdit.addTextChangedListener(inputWatcher);
        paymentEdit.addTextChangedListener(inputWatcher);
        loanEdit.addTextChangedListener(inputWatcher);

        // The prefill splits the total 35/65. For a total of 100, the down payment is 100 * 35000
        // / 100000 = 35.0 and the loan is 65.0. Formatting a double with %s gives "100.0".
        if (totalPrice > 0) {
            totalEdit.setText(String.format("%s", totalPrice));
            paymentEdit.setText(String.format("%s", totalPrice * 35000 / 100000));
            loanEdit.setText(String.format("%s", totalPrice * 65000 / 100000));
        }
    }

    /**
     * Fields are entered in units of 10000 and must parse as numbers; a loan amount that does not
     * is reported and nothing is calculated.
     */
    private void calculate() {
        Editable totalText = totalEdit.getText();
        // Each empty field is reported by name and stops the calculation, checked in the order
        // total, down payment, loan.
        if (totalText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "房屋总价不能为空");
            return;
        }
        Editable paymentText = paymentEdit.getText();
        if (paymentText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "首付不能为空");
            return;
        }
        Editable loanText = loanEdit.getText();
        if (loanText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "商贷总额不能为空");
            return;
        }
        // A 20-year term gives 240 months.
        double numberOfMonths = loanYears * 12;
        double amount;
        try {
            // Only the loan amount is parsed. Total and down payment are just checked for
            // emptiness. An entry of "100" becomes 1,000,000.
            amount = Double.parseDouble(loanText.toString()) * 10000;
        } catch (NumberFormatException e) {
            MessageUtil.show(getActivity(), "商贷总额格式不正确");
            return;
        }
        // singleCal takes the amount in base units, the months, the rate fraction and the chosen
        // repayType. Its map is wrapped in a BaseHashMap so it can travel as a Serializable extra.
        HashMap<String, String> map = RateUtils.singleCal(amount, numberOfMonths, interestRate, repayType);
        Intent intent = new Intent(getActivity(), SingleResultActivity.class);
        BaseHashMap mp = new BaseHashMap();
        mp.setMap(map);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("values", mp);
        // The result screen receives the return flag and an entry type of 1 together with the
        // values.
        mBundle.putBoolean("KEY_IS_RETURN", isReturn);
        mBundle.putInt("KEY_ENTRY_TYPE", 1);
        intent.putExtras(mBundle);
        this.startActivity(intent);
    }

    /**
     * Runs on the main thread for each CalcEvent posted while the fragment is registered. It
     * validates like calculate but parses all three fields, and computes both repayment types
     * whatever repayType is. It then stores inputs and results in the bus object, posts it and
     * finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bizEventBus(CalcEvent event) {
        Editable totalText = totalEdit.getText();
        if (totalText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "房屋总价不能为空");
            return;
        }
        Editable paymentText = paymentEdit.getText();
        if (paymentText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "首付不能为空");
            return;
        }
        Editable loanText = loanEdit.getText();
        if (loanText.toString().length() <= 0) {
            MessageUtil.show(getActivity(), "商贷总额不能为空");
            return;
        }
        double numberOfMonths = loanYears * 12;
        double amount;
        double houseTotal;
        double downPayment;
        try {
            amount = Double.parseDouble(loanText.toString()) * 10000;
            houseTotal = Double.parseDouble(totalText.toString());
            downPayment = Double.parseDouble(paymentText.toString());
        } catch (NumberFormatException e) {
            MessageUtil.show(getActivity(), "输入格式不正确");
            return;
        }
        // Map 0 feeds the BenXi setters and map 1 the BenJin setters. The parseDouble calls below
        // sit outside the try block, so a missing key or non-numeric value throws from this
        // handler.
        HashMap<String, String> benXiMap = RateUtils.singleCal(amount, numberOfMonths, interestRate, 0);
        HashMap<String, String> benJinMap = RateUtils.singleCal(amount, numberOfMonths, interestRate, 1);
        // The bus from the arguments is reused when present, so any of its fields not set below
        // keep their values.
        if (eventBus == null)
            eventBus = new CalculatorEventBus();
        eventBus.setType(CalculatorEventBus.TYPE_BIZ);
        eventBus.setBusinessLoans(amount / 10000);
        // Stores the month count, such as 240 for 20 years.
        eventBus.setLoanNumber(numberOfMonths);
        eventBus.setRepayType(repayType);
        eventBus.setInterestRate(interestRate);
        eventBus.setHouseTotal(houseTotal);
        eventBus.setDownPaymentMoney(downPayment);
        //等额本息
        eventBus.setReferToTheMonthlyBenXi(Double.parseDouble(benXiMap.get("aveRepay")));
        eventBus.setTotalAmountOfTheLoanBenXi(Double.parseDouble(benXiMap.get("loanTotal")));
        eventBus.setRepaymentMonthsBenXi(Double.parseDouble(benXiMap.get("loanMonth")));
        eventBus.setTotalAmountFfInterestBenXi(Double.parseDouble(benXiMap.get("rateTotal")));
        eventBus.setReimbursementAmountBenXi(Double.parseDouble(benXiMap.get("repayTotal")));
        // 等额本金
        eventBus.setTotalAmountOfTheLoanBenJin(Double.parseDouble(benJinMap.get("loanTotal")));
        eventBus.setRepaymentMonthsBenJin(Double.parseDouble(benJinMap.get("loanMonth")));
        eventBus.setFirstMonthBenJin(Double.parseDouble(benJinMap.get("firstRepay")));
        eventBus.setMonthMinusBenJin(Double.parseDouble(benJinMap.get("monthMinus")));
        eventBus.setTotalAmountFfInterestBenJin(Double.parseDouble(benJinMap.get("rateTotal")));
        eventBus.setReimbursementAmountBenJin(Double.parseDouble(benJinMap.get("repayTotal")));
        LogUtil.d("BizFragment",eventBus);
        // Posts to every CalculatorEventBus subscriber before closing the host. The null check
        // covers a fragment already detached from its activity.
        EventBus.getDefault().post(eventBus);
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10000:
                    // The default of 2 marks an absent extra, so only 0 or 1 replace repayType.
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
                        rateName = data.getStringExtra("rateName");
                        // A missing BizRate extra reads as -1 and is still stored in interestRate,
                        // so the label shows the error text and later calculations use -1.
                        interestRate = data.getFloatExtra("BizRate", -1);
                        if (interestRate > 0) {
                            rateText.setText(String.format("%s(%s%%)", rateName, (long) (interestRate * 10000) / 100f));
                        } else {
                            rateText.setText("出错了");
                        }
                    }
                    break;
                case 10002:
                    if (data.getStringExtra("yearName") != null) {
                        // The term text is parsed into loanYears for calculation and shown exactly
                        // as received.
                        loanYears = Utils.str2double(data.getStringExtra("yearName"));
                        yearsText.setText(data.getStringExtra("yearName"));
                    }
                    break;
            }
        }
    }
}
