package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class PropertyMembers implements Factory<PushSettingController> {
  private final MembersInjector<PushSettingController> membersInjector;

  public PropertyMembers(MembersInjector<PushSettingController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new PushSettingController with the no-argument constructor. It then passes
   * that controller and membersInjector to MembersInjectors.injectMembers.
   */
  @Override
  public PushSettingController get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PushSettingController());
  }

  public static Factory<PushSettingController> create(
      MembersInjector<PushSettingController> membersInjector) {
    return new PropertyMembers(membersInjector);
  }

}
