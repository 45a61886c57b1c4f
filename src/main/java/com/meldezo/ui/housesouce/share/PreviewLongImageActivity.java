/*
 * Builds a shareable long-image preview of a house listing and shares it as a single JPEG. start
 * packs photos, listing, tax, loan, chart totals and service data plus four show flags into an
 * Intent, and onCreate reads them back before initViews fills each section. initViews treats the
 * last image URI as the QR code and lists the rest in a RecyclerView. Tapping share renders the
 * whole NestedScrollView into a fixed file under the app data path, passes that path to
 * ShareUtils, and then uploads the tax, loan and service record and logs analytics events. The
 * show flags decide both which sections appear and which events are logged.
 */
package com.meldezo.ui.housesouce.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.model.house.trade.LoanInfo;
import com.meldezo.model.house.trade.ServiceIntroductionInfo;
import com.meldezo.model.house.trade.TaxAndLoanCountInfo;
import com.meldezo.model.house.trade.TaxInfo;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.newapi.request.houseinfo.SaveTradeHouseTaxRequest;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseDetailInfo;
import com.meldezo.newapi.retrofit.BaseCallBack;
import com.meldezo.utils.DecimalUtils;
import com.meldezo.utils.FileHelper;
import com.meldezo.utils.FloorUtils;
import com.meldezo.utils.ShareUtils;
import com.meldezo.utils.UmengUtils;
import com.meldezo.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.data.PieData;
import unnamed.LongImagePreviewAdapter;
import android.support.v4.content.ContextCompat;

/**
 * 预览长图
 */

