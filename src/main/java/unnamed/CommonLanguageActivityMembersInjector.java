/*
 * Dagger members injector that fills a CommonLanguageActivity's dialog helper and presenter
 * fields. It asks each of its two providers for a value on every injectMembers call.
 */
package unnamed;

import com.welvilia.assistant.view.writefollow.CommonLanguageActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CommonLanguageActivityMembersInjector implements MembersInjector<CommonLanguageActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;

  private final Provider<CommonLanguageViewModel> modelProvider;

  public CommonLanguageActivityMembersInjector(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<CommonLanguageViewModel> modelProvider) {  
    // These checks run only when JVM assertions are enabled, so without them a null provider is
    // stored and is first used in injectMembers.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CommonLanguageActivity> create(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<CommonLanguageViewModel> modelProvider) {
    return new CommonLanguageActivityMembersInjector(dialogHelperProvider, modelProvider);
  }

  @Override
  public void injectMembers(CommonLanguageActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogHelper = dialogHelperProvider.get();
    instance.presenter = modelProvider.get();
  }
}
