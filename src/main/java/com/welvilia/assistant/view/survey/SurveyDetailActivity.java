/*
 * Shows one survey's details, photos and approval workflow, and lets a user with audit ability
 * agree to it or reject it. onCreate reads the survey id from the intent, builds the status
 * tables, binds views and listeners, then calls loadDetail. A successful load goes through
 * showDetail, which refreshes every section and stores the task and process ids that
 * submitApproval later sends. The submit button runs a click stream that checks for a radio choice
 * and a non-blank opinion before a confirm dialog starts the request. A confirmed result sets
 * approvalDone, which makes home and back return RESULT_OK to the caller.
 */
package com.welvilia.assistant.view.survey;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.SimpleDialogFragment;
import com.welvilia.data.bean.SurveyDetailBean;
import com.welvilia.data.bean.SurveyImageBean;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.ApprovalAdapter;
import unnamed.AccountMembers;
import unnamed.AppUtils;
import unnamed.BindCallback;
import unnamed.Presenter;
import com.jakewharton.rxbinding.view.RxView;
import unnamed.SurveyImageAdapter;

public class SurveyDetailActivity extends BaseActivity {
    /**
     * Parallel lists indexed by the server status code: indexes 0 to 3 give both the label and the
     * colour resource, so the two lists must keep the same length and order.
     */
    private List<String> statusLabels;
    private List<Integer> statusColors;

    private AccountMembers surveyRepository;

    private RecyclerView addSurveyList, approvalList;
    private Long surveyId;
    private TextView confirmButton; // 提交审批按钮
    private EditText opinionEdit; // 审批意见
    private RadioGroup approvalGroup;
    private TextView remarkText, nameText, locationText, statusText; // 备注、实勘提交人、定位信息、当前流程status
    private LinearLayout errorLayout, detailLayout, approvalLayout, approvalResultLayout; // 错误页面容器、实勘详情容器,审批容器、审批结果容器
    private TextView errorText; // 错误页面文字
    private ImageView errorIcon; // 错误页面图标

