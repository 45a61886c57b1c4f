/*
 * Form for writing a follow-up record for a property or a customer. It starts SelectActivity to
 * choose the follow-up method and CommonLanguageActivity to pick a phrase, and onActivityResult
 * merges their results into the view model's selectedType and remark. Save clicks pass two
 * validation filters and a one-second throttle before submitFollow. The view model reports back
 * through onSubmitSuccess, which toasts, sets an OK result and finishes. setListener runs before
 * doMainBusiness so the view model has its listener before loading starts.
 */
package com.welvilia.assistant.view.writefollow;

import android.content.Intent;
import android.view.View;

import com.welvilia.assistant.view.base.BaseActivity;
import com.welvilia.assistant.view.base.BaseModelImpl;
import com.meldezo.borker.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.ActivityWriteFollowBinding;
import unnamed.AppUtils;
import com.jakewharton.rxbinding.view.RxView;
import unnamed.WriteFollowListener;
import unnamed.WriteFollowViewModel;

public class WriteFollowActivity extends BaseActivity implements WriteFollowListener {

  @Inject
  public WriteFollowViewModel presenter;

  @Override
  public BaseModelImpl getViewModel() {
    return getPresenter();
  }


  @Override
  public void initView() {
    initToolBar();
    presenter.setListener(this);
    presenter.doMainBusiness();
    bindSubmitClicks();
  }


  /**
   * Request code matched in onActivityResult for the method picker; the phrase picker uses 421.
   */
  private static int REQUEST_CODE_SELECT = 101;

  public void clickEvent(View view) {
    switch (view.getId()) {
      case R.id.ll_writefollow_way:
        Intent it = new Intent(this, SelectActivity.class);
        // Becomes location in SelectActivity, which preselects and scrolls to it.
        it.putExtra("KEY_INDEX", selectedWayIndex);
        it.putExtra("TYPE_ACTIVITY", 1);
        it.putStringArrayListExtra("KEY_ARRAY", presenter.getTypeNames());
        startActivityForResult(it, REQUEST_CODE_SELECT);
        break;
      case R.id.tv_writefollow_commonlanguage:
        Intent intent = new Intent(this, CommonLanguageActivity.class);
        // Picks the first category literal when a valid PROPERTYUUID extra was passed in,
        // otherwise the second.
        intent.putExtra("KEY_TYPE", AppUtils.isValidString(getIntent().getStringExtra("PROPERTYUUID")) ? "房源跟进" : "客源跟进");
        startActivityForResult(intent, 421);
        break;
    }
  }


  private void bindSubmitClicks() {
    RxView.clicks(((ActivityWriteFollowBinding) mBinding).tvSave)
        .filter(new Func1<Void, Boolean>() {
          @Override
          public Boolean call(Void aVoid) {
            // The first filter compares against the same placeholder literal as the unselected
            // state; it runs first, so a tap with neither field set shows only this toast.
            boolean isType = presenter.selectedType.get().equals("请选择");
            if (isType) {
              AppUtils.showToast("请选择跟进方式！");
            }
            return !isType;
          }
        })
        .filter(new Func1<Void, Boolean>() {
          @Override
          public Boolean call(Void aVoid) {
            boolean isContent = !AppUtils.isValidString(presenter.remark.get());
            if (isContent) {
              AppUtils.showToast("请填写/选择跟进内容");
            }
            return !isContent;
          }
        })
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // The method is read from the tv_follow_way text, not from selectedType, and both
            // method and remark are trimmed.
            presenter.submitFollow(
                getIntent().getStringExtra("PROPERTYUUID"),
                getIntent().getStringExtra("CUSTOMERUUID"),
                ((ActivityWriteFollowBinding) mBinding).tvFollowWay.getText().toString().trim(),
                presenter.remark.get().trim()
            );
          }
        });
  }


  private int selectedWayIndex = 0;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE_SELECT) {
        // Stored so the next SelectActivity launch preselects the same row.
        selectedWayIndex = data.getIntExtra("KEY_INDEX", -1);
        presenter.selectedType.set(data.getStringExtra("KEY_TYPE"));
      } else if (requestCode == 421) {
        // Append the chosen phrase to any remark already entered
        if (AppUtils.isValidString(presenter.remark.get())) {
          // E.g. remark "A" plus chosen phrase "B" gives "A\nB".
          presenter.remark.set(presenter.remark.get() + "\n" + data.getStringExtra("KEY_CONTENT"));
        } else {
          presenter.remark.set(data.getStringExtra("KEY_CONTENT"));
        }
      }
    }
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_write_follow;
  }

  public WriteFollowViewModel getPresenter() {
    return presenter;
  }

  @Override
  public void inject() {
    getMActivityComponent().inject(this);
  }

  @Override
  public void onSubmitSuccess() {
    AppUtils.showToast("添加成功");
    // Returns the launching intent unchanged as the result data.
    setResult(RESULT_OK, getIntent());
    finish();
  }
}
