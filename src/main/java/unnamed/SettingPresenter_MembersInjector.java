/*
 * Dagger members injector that sets PushSettingPresenter's pushDataProvider field from a
 * PushSettingController provider. It is used by SettingPresenter_Factory after construction.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SettingPresenter_MembersInjector implements MembersInjector<PushSettingPresenter> {
  private final Provider<PushSettingController> repoProvider;

  public SettingPresenter_MembersInjector(Provider<PushSettingController> repoProvider) {  
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PushSettingPresenter> create(Provider<PushSettingController> repoProvider) {  
      return new SettingPresenter_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PushSettingPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call on each injection; sharing depends on the provider's scope.
    instance.pushDataProvider = repoProvider.get();
  }
}