public class PreviewLongImageActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate injects every field annotated like this one, so they are null
     * until that call and must not be used before it.
     */
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.pc_loan)
    PieChart pcLoan;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.sv_preview)
    NestedScrollView svPreview;
    @BindView(R.id.tv_description_1)
    TextView tvDescription1;
    @BindView(R.id.tv_description_2)
    TextView tvDescription2;
    @BindView(R.id.tv_description_3)
    TextView tvDescription3;
    @BindView(R.id.tv_description_4)
    TextView tvDescription4;
    @BindView(R.id.tv_description_5)
    TextView tvDescription5;
    @BindView(R.id.tv_description_6)
    TextView tvDescription6;
    @BindView(R.id.tv_description_7)
    TextView tvDescription7;
    @BindView(R.id.tv_description_8)
    TextView tvDescription8;
    @BindView(R.id.tv_description_title)
    TextView tvDescriptionTitle;
    @BindView(R.id.tv_loan_1)
    TextView tvLoan1;
    @BindView(R.id.tv_loan_2)
    TextView tvLoan2;
    @BindView(R.id.tv_loan_3)
    TextView tvLoan3;
    @BindView(R.id.tv_loan_4)
    TextView tvLoan4;
    @BindView(R.id.tv_service)
    TextView tvService;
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
    @BindView(R.id.tv_tax_percent_1)
    TextView tvTaxPercent1;
    @BindView(R.id.tv_tax_percent_2)
    TextView tvTaxPercent2;
    @BindView(R.id.tv_tax_percent_3)
    TextView tvTaxPercent3;
    @BindView(R.id.tv_tax_percent_4)
    TextView tvTaxPercent4;
    @BindView(R.id.tv_tax_percent_5)
    TextView tvTaxPercent5;
    @BindView(R.id.tv_tax_percent_6)
    TextView tvTaxPercent6;
    @BindView(R.id.tv_tax_percent_7)
    TextView tvTaxPercent7;
    @BindView(R.id.tv_tax_total)
    TextView tvTaxTotal;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.cv_loan)
    CardView cvLoan;
    @BindView(R.id.cv_tax)
    CardView cvTax;
    @BindView(R.id.cv_service)
    CardView cvService;
    @BindView(R.id.ll_free_service_x)
    LinearLayout llFreeServiceX;

    /**
     * Set from Intent extras in onCreate and read later by the fill methods and uploadTaxRecord,
     * so initViews must run only after all of them are assigned.
     */
    private NewTradeHouseDetailInfo houseInfo;
    private TaxInfo taxInfo;
    private LoanInfo loanInfo;
    private TaxAndLoanCountInfo taxAndLoanCountInfo;
    private ServiceIntroductionInfo serviceInfo;
    /**
     * The photo URIs for the preview; initViews removes the last element, which is the QR code, so
     * afterwards the list holds only listing photos.
     */
    private ArrayList<Uri> imageUris;
    /**
     * The output of captureScrollViewToImage and the input of share; its existence is how share
     * learns whether the capture succeeded.
     */
    private File shareImageFile;
    /**
     * All four flags default to false when the Intent lacks the extra, which hides the matching
     * section.
     */
    private boolean showTax;
    private boolean showLoan;
    private boolean showService;
    private boolean showFreeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_long_image);
        ButterKnife.bind(this);
        // The list must be non-null and non-empty, because initViews takes its last element as the
        // QR code; the keys here must match those written in start.
        imageUris = getIntent().getParcelableArrayListExtra("KEY_IMAGES");
        houseInfo = (NewTradeHouseDetailInfo) getIntent().getSerializableExtra("KEY_HOUSE_INFO");
        taxInfo = (TaxInfo) getIntent().getSerializableExtra("KEY_TAX_INFO");
        loanInfo = (LoanInfo) getIntent().getSerializableExtra("KEY_LOAN_INFO");
        taxAndLoanCountInfo = (TaxAndLoanCountInfo) getIntent().getSerializableExtra("KEY_COUNT_INFO");
        serviceInfo = (ServiceIntroductionInfo) getIntent().getSerializableExtra("KEY_SERVICE_INFO");
        showTax = getIntent().getBooleanExtra("KEY_SHOW_TAX", false);
        showLoan = getIntent().getBooleanExtra("KEY_SHOW_LOAN", false);
        showService = getIntent().getBooleanExtra("KEY_SHOW_SERVICE", false);
        showFreeService = getIntent().getBooleanExtra("KEY_SHOW_FREE_SERVICE", false);
        initViews();
    }

    private void initViews() {
        // Example: with [p1, p2, qr], ivQrCode shows qr and the adapter gets [p1, p2];
        // remove(Object) drops the first equal element, so if the same URI also appears earlier,
        // that earlier copy is the one removed.
        Uri qrCodeUri = imageUris.get(imageUris.size() - 1);
        imageUris.remove(qrCodeUri);
        String dataPath = FileHelper.getDataPath(this);
        shareImageFile = new File(dataPath, "share.jpg");

        // Removing any file left from an earlier preview means share only finds a file if this
        // session's capture wrote it.
        if (shareImageFile.exists()) {
            shareImageFile.delete();
        }

        LongImagePreviewAdapter adapter = new LongImagePreviewAdapter(imageUris);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPhoto.setLayoutManager(layoutManager);
        // With nested scrolling off, the photo list scrolls as part of the outer NestedScrollView
        // rather than on its own.
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setAdapter(adapter);
        ivQrCode.setImageURI(qrCodeUri);
        // The house section is filled unconditionally, so houseInfo must be non-null; the other
        // three fill methods check their show flag before reading their model.
        fillHouseInfo(houseInfo);
        fillTaxInfo(taxInfo);
        fillLoanInfo(loanInfo);
        fillServiceInfo(serviceInfo);
    }

    @OnClick({R.id.tv_share, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // The event is logged before capturing, so it is counted even when image
                // generation later fails.
                UmengUtils.addEvent(this, R.string.event_house_share_long_image_post);
                share();
                break;
            case R.id.iv_title_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //房产信息
    private void fillHouseInfo(NewTradeHouseDetailInfo houseInfo) {
        tvDescriptionTitle.setText(houseInfo.getHouseCommend());
        tvDescription1.setText(String.format("小区：%1$s", houseInfo.getBuildingName()));
        int roomCount = houseInfo.getRoomCount();
        int hollCount = houseInfo.getHollCount();
        int looCount = houseInfo.getLooCount();
        StringBuilder stringBuilder = new StringBuilder();
        // Rooms are always shown, but halls and baths are left out when zero; for example 3 rooms,
        // 0 halls and 2 baths gives "3室2卫".
        stringBuilder.append(roomCount).append("室").append(hollCount == 0 ? "" : hollCount + "厅").append(looCount == 0 ? "" : looCount + "卫");
        tvDescription2.setText(String.format("户型：%1$s", stringBuilder));
        tvDescription3.setText(String.format("装修：%1$s", houseInfo.getDeck()));
        double area = houseInfo.getBldgArea().doubleValue();
        // A zero area leaves the value blank; any other value prints through double's toString, so
        // 90 becomes "90.0㎡" and 89.5 becomes "89.5㎡".
        tvDescription4.setText(String.format("面积：%1$s", area == 0 ? "" : area + "㎡"));
        int floor = houseInfo.getFloor();
        int floorCount = houseInfo.getFloorCount();
        tvDescription5.setText(String.format("楼层：%1$s", FloorUtils.getFloor(floor, floorCount)));
        tvDescription6.setText(String.format("年代：%1$s", houseInfo.getBirthYear()));
        // The two labels are appended in a fixed order: both flags true gives their concatenation,
        // and neither gives an empty value.
        String more = houseInfo.getIsFullFive() ? "满五" : "";
        more += houseInfo.getIsOnly() ? "唯一" : "";
        tvDescription7.setText(String.format("其他：%1$s", more));
        double refPrice = houseInfo.getRefPrice().doubleValue();
        // Same zero rule as area; a price of 300 shows as "300.0万".
        tvDescription8.setText(String.format("价格：%1$s", refPrice == 0 ? "" : refPrice + "万"));
    }

    //税费信息
    private void fillTaxInfo(TaxInfo taxInfo) {
        // taxInfo is dereferenced only in this branch, so it may be null when the tax card is
        // hidden.
        if (showTax) {
            cvTax.setVisibility(View.VISIBLE);
            // Each rate goes through DecimalUtils.percentRevert and formatDecimal, then "%%" in
            // the format adds a literal percent sign; rows 5 to 7 show amounts only, with no rate.
            tvTaxPercent1.setText(String.format("%1$s%%", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(taxInfo.getAddTaxAndAdditionalTaxRate()))));
            tvTax1.setText(DecimalUtils.formatDecimal(taxInfo.getAddTaxAndAdditionalTaxAmount()));
            tvTaxPercent2.setText(String.format("%1$s%%", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(taxInfo.getPersonalIncomeTaxRate()))));
            tvTax2.setText(DecimalUtils.formatDecimal(taxInfo.getPersonalIncomeTaxAmount()));
            tvTaxPercent3.setText(String.format("%1$s%%", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(taxInfo.getFirstContractTaxRate()))));
            tvTax3.setText(DecimalUtils.formatDecimal(taxInfo.getFirstContractTaxAmount()));
            tvTaxPercent4.setText(String.format("%1$s%%", DecimalUtils.formatDecimal(DecimalUtils.percentRevert(taxInfo.getTwoContractTaxRate()))));
            tvTax4.setText(DecimalUtils.formatDecimal(taxInfo.getTwoContractTaxAmount()));
            tvTax5.setText(DecimalUtils.formatDecimal(taxInfo.getRegistrationTaxAmount()));
            tvTax6.setText(DecimalUtils.formatDecimal(taxInfo.getStampTaxAmount()));
            tvTax7.setText(DecimalUtils.formatDecimal(taxInfo.getMortgageRegistTaxAmount()));
            // Both totals go on one line, the first-home figure followed by the second-home
            // figure.
            tvTaxTotal.setText(String.format("合计：%1$s元（首套）      %2$s元（二套）", DecimalUtils.formatDecimal(taxInfo.getFirstTotalAmount()), DecimalUtils.formatDecimal(taxInfo.getTwoTotalAmount())));
        } else {
            cvTax.setVisibility(View.GONE);
        }
    }

    //贷款信息
    private void fillLoanInfo(LoanInfo loanInfo) {
        // This branch also reads taxAndLoanCountInfo through fillLoanChart, so both loanInfo and
        // it must be non-null when showLoan is true.
        if (showLoan) {
            cvLoan.setVisibility(View.VISIBLE);
            fillLoanChart(loanInfo, taxAndLoanCountInfo);
            // The pay type decides which of tvLoan1 and tvLoan2 gets each of the two text colours,
            // and which monthly figures fill tvLoan3 and tvLoan4.
            if ("等额本息".equals(loanInfo.getPayType())) {
                tvLoan1.setTextColor(ContextCompat.getColor(this, R.color.color_3c3c3c));
                tvLoan2.setTextColor(ContextCompat.getColor(this, R.color.color_787878));
                // The required salary is twice the monthly payment; a monthly payment of 5000
                // gives 10000. The other branch doubles the first-month payment instead.
                tvLoan3.setText(String.format("利息总额: %1$s万\n月薪需大于: %2$s元", DecimalUtils.formatDecimal(loanInfo.getTotalInterest()), DecimalUtils.formatDecimal(DecimalUtils.mul((loanInfo.getAvgCapitalPlusInterestMonth()), new BigDecimal(2)))));
                tvLoan4.setText(String.format("每月月供: %1$s元", DecimalUtils.formatDecimal(loanInfo.getAvgCapitalPlusInterestMonth())));
            } else {
                tvLoan1.setTextColor(ContextCompat.getColor(this, R.color.color_787878));
                tvLoan2.setTextColor(ContextCompat.getColor(this, R.color.color_3c3c3c));
                tvLoan3.setText(String.format("利息总额: %1$s万\n月薪需大于: %2$s元", DecimalUtils.formatDecimal(loanInfo.getTotalInterest()), DecimalUtils.formatDecimal(DecimalUtils.mul((loanInfo.getFirstMonthSupply()), new BigDecimal(2)))));
                tvLoan4.setText(String.format("首月月供: %1$s元\n末月月供: %2$s元", DecimalUtils.formatDecimal(loanInfo.getFirstMonthSupply()), DecimalUtils.formatDecimal(loanInfo.getLastMonthSupply())));
            }
            // The texts of tvLoan1 and tvLoan2 are the same in both branches; only their colours
            // differ.
            tvLoan1.setText(String.format("等额本息: %1$s年\n利息: %2$s万", DecimalUtils.formatDecimal(loanInfo.getLoanYear()), DecimalUtils.formatDecimal(loanInfo.getAverageCapitalPlusIntetestLoanInterest())));
            // The saving is the first interest total minus the second; for example 120 and 100
            // give 20.
            BigDecimal dis = DecimalUtils.sub(loanInfo.getAverageCapitalPlusIntetestLoanInterest(), loanInfo.getAverageCapitalLoanInteres());
            tvLoan2.setText(String.format("等额本金: %1$s年\n少支付利息：%2$s万", DecimalUtils.formatDecimal(loanInfo.getLoanYear()), DecimalUtils.formatDecimal(dis)));
        } else {
            cvLoan.setVisibility(View.GONE);
        }
    }

    //服务信息
    private void fillServiceInfo(ServiceIntroductionInfo serviceInfo) {
        // serviceInfo is read only when showService is true; otherwise only the text view is
        // hidden.
        if (showService) {
            tvService.setText(serviceInfo.getServiceContent());
            tvService.setVisibility(View.VISIBLE);
        } else {
            tvService.setVisibility(View.GONE);
        }
        // The free-service block is toggled on its own flag, independent of showService.
        if (showFreeService) {
            llFreeServiceX.setVisibility(View.VISIBLE);
        } else {
            llFreeServiceX.setVisibility(View.GONE);
        }
    }

    /**
     * Draws four slices in a fixed order: down payment, loan, interest and tax. Slice sizes come
     * from the rates in taxAndLoanCountInfo and the labels show amounts, and the colour list below
     * is matched to the entries by that same index order.
     */
    private void fillLoanChart(LoanInfo loanInfo, TaxAndLoanCountInfo taxAndLoanCountInfo) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry((taxAndLoanCountInfo.getDownPaymentTotalRate().floatValue()), String.format("首付：%1$s万", DecimalUtils.formatDecimal(loanInfo.getDownPayment()))));
        entries.add(new PieEntry((taxAndLoanCountInfo.getLoanRte().floatValue()), String.format("贷款：%1$s万", DecimalUtils.formatDecimal(loanInfo.getLoanTotal()))));
        entries.add(new PieEntry((taxAndLoanCountInfo.getInterestRate().floatValue()), String.format("利息：%1$s万", DecimalUtils.formatDecimal(loanInfo.getTotalInterest()))));
        entries.add(new PieEntry((taxAndLoanCountInfo.getTaxationRate().floatValue()), String.format("税费：%1$s万", DecimalUtils.formatDecimal(taxAndLoanCountInfo.getTaxation()))));
        // The data set label is empty because the legend is disabled further down.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueLineColor(Color.BLACK);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.color_chart_df925f));
        colors.add(ContextCompat.getColor(this, R.color.color_chart_008fcc));
        colors.add(ContextCompat.getColor(this, R.color.color_chart_d56bcc));
        colors.add(ContextCompat.getColor(this, R.color.color_chart_61dcec));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        // Both labels and values sit outside the slices, joined by value lines whose shape the
        // three settings above control.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        //数值显示 如 15%  并且颜色为黑色
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        // The chart is kept static: taps do not highlight, it cannot be rotated, and
        // highlightValues(null) clears any highlight that is already set.
        pcLoan.setHighlightPerTapEnabled(false);
        pcLoan.getDescription().setEnabled(false);

        pcLoan.setRotationEnabled(false);
        pcLoan.setEntryLabelColor(Color.BLACK); //标签显示颜色为黑色
        pcLoan.setDrawHoleEnabled(true); //绘画出中心的洞
        pcLoan.setHoleRadius(55f); //洞的半径
        pcLoan.setTransparentCircleRadius(55f);//半透明圈的半径
        // The wide left and right offsets leave room for the labels and lines drawn outside the
        // slices.
        pcLoan.setExtraOffsets(50f, 15f, 50f, 15f);
        //数据
        pcLoan.setData(data);
        pcLoan.highlightValues(null);

        Legend legend = pcLoan.getLegend();
        legend.setDrawInside(false);
        legend.setEnabled(false);
        // invalidate makes the chart redraw with the new data and settings.
        pcLoan.invalidate(); // 刷新

    }

    private void share() {
        // The capture runs synchronously first; if writing fails, its catch block deletes the
        // file, so the exists check below stops the share.
        captureScrollViewToImage(svPreview);
        if (!shareImageFile.exists()) {
            return;
        }
        ShareUtils.toShare(this, shareImageFile.getAbsolutePath(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(PreviewLongImageActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(PreviewLongImageActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(PreviewLongImageActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }, new ShareContentCustomizeCallback() {
            // The record upload and the analytics events happen here, keyed by platform name,
            // rather than in onComplete, so they do not depend on which outcome the listener above
            // receives.
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                uploadTaxRecord();
                recordShareEvent(platform.getName());
            }
        });

    }

    /**
     * Each known platform name maps to one event, and unknown names log none. One more event is
     * then logged for each enabled section flag, so a single share logs at most five events.
     */
    private void recordShareEvent(String name) {
        if ("SinaWeibo".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_sinaweibo);
        } else if ("QZone".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_qzone);
        } else if ("Wechat".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_wechat);
        } else if ("WechatMoments".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_wechatmoments);
        } else if ("QQ".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_qq);
        } else if ("Dingding".equals(name)) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_dingding);
        }
        if (showTax) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_include_tax);
        }
        if (showLoan) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_include_loan);
        }
        if (showService) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_include_service);
        }
        if (showFreeService) {
            UmengUtils.addEvent(this, R.string.event_house_share_long_image_include_free_service);
        }
    }

    /**
     * The bitmap height is the sum of the children's heights because the scroll view's own height
     * covers only the visible part; one 4000 px child inside an 1800 px view gives a 4000 px
     * image. A zero width or height makes createBitmap throw before the try block.
     */
    public void captureScrollViewToImage(NestedScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled with the background colour before drawing, because JPEG keeps no
        // transparency and uncovered areas would otherwise not get this colour.
        canvas.drawColor(ContextCompat.getColor(this, R.color.color_fafafa));
        scrollView.draw(canvas);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(shareImageFile);
            // Quality 60 out of 100. On a write error the file is removed and the user is told,
            // so sharing does not go ahead.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            shareImageFile.delete();
            Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
        } finally {
            // The stream is closed whether or not compression succeeded; a failure to close is
            // only logged, and the file is kept.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 清理
        scrollView.destroyDrawingCache();
    }

    /**
     * Sends the house id and all three models whatever the show flags are, so sections hidden from
     * the image are still sent. enqueue is asynchronous, so the share flow does not wait for the
     * upload.
     */
    private void uploadTaxRecord() {
        SaveTradeHouseTaxRequest request = new SaveTradeHouseTaxRequest();
        request.setHouseId(String.valueOf(houseInfo.getId()));
        request.setTaxFeeModel(taxInfo);
        request.setLoanModel(loanInfo);
        request.setServiceIntroductionModel(serviceInfo);
        ApiCache.getTradeAction().saveTradeHouseTax(request).enqueue(new BaseCallBack<BaseNetResponse>() {
            @Override
            public void onSuccess(BaseNetResponse response) {

            }

            @Override
            public void onFail(int errCode, String errMsg, BaseNetResponse response) {

            }
        });
    }

    /**
     * Opens the preview. The last element of images must be the QR code URI, and the extra keys
     * must match those read in onCreate; the preview event is logged right after startActivity is
     * called.
     */
    public static void start(Context context, ArrayList<Uri> images, NewTradeHouseDetailInfo houseInfo, TaxInfo taxInfo,
                             LoanInfo loanInfo, TaxAndLoanCountInfo taxAndLoanCountInfo, ServiceIntroductionInfo serviceInfo
            , boolean showTax, boolean showLoan, boolean showService, boolean showFreeService) {
        Intent intent = new Intent(context, PreviewLongImageActivity.class);
        intent.putExtra("KEY_HOUSE_INFO", houseInfo);
        intent.putExtra("KEY_TAX_INFO", taxInfo);
        intent.putExtra("KEY_LOAN_INFO", loanInfo);
        intent.putExtra("KEY_COUNT_INFO", taxAndLoanCountInfo);
        intent.putExtra("KEY_SERVICE_INFO", serviceInfo);
        intent.putExtra("KEY_IMAGES", images);
        intent.putExtra("KEY_SHOW_TAX", showTax);
        intent.putExtra("KEY_SHOW_LOAN", showLoan);
        intent.putExtra("KEY_SHOW_SERVICE", showService);
        intent.putExtra("KEY_SHOW_FREE_SERVICE", showFreeService);
        context.startActivity(intent);
        UmengUtils.addEvent(context, R.string.event_house_share_long_image_preview);
    }

}
