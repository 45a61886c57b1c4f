/*
 * Dagger members injector that sets the pushPresenter field of an AssistantApplication to a
 * PushSettingController from the given Provider. injectMembers delegates to injectApplication,
 * which calls provider.get() on each injection.
 */
package unnamed;

import com.welvilia.assistant.view.AssistantApplication;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AssistantApplicationMembersInjector implements MembersInjector<AssistantApplication> {
  private final Provider<PushSettingController> provider;

  @Override
  public void injectMembers(AssistantApplication object) {
    injectApplication(object);
  }

  public AssistantApplicationMembersInjector(Provider<PushSettingController> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AssistantApplication> create(Provider<PushSettingController> provider) {  
    return new AssistantApplicationMembersInjector(provider);
  }

  public void injectApplication(AssistantApplication instance) {  
    // A null target throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.pushPresenter = provider.get();
    }
  }
}
