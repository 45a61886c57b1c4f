/*
 * Lists the surveys of one property, whose id comes from the launching intent, with
 * pull-to-refresh and an add menu item. initList starts two requests: a quiet check that decides
 * whether the add item is visible, and the list load. Tapping add reruns the check in prompt mode,
 * where the first enabled prompt either blocks the add screen or gates it. Child screens are
 * started with request code 904, and a RESULT_OK from them sets needReload so that onResume
 * fetches the list again. Back and home return the current survey count when the list is not
 * empty.
 */
package com.welvilia.assistant.view.survey;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.SimpleDialogFragment;
import com.welvilia.data.bean.AddCheckBean;
import com.welvilia.data.bean.SurveyItemBean;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountMembers;
import unnamed.AppUtils;
import unnamed.BindCallback;
import unnamed.DividerItemDecoration;
import unnamed.Presenter;
import unnamed.StatusDataProvider;
import unnamed.SurveyItemAdapter;
import unnamed.SurveyItemListener;

public class SurveyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SurveyItemListener {

    interface DialogAction {
        void onConfirm();
    }

    private List<SurveyItemBean> surveyItems;

    private AccountMembers repository;
    private SurveyItemAdapter surveyAdapter;

    private RecyclerView surveyRecycler;
    private LinearLayout emptyLayout;
    private TextView errorText;
    private ImageView errorIcon;
    private SwipeRefreshLayout refreshLayout;

    /**
     * refreshing is true only during a pull refresh, so the load skips its own progress indicator
     * then.
     */
    private boolean refreshing = false;
    private boolean addSurveyVisible = false;
    private boolean addSurveyAllowed, needReload = false;

