/*
 * Builds the screen where an agent puts together a long shareable image for a trade house, from a
 * description, chosen photos, tax and loan figures and a service text. onCreate reads the house
 * from the intent, fills the description and photo grid, and requests the tax and loan record;
 * applyTaxResponse stores that record in the taxInfo, loanInfo and serviceIntroduction fields, or
 * builds defaults where it is absent. The two calculator screens send edited results back over
 * EventBus to taxEvent and loanEvent, which replace those fields and recompute taxAndLoanCount.
 * Tapping preview runs ImageTask to gather cached photo files plus a QR image, then openPreview
 * copies the description and hands every field to PreviewLongImageActivity.
 */
package com.meldezo.ui.housesouce.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.house.trade.LoanInfo;
import com.meldezo.model.house.trade.ServiceIntroductionInfo;
import com.meldezo.model.house.trade.TaxAndLoanCountInfo;
import com.meldezo.model.house.trade.TaxInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.houseinfo.GetTradeHouseTaxRequest;
import com.meldezo.newapi.response.houseinfo.GetTradeHouseTaxResponse;
import com.meldezo.newapi.response.houseinfo.NewBaseDetailHouseInfo;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo;
import com.meldezo.newapi.response.houseinfo.bean.NewHouseDesBean;
import com.meldezo.newapi.response.houseinfo.bean.NewImgsBean;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.ui.main.calculator.CalculatorActivity;
import com.meldezo.ui.main.calculator.bean.CalculatorEventBus;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterActivity;
import com.meldezo.ui.main.calculator.paytaxescounter.PayTaxesCounterContract;
import com.meldezo.utils.DecimalUtils;
import com.meldezo.utils.FloorUtils;
import com.meldezo.utils.FrescoUtils;
import com.meldezo.utils.GetDpi;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.utils.calculator.RateUtils;
import com.meldezo.widget.SimpleDialog;
import com.meldezo.widget.view.TextViewTF;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageFileUtils;
import unnamed.PayTaxesCalculator;
import unnamed.PhotoSelectAdapter;

/**
 * Receives touches from the two multi-line inputs and selection changes from the photo adapter,
 * besides the click, check and text callbacks that ButterKnife wires up.
 */
