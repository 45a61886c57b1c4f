/*
 * Screen for editing one deal contract, opened through start with a contract id and a company
 * name. initLayout uses the company name to pick one of two forms: for names matching
 * checkSpecialCompany, only the house code and take date are required, while every other company
 * also gets the miss-reason chips, the visit count field and a server-loaded reason list. The
 * contract summary is fetched when the screen opens, and the screen closes if that request fails.
 * On submit the fields for the chosen form are validated, then saveContract sends the update and,
 * on success, closes the screen and posts a RefreshEvent.
 */
package com.meldezo.leader.ui.house.deal.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.flexbox.FlexboxLayout;
import com.meldezo.base.BaseActivity;
import com.meldezo.borker.R;
import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.contract.DetailContractDataRequest;
import com.meldezo.newapi.request.contract.UpdateContractDataRequest;
import com.meldezo.newapi.response.contract.DetailContractDataResponse;
import com.meldezo.newapi.response.contract.ListMissReasonResponse;
import com.meldezo.newapi.response.contract.UpdateContractDataResponse;
import com.meldezo.newapi.retrofit.BaseJavaCallBack;
import com.meldezo.utils.StringUtils;
import com.meldezo.utils.SystemServiceUtils;
import com.meldezo.widget.DialogBuilder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.LoginPrefs;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class EditDealActivity extends BaseActivity {

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_house_code)
    EditText etHouseCode;
    @BindView(R.id.fl_reason)
    FlexboxLayout flReason;
    @BindView(R.id.tv_deal_date)
    TextView tvDealDate;
    @BindView(R.id.tv_estate_name)
    TextView tvEstateName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_take_date)
    TextView tvTakeDate;
    @BindView(R.id.tv_house_level)
    TextView tvHouseLevel;
    @BindView(R.id.ll_house_level)
    LinearLayout llHouseLevel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.tv_lost_description_title)
    TextView tvLostDescriptionTitle;
    @BindView(R.id.tv_lost_description_layout)
    ConstraintLayout tvLostDescriptionLayout;
    @BindView(R.id.et_house_visit_count)
    EditText etHouseVisitCount;
    @BindView(R.id.tv_house_look_count_title)
    TextView tvHouseLookCountTitle;

    /**
     * Used to convert the 8dp top margin of reason chips into pixels.
     */
    private DisplayMetrics displayMetrics;
    /**
     * The last toast from showToast, kept so that the next message can cancel it instead of
     * queueing behind it.
     */
    private Toast toast;
    /**
     * The highlighted reason chip, whose tag holds the MissReason that submit sends; it stays null
     * until the user taps a chip.
     */
    private TextView selectedReasonView;
    /**
     * Comes from the intent extra and is 0 when the extra is missing.
     */
    private int contractId;
    /**
     * Index into the level arrays of showHouseLevelDialog; it starts at 0, so the first level is
     * preselected.
     */
    private int houseLevelIndex;
    private String companyName;
    /**
     * Set once in initLayout; it decides which fields are shown and which checks submit applies.
     */
    private boolean isSpecialCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_deal);
        ButterKnife.bind(this);

        displayMetrics = getResources().getDisplayMetrics();
        contractId = getIntent().getIntExtra("contractId", 0);
        companyName = getIntent().getStringExtra("companyName");

        // Runs after the extras are read, because checkSpecialCompany depends on companyName.
        initLayout();
    }

    private void initLayout() {
        // Computed first because both the visible sections and the reason request depend on it.
        isSpecialCompany = checkSpecialCompany();
        loadContractDetail();
        if (!isSpecialCompany) {
            //减法  只要不是这个公司就增加输入丢盘原因的功能
            tvLostDescriptionLayout.setVisibility(View.VISIBLE);
            // The visit count field and its title appear only in the non-special form, where a
            // reason may require a count.
            etHouseVisitCount.setVisibility(View.VISIBLE);
            tvHouseLookCountTitle.setVisibility(View.VISIBLE);
            loadMissReasons();
        }
    }

    /**
     * Routes the back arrow, take-date row, house-level row and submit button to their handlers.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_take_date, R.id.ll_house_level, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                onBackPressed();
                break;
            case R.id.tv_take_date:
                showDatePicker();
                break;
            case R.id.ll_house_level:
                showHouseLevelDialog();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @OnTextChanged(value = R.id.et_reason, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void inputContent(CharSequence s, int start, int before, int count) {
        // Rewrites the counter from the field's current length on every edit; 37 characters, for
        // example, shows "37/200".
        tvTextCount.setText(String.format(Locale.CHINA, "%1$d/200", etReason.length()));
    }

    /**
     * bind contract info
     *
     * @param response response
     */
    private void bindContractDetail(DetailContractDataResponse response) {
        // Fills only the read-only summary; the editable fields are not prefilled from the
        // response.
        tvEstateName.setText(response.getEstateName());
        tvAddress.setText(response.getAddress());
        tvCompanyName.setText(response.getContractCompany());
        tvDealDate.setText(response.getContractDate());
    }

    /**
     * show date picker
     */
    private void showDatePicker() {
        // Hides the soft keyboard so it does not cover the dialog.
        SystemServiceUtils.hideSoftInput(this, getCurrentFocus());
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date with a null listener, because the chosen date is read in the
        // positive button instead.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePickerDialogDatePicker = datePickerDialog.getDatePicker();
                int year = datePickerDialogDatePicker.getYear();
                int month = datePickerDialogDatePicker.getMonth();
                int dayOfMonth = datePickerDialogDatePicker.getDayOfMonth();
                // DatePicker months are 0-based, hence the +1, and nothing is zero-padded: month
                // index 2 with day 5 gives "<year>-3-5".
                tvTakeDate.setText(String.format("%1$s-%2$s-%3$s", year, month + 1, dayOfMonth));
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only dismisses the dialog; the take date text stays as it was.
                dialog.dismiss();
            }
        });
        datePickerDialog.show();
    }

    /**
     * show house level check dialog
     */
    private void showHouseLevelDialog() {
        SystemServiceUtils.hideSoftInput(this, getCurrentFocus());
        // The two arrays are parallel: the chosen index picks both the label shown and the value
        // stored as a tag, so index 2 shows the third name and tags "3".
        final String[] houseLevelNames = new String[]{"普通房源", "聚焦房", "优质房", "VIP房"};
        final String[] houseLevelValues = new String[]{"1", "2", "3", "4"};
        AlertDialog.Builder alertDialog = DialogBuilder.getAlertDialog(this);
        // houseLevelIndex preselects the previous choice when the dialog reopens.
        alertDialog.setSingleChoiceItems(houseLevelNames, houseLevelIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                houseLevelIndex = which;
                // submit parses this tag as the level, so it must hold one of the digit strings
                // above.
                tvHouseLevel.setTag(houseLevelValues[which]);
                tvHouseLevel.setText(houseLevelNames[which]);
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * load contract detail
     */
    private void loadContractDetail() {
        DetailContractDataRequest request = new DetailContractDataRequest();
        request.setId(contractId);
        // Asynchronous: success fills the summary, and failure shows the server message and closes
        // the screen, so the form is never left open without its contract.
        ApiCache.getContractAction().detailContractData(request).enqueue(new BaseJavaCallBack<DetailContractDataResponse>() {
            @Override
            public void onSuccess(final DetailContractDataResponse o) {
                bindContractDetail(o);
            }

            @Override
            public void onFail(final int code, final String message, final DetailContractDataResponse o) {
                Toast.makeText(EditDealActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * load miss reason
     */
    private void loadMissReasons() {
        // On failure only a toast appears and no chips are added, and the non-special form then
        // cannot pass submit, which requires a selected reason.
        ApiCache.getContractAction().listMissReason().enqueue(new BaseJavaCallBack<ListMissReasonResponse>() {
            @Override
            public void onSuccess(final ListMissReasonResponse o) {
                addReasonViews(o.getList());
            }

            @Override
            public void onFail(final int code, final String message, final ListMissReasonResponse o) {
                Toast.makeText(EditDealActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * add reason views
     *
     * @param list list
     */
    private void addReasonViews(List<ListMissReasonResponse.MissReason> list) {
        // A null or empty list adds no chips.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (ListMissReasonResponse.MissReason missReason : list) {
            TextView item = (TextView) View.inflate(this, R.layout.activity_edit_deal_reason_item, null);
            // The tag lets submit recover the reason's id, label and required-room flag from the
            // selected view.
            item.setTag(missReason);
            item.setText(missReason.getMissReason());
            // The 8dp top margin is converted to pixels with the screen density; at density 3.0 it
            // becomes 24px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
            flReason.addView(item, layoutParams);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView clickReasonView = (TextView) v;
                    Drawable selected = getResources().getDrawable(R.drawable.shape_reason_item_select_bg);
                    int selectedColor = ContextCompat.getColor(EditDealActivity.this, R.color.color_fa3b3b);
                    Drawable unSelected = getResources().getDrawable(R.drawable.shape_reason_item_normal_bg);
                    int unselectedColor = ContextCompat.getColor(EditDealActivity.this, R.color.color_787878);
                    // Resets the previous chip so that only one is highlighted; tapping the
                    // selected chip again resets it and then reselects it, so it stays selected.
                    if (selectedReasonView != null) {
                        selectedReasonView.setBackground(unSelected);
                        selectedReasonView.setTextColor(unselectedColor);
                        selectedReasonView = null;
                    }
                    clickReasonView.setBackground(selected);
                    clickReasonView.setTextColor(selectedColor);
                    selectedReasonView = clickReasonView;
                }
            });
        }
    }

    /**
     * check whether the company is one of the special companies
     *
     * @return special is true or normal is false
     */
    private boolean checkSpecialCompany() {
        // True only for a non-empty name containing either of the two substrings; a null or empty
        // name counts as a normal company.
        return !StringUtils.isEmpty(companyName) && (companyName.contains("太平洋") || companyName.contains("菁英"));
    }

    /**
     * submit edit
     */
    private void submit() {
        // Trimming makes input that is only whitespace count as empty in the checks below.
        String houseCode = etHouseCode.getText().toString().trim();
        String takeDate = tvTakeDate.getText().toString().trim();
        String visitCount = etHouseVisitCount.getText().toString().trim();
        // The level is read from the tag set in showHouseLevelDialog, not from the displayed text.
        int houseLevel = Integer.parseInt(tvHouseLevel.getTag().toString());
        ListMissReasonResponse.MissReason missReason = null;
        Integer missId = null;
        String reason = null;
        // Reason id and text are read only when a chip is selected; otherwise missId and reason
        // stay null and are sent as null.
        if (selectedReasonView != null) {
            missReason = (ListMissReasonResponse.MissReason) selectedReasonView.getTag();
            missId = missReason.getId();
            reason = etReason.getText().toString().trim();
        }
        if (isSpecialCompany) {
            //加法
            if (StringUtils.isEmpty(houseCode) || StringUtils.isEmpty(takeDate)) {
                // For special companies only the house code and take date are checked, and no
                // reason is required.
                showToast("请填写编号/日期/房源等级");
                return;
            }
        } else {
            //减法
            if (missReason == null) {
                // Non-special companies must pick a reason before anything else is checked.
                showToast("请选择一项丢盘原因");
                return;
            }
            // Free text is required only when the selected label is exactly that literal.
            if ("其他".equals(missReason.getMissReason()) && StringUtils.isEmpty(reason)) {
                showToast("请填写原因描述");
                return;
            }
            //判断这个原因id是否需要填写编号/日期/房源等级
            if (missReason.getRequiredRoom() == 1) {
                // A required-room flag of 1 adds the house code, take date and visit count to the
                // required fields; any other value requires none of them.
                if (StringUtils.isEmpty(houseCode) || StringUtils.isEmpty(takeDate) || StringUtils.isEmpty(visitCount)) {
                    showToast("请填写编号/日期/房源等级/带看次数");
                    return;
                }
            }
        }
        // Fields that passed without a check, such as an empty house code for a reason without the
        // flag, are sent as they are.
        saveContract(houseCode, takeDate, houseLevel, missId, reason, visitCount);
    }

    /**
     * show toast
     *
     * @param msg msg
     */
    private void showToast(String msg) {
        // Cancelling the previous toast lets repeated failed submits replace the message instead
        // of stacking it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(EditDealActivity.this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * save contract
     *
     * @param houseCode  house code
     * @param takeDate   take date
     * @param houseLevel houseLevel
     * @param missId     missId
     * @param reason     reason content
     */
    private void saveContract(String houseCode, String takeDate, int houseLevel, Integer missId, String reason, String houseVisitCount) {
        UpdateContractDataRequest updateContractDataRequest = new UpdateContractDataRequest();
        updateContractDataRequest.setStoreId(LoginPrefs.getStoreId());
        updateContractDataRequest.setId(contractId);
        updateContractDataRequest.setHouseNo(houseCode);
        updateContractDataRequest.setTakeDate(takeDate);
        updateContractDataRequest.setHouseGrade(houseLevel);
        updateContractDataRequest.setMissReasonId(missId);
        updateContractDataRequest.setReasonMsg(reason);
        // An empty visit count is left unset rather than passed to parseInt.
        if (!StringUtils.isEmpty(houseVisitCount)) {
            updateContractDataRequest.setLookTimes(Integer.parseInt(houseVisitCount));
        }
        // Success shows a toast, closes the screen and posts RefreshEvent for subscribers to
        // reload; failure keeps the screen and its input so the user can retry.
        ApiCache.getContractAction().updateContractData(updateContractDataRequest).enqueue(new BaseJavaCallBack<UpdateContractDataResponse>() {
            @Override
            public void onSuccess(final UpdateContractDataResponse o) {
                Toast.makeText(EditDealActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
                //通知刷新
                EventBus.getDefault().post(new RefreshEvent());
            }

            @Override
            public void onFail(final int code, final String message, final UpdateContractDataResponse o) {
                Toast.makeText(EditDealActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * start activity
     *
     * @param context   context
     * @param contractId contractId
     * @param companyName companyName
     */
    public static void start(Context context, int contractId, String companyName) {
        // These extra keys must match the ones onCreate reads.
        Intent starter = new Intent(context, EditDealActivity.class);
        starter.putExtra("contractId", contractId);
        starter.putExtra("companyName", companyName);
        context.startActivity(starter);
    }
}
