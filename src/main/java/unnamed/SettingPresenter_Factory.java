/*
 * Dagger factory that creates a fresh PushSettingPresenter on each get with the no-arg
 * constructor. It then passes the presenter through the members injector so its fields are filled
 * before return.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class SettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private final MembersInjector<PushSettingPresenter> membersInjector;

  public SettingPresenter_Factory(MembersInjector<PushSettingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public PushSettingPresenter get() {  
    // Runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new PushSettingPresenter());
  }

  public static Factory<PushSettingPresenter> create(MembersInjector<PushSettingPresenter> membersInjector) {  
    return new SettingPresenter_Factory(membersInjector);
  }
}