public class ShareLongImageActivity extends BaseActivity implements View.OnTouchListener, PhotoSelectAdapter.PhotoSelectListener {

    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.cb_show_tax)
    CheckBox cbShowTax;
    @BindView(R.id.tv_show_tax)
    TextView tvShowTax;
    @BindView(R.id.tf_show_tax)
    TextViewTF tfShowTax;
    @BindView(R.id.tv_tax_1)
    TextView tvTax1;
    @BindView(R.id.tv_tax_2)
    TextView tvTax2;
    @BindView(R.id.tv_tax_3)
    TextView tvTax3;
    @BindView(R.id.tv_tax_4)
    TextView tvTax4;
    @BindView(R.id.tv_tax_5)
    TextView tvTax5;
    @BindView(R.id.tv_tax_6)
    TextView tvTax6;
    @BindView(R.id.tv_tax_7)
    TextView tvTax7;
    @BindView(R.id.tv_tax_8)
    TextView tvTax8;
    @BindView(R.id.tv_tax_9)
    TextView tvTax9;
    @BindView(R.id.ll_tax_content)
    LinearLayout llTaxContent;
    @BindView(R.id.cb_show_loan)
    CheckBox cbShowLoan;
    @BindView(R.id.tv_show_loan)
    TextView tvShowLoan;
    @BindView(R.id.tf_show_loan)
    TextViewTF tfShowLoan;
    @BindView(R.id.tv_loan_1)
    TextView tvLoan1;
    @BindView(R.id.tv_loan_2)
    TextView tvLoan2;
    @BindView(R.id.tv_loan_3)
    TextView tvLoan3;
    @BindView(R.id.tv_loan_4)
    TextView tvLoan4;
    @BindView(R.id.ll_loan_content)
    LinearLayout llLoanContent;
    @BindView(R.id.cb_show_service)
    CheckBox cbShowService;
    @BindView(R.id.tv_show_service)
    TextView tvShowService;
    @BindView(R.id.tf_show_service)
    TextViewTF tfShowService;
    @BindView(R.id.tv_service_content_count)
    TextView tvServiceContentCount;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.et_service)
    EditText etService;
    @BindView(R.id.rl_input_service)
    RelativeLayout rlInputService;
    @BindView(R.id.tv_loan_5)
    TextView tvLoan5;
    @BindView(R.id.cb_show_free_service)
    CheckBox cbShowFreeService;
    @BindView(R.id.ll_edit_tax)
    LinearLayout llEditTax;
    @BindView(R.id.ll_edit_loan)
    LinearLayout llEditLoan;
    @BindView(R.id.ll_show_tax)
    LinearLayout llShowTax;
    @BindView(R.id.ll_show_loan)
    LinearLayout llShowLoan;
    @BindView(R.id.ll_show_service)
    LinearLayout llShowService;

    /**
     * Stands for a missing price or area in the description, and is also passed to ImageFileUtils
     * when the QR file is made.
     */
    private final String emptyText = "";

    /**
     * Set once in onCreate and read by almost every builder; it must be a NewTradeHouseDetailInfo
     * because onCreate casts the extra to that type.
     */
    private NewTradeHouseDetailInfo houseInfo;

    /**
     * Hint text printed with the QR code in the file made by createLongImageFile.
     */
    private final String shareHint = "长按识别二维码，查看更多房源信息";
    /**
     * 已选择的照片
     */
    private ArrayList<PhotoSelectAdapter.PhotoItem> selectedPhotos = new ArrayList<>();

    /**
     * Built in initContent from the house images; it reports each tap back through onPhotoSelect.
     */
    private PhotoSelectAdapter adapter;


    @OnClick({R.id.ll_show_service, R.id.tv_preview, R.id.iv_title_left, R.id.ll_show_tax, R.id.ll_show_loan, R.id.ll_edit_tax, R.id.ll_edit_loan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.ll_edit_tax:
                PayTaxesCounterActivity.Companion.startWithInput(ShareLongImageActivity.this, buildTaxInputBean(houseInfo));
                break;
            case R.id.ll_edit_loan:
                CalculatorActivity.startWithEvent(ShareLongImageActivity.this, buildCalculatorBus(houseInfo));
                break;
            case R.id.tv_preview:
                generateLongImage();
                break;
            default:
                toggleSection(view.getId());
                break;
        }
    }

    /**
     * The next four fields hold the figures the preview shows; applyTaxResponse fills them first,
     * and the calculator events later replace the first three.
     */
    private TaxInfo taxInfo;
    private LoanInfo loanInfo;
    private TaxAndLoanCountInfo taxAndLoanCount;
    private ServiceIntroductionInfo serviceIntroduction;


    /**
     * The info is sent as a Serializable extra under KEY_HOUSE_INFO, and an analytics event is
     * logged for each launch.
     */
    public static void start(Context context, NewBaseDetailHouseInfo info) {
        Intent intent = new Intent(context, ShareLongImageActivity.class);
        intent.putExtra("KEY_HOUSE_INFO", info);
        context.startActivity(intent);
        UmengUtils.addEvent(context, R.string.event_house_share_long_image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_long_image);
        // Views must be bound before initContent runs, because it writes into the description,
        // photo and service views.
        ButterKnife.bind(this);
        // Registered here so taxEvent and loanEvent get calculator results while the screen lives;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        houseInfo = (NewTradeHouseDetailInfo) getIntent().getSerializableExtra("KEY_HOUSE_INFO");
        initContent();
    }

    /**
     * 初始化内容
     */
    private void initContent() {
        // Builds the screen once per creation: description text, a three-column photo grid, the QR
        // link, and then the network request that fills the tax, loan and service parts.
        fillDescription(houseInfo);
        ArrayList<PhotoSelectAdapter.PhotoItem> photos = buildPhotoList(houseInfo);
        adapter = new PhotoSelectAdapter(photos);
        adapter.setPhotoSelectListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setAdapter(adapter);
        // The link carries the house id and loginCustId. createLongImageFile passes it to
        // ImageFileUtils.
        previewUrl = String.format("http://m.house.example/%1$s/%2$s/?agentid=%3$s", "es", houseInfo.getId(), loginCustId);
        requestTaxInfo();
        etDescription.setOnTouchListener(this);
        etService.setOnTouchListener(this);
    }

    /**
     * Makes one unselected item per image path in the house's list, in list order; a null or empty
     * list gives an empty grid.
     */
    private ArrayList<PhotoSelectAdapter.PhotoItem> buildPhotoList(NewBaseDetailHouseInfo houseInfo) {
        ArrayList<PhotoSelectAdapter.PhotoItem> photosList = new ArrayList<>();
        List<NewImgsBean> photoUrls = houseInfo.getImgs();
        if (photoUrls != null && !photoUrls.isEmpty()) {
            for (NewImgsBean imgsBean : photoUrls) {
                PhotoSelectAdapter.PhotoItem photoItem = new PhotoSelectAdapter.PhotoItem();
                Uri uri = Uri.parse(imgsBean.getPath());
                photoItem.setUri(uri);
                photosList.add(photoItem);
            }
        }
        return photosList;
    }

    /**
     * 插入房源描述
     */
    private void fillDescription(NewBaseDetailHouseInfo houseInfo) {
        // Writes one labelled line per field, then a blank line, then the optional text sections,
        // and puts the whole text in the editable description that openPreview later copies.
        StringBuffer stringBuilder = new StringBuffer();
        stringBuilder.append(houseInfo.getHouseCommend()).append("\n");
        stringBuilder.append("小区：").append(houseInfo.getBuildingName()).append("\n");
        int room = houseInfo.getRoomCount();
        int hall = houseInfo.getHollCount();
        int toilet = houseInfo.getLooCount();
        // The room count is always written, while halls and toilets are left out when zero; 3
        // rooms, 2 halls and 0 toilets give "3室2厅".
        stringBuilder.append("房型：")
                .append(room).append("室")
                .append(hall == 0 ? "" : hall + "厅")
                .append(toilet == 0 ? "" : toilet + "卫").append("\n");
        double price = houseInfo.getRefPrice().doubleValue();
        stringBuilder.append("价格：");
        // Sale listings show the price in 万 and other listings in 元; a price of exactly 0 leaves
        // the value blank.
        if (houseInfo instanceof NewTradeHouseDetailInfo) {
            stringBuilder.append(price == 0 ? emptyText : price + "万");
        } else {
            stringBuilder.append(price == 0 ? emptyText : price + "元");
        }
        stringBuilder.append("\n");
        double area = houseInfo.getBldgArea().doubleValue();
        stringBuilder.append("面积：").append(area == 0 ? emptyText : area + "㎡").append("\n");
        int floor = houseInfo.getFloor();
        int floorCount = houseInfo.getFloorCount();
        stringBuilder.append("楼层：").append(FloorUtils.getFloor(floor, floorCount)).append("/").append(floorCount).append("层").append("\n");
        stringBuilder.append("装修：").append(houseInfo.getDeck()).append("\n");
        stringBuilder.append("朝向：").append(houseInfo.getDirect()).append("\n\n");

        // Each section is added only when its text is non-empty, and every section but the last is
        // followed by a blank line.
        NewHouseDesBean desBean = houseInfo.getHouseDes();
        if (desBean != null) {
            if (!StringUtils.isEmpty(desBean.getRemark())) {
                stringBuilder.append("【装修描述】").append(desBean.getRemark()).append("\n\n");
            }
            if (!StringUtils.isEmpty(desBean.getRoomDescription())) {
                stringBuilder.append("【户型介绍】").append(desBean.getRoomDescription()).append("\n\n");
            }
            if (!StringUtils.isEmpty(desBean.getSchoolDescription())) {
                stringBuilder.append("【学区介绍】").append(desBean.getSchoolDescription()).append("\n\n");
            }
            if (!StringUtils.isEmpty(desBean.getFeeDescription())) {
                stringBuilder.append("【税费解析】").append(desBean.getFeeDescription());
            }
        }
        etDescription.setText(stringBuilder);
    }


    /**
     * 请求税费计算信息。
     */
    private void requestTaxInfo() {
        // Asks the server for the stored tax, loan and service record of this house for the
        // logged-in broker, with a loading dialog shown from onStart to onEnd.
        GetTradeHouseTaxRequest request = new GetTradeHouseTaxRequest();
        request.setBrokerId(loginCustId);
        request.setHouseId(String.valueOf(houseInfo.getId()));
        ApiCache.getTradeAction().getTradeHouseTax(request).enqueue(new BaseCallBack<GetTradeHouseTaxResponse>() {
            @Override
            public void onSuccess(GetTradeHouseTaxResponse response) {
                applyTaxResponse(response);
            }

            @Override
            public void onFail(int errorCode, String error, GetTradeHouseTaxResponse response) {
                // A failed call still goes through applyTaxResponse, so with a null or partial
                // response the screen falls back to the built defaults instead of staying empty.
                applyTaxResponse(response);
                Toast.makeText(ShareLongImageActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {
                SimpleDialog.showLoadingMessage(getSupportFragmentManager(), "请稍等……");
            }

            @Override
            public void onEnd() {
                SimpleDialog.dismissLoadingMessage(getSupportFragmentManager());
            }
        });
    }

    private void applyTaxResponse(GetTradeHouseTaxResponse response) {
        // Fields are only overwritten when a response exists; a field that is still null
        // afterwards is replaced by a value built from the house data.
        if (response != null) {
            taxInfo = response.getResultTaxFee();
            loanInfo = response.getResultLoan();
            serviceIntroduction = response.getResultServiceIntroduction();
        }

        if (taxInfo == null) {
            taxInfo = buildDefaultTax(houseInfo);
        }

        if (loanInfo == null) {
            loanInfo = buildDefaultLoan(houseInfo);
        }
        // The summary needs both taxInfo and loanInfo set, so it runs only after the two null
        // checks above.
        computeTaxAndLoanCount(taxInfo, loanInfo);

        if (serviceIntroduction != null) {
            etService.setText(serviceIntroduction.getServiceContent());
        } else {
            // Without a server record, a blank service introduction tied to this house and
            // loginCustId is made so openPreview can write the edited text into it.
            serviceIntroduction = new ServiceIntroductionInfo();
            serviceIntroduction.setId(houseInfo.getId());
            serviceIntroduction.setBrokerId(loginCustId);
        }


        // The views are refreshed last so they show whatever mix of server and default values was
        // chosen.
        showTaxDetails(taxInfo);
        showLoanDetails(loanInfo);
        updateServiceCount();
    }

    /**
     * 创建税费计算信息
     */
    private TaxAndLoanCountInfo computeTaxAndLoanCount(TaxInfo taxInfo, LoanInfo loanInfo) {
        // One TaxAndLoanCountInfo is kept and updated each time, and the same object is handed to
        // the preview.
        if (taxAndLoanCount == null) {
            taxAndLoanCount = new TaxAndLoanCountInfo();
        }
        BigDecimal taxTotal = taxInfo.getTwoTotalAmount();
        // A first home (isFirstSet 1) uses the first-home total, any other value uses the second
        // total; the tax is then divided by 10000 so it is in 万 like the loan figures.
        if (taxInfo.getIsFirstSet() == 1) {
            taxTotal = taxInfo.getFirstTotalAmount();
        }
        taxAndLoanCount.setTaxation(DecimalUtils.div(taxTotal, new BigDecimal(10000)));

        // Each share is its part divided by the sum of down payment, loan, interest and tax. With
        // 105 down, 195 loan, 100 interest and 50000 tax (5 after division), the sum is 405 and
        // the down payment share is about 0.259 before percentRevert.
        BigDecimal total = loanInfo.getDownPayment().add(loanInfo.getLoanTotal()).add(loanInfo.getTotalInterest()).add(taxAndLoanCount.getTaxation());
        taxAndLoanCount.setDownPaymentTotalRate(DecimalUtils.percentRevert(DecimalUtils.div(loanInfo.getDownPayment(), total)));
        taxAndLoanCount.setLoanRte(DecimalUtils.percentRevert(DecimalUtils.div(loanInfo.getLoanTotal(), total)));
        taxAndLoanCount.setInterestRate(DecimalUtils.percentRevert(DecimalUtils.div(loanInfo.getTotalInterest(), total)));
        taxAndLoanCount.setTaxationRate(DecimalUtils.percentRevert(DecimalUtils.div(taxAndLoanCount.getTaxation(), total)));
        return taxAndLoanCount;
    }


    /**
     * 创建默认的房屋税费信息。
     */
    private TaxInfo buildDefaultTax(NewTradeHouseDetailInfo houseInfo) {
        // Default tax input: the listing price, an original cost of 0, a building age from the
        // birth year (0 when it is missing), non-general housing, the listed area and the
        // sole-home flag.
        double zongJia = houseInfo.getRefPrice().doubleValue();
        double shuiJind = 0;
        int age = StringUtils.isEmpty(houseInfo.getBirthYear()) ? 0 : calcAge(houseInfo);
        double houseArea = houseInfo.getBldgArea().doubleValue();
        boolean isSoleHouse = houseInfo.getIsOnly();

        PayTaxesCounterContract.PayTaxesCounterInputBean bean = new PayTaxesCounterContract.PayTaxesCounterInputBean(zongJia, shuiJind, age, false, houseArea, isSoleHouse);

        PayTaxesCounterContract.PayTaxesCounterOutputBean result = new PayTaxesCalculator().calculate(bean);
        return buildTaxInfo(bean, result);
    }

    private int calcAge(NewTradeHouseDetailInfo houseInfo) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Age is the current calendar year minus the birth year, so a building from 2000 counts as
        // 24 years old in 2024; the year string must be a plain integer.
        return currentYear - Integer.parseInt(houseInfo.getBirthYear());
    }

    /**
     * 创建默认的贷款信息。
     */
    private LoanInfo buildDefaultLoan(NewTradeHouseDetailInfo houseInfo) {
        // Builds a combined loan paid as equal installments when the server sent none, and also
        // works out both repayment modes so the preview can show each.
        LoanInfo loanInfo = new LoanInfo();
        loanInfo.setLoanType("组合贷款");
        loanInfo.setPayType("等额本息");
        // The term is 30 years, or 20 when the building is more than 20 years old; a missing birth
        // year keeps 30.
        int year = 30;
        if (!StringUtils.isEmpty(houseInfo.getBirthYear())) {
            int age = calcAge(houseInfo);
            if (age > 20) {
                year = 20;
            }
        }
        loanInfo.setLoanYear(new BigDecimal(year));
        BigDecimal total = houseInfo.getRefPrice();
        loanInfo.setHouseTotalPrice(total);
        // The default loan takes a 35% down payment and a provident-fund part of at most 120, and
        // the rest is business loan. A price of 300 gives 105 down, 120 fund, 75 business and a
        // loan total of 195.
        loanInfo.setDownPayment(DecimalUtils.mul(total, new BigDecimal(0.35)));//35%
        loanInfo.setDownPaymentRate(new BigDecimal(0.35));
        loanInfo.setLoanPrice(new BigDecimal(120).min(total.subtract(loanInfo.getDownPayment())));//公积金贷款金额
        loanInfo.setLoanPriceRate(new BigDecimal(0.0325));
        loanInfo.setBusinessLoanPrice(total.subtract(loanInfo.getDownPayment()).subtract(loanInfo.getLoanPrice()));
        loanInfo.setBusinessLoanPriceRate(new BigDecimal(0.049));//商业贷款利率
        loanInfo.setLoanTotal(DecimalUtils.add(loanInfo.getLoanPrice(), loanInfo.getBusinessLoanPrice()));

        // Loan parts are held in 万, so they are multiplied by 10000 to give yuan for RateUtils;
        // the same month count is used for the fund and business parts.
        double gjj_sum = DecimalUtils.mul(loanInfo.getLoanPrice(), new BigDecimal(10000)).doubleValue();
        double gjj_months = year * 12;
        double gjj_rate = loanInfo.getLoanPriceRate().doubleValue();
        double sy_sum = DecimalUtils.mul(loanInfo.getBusinessLoanPrice(), new BigDecimal(10000)).doubleValue();
        double sy_rate = loanInfo.getBusinessLoanPriceRate().doubleValue();

        // The last argument chooses the mode: 0 gives the equal-installment figures and 1 the
        // equal-principal figures, read back through the map keys below.
        HashMap<String, String> resultBenXi = RateUtils.cal(gjj_sum, gjj_months, gjj_rate, sy_sum, sy_rate, 0);
        HashMap<String, String> resultBenJin = RateUtils.cal(gjj_sum, gjj_months, gjj_rate, sy_sum, sy_rate, 1);

        // Total interest comes back in yuan and is divided by 10000 to match the 万 units of the
        // other loan sums, while the monthly amounts stay in yuan.
        BigDecimal benxi_lixi = new BigDecimal(resultBenXi.get("rateTotal"));
        BigDecimal benxi_lixi_rate = DecimalUtils.div(benxi_lixi, new BigDecimal(10000));
        loanInfo.setAverageCapitalPlusIntetestLoanInterest(benxi_lixi_rate);
        loanInfo.setTotalInterest(benxi_lixi_rate);
        loanInfo.setAvgCapitalPlusInterestMonth(new BigDecimal(resultBenXi.get("aveRepay")));

        BigDecimal benjin_lixi = new BigDecimal(resultBenJin.get("rateTotal"));
        BigDecimal benjin_lixi_rate = DecimalUtils.div(benjin_lixi, new BigDecimal(10000));
        loanInfo.setAverageCapitalLoanInteres(benjin_lixi_rate);

        BigDecimal first = new BigDecimal(resultBenJin.get("firstRepay"));
        BigDecimal devicated = new BigDecimal(resultBenJin.get("monthMinus"));
        loanInfo.setFirstMonthSupply(first);


        // The last equal-principal payment is the first one minus monthMinus for each of the
        // remaining months: 360 months, a first payment of 10000 and a monthly drop of 10 give
        // 10000 - 359 × 10 = 6410.
        BigDecimal tempLast = first;
        for (double index = 1; index < gjj_months; index++) {
            tempLast = DecimalUtils.sub(tempLast, devicated);
        }
        loanInfo.setLastMonthSupply(tempLast);
        return loanInfo;
    }


    /**
     * 显示税务信息
     */
    private void showTaxDetails(TaxInfo taxInfo) {
        // Fills nine rows in a fixed order; both the first-home and the second-home deed tax and
        // total are shown, and a null taxInfo leaves the views unchanged.
        if (taxInfo != null) {
            tvTax1.setText(DecimalUtils.formatDecimal(taxInfo.getAddTaxAndAdditionalTaxAmount()));
            tvTax2.setText(DecimalUtils.formatDecimal(taxInfo.getPersonalIncomeTaxAmount()));
            tvTax3.setText(DecimalUtils.formatDecimal(taxInfo.getFirstContractTaxAmount()));
            tvTax4.setText(DecimalUtils.formatDecimal(taxInfo.getTwoContractTaxAmount()));
            tvTax5.setText(DecimalUtils.formatDecimal(taxInfo.getRegistrationTaxAmount()));
            tvTax6.setText(DecimalUtils.formatDecimal(taxInfo.getStampTaxAmount()));
            tvTax7.setText(DecimalUtils.formatDecimal(taxInfo.getMortgageRegistTaxAmount()));
            tvTax8.setText(DecimalUtils.formatDecimal(taxInfo.getFirstTotalAmount()));
            tvTax9.setText(DecimalUtils.formatDecimal(taxInfo.getTwoTotalAmount()));
        }
    }

    /**
     * 显示贷款信息
     */
    private void showLoanDetails(LoanInfo loanInfo) {
        // Each rate is passed through percentRevert before a % sign is appended, and the last row
        // shows the monthly amounts of both repayment modes beside the term in years.
        if (loanInfo != null) {
            BigDecimal downRate = DecimalUtils.percentRevert(loanInfo.getDownPaymentRate());
            tvLoan1.setText(String.format("%1$s(%2$s%%)", DecimalUtils.formatDecimal(loanInfo.getDownPayment()), DecimalUtils.formatDecimal(downRate)));
            tvLoan2.setText(DecimalUtils.formatDecimal(loanInfo.getLoanTotal()));
            BigDecimal gjjRate = DecimalUtils.percentRevert(loanInfo.getLoanPriceRate());
            tvLoan3.setText(String.format("%1$s(%2$s%%)", DecimalUtils.formatDecimal(loanInfo.getLoanPrice()), DecimalUtils.formatDecimal(gjjRate)));
            BigDecimal syRate = DecimalUtils.percentRevert(loanInfo.getBusinessLoanPriceRate());
            tvLoan4.setText(String.format("%1$s(%2$s%%)", DecimalUtils.formatDecimal(loanInfo.getBusinessLoanPrice()), DecimalUtils.formatDecimal(syRate)));
            tvLoan5.setText(String.format("等额本息:%1$s元    贷款年限：%2$s年\n等额本金:%3$s元（首月）    %4$s元（末月）",
                    DecimalUtils.formatDecimal(loanInfo.getAvgCapitalPlusInterestMonth()),
                    DecimalUtils.formatDecimal(loanInfo.getLoanYear()),
                    DecimalUtils.formatDecimal(loanInfo.getFirstMonthSupply()),
                    DecimalUtils.formatDecimal(loanInfo.getLastMonthSupply())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taxEvent(PayTaxesCounterContract.PayTaxesCounterEventBus bus) {
        PayTaxesCounterContract.PayTaxesCounterOutputBean outputBean = bus.getPayTaxesCounterOutputBean();
        PayTaxesCounterContract.PayTaxesCounterInputBean inputBean = bus.getPayTaxesCounterInputBean();
        taxInfo = buildTaxInfo(inputBean, outputBean);
        showTaxDetails(taxInfo);
        computeTaxAndLoanCount(taxInfo, loanInfo);
    }

    /**
     * 创建一个新的税费信息。
     */
    private TaxInfo buildTaxInfo(PayTaxesCounterContract.PayTaxesCounterInputBean inputBean, PayTaxesCounterContract.PayTaxesCounterOutputBean outputBean) {
        // Turns one calculator run into a TaxInfo: amounts come from each result's getValue and
        // rates from getTax, and the input fields are kept so buildTaxInputBean can rebuild the
        // same input later.
        TaxInfo taxInfo = new TaxInfo();
        PayTaxesCalculator.TaxResult atats = outputBean.getAddedValueTax();//增值税
        PayTaxesCalculator.TaxResult atai = outputBean.getAdditionTax();//附加税
        PayTaxesCalculator.TaxResult ftax = outputBean.getOneDeedTax();
        PayTaxesCalculator.TaxResult stax = outputBean.getTwoDeedTax();
        PayTaxesCalculator.TaxResult pitax = outputBean.getIndividualIncomeTax();
        PayTaxesCalculator.TaxResult stampTax = outputBean.getStampTax();
        PayTaxesCalculator.TaxResult regitax = outputBean.getDealRegistrationFee();
        PayTaxesCalculator.TaxResult mgrgTax = outputBean.getPledgeRegistrationFee();

        taxInfo.setHouseArea(new BigDecimal(inputBean.getHouseArea()));//平方米
        taxInfo.setFullFive(getFullFiveLabel(inputBean.getHouseAge()));
        taxInfo.setTotalPrice(new BigDecimal(inputBean.getTotalPrice()));
        taxInfo.setBuyPrice(new BigDecimal(inputBean.getOriginalCost()));
        taxInfo.setIsFirstSet(inputBean.isSoleHouse() ? 1 : 0);
        taxInfo.setHousetype(inputBean.isGeneral() ? "普通" : "非普通");


        // Value-added tax and its additional tax are shown as one amount, but only the value-added
        // tax rate is kept.
        taxInfo.setAddTaxAndAdditionalTaxAmount(DecimalUtils.add(new BigDecimal(atats.getValue()), new BigDecimal(atai.getValue())));
        taxInfo.setAddTaxAndAdditionalTaxRate(new BigDecimal(atats.getTax()));


        taxInfo.setPersonalIncomeTaxAmount(new BigDecimal(pitax.getValue()));
        taxInfo.setPersonalIncomeTaxRate(new BigDecimal(pitax.getTax()));

        taxInfo.setFirstContractTaxAmount(new BigDecimal(ftax.getValue()));
        taxInfo.setFirstContractTaxRate(new BigDecimal(ftax.getTax()));

        taxInfo.setTwoContractTaxAmount(new BigDecimal(stax.getValue()));
        taxInfo.setTwoContractTaxRate(new BigDecimal(stax.getTax()));

        taxInfo.setRegistrationTaxAmount(new BigDecimal(regitax.getValue()));
        taxInfo.setRegistrationTaxRate(new BigDecimal(regitax.getTax()));

        taxInfo.setStampTaxAmount(new BigDecimal(stampTax.getValue()));
        taxInfo.setStampTaxRate(new BigDecimal(stampTax.getTax()));

        taxInfo.setMortgageRegistTaxAmount(new BigDecimal(mgrgTax.getValue()));
        taxInfo.setMortgageRegistTaxRate(new BigDecimal(mgrgTax.getTax()));

        // Both totals add the same five items and differ only in the deed tax: the first-home
        // total uses the first deed tax, the second total the second one.
        taxInfo.setFirstTotalAmount(taxInfo.getAddTaxAndAdditionalTaxAmount().add(taxInfo.getPersonalIncomeTaxAmount()).add(taxInfo.getFirstContractTaxAmount()).add(taxInfo.getRegistrationTaxAmount()).add(taxInfo.getStampTaxAmount()).add(taxInfo.getMortgageRegistTaxAmount()));
        taxInfo.setTwoTotalAmount(taxInfo.getAddTaxAndAdditionalTaxAmount().add(taxInfo.getPersonalIncomeTaxAmount()).add(taxInfo.getTwoContractTaxAmount()).add(taxInfo.getRegistrationTaxAmount()).add(taxInfo.getStampTaxAmount()).add(taxInfo.getMortgageRegistTaxAmount()));
        return taxInfo;
    }


    /**
     * Ages of 5 or more are "满五年", 2 to 4 are "满两年不满五年", and anything below 2, zero or negative
     * included, is "不满两年".
     */
    private String getFullFiveLabel(int value) {
        String labelValue;
        if (value >= 5) {
            labelValue = "满五年";
        } else if (value < 5 && value >= 2) {
            labelValue = "满两年不满五年";
        } else {
            labelValue = "不满两年";
        }
        return labelValue;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loanEvent(CalculatorEventBus bus) {
        loanInfo = new LoanInfo();
        loanInfo.setHouseTotalPrice(new BigDecimal(bus.getHouseTotal()));
        loanInfo.setDownPayment(new BigDecimal(bus.getDownPaymentMoney()));
        // The calculator gives the term in months, so 240 months are stored as 20 years; its
        // monthly amounts are in 万 and are multiplied by 10000 to yuan.
        loanInfo.setLoanYear(DecimalUtils.div(new BigDecimal(bus.getLoanNumber()), new BigDecimal(12)));
        loanInfo.setAvgCapitalPlusInterestMonth(DecimalUtils.mul(new BigDecimal(bus.getReferToTheMonthlyBenXi()), new BigDecimal(10000)));

        loanInfo.setDownPaymentRate(DecimalUtils.div(new BigDecimal(bus.getDownPaymentMoney()), new BigDecimal(bus.getHouseTotal())));

        loanInfo.setLoanPrice(new BigDecimal(bus.getHousingProvidentFund()));
        loanInfo.setLoanPriceRate(new BigDecimal(bus.getHousingProvidentFundRate()));
        loanInfo.setBusinessLoanPrice(new BigDecimal(bus.getBusinessLoans()));
        loanInfo.setBusinessLoanPriceRate(new BigDecimal(bus.getInterestRate()));
        loanInfo.setFirstMonthSupply(DecimalUtils.mul(new BigDecimal(bus.getFirstMonthBenJin()), new BigDecimal(10000)));
        BigDecimal tempLast = loanInfo.getFirstMonthSupply();
        BigDecimal devicated = new BigDecimal(bus.getMonthMinusBenJin());
        double months = bus.getLoanNumber();
        // Same derivation as in buildDefaultLoan: the first equal-principal payment minus the
        // monthly drop for each month after the first.
        for (double index = 1; index < months; index++) {
            tempLast = DecimalUtils.sub(tempLast, devicated);
        }
        loanInfo.setLastMonthSupply(tempLast);

        // A business-only or fund-only loan zeroes the amount and rate of the unused part; a
        // combined loan keeps both, and an unknown type leaves the loan type unset.
        if (CalculatorEventBus.TYPE_BIZ == bus.getType()) {
            loanInfo.setLoanType("商业贷款");
            loanInfo.setLoanPrice(new BigDecimal(0));
            loanInfo.setLoanPriceRate(new BigDecimal(0));
        } else if (CalculatorEventBus.TYPE_PROVIDENT == bus.getType()) {
            loanInfo.setLoanType("公积金贷款");
            loanInfo.setBusinessLoanPrice(new BigDecimal(0));
            loanInfo.setBusinessLoanPriceRate(new BigDecimal(0));
        } else if (CalculatorEventBus.TYPE_GROUP == bus.getType()) {
            loanInfo.setLoanType("组合贷款");
        }

        // Repay type 0 takes the equal-installment totals and any other value the equal-principal
        // totals, but both interest totals are stored in the lines after this choice.
        if (0 == bus.getRepayType()) {
            loanInfo.setPayType("等额本息");
            loanInfo.setLoanTotal(new BigDecimal(bus.getTotalAmountOfTheLoanBenXi()));
            loanInfo.setTotalInterest(new BigDecimal(bus.getTotalAmountFfInterestBenXi()));
        } else {
            loanInfo.setPayType("等额本金");
            loanInfo.setLoanTotal(new BigDecimal(bus.getTotalAmountOfTheLoanBenJin()));
            loanInfo.setTotalInterest(new BigDecimal(bus.getTotalAmountFfInterestBenJin()));
        }

        loanInfo.setAverageCapitalPlusIntetestLoanInterest(new BigDecimal(bus.getTotalAmountFfInterestBenXi()));
        loanInfo.setAverageCapitalLoanInteres(new BigDecimal(bus.getTotalAmountFfInterestBenJin()));
        showLoanDetails(loanInfo);
        computeTaxAndLoanCount(taxInfo, loanInfo);
    }


    private PayTaxesCounterContract.PayTaxesCounterInputBean buildTaxInputBean(NewTradeHouseDetailInfo houseInfo) {
        // Turns the current taxInfo back into calculator input, so taxInfo must already be set
        // when the edit row is tapped.
        double zongJia = taxInfo.getTotalPrice().doubleValue();
        double shuiJind = taxInfo.getBuyPrice().doubleValue();
        int ageInt = 0;
        String label = taxInfo.getFullFive();
        String five = "满五年";
        String less = "满两年不满五年";
        String two = "不满两年";
        // The age label is mapped back to one age inside its range (6, 3 or 1), which lands in the
        // same label again; an unknown label gives 0.
        if (five.equals(label)) {
            ageInt = 6;
        } else if (less.equals(label)) {
            ageInt = 3;
        } else if (two.equals(label)) {
            ageInt = 1;
        }
        double houseArea = taxInfo.getHouseArea().doubleValue();

        boolean isSoleHouse = taxInfo.getIsFirstSet() == 1;
        boolean putong = "普通".equals(taxInfo.getHousetype());
        return new PayTaxesCounterContract.PayTaxesCounterInputBean(zongJia, shuiJind, ageInt, putong, houseArea, isSoleHouse);
    }

    private CalculatorEventBus buildCalculatorBus(NewTradeHouseDetailInfo houseInfo) {
        // Prefills the loan calculator from the current loanInfo, so loanInfo must already be set
        // when the edit row is tapped.
        CalculatorEventBus bus = new CalculatorEventBus();
        bus.setHouseTotal(loanInfo.getHouseTotalPrice().doubleValue());//房屋总价
        bus.setDownPaymentMoney(loanInfo.getDownPayment().doubleValue());//首付
        bus.setHousingProvidentFund(loanInfo.getLoanPrice().doubleValue());//公积金
        bus.setHousingProvidentFundRate(loanInfo.getLoanPriceRate().doubleValue());//公积金利率
        bus.setBusinessLoans(loanInfo.getBusinessLoanPrice().doubleValue());//商业贷款
        bus.setInterestRate(loanInfo.getBusinessLoanPriceRate().doubleValue());//利率
        // The loan year is passed as it is stored here, with no conversion to months.
        bus.setLoanNumber(loanInfo.getLoanYear().doubleValue());//贷款期限
        // Equal installments (0) are the default, and only the "等额本金" pay type switches to 1.
        bus.setRepayType(0);
        String equalPrincipal = "等额本金";
        if (equalPrincipal.equals(loanInfo.getPayType())) {
            bus.setRepayType(1);
        }
        String businessLoan = "商业贷款";
        String providentLoan = "公积金贷款";
        String combinedLoan = "组合贷款";

        // The type is set only when the stored label matches one of the three names; any other
        // label leaves the event's own default.
        if (businessLoan.equals(loanInfo.getLoanType())) {
            bus.setType(CalculatorEventBus.TYPE_BIZ);
        } else if (providentLoan.equals(loanInfo.getLoanType())) {
            bus.setType(CalculatorEventBus.TYPE_PROVIDENT);
        } else if (combinedLoan.equals(loanInfo.getLoanType())) {
            bus.setType(CalculatorEventBus.TYPE_GROUP);
        }
        BigDecimal ppr = loanInfo.getLoanPriceRate();
        BigDecimal spr = loanInfo.getBusinessLoanPriceRate();
        // A part that loanEvent zeroed has a rate of 0, so the calculator is given the default
        // fund rate of 3.25% or business rate of 4.9% for it instead.
        if (ppr.doubleValue() == 0) {
            bus.setHousingProvidentFundRate(new BigDecimal(0.0325).doubleValue());
        }
        if (spr.doubleValue() == 0) {
            bus.setInterestRate(new BigDecimal(0.049).doubleValue());
        }
        return bus;
    }

    /**
     * The QR link made in initContent, turned into an image by createLongImageFile.
     */
    private String previewUrl;

    private void generateLongImage() {
        // Mirrors the limit of 9 in onPhotoSelect.
        if (selectedPhotos.size() > 9) {
            Toast.makeText(ShareLongImageActivity.this, String.format("最多只能选择%1$s张照片", 9), Toast.LENGTH_SHORT).show();
        } else {
            // The preview button stays disabled until ImageTask finishes, so a second tap cannot
            // start another task while one is running.
            tvPreview.setEnabled(false);
            SimpleDialog.showLoadingMessage(getSupportFragmentManager(), "生成二维码……");
            new ImageTask().execute();
        }
    }

    @Override
    public void onPhotoSelect(PhotoSelectAdapter.PhotoItem photoItem, View itemView, boolean selected) {
        if (selected) {
            if (selectedPhotos.size() < 9) {
                if (!selectedPhotos.contains(photoItem)) {
                    photoItem.setSelected(true);
                    selectedPhotos.add(photoItem);
                }
            } else {
                // At the limit the item view is clicked again and a toast is shown, while the list
                // and count stay the same.
                itemView.performClick();
                Toast.makeText(ShareLongImageActivity.this, String.format("最多只能选择%1$s张照片", 9), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (selectedPhotos.contains(photoItem)) {
                photoItem.setSelected(false);
                selectedPhotos.remove(photoItem);
            }
        }
        // The counter is refreshed after every event, including the ones that change nothing.
        tvChooseItem.setText(String.format("当前已选%1$s项", selectedPhotos.size()));
    }

    @OnCheckedChanged({R.id.cb_show_tax, R.id.cb_show_loan, R.id.cb_show_service, R.id.cb_show_free_service})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.cb_show_tax && isChecked) {
            llEditTax.setVisibility(View.VISIBLE);
        } else if (id == R.id.cb_show_tax) {
            llEditTax.setVisibility(View.GONE);
        }

        if (id == R.id.cb_show_loan && isChecked) {
            llEditLoan.setVisibility(View.VISIBLE);
        } else if (id == R.id.cb_show_loan) {
            llEditLoan.setVisibility(View.GONE);
        }

        if (id == R.id.cb_show_tax && isChecked && llTaxContent.getVisibility() == View.GONE) {
            llShowTax.performClick();
        }

        if (id == R.id.cb_show_loan && isChecked && llLoanContent.getVisibility() == View.GONE) {
            llShowLoan.performClick();
        }

        // The service box only opens its section and has no edit row; the free-service box has no
        // effect here, and its state is read in openPreview.
        if (id == R.id.cb_show_service && isChecked && rlInputService.getVisibility() == View.GONE) {
            llShowService.performClick();
        }

    }

    @OnTextChanged(value = {R.id.et_service}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void inputContent(CharSequence s, int start, int before, int count) {
        updateServiceCount();
    }

    private void updateServiceCount() {
        // Shows the current length out of 500 as a label; the length is only shown, not checked.
        tvServiceContentCount.setText(String.format(Locale.CHINA, "%1$d/500", etService.length()));
    }

    /**
     * 展开或收起选择区域。
     */
    private void toggleSection(int tabId) {
        if (tabId == R.id.ll_show_tax) {
            if (tfShowTax.getText().equals(getString(R.string.iconf_expand_on))) {
                tfShowTax.setText(getString(R.string.iconf_pack_up));
                tvShowTax.setText("收起税费信息");
                llTaxContent.setVisibility(View.VISIBLE);
            } else {
                tfShowTax.setText(getString(R.string.iconf_expand_on));
                tvShowTax.setText("展开税费信息");
                llTaxContent.setVisibility(View.GONE);
            }
        }
        if (tabId == R.id.ll_show_loan) {
            if (tfShowLoan.getText().equals(getString(R.string.iconf_expand_on))) {
                tfShowLoan.setText(getString(R.string.iconf_pack_up));
                tvShowLoan.setText("收起贷款信息");
                llLoanContent.setVisibility(View.VISIBLE);
            } else {
                tfShowLoan.setText(getString(R.string.iconf_expand_on));
                tvShowLoan.setText("展开贷款信息");
                llLoanContent.setVisibility(View.GONE);
            }
        }
        if (tabId == R.id.ll_show_service) {
            if (tfShowService.getText().equals(getString(R.string.iconf_expand_on))) {
                tfShowService.setText(getString(R.string.iconf_pack_up));
                tvShowService.setText("收起服务介绍");
                rlInputService.setVisibility(View.VISIBLE);
            } else {
                tfShowService.setText(getString(R.string.iconf_expand_on));
                tvShowService.setText("展开服务介绍");
                rlInputService.setVisibility(View.GONE);
            }
        }
    }

    private File createLongImageFile() {
        // Runs on the ImageTask background thread; the QR size is 300 passed through
        // GetDpi.getPixels.
        int size = (int) GetDpi.getPixels(300);
        return ImageFileUtils.createImageFile(ShareLongImageActivity.this, null, previewUrl, emptyText, shareHint, size);
    }

    /**
     * Inner class, so it reads selectedPhotos and the activity's helpers from the background
     * thread and reports back to the activity in onPostExecute.
     */
    class ImageTask extends AsyncTask<Void, Void, ArrayList<Uri>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Uri> doInBackground(Void... params) {
            // Uris are added in the order the photos were selected, and the QR Uri is always added
            // last.
            ArrayList<Uri> uris = new ArrayList<Uri>();
            if (!selectedPhotos.isEmpty()) {
                for (PhotoSelectAdapter.PhotoItem photoItem : selectedPhotos) {
                    // Photo files are taken from the image cache on disk instead of being
                    // downloaded again.
                    File file = FrescoUtils.getCachedImageOnDisk(photoItem.getUri());
                    Uri uri = Uri.fromFile(file);
                    uris.add(uri);
                }
            }
            File file = createLongImageFile();

            // The preview takes the last Uri as the QR code slot; an unsaved code leaves it empty.
            Uri uri = file != null ? Uri.fromFile(file) : Uri.EMPTY;
            uris.add(uri);
            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uris) {
            super.onPostExecute(uris);
            // Closes the "生成二维码" dialog from generateLongImage and opens the preview before the
            // button is enabled again.
            SimpleDialog.dismissLoadingMessage(getSupportFragmentManager());
            openPreview(uris);
            if (!tvPreview.isEnabled()) {
                tvPreview.setEnabled(true);
            }
        }
    }

    /**
     * Copies the description text to the clipboard so it can be pasted with the shared image; the
     * toast is shown only when the clipboard service is available.
     */
    private String copyDescription() {
        String text = etDescription.getText().toString();

        ClipData clipData = ClipData.newPlainText(null, text);
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "房屋描述已复制", Toast.LENGTH_SHORT).show();
        }

        return text;
    }


    /**
     * Snapshot of the four checkboxes, taken in openPreview and passed to the preview screen.
     */
    private boolean showTax;
    private boolean showLoan;
    private boolean showService;
    private boolean showFreeService;

    /**
     * Needs serviceIntroduction, which applyTaxResponse sets, so it relies on the tax request
     * having finished first.
     */
    private void openPreview(ArrayList<Uri> uris) {
        copyDescription();

        showTax = cbShowTax.isChecked();
        showLoan = cbShowLoan.isChecked();
        showService = cbShowService.isChecked();
        showFreeService = cbShowFreeService.isChecked();

        // The edited service text is written into the shared record just before it is handed over,
        // so the preview always gets the latest input.
        serviceIntroduction.setServiceContent(etService.getText().toString());

        PreviewLongImageActivity.start(ShareLongImageActivity.this, uris, houseInfo, taxInfo, loanInfo, taxAndLoanCount, serviceIntroduction, showTax, showLoan, showService, showFreeService);

    }


    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                v.performClick();
                break;
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false lets the input still handle the touch itself, cursor and selection
        // included.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no calculator result reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

}
