/*
 * Lets the user pick a stock phrase from the category named by the KEY_TYPE extra, loaded by the
 * injected CommonLanguageViewModel and shown in a RecyclerView whose adapter is built around that
 * same view model. initView sets up status observers and the adapter before it starts loading, so
 * the adapter already exists when onSuccess replaces its rows. A category popup resets the view
 * model's filter text and content type, then reloads. A non-success API status is bound to an
 * error view whose retry reruns the main load. onContentSelected sends the phrase back in the
 * launching intent and closes the screen.
 */
package com.welvilia.assistant.view.writefollow;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvilia.assistant.view.base.BaseActivity;
import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.assistant.view.widget.ErrorHandleView;
import com.welvilia.data.bean.FollowContentBean;
import com.welvilia.data.params.ApiStatus;
import com.meldezo.borker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityCommonLanguageBinding;
import unnamed.AppUtils;
import unnamed.CommonLanguageAdapter;
import unnamed.CommonLanguageViewModel;
import unnamed.FollowContentCallback;
import unnamed.MenuPopup;
import android.arch.lifecycle.Observer;

/**
 * Screen that lists common phrases; choosing one comes back through onContentSelected, which returns
 * the phrase to the caller and closes this screen.
 */
public class CommonLanguageActivity extends BaseActivity implements FollowContentCallback {

  /**
   * Created in setupRecyclerView; onSuccess relies on it being non-null.
   */
  private CommonLanguageAdapter adapter;

  @Override
  public BaseModelImpl getViewModel() {
    return getPresenter();
  }

  ErrorHandleView errorView;
  /**
   * Content views handed to registerApiObs and setReplaceView together with errorView and the root
   * binding.
   */
  List<View> views;

  @Inject
  public CommonLanguageViewModel presenter;

  @Override
  public void initView() {
    initToolBar();
    initStatusObservers();
    setupRecyclerView();
    loadInitialData();
  }

  private void setupRecyclerView() {
    LinearLayoutManager llmFollow = new LinearLayoutManager(this);
    ((ActivityCommonLanguageBinding) mBinding).revCommonLanguage.setLayoutManager(llmFollow);
    adapter = new CommonLanguageAdapter(presenter);
    ((ActivityCommonLanguageBinding) mBinding).revCommonLanguage.setAdapter(adapter);
  }


  private void loadInitialData() {
    // Passes this screen and the category string; WriteFollowActivity sends one of two category
    // literals here.
    presenter.init(this, getIntent().getStringExtra("KEY_TYPE"));
    presenter.doMainBusiness();
  }

  private void initStatusObservers() {
    views = new ArrayList<>();
    views.add(((ActivityCommonLanguageBinding) mBinding).revCommonLanguage);
    errorView = new ErrorHandleView(this);
    presenter.getApiStatusLv().observe(this, new Observer<ApiStatus>() {
      @Override
      public void onChanged(ApiStatus apiStatus) {
        // Only non-success codes reach the error view; a success status leaves it untouched.
        if (!ApiStatus.TYPE.getSUCCESS().equals(apiStatus.getCode())) {
          errorView.bindApiStatus(apiStatus);
        }
      }
    });
    registerApiObs(((ActivityCommonLanguageBinding) mBinding).root, views, errorView,
      presenter.getApiStatusLv());

    errorView.setRetryListener(new ErrorHandleView.RetryListener() {
      @Override
      public void onRetry() {
        // Retry reruns the whole main load, not just the last filtered request.
        presenter.doMainBusiness();
      }
    });
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_common_language;
  }

  public CommonLanguageViewModel getPresenter() {
    return presenter;
  }

  @Override
  public void inject() {
    getMActivityComponent().inject(this);
  }

  /**
   * Position of the current category in the popup; starts at the first entry and is handed back to
   * MenuPopup on each open.
   */
  private int selectedIndex = 0;

  public void clickEvent(View view) {
    switch (view.getId()) {
      case R.id.tv_common_language_type:
        // The popup opens only after publicContent has loaded; earlier taps do nothing.
        if (presenter.publicContent != null) {
          new MenuPopup<ArrayList<String>>(this, presenter.getTypeNames(),
              selectedIndex, ((ActivityCommonLanguageBinding) mBinding).tvCommonLanguage, 1) {
            @Override
            public void onPrimaryItemSelected(View view, int index) {
              // The same index picks the display name from getTypeNames() and the config id from
              // getTypeList(), so both lists are expected in the same order; e.g. index 2 sets the
              // filter to the third name and contentType to the third type's id before reloading.
              selectedIndex = index;
              presenter.categoryFilter.set(presenter.getTypeNames().get(index));
              presenter.contentType = presenter.publicContent.getTypeList().get(index).getConfigId();
              presenter.loadFollowContents();
            }

            @Override
            public void onSecondaryItemSelected(View view, int position) {

            }

          };
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void apiErrorHandle(ApiStatus apiStatus) {
    AppUtils.showToast(apiStatus.getMessage());
    // Shows the message as a toast, then hands the same root, views and error view used at
    // registration to setReplaceView.
    setReplaceView(((ActivityCommonLanguageBinding) mBinding).root, views, errorView, presenter.getApiStatusLv());
  }

  @Override
  public void onSuccess(List<FollowContentBean> followContentBeanList) {
    adapter.replaceItems(followContentBeanList);
  }

  @Override
  public void onContentSelected(String content) {
    // Reuses the launching intent, so its extras go back along with KEY_CONTENT, which
    // WriteFollowActivity reads for request 421.
    getIntent().putExtra("KEY_CONTENT", content);
    setResult(RESULT_OK, getIntent());
    finish();
  }
}
