/*
 * Dagger members injector for PushSettingController that stores a MachineApi from its provider in
 * the pushService field on each injectMembers call, after rejecting a null instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PropertyMembersHolder implements MembersInjector<PushSettingController> {
  private final Provider<MachineApi> pushServiceProvider;

  public PropertyMembersHolder(Provider<MachineApi> pushServiceProvider) {
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<PushSettingController> create(
      Provider<MachineApi> pushServiceProvider) {
    return new PropertyMembersHolder(pushServiceProvider);
  }

  @Override
  public void injectMembers(PushSettingController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether controllers share a MachineApi depends
    // on the provider's scope.
    instance.pushService = pushServiceProvider.get();
  }

}
