/*
 * Dagger members injector that fills a WriteFollowActivity's dialog helper and presenter fields.
 * It takes a fresh value from each of its two providers on every injectMembers call.
 */
package unnamed;

import com.welvilia.assistant.view.writefollow.WriteFollowActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class WriteFollowActivityMembersInjector implements MembersInjector<WriteFollowActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;

  private final Provider<WriteFollowViewModel> viewModelProvider;

  public WriteFollowActivityMembersInjector(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<WriteFollowViewModel> viewModelProvider) {  
    // These checks only run with JVM assertions enabled, so without them a null provider is kept
    // and is first used during injection.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WriteFollowActivity> create(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<WriteFollowViewModel> viewModelProvider) {
    return new WriteFollowActivityMembersInjector(dialogHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WriteFollowActivity instance) {
    // A null target throws before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogHelper = dialogHelperProvider.get();
    instance.presenter = viewModelProvider.get();
  }
}
