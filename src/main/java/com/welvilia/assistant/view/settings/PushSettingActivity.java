/*
 * Push notification settings screen driven by an injected PushSettingPresenter. initView binds the
 * presenter's push settings to the layout, attaches this activity as the presenter's view, then
 * starts the presenter's main work. The presenter also serves as the view model through
 * getViewModel.
 */
package com.welvilia.assistant.view.settings;

import com.welvilia.assistant.view.base.BaseActivity;
import com.welvilia.assistant.view.base.BaseModelImpl;
import com.meldezo.borker.R;

import javax.inject.Inject;

import unnamed.ActivityPushSettingBinding;
import unnamed.AppUtils;
import unnamed.PushSettingPresenter;
import unnamed.PushSettingView;

public class PushSettingActivity extends BaseActivity implements PushSettingView {

    @Inject public PushSettingPresenter presenter;

    @Override
    public BaseModelImpl getViewModel() {
        return getPresenter();
    }

    public PushSettingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        // Fills the presenter field from the activity component. It must run before initView,
        // which dereferences the presenter.
        getMActivityComponent().inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_push_setting;
    }

    @Override
    public void initView() {
        initToolBar();
        ((ActivityPushSettingBinding) mBinding).setPushSetting(getPresenter().getPushSettings());
        // The view is attached before doMainBusiness, so the presenter can call back, for example
        // with showToast.
        getPresenter().setView(this);
        getPresenter().doMainBusiness();
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }
}
