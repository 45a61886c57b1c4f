/*
 * Dagger members injector that fills PushSettingActivity's dialog-helper and presenter fields from
 * two providers. create builds it, and injectMembers calls each provider's get once per injection.
 * Whether instances are shared therefore depends on how the providers are scoped.
 */
package unnamed;

import com.welvilia.assistant.view.settings.PushSettingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;
  private final Provider<PushSettingPresenter> presenterProvider;

  public PushSettingActivity_MembersInjector(Provider<ProgressDialogController> dialogHelperProvider, Provider<PushSettingPresenter> presenterProvider) {  
    // Asserts run only when JVM assertions are enabled; otherwise a null provider surfaces only
    // when injectMembers calls it.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushSettingActivity> create(Provider<ProgressDialogController> dialogHelperProvider, Provider<PushSettingPresenter> presenterProvider) {  
      return new PushSettingActivity_MembersInjector(dialogHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PushSettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so injecting twice may assign new instances.
    instance.mDialogHelper = dialogHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
