/*
 * Hosts a three-step form for adding or editing a house listing. onCreate picks the mode from the
 * Intent extra, shows step 0 and asks the presenter for option data, which returns through
 * showPropertyAll and is kept in public fields of the activity. The next menu item advances only
 * when the current step accepts its input, and the home item steps back. After the last step, all
 * three completion flags on resourceDetails must be true before contact warnings are checked and
 * the data is sent through addHouse or saveHouse. Presenter results end in showAddHouse,
 * onSaveSuccess or showError.
 */
package com.welvilia.assistant.view.houseResource;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welvilia.assistant.base.BaseActivity;
import com.welvilia.assistant.view.dialog.BottomSheetFragment;
import com.welvilia.assistant.view.dialog.CustomDialogFragment;
import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.data.bean.AddHouse;
import com.welvilia.data.bean.ContactsBean;
import com.welvilia.data.bean.GetPropertyAll;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HousePullList;
import com.welvilia.data.bean.HouseResourceDetails;
import com.welvilia.data.params.ErrorInfo;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BooleanCallback;
import unnamed.HouseResourceContract;
import unnamed.HouseResourcePresenter2;
import unnamed.OptionSelectCallback;
import unnamed.SelectConstants;
import unnamed.PermissionChecker;
import android.support.v4.app.FragmentTransaction;

public class EditHouseResourceActivity extends BaseActivity<HouseResourceContract.Presenter> implements HouseResourceContract.View2 {

    /**
     * Values held in mode; FLAG_EDIT is chosen only when the Intent carries a house under
     * BUNDLE_KEY_HOUSE.
     */
    private final static int FLAG_ADD = 0;  //新增房源模式
    private final static int FLAG_EDIT = 1;  //编辑房源模式
    /**
     * Intent extra key read in onCreate for the Parcelable house being edited.
     */
    private final static String BUNDLE_KEY_HOUSE = "data";

    public HouseResourceDetails resourceDetails;   //用于保存每一步填写的数据
    public PermissionChecker permissionChecker;

    public long propertyId;   //房源id，编辑模式传入
    public HouseResourceDetails editDetails; //用于编辑房源
    public String propertyUuid;   //房源uuid，编辑模式传入

    public HouseDetailsBean.HouseDetails houseDetails;   //房源详情对象，编辑模式传入（通过Intent）
    public HouseDetailsBean.HouseDetails originalHouseDetails;  //原始房源信息

    public ContactsBean contactsBean;   //保存下载的联系人数据
    public HousePullList propertySystemConfig;  //下载的房源设置信息

    private HouseResourceContract.Presenter presenter; //presenter对象
    /**
     * -1 means no step is shown yet. switchStep moves it to 0 during onCreate and then keeps it
     * within 0..2, matching the indexes of stepFragments.
     */
    public int currentStep = -1;  //当前步骤

    //记录界面状态(新增或编辑)
    public int mode = FLAG_ADD;

    /**
     * Stays -1 unless showPropertyAll, in add mode only, finds a usage type whose value equals the
     * residence string.
     */
    public long residenceConfigId = -1; //住宅类型id

    public int pageType = 0;

    public boolean isCurrentEmployee = true;  //第一相关人是否是当前员工（第一步写入，第二步按它判断权限）


    public boolean isMyDept = true;  //房源是否在当前员工部门（同上）
    public boolean resetDelegationDate = false; //第二步首次填充时是否把委托日期重置为今天

