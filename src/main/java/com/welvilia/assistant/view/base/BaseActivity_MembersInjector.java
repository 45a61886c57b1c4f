/*
 * Dagger members injector for BaseActivity, built around a provider of ProgressDialogController.
 * Each injectMembers call rejects a null activity and then sets the activity's mDialogHelper field
 * to the value of the provider's get().
 */
package com.welvilia.assistant.view.base;

import javax.inject.Provider;

import unnamed.ProgressDialogController;
import android.databinding.ViewDataBinding;
import dagger.MembersInjector;

public final class BaseActivity_MembersInjector<T extends ViewDataBinding, E extends BaseModelImpl>
    implements MembersInjector<BaseActivity<T, E>> {
  private final Provider<ProgressDialogController> mDialogHelperProvider;

  public BaseActivity_MembersInjector(Provider<ProgressDialogController> mDialogHelperProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider is not caught
    // here and surfaces in injectMembers instead.
    assert mDialogHelperProvider != null;
    this.mDialogHelperProvider = mDialogHelperProvider;
  }

  public static <T extends ViewDataBinding, E extends BaseModelImpl> MembersInjector<BaseActivity<T, E>> create(Provider<ProgressDialogController> mDialogHelperProvider) {  
      return new BaseActivity_MembersInjector<T, E>(mDialogHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, E> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogHelper = mDialogHelperProvider.get();
  }
}