    /**
     * These are defaults only; prompt mode replaces all three flags and messages before
     * checkPrompts reads them.
     */
    private boolean promptOneEnabled = true,
            promptTwoEnabled = true, // 按顺序检查，只弹出第一个开启的提示
            promptThreeEnabled = false;
    private String promptOneMessage, promptTwoMessage, promptThreeMessage;
    private Long propertyId;
    private String propertyNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_list);

        // -1 is the fallback when no property id was passed; it goes to both requests unchanged.
        propertyId = getIntent().getLongExtra("mPropertyId", -1L);
        propertyNo = getIntent().getStringExtra("propertyNo");

        bindViews();
        initList();
    }

    private void bindViews() {
        // propertyNo is read before this runs, so the title includes it.
        setTitle(String.format("%s- %s", "实勘列表", propertyNo));
        surveyRecycler = (RecyclerView) findViewById(R.id.rev_survey);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_survey_nothing);
        errorText = (TextView) findViewById(R.id.tv_show_error);
        errorIcon = (ImageView) findViewById(R.id.iv_show_error);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        surveyRecycler.setLayoutManager(manager);
        surveyRecycler.setNestedScrollingEnabled(false);
        surveyRecycler.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));

        // Starts empty so the back handlers can read its size before any load returns.
        surveyItems = new ArrayList<>();
        repository = new AccountMembers();

        // false means the check only sets menu visibility and shows no progress or prompts.
        loadAddCheck(false);
        loadSurveys();
    }

    private void showSurveyList() {
        // (true, true) shows the refresh layout and hides the empty page.
        showEmptyState(true, true);
        // The adapter is created once and refilled on every later load.
        if (surveyAdapter == null) surveyAdapter = new SurveyItemAdapter(this);
        surveyAdapter.setItems(surveyItems);
        surveyRecycler.setAdapter(surveyAdapter);
    }

    // 加载实勘列表
    private void loadSurveys() {
        repository.getSurveys(propertyId, new BindCallback<Presenter, List<SurveyItemBean>>(this) {
            @Override
            public void onStart() {
                // A pull refresh already shows the swipe spinner, so the progress view appears
                // only for other loads.
                if (!refreshing) showProgress();
            }

            @Override
            public void onSuccess(List<SurveyItemBean> itemBeen) {
                // The server list replaces the old one; on error the old list stays and still
                // counts on back.
                surveyItems = itemBeen;
                refreshing = false;
                refreshLayout.setRefreshing(false);
                // An empty result shows the empty page with the no-survey text and icon.
                if (itemBeen.size() == 0) {
                    showEmptyState(false, true);
                } else {
                    showSurveyList();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                refreshing = false;
                refreshLayout.setRefreshing(false);
                // Only the network failure message switches to the network error page; other
                // errors leave the current views as they are.
                if (errorInfo != null && getString(R.string.qf_netfail).equals(errorInfo.getMessage())) {
                    showEmptyState(false, false);
                }
            }
        });
    }

    // 请求能否添加实勘
    private void loadAddCheck(final boolean autoPrompt) {
        // Two modes share this request: autoPrompt false updates the add item, and true drives the
        // prompt chain.
        repository.checkAddSurvey(propertyId, new StatusDataProvider<AddCheckBean>() {
            @Override
            public void onStart() {
                if (autoPrompt) showProgress();
            }

            @Override
            public void onSuccess(AddCheckBean response) {
                if (!autoPrompt) {
                    // The first status child alone decides both permission and menu visibility;
                    // invalidateOptionsMenu makes onPrepareOptionsMenu apply it.
                    addSurveyAllowed = response.getMapChild1().getStatus();
                    addSurveyVisible = addSurveyAllowed;
                    invalidateOptionsMenu();
                } else {
                    hideProgress();
                    // Status children two to four map to prompts one to three, each a flag plus a
                    // message.
                    promptOneEnabled = response.getMapChild2().getStatus();
                    promptTwoEnabled = response.getMapChild3().getStatus();
                    promptThreeEnabled = response.getMapChild4().getStatus();

                    promptOneMessage = response.getMapChild2().getMessage();
                    promptTwoMessage = response.getMapChild3().getMessage();
                    promptThreeMessage = response.getMapChild4().getMessage();

                    checkPrompts();
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // 请求失败，不显示菜单
                hideProgress();
                // Any failure hides the add item, in either mode.
                addSurveyVisible = false;
                invalidateOptionsMenu();
            }
        });
    }

    // 分析提示信息
    private void checkPrompts() {
        // Only the first enabled prompt is shown. For example, with one false, two true and three
        // true, promptTwoMessage is shown and the chain stops. Prompts one and two cannot be
        // dismissed and only block. Prompt three can be dismissed, and confirming it opens the add
        // screen. With all three false, the add screen opens at once.
        if (promptOneEnabled) {
            showDialog("", promptOneMessage, false, new DialogAction() {
                @Override
                public void onConfirm() {

                }
            });
        } else if (promptTwoEnabled) {
            showDialog("", promptTwoMessage, false, new DialogAction() {
                @Override
                public void onConfirm() {

                }
            });
        } else if (promptThreeEnabled) {
            showDialog("", promptThreeMessage, true, new DialogAction() {
                @Override
                public void onConfirm() {
                    openAddSurvey();
                }
            });
        } else {
            openAddSurvey();
        }
    }

    private void openAddSurvey() {
        Intent intent = new Intent(this, AddSurveyActivity.class);
        // Request code 904 matches the code checked in onActivityResult.
        intent.putExtra("KEY_FOR_ME", true);
        intent.putExtra("mPropertyId", propertyId);
        intent.putExtra("propertyNo", propertyNo);
        startActivityForResult(intent, 904);
    }


    /**
     * hasSurvey chooses between the list and the empty page; isEmpty chooses the no-survey text
     * and icon over the network error ones.
     */
    private void showEmptyState(boolean hasSurvey, boolean isEmpty) {
        refreshLayout.setVisibility(hasSurvey ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(hasSurvey ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            errorText.setText("暂无实勘");
            errorIcon.setImageResource(R.mipmap.ic_search_nothing);
        } else {
            errorText.setText(getString(R.string.net_error_hint));
            errorIcon.setImageResource(R.mipmap.ic_no_network);
        }
    }

    private void showDialog(String title, String message, boolean cancelable, final DialogAction action) {
        SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
        dialogFragment.setCancelable(cancelable);
        dialogFragment.setMessage(message);
        dialogFragment.setTitle(title);
        dialogFragment.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null action leaves the positive button with no extra effect.
                if (action != null) action.onConfirm();
            }
        });
        dialogFragment.showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void onItemClick(int position, SurveyItemBean itemBean) {
        // Without view permission, only a toast is shown.
        if (itemBean.getViewPermission()) { // 有查看权限
            Intent intent = new Intent();
            // Status 0 reopens the survey for editing in AddSurveyActivity, which also gets the
            // property id; any other status opens the detail screen.
            if (itemBean.getStatus().longValue() == 0L) { // 待提交，则进入编辑实勘
                intent.setClass(this, AddSurveyActivity.class);
                intent.putExtra("mPropertyId", propertyId);
            } else { // 否则查看实勘详情
                intent.setClass(this, SurveyDetailActivity.class);
            }
            // Both targets get the same extras; the detail screen reads the survey id.
            intent.putExtra("KEY_SURVEY_STATUS", itemBean.getStatus());
            intent.putExtra("KEY_SURVEY_ID", itemBean.getSurveyId());
            intent.putExtra("KEY_LATITUDE", itemBean.getLat());   // 纬度
            intent.putExtra("KEY_LONGITUDE", itemBean.getLng());   // 经度
            intent.putExtra("KEY_SURVEY_ADDRESS", itemBean.getAddress()); // 地址
            intent.putExtra("KEY_FOR_ME", itemBean.getForMe());
            intent.putExtra("propertyNo", propertyNo);
            startActivityForResult(intent, 904);
        } else { // 无权限
            AppUtils.showHtmlToast("无查看权限，请在V10端开通查看权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 904 and 53 set the same flag; the reload itself waits for onResume.
        if (resultCode == RESULT_OK) {
            if (requestCode == 904)
                needReload = true;
            else if (requestCode == 53)
                needReload = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult when returning from a child screen.
        if (needReload) loadSurveys();
    }

    // 菜单相关
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reapplies the visibility after each invalidateOptionsMenu.
        menu.findItem(R.id.action_add_survey).setVisible(addSurveyVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add_survey, menu);
        menu.findItem(R.id.action_add_survey).setVisible(addSurveyVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // 返回实勘信息条数
                // The result and count are set only for a non-empty list; for example, three
                // loaded surveys return surveyCount 3, and an empty list finishes with no result.
                if (surveyItems.size() > 0) {
                    setResult(RESULT_OK, getIntent());
                    getIntent().putExtra("surveyCount", surveyItems.size());
                }
                finish();
                break;
            case R.id.action_add_survey:
                // true runs the prompt chain instead of only updating the menu.
                loadAddCheck(true);
                break;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Marks the load as a pull refresh before it starts.
        refreshing = true;
        loadSurveys();
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the home button.
        if (surveyItems.size() > 0) { // 返回实勘信息条数
            setResult(RESULT_OK, getIntent());
            getIntent().putExtra("surveyCount", surveyItems.size());
        }
        finish();
    }
}
