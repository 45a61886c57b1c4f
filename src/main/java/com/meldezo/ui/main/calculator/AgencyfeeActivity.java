/*
 * Agency-fee calculator input screen: the user types a total price and picks a fee standard, then
 * the screen computes the rate and fee and hands them to AgencyfeeResultActivity. The list of
 * standards comes from the local store in DataVersionManager. On the first load the fixed default
 * title is looked up there, and if that title or the whole list is absent, the list is fetched
 * from the server, saved, and the default is selected. Picking another standard goes through
 * FeeListActivity with request code 0, and the title it returns is looked up in the same store.
 */
package com.meldezo.ui.main.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.calculator.AgencyCompany;
import com.meldezo.model.calculator.AgencyFeeRateResult;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetRequest;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.Utils;
import com.meldezo.utils.calculator.FeeUtils;

import java.util.ArrayList;

import unnamed.DataVersionManager;
import unnamed.MessageUtil;

public class AgencyfeeActivity extends BaseActivity {

    @BindView(R.id.totalEdit)
    EditText totalEd;

    @BindView(R.id.feeText)
    TextView feeText;

    @BindView(R.id.feeBtn)
    RelativeLayout feeBtn;

    @BindView(R.id.calculationBtn)
    Button calculationBtn;

    private DataVersionManager feeManager;
    private String selectedTitle;
    /**
     * Set after the first loadDefaultCompany call, so later calls neither read the store nor fetch
     * again.
     */
    private boolean defaultLoaded;
    /**
     * Starts as an empty company so getTitle and getItems can be called before any standard is
     * loaded; startResultActivity checks getItems for null to cover this case.
     */
    AgencyCompany selectedCompany = new AgencyCompany();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getagencyfee);
        ButterKnife.bind(this);
        feeManager = DataVersionManager.getInstance();
        this.loadDefaultCompany();
    }

    @OnClick({R.id.feeBtn, R.id.iv_title_left, R.id.calculationBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feeBtn:
                // Request code 0 is the one onActivityResult checks, and the current title is sent
                // under CompanyTitle, the same key read back there.
                Intent intent = new Intent(this, FeeListActivity.class);
                intent.putExtra("CompanyTitle", selectedCompany.getTitle());
                MessageUtil.cancelToast();
                this.startActivityForResult(intent, 0);
                break;
            case R.id.iv_title_left:
                this.onBackPressed();
                break;
            case R.id.calculationBtn:
                // Both tests must pass: empty text or "0" shows the toast, while "120" goes on to
                // startResultActivity.
                if (!Utils.isNullOrEmpty(totalEd.getText().toString()) && Utils.str2float(totalEd.getText().toString()) > 0) {//判断价格，大于0才走下面的操作
                    startResultActivity();
                } else {
                    MessageUtil.showToast(this, "总价不能为空");
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.totalEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void inputChanged(Editable s) {
        // The button is enabled exactly when the field holds at least one character; the price
        // value itself is checked only on click.
        if (s.length() > 0) {
            if (totalEd.getText().length() > 0) {
                calculationBtn.setEnabled(true);
            } else {
                calculationBtn.setEnabled(false);
            }
        } else {
            calculationBtn.setEnabled(false);
        }
    }

    //默认选择上海市标准
    public void loadDefaultCompany() {

        //先查本地
        if (defaultLoaded == false) {
            // A missing default title or an empty store leads to fetchCompanies, which goes to the
            // network only when the stored list is null or empty.
            if (feeManager.getAgencyCompany("上海市标准") == null || feeManager.getAgencyCompanies().size() <= 0) {
                //本地没有存储，在调接口
                fetchCompanies();
            } else {
                selectedCompany = feeManager.getAgencyCompany("上海市标准");
                selectedTitle = selectedCompany.getTitle();
                feeText.setText(selectedTitle);
            }
        }
        // Set even when a fetch was started, so this method does not retry a fetch that failed.
        defaultLoaded = true;
    }

    public void selectDefaultCompany() {
        // Called after a fetch, and reads the default back from the store that handleSuccess has
        // just filled.
        selectedCompany = feeManager.getAgencyCompany("上海市标准");
        selectedTitle = selectedCompany.getTitle();
        feeText.setText(selectedTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //requestCode是startActivityForResult传递过来的值
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the request-code-0 launch that carry data are handled; a result
        // without data changes nothing.
        if (data != null && requestCode == 0) {
            //刷新界面
            selectedTitle = data.getStringExtra("CompanyTitle");
            feeText.setText(selectedTitle);
            // The shown title updates even if the store lacks it, but selectedCompany changes only
            // when the lookup succeeds; otherwise the previous company stays in use.
            if (feeManager.getAgencyCompany(selectedTitle) != null && feeManager.getAgencyCompanies().size() > 0) {
                selectedCompany = feeManager.getAgencyCompany(selectedTitle);
            }
        }
    }

    private void startResultActivity() {

        if (selectedCompany.getItems() != null && !Utils.isNullOrEmpty(totalEd.getText().toString())) {
            Intent intent = new Intent(this, AgencyfeeResultActivity.class);
            intent.putExtra("total", totalEd.getText().toString() + "万元");
            // FeeUtils computes both rate and fee from the parsed total and the selected company's
            // items. The total keeps the typed text plus the 万元 suffix, and the fee gets 元
            // appended.
            intent.putExtra("rate", FeeUtils.getRate(Utils.str2float(totalEd.getText().toString()), selectedCompany.getItems()));
            intent.putExtra("title", selectedCompany.getTitle());
            intent.putExtra("fee", FeeUtils.getFromFee(Utils.str2float(totalEd.getText().toString()), selectedCompany.getItems()) + "元");

            // Joins each item's text, each followed by a newline: items "A" and "B" give "A\nB\n".
            String text = "";
            for (int i = 0; i < selectedCompany.getItems().size(); i++) {
                text += selectedCompany.getItems().get(i).getText() + "\n";
            }
            intent.putExtra("str", text);
            startActivity(intent);
        }
    }

    private void fetchCompanies() {
        ArrayList<AgencyCompany> list = feeManager.getAgencyCompanies();
        // The network is used only when nothing is stored, so with a non-empty store this method
        // does nothing.
        if (list == null || list.isEmpty()) {
            //调接口获取数据
            BaseNetRequest request = new BaseNetRequest();
            ApiCache.getCalculatorAction().getAgencyFee(request).enqueue(new BaseCallBack() {

                @Override
                public void onSuccess(BaseNetResponse response) {
                    handleSuccess((AgencyFeeRateResult) response);
                }

                public void handleSuccess(AgencyFeeRateResult res) {
                    ArrayList<AgencyCompany> companies = res.getCompanies();
                    // A null or empty reply is not saved, but selectDefaultCompany still runs
                    // afterwards.
                    if (companies != null && !companies.isEmpty()) {
                        feeManager.saveAgencyCompanies(companies);
                    }

                    selectDefaultCompany();

                }

                @Override
                public void onFail(int code, String message, BaseNetResponse response) {
                    handleFail(code, message, (AgencyFeeRateResult) response);
                }

                public void handleFail(int stateCode, String stateDesc, AgencyFeeRateResult res) {
                    // Shows the server's message as a short toast and leaves the selection as it
                    // was.
                    Toast.makeText(AgencyfeeActivity.this, stateDesc, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }


    /**
     * Convenience launcher that needs only a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AgencyfeeActivity.class);
        context.startActivity(starter);
    }
}