    /**
     * agreeChecked and rejectChecked are set by the radio listener and read by the submit stream;
     * the listener never leaves both true at once.
     */
    private boolean agreeChecked, rejectChecked, auditAllowed;
    /**
     * auditResult and approvalOpinion are filled by the submit filters, taskId and procInstId by
     * saveAuditData, and address and coordinates by showDetail for the location screen.
     */
    private String approvalOpinion, taskId, procInstId, address, latitude, longitude, auditResult;
    private boolean approvalDone; // 是否操作审批成功
    private String propertyNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_detail);
        // -1 is the fallback when the caller supplied no id; it is passed to getSurvey unchanged.
        surveyId = getIntent().getLongExtra("KEY_SURVEY_ID", -1L);

        // The status tables must exist before the load callback indexes them, and views must be
        // bound before listeners are attached.
        initStatusData();
        initViews();
        bindListeners();

        loadDetail();
    }

    private void initStatusData() {
        statusLabels = new ArrayList<>();
        statusLabels.add("待提交");
        statusLabels.add("审批中");
        statusLabels.add("审核通过");
        statusLabels.add("作废");

        statusColors = new ArrayList<>();
        statusColors.add(R.color.colorPrimary);
        statusColors.add(R.color.colorPrimary);
        statusColors.add(R.color.qf_green);
        statusColors.add(R.color.qf_gray);
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.tv_detail_name);
        remarkText = (TextView) findViewById(R.id.tv_detail_remark);
        locationText = (TextView) findViewById(R.id.tv_location_info);
        statusText = (TextView) findViewById(R.id.tv_detail_status);

        errorText = (TextView) findViewById(R.id.tv_show_error);
        errorIcon = (ImageView) findViewById(R.id.iv_show_error);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        approvalGroup = (RadioGroup) findViewById(R.id.rg_approval);

        opinionEdit = (EditText) findViewById(R.id.et_approval_opinion);
        AppUtils.setHintWithSize(opinionEdit, "请输入审批意见", 14);

        addSurveyList = (RecyclerView) findViewById(R.id.rev_add_survey);
        approvalList = (RecyclerView) findViewById(R.id.rev_survey_approval);

        approvalLayout = (LinearLayout) findViewById(R.id.ll_approval);
        approvalResultLayout = (LinearLayout) findViewById(R.id.ll_approval_result);
        detailLayout = (LinearLayout) findViewById(R.id.ll_survey_detail);
        errorLayout = (LinearLayout) findViewById(R.id.ll_show_error);

        // Details stay hidden until showDetail succeeds; on failure the error container is shown
        // instead.
        detailLayout.setVisibility(View.GONE);

        // The same repository runs both the detail query and the approval submission.
        surveyRepository = new AccountMembers();
    }

    private void bindListeners() {
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the values last stored by showDetail; before a load succeeds they are
                // still null.
                Intent intent = new Intent(SurveyDetailActivity.this, SurveyLocationActivity.class);
                intent.putExtra("KEY_SURVEY_ADDRESS", address);
                intent.putExtra("KEY_LATITUDE", latitude);
                intent.putExtra("KEY_LONGITUDE", longitude);
                intent.putExtra("propertyNo", propertyNo);
                startActivity(intent);
            }
        });

        approvalGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_approval_agree:
                        agreeChecked = true;
                        rejectChecked = false;
                        break;
                    case R.id.rb_approval_reject:
                        agreeChecked = false;
                        rejectChecked = true;
                        break;
                    // Reached when showDetail calls check(0): no button has id 0, so both flags
                    // reset and a new result must be chosen.
                    case 0: {
                        agreeChecked = false;
                        rejectChecked = false;
                        break;
                    }
                }
            }
        });

        // Each click passes the two filters in order. The first filter that fails shows its own
        // non-cancelable prompt and drops the click, so submitApproval runs only with a chosen
        // result and a non-blank opinion.
        RxView.clicks(confirmButton)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        boolean approval = agreeChecked || rejectChecked;
                        if (!approval) {
                            showConfirmDialog("请选择审批结果", new Confirm() {
                                @Override
                                public void onConfirm() {

                                }
                            }, false);
                        }
                        // This runs even when nothing is chosen, but the value is used only after
                        // the filter passes; agree gives "consent" and reject gives "reject".
                        auditResult = agreeChecked ? "consent" : "reject";
                        return approval;
                    }
                })
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // The text is trimmed so that input made only of whitespace fails the
                        // validity check.
                        approvalOpinion = opinionEdit.getText().toString().trim();
                        boolean hasOpinion = AppUtils.isValidString(approvalOpinion);
                        if (!hasOpinion) {
                            showConfirmDialog("请输入审批意见", new Confirm() {
                                @Override
                                public void onConfirm() {

                                }
                            }, false);
                        }
                        return hasOpinion;
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitApproval(auditResult, approvalOpinion);
                    }
                });
    }

    // 请求详情
    private void loadDetail() {
        // The callback is bound to this activity; onSuccess hands the bean to showDetail.
        surveyRepository.getSurvey(surveyId, new BindCallback<Presenter, SurveyDetailBean>(this) {
            @Override
            public void onSuccess(SurveyDetailBean responseInfo) {
                showDetail(responseInfo);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Base error handling runs first, then the detail view is swapped for the error
                // page.
                super.onError(errorInfo);
                detailLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                if (errorInfo != null) {
                    // The toolbar and error text change only when error info is present; with
                    // null, the error page keeps its layout defaults.
                    getToolbar().setVisibility(View.GONE);
                    // A network failure message is replaced by the generic network hint; the
                    // no-permission message also swaps the icon for the empty-search image.
                    if (getString(R.string.qf_netfail).equals(errorInfo.getMessage())) {
                        errorText.setText(getString(R.string.net_error_hint));
                    } else if ("无该实勘查看权限".equals(errorInfo.getMessage())) {
                        errorIcon.setImageResource(R.mipmap.ic_search_nothing);
                        errorText.setText(errorInfo.getMessage());
                    } else {
                        errorText.setText(errorInfo.getMessage());
                    }
                }
            }
        });
    }

    // 提交审批
    private void submitApproval(String auditResult, final String opinion) {
        // The first dialog only asks whether to submit; the request starts when its positive
        // button is pressed.
        showConfirmDialog("是否提交审批？", new Confirm() {
            @Override
            public void onConfirm() {
                surveyRepository.submitComment(taskId, procInstId, opinion, auditResult, new BindCallback<Presenter, Object>(SurveyDetailActivity.this) {

                    // Nothing happens here; the reload and the result dialog run only from
                    // onEmpty.
                    @Override
                    public void onSuccess(Object responseInfo) {

                    }

                    @Override
                    public void onEmpty(String message) {
                        super.onEmpty(message);
                        // Reloads so that status, workflow and audit ability show the new state;
                        // showDetail also clears the opinion and the radio choice.
                        loadDetail();
                        // "consent" shows the approved message and anything else the rejected one;
                        // approvalDone is set only when the user confirms this dialog.
                        showConfirmDialog("consent".equals(auditResult) ? "审批通过" : "审批已驳回", new Confirm() {
                            @Override
                            public void onConfirm() {
                                approvalDone = true;
                            }
                        }, false);
                    }
                });
            }
        }, false);
    }

    // 展示实勘详情
    private void showDetail(SurveyDetailBean responseInfo) {
        // Must be set before saveAuditData, which reads it.
        auditAllowed = responseInfo.getAuditAbility();
        saveAuditData(responseInfo);

        // Approval input is shown only when this response grants audit ability.
        approvalResultLayout.setVisibility(auditAllowed ? View.VISIBLE : View.GONE);

        opinionEdit.setText("");
        // Clears the radio selection; see the listener's case 0.
        approvalGroup.check(0);
        SurveyDetailBean.SurveyBean surveyBean = responseInfo.getSurvey();

        propertyNo = surveyBean.getPropertyNo();
        setTitle(String.format("%s- %s", "实勘", propertyNo));

        latitude = surveyBean.getLat();
        longitude = surveyBean.getLng();
        address = surveyBean.getAddress();
        // The status indexes both tables, so it must be 0 to 3; for example, 2 shows "审核通过" in
        // qf_green and 3 shows "作废" in qf_gray.
        int status = surveyBean.getStatus().intValue(); // 当前流程处于哪个阶段
        if (status == 0 || status == 3) { // 如果实勘处于待提交或作废状态，则隐藏审批意见和审批流程
            approvalLayout.setVisibility(View.GONE);
            approvalList.setVisibility(View.GONE);
        }

        detailLayout.setVisibility(View.VISIBLE);

        locationText.setText(address);
        nameText.setText(String.format("%s-%s", surveyBean.getCreatedUserDeptName(), surveyBean.getCreatedUserName()));
        remarkText.setText(surveyBean.getRemark());
        statusText.setTextColor(getResources().getColor(statusColors.get(status)));
        statusText.setText(statusLabels.get(status));

        // 实勘照片
        List<SurveyImageBean> surveyImageBeens = new ArrayList<>();
        ArrayList<SurveyDetailBean.photoBean> photoBeanList = responseInfo.getPhotoList();
        // Each photo becomes an image bean with its URL and category name, kept in server order.
        for (int i = 0; i < photoBeanList.size(); i++) {
            SurveyDetailBean.photoBean photoBean = photoBeanList.get(i);
            SurveyImageBean surveyImageBean = new SurveyImageBean();
            surveyImageBean.setImageUrl(photoBean.getPhotoURL());
            surveyImageBean.setType(photoBean.getPhotoCategoryName());
            surveyImageBeens.add(surveyImageBean);
        }
        SurveyImageAdapter adapter = new SurveyImageAdapter(surveyImageBeens, this);
        adapter.setMode(1);
        // Three columns; auto measure lets the grid take the height of all its rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setAutoMeasureEnabled(true);
        addSurveyList.setLayoutManager(manager);
        addSurveyList.setNestedScrollingEnabled(false);
        addSurveyList.setAdapter(adapter);

        //审批流程
        ArrayList<SurveyDetailBean.WorkFollow> workFollows = responseInfo.getWorkFlowList();
        // Workflow steps are listed vertically in the order the server returned them.
        ApprovalAdapter approvalAdapter = new ApprovalAdapter(workFollows, this);
        approvalList.setLayoutManager(new LinearLayoutManager(SurveyDetailActivity.this));
        approvalList.setNestedScrollingEnabled(false);
        approvalList.setAdapter(approvalAdapter);
    }

    private void saveAuditData(SurveyDetailBean responseInfo) {
        // When the user cannot audit, the earlier task and process ids are kept, not cleared.
        if (auditAllowed) {
            taskId = responseInfo.getAuditData().getTaskId();
            procInstId = responseInfo.getAuditData().getProcInstId();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // RESULT_OK with the launching intent makes the list screen reload; without a
                // confirmed approval no result is set.
                if (approvalDone) setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
        // Returns true for every item, including items not handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Follows the same result rule as the home button.
        if (approvalDone) setResult(RESULT_OK, getIntent());
        finish();
    }

    interface Confirm {
        void onConfirm();
    }

    /**
     * The positive button calls confirm only when it is non-null; with cancelable false, the
     * dialog cannot be dismissed by a back press or an outside touch.
     */
    public void showConfirmDialog(String title, final Confirm confirm, boolean cancelable) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.setTitle(title);
        fragment.setCancelable(cancelable);
        fragment.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirm != null) confirm.onConfirm();
            }
        });
        fragment.showDialog(getSupportFragmentManager());
    }
}
