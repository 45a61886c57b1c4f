/*
 * Dagger members injector that fills SignCheckActivity's dialog-helper and signCheckModel fields
 * from two providers. create builds it, and injectMembers calls each provider's get once per
 * injection. Whether instances are shared therefore depends on how the providers are scoped.
 */
package unnamed;

import com.welvilia.assistant.view.signcheck.SignCheckActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SignCheckActivity_MembersInjector implements MembersInjector<SignCheckActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;
  private final Provider<AttendanceCheckModel> presenterProvider;

  public SignCheckActivity_MembersInjector(Provider<ProgressDialogController> dialogHelperProvider, Provider<AttendanceCheckModel> presenterProvider) {  
    // Asserts run only when JVM assertions are enabled; otherwise a null provider fails only at
    // injection time.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignCheckActivity> create(Provider<ProgressDialogController> dialogHelperProvider, Provider<AttendanceCheckModel> presenterProvider) {  
      return new SignCheckActivity_MembersInjector(dialogHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignCheckActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogHelper = dialogHelperProvider.get();
    // The field is typed by the model, while the provider is named for a presenter; the types
    // shown are what matter.
    instance.signCheckModel = presenterProvider.get();
  }
}