    //三步TextView与它们的Fragment
    private TextView firstStepView, nextStepView, lastStepView;
    /**
     * Built once with the activity, and index i holds the fragment for step i. Each fragment is
     * added to the container the first time it is shown; after that it is only hidden and shown.
     */
    private Fragment[] stepFragments = {new FirstStepFragment(), new NextStepFragment(), new LastStepFragment()};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_resource);
        // The presenter is attached here, before the loadPropertyAll request at the end of
        // onCreate.
        presenter = new HouseResourcePresenter2(this);
        presenter.attach();
        bindStepViews();
        if (savedInstanceState != null) {
            // Step fragments brought back by the system are dropped; the steps start again from step 0.
            FragmentTransaction clearTrans = getSupportFragmentManager().beginTransaction();
            // Only fragments inside the step container are removed; any other restored fragments
            // stay in place.
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment fragment : restored) {
                    if (fragment != null && fragment.getId() == R.id.fra_empty_content) {
                        clearTrans.remove(fragment);
                    }
                }
            }
            clearTrans.commit();
        }
        permissionChecker = new PermissionChecker();
        initDetails();
        // Step 0 must be showing before loading starts, because showPropertyAll indexes
        // stepFragments with currentStep, which would fail at -1.
        switchStep(true);

        // A null extra means add mode; a non-null one switches to edit mode below.
        houseDetails = getIntent().getParcelableExtra(BUNDLE_KEY_HOUSE);

        // Holds the same object reference as houseDetails, not a copy.
        originalHouseDetails = houseDetails;

        //houseDetails为null代表是新增房源，否则是编辑房源
        if (houseDetails != null) {
            // editDetails is created only in edit mode, and the edit branch of submitResource uses
            // it.
            editDetails = new HouseResourceDetails();
            mode = FLAG_EDIT;
            propertyUuid = houseDetails.getPropertyUuid();
            propertyId = houseDetails.getPropertyId();
            // resourceDetails carries the house identity while the steps are filled in;
            // submitResource copies the same values into editDetails.
            resourceDetails.setPropertyId(propertyId);
            resourceDetails.setPropertyUuid(propertyUuid);
            resourceDetails.setPropertyNo(houseDetails.getPropertyNo());
            resourceDetails.setUpdatedTime(houseDetails.getUpdatedTime());
        }

        // The title and the load request both depend on mode, so they follow the Intent check. In
        // add mode the uuid passed to the presenter is an empty string.
        setTitle(mode == FLAG_EDIT ? R.string.edit_house : R.string.add_house_resource);

        //初始化获取加载配置信息
        presenter.loadPropertyAll(mode == FLAG_EDIT, mode == FLAG_EDIT ? propertyUuid : "");

    }

    private void bindStepViews() {
        firstStepView = (TextView) findViewById(R.id.tv_first_step);
        nextStepView = (TextView) findViewById(R.id.tv_next_step);
        lastStepView = (TextView) findViewById(R.id.tv_last_step);
    }

    private void updateStepIndicator(int index) {
        setStepStyle(firstStepView, index, 0);
        setStepStyle(nextStepView, index, 1);
        setStepStyle(lastStepView, index, 2);
    }

    /**
     * The step whose number equals index gets the background colour and the unread icon; the
     * others get the read style. With index 1, only the second view is highlighted.
     */
    private void setStepStyle(TextView view, int index, int current) {
        view.setTextColor(getResources().getColor(index == current ? R.color.background : R.color.colorPrimaryDark));
        view.setBackgroundResource(index == current ? R.drawable.bg_icon_unread : R.drawable.bg_icon_read);
    }

    private void initDetails() {
        resourceDetails = new HouseResourceDetails();
    }

    /**
     * Hides the current step in its own transaction, moves currentStep by one, then shows the new
     * step, adding it to the container on first use. Callers keep the index within 0..2: forward
     * is used only from -1 or below step 2, and backward only above step 0.
     */
    private void switchStep(boolean forward) {
        // On the first call currentStep is -1, so there is nothing to hide.
        if (currentStep != -1) {
            FragmentTransaction lastTrans = getSupportFragmentManager().beginTransaction();
            lastTrans.hide(stepFragments[currentStep]);
            lastTrans.commit();
        }

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // The pre-increment or pre-decrement result is assigned back, so currentStep changes by
        // exactly one; going forward from -1 gives 0.
        currentStep = forward ? ++currentStep : --currentStep;
        if (!stepFragments[currentStep].isAdded()) {
            trans.add(R.id.fra_empty_content, stepFragments[currentStep]);
        }
        trans.show(stepFragments[currentStep]).commit();
        updateStepIndicator(currentStep);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击事件响应后，自动调用onPrepareOptionsMenu()方法，可以在此方法里对底部按钮的文字进行设置
        invalidateOptionsMenu();

        switch (item.getItemId()) {
            case android.R.id.home:
                // At step 0, leaving asks for confirmation. On later steps the home item goes back
                // one step without a dialog.
                if (currentStep == 0) {
                    showCancelableDialog(getString(R.string.qf_tips), String.format("是否退出房源%s,退出后数据不会被保存", mode == FLAG_EDIT ? "编辑" : "新增"), new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    switchStep(false);
                }
                break;

            case R.id.action_next_step:
                AppUtils.hideKeyboard(this);
                if (currentStep < 2) {
                    // Step 0 is checked asynchronously: the step advances only when the callback
                    // reports true, and the completion flag is recorded on every result. Step 1 is
                    // checked synchronously through saveInput.
                    if (stepFragments[currentStep] instanceof FirstStepFragment) {
                        ((FirstStepFragment) stepFragments[currentStep]).submit(new BooleanCallback() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    switchStep(true);
                                }
                                //记录第一步是否完成
                                resourceDetails.setFirstStepCompleted(result);
                            }
                        });
                    } else {
                        // The cast holds because currentStep is 1 in this branch, and
                        // stepFragments[1] is a NextStepFragment.
                        boolean secondCompleted = ((NextStepFragment) stepFragments[currentStep]).saveInput();
                        if (secondCompleted) {
                            switchStep(true);
                        }
                        resourceDetails.setSecondStepCompleted(secondCompleted);
                    }
                } else {
                    //校验并提交编辑信息
                    boolean thirdCompleted = ((LastStepFragment) stepFragments[currentStep]).validate();
                    // The flag is stored even when false, so a failed last step blocks submission
                    // until it validates again.
                    resourceDetails.setThirdStepCompleted(thirdCompleted);

                    // All three flags must be true. The first two are set when their steps are
                    // left, and they stay as set unless that step is submitted again.
                    if (resourceDetails.isFirstStepCompleted() && resourceDetails.isSecondStepCompleted() && resourceDetails.isThirdStepCompleted()) {
                        checkContactsThenSubmit();
                    }
                }
                break;
        }
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //设置底部按钮文字，第三步显示“完成”，其他显示“下一步”
        if (currentStep == 2) {
            menu.findItem(R.id.action_next_step).setTitle("完成");
        } else {
            menu.findItem(R.id.action_next_step).setTitle("下一步");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 校验通过后提交房源数据
     */
    private void submitResource() {
        // Add mode sends the data gathered in resourceDetails. Edit mode sends editDetails after
        // copying in the house identity from the Intent data at submit time.
        if (mode == FLAG_ADD) {
            presenter.addHouse(resourceDetails);
        } else {
            editDetails.setPropertyId(propertyId);
            editDetails.setPropertyUuid(houseDetails.getPropertyUuid());
            editDetails.setPropertyNo(houseDetails.getPropertyNo());
            editDetails.setUpdatedTime(houseDetails.getUpdatedTime());
            presenter.saveHouse(editDetails);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_edit_resource, menu);
        return true;
    }

    /**
     * Loads the options from a string-array resource and shows them through showBottomSheet.
     */
    public void showBottomSheetById(int arrayId, String value, OptionSelectCallback callback, int config) {
        String[] options = getResources().getStringArray(arrayId);
        showBottomSheet(options, value, callback, config);
    }

    /**
     * The callback is wrapped and forwarded unchanged; value and config go to BottomSheetFragment
     * as given.
     */
    public void showBottomSheet(String[] options, String value, final OptionSelectCallback callback, int config) {
        final BottomSheetFragment bottomSheet = BottomSheetFragment.newInstance();
        bottomSheet.setData(options, config, new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                callback.onSelected(index, option);
            }
        }, value);
        bottomSheet.show(getSupportFragmentManager(), BottomSheetFragment.class.getSimpleName());
    }

    public void showBottomSheetList(List<String> options, String value, final OptionSelectCallback callback, int config, boolean defaultValue) {
        final BottomSheetFragment bottomSheet = BottomSheetFragment.newInstance();
        // The caller's list is copied so that inserting the placeholder leaves it unchanged.
        ArrayList<String> optionList = new ArrayList<>();
        optionList.addAll(options);
        // The placeholder is added at most once. With ["A","B"] and defaultValue true the sheet
        // shows ["请选择","A","B"], while a list already starting with "请选择" is left as is.
        if (defaultValue && (optionList.isEmpty() || !"请选择".equals(optionList.get(0)))) {
            optionList.add(0, "请选择");
        }

        bottomSheet.setData(optionList, config, new OptionSelectCallback() {
            @Override
            public void onSelected(int index, String option) {
                // Picking the placeholder at index 0 reports an empty string, so callers see no
                // selection. Indexes are not shifted for other entries, so "A" above arrives as
                // index 1.
                if (option.equals("请选择") && index == 0) {
                    option = "";
                }
                callback.onSelected(index, option);
            }
        }, value);
        bottomSheet.show(getSupportFragmentManager(), BottomSheetFragment.class.getSimpleName());
    }

    public int indexOfOption(ArrayList<String> options, String option) {
        // Returns 0 when option is not a valid string or is not in the list. For example, "C" in
        // ["A","B"] gives 0, the same result as a match on the first entry.
        return AppUtils.isValidString(option) && options.contains(option) ? options.indexOf(option) : 0;
    }

    public void showCancelableDialog(String title, String content, ConfirmCallback callback) {
        showDialog(title, content, callback, true);
    }

    public void showNonCancelableDialog(String title, String content, ConfirmCallback callback) {
        showDialog(title, content, callback, false);
    }

    /**
     * The title becomes the dialog message, and the content goes into the tips view of a custom
     * layout; showCancel decides whether the negative button is shown. With a null callback,
     * neither button calls anything here. The fragment is returned so callers such as showError
     * can change it further.
     */
    public CustomDialogFragment showDialog(String title, String content, final ConfirmCallback callback, Boolean showCancel) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setPositiveEnabled(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips_bg, null);
        fragment.setCustomView(view);
        AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.tv_tips_content);

        fragment.setMessage(title);
        textView.setText(content);
        fragment.setShowNegative(showCancel);

        fragment.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });

        fragment.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        fragment.showDialog(getSupportFragmentManager());
        return fragment;
    }

    @Override
    public void showAddHouse(AddHouse houseDetails) {
        // After an add succeeds, this opens the new listing's detail screen with its uuid, its id
        // and the residential type label, then closes this screen.
        AppUtils.showHtmlToast(getString(R.string.add_house_success));
        Intent intent = new Intent(this, HouseDetailActivity.class);
        intent.putExtra("houseUUID", houseDetails.getPropertyUuid());
        intent.putExtra("mPropertyId", houseDetails.getPropertyId());
        intent.putExtra("houseType", "住宅");
        startActivity(intent);
        finish();
    }

    @Override
    public void onSaveSuccess() {
        AppUtils.showHtmlToast(getString(R.string.edit_house_success));
        // RESULT_OK tells the screen that started this one that the edit was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPropertyAll(GetPropertyAll getPropertyAll) {
        // A missing contacts block becomes an empty ContactsBean, so contactsBean is non-null
        // after this load.
        contactsBean = getPropertyAll.getContactsData() == null ? new ContactsBean() : getPropertyAll.getContactsData();

        // Options are pushed into the first step only when it is the step showing, and system
        // fields are applied there only in add mode.
        if (stepFragments[currentStep] instanceof FirstStepFragment) {
            ((FirstStepFragment) stepFragments[currentStep]).loadOptions();

            //新增页面加载系统字段
            if (mode == FLAG_ADD && getPropertyAll.getPropertySysField() != null) {
                ((FirstStepFragment) stepFragments[currentStep]).setRelevantFields(getPropertyAll.getPropertySysField());
            }
        }

        // propertySystemConfig must be assigned before addDefaultOptions runs, because that method
        // writes into its lists.
        propertySystemConfig = getPropertyAll.getPropertySystemConfig();
        addDefaultOptions();

        // In add mode the loop runs after the placeholder was prepended to the usage types, so it
        // checks that entry too. The first entry whose value equals the residence string sets
        // residenceConfigId.
        if (mode != FLAG_EDIT) {
            //获取住宅类型
            for (HousePullList.valueBean valueBean : propertySystemConfig.getUsageTypes()) {
                if (getString(R.string.residence).equals(valueBean.getConfigValue())) {
                    residenceConfigId = valueBean.getConfigId();
                    break;
                }
            }
        }
    }

    /**
     * Prepends one shared placeholder (id -1, empty uuid, the select label) to eight option lists,
     * so index 0 of each means nothing chosen. The same object sits in every list, so a change to
     * it shows in all of them.
     */
    private void addDefaultOptions() {
        HousePullList.valueBean valueBean = new HousePullList.valueBean();
        valueBean.setConfigId(-1L);
        valueBean.setConfigUuid("");
        valueBean.setConfigValue(SelectConstants.selectLabel);

        propertySystemConfig.getPropertyLook().add(0, valueBean);
        propertySystemConfig.getProSellPurpose().add(0, valueBean);
        propertySystemConfig.getPropertyTax().add(0, valueBean);
        propertySystemConfig.getPropertySource().add(0, valueBean);
        propertySystemConfig.getPropertyType().add(0, valueBean);
        propertySystemConfig.getPropertyTrust().add(0, valueBean);
        propertySystemConfig.getProFamilyIncome().add(0, valueBean);
        propertySystemConfig.getUsageTypes().add(0, valueBean);
    }

    @Override
    public void showError(ErrorInfo error) {
        // The dialog has no cancel button and cannot be dismissed, so confirming, which closes the
        // screen, is the only way out.
        CustomDialogFragment dialog = showDialog("无法新增房源", String.format("错误信息：\n\t%s\n请稍后再试！", error.getMessage()), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        }, false);
        dialog.setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is not called and false is returned. The screen closes
        // only when the dialog is confirmed, on any step, unlike the home item, which steps back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelableDialog(getString(R.string.qf_tips), String.format("是否退出房源%s,退出后数据不会被保存", mode == FLAG_EDIT ? "编辑" : "新增"), new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm and cancel hooks for showDialog; onCancel is called only from the negative button.
     */
    interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Joins each contact's two tip messages as "tip1\ntip2", with invalid messages replaced by
     * empty text. If anything besides newlines remains, a warning dialog is shown and submission
     * waits for confirm; otherwise it submits at once.
     */
    private void checkContactsThenSubmit() {
        String contactsMessage = "";
        if (resourceDetails.getContact() != null) {
            for (ContactsBean.Item item : resourceDetails.getContact()) {
                contactsMessage = contactsMessage + String.format("%s\n%s",
                        AppUtils.isValidString(item.getTipsMessage1()) ? item.getTipsMessage1() : "",
                        AppUtils.isValidString(item.getTipsMessage2()) ? item.getTipsMessage2() : "");
            }
        }

        // Newlines are stripped first: two contacts without tips give "\n\n", which becomes empty
        // and skips the dialog.
        if (AppUtils.isValidString(contactsMessage.replace("\n", ""))) {
            showCancelableDialog("业主/联系人手机号码校验提示", AppUtils.htmlToText(contactsMessage), new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    submitResource();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            submitResource();
        }
    }
}
