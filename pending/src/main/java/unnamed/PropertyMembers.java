package unnamed;

public final class PropertyMembers implements ProviderFactory<PushSettingController> {
  private final MembersInjector<PushSettingController> membersInjector;

  public PropertyMembers(MembersInjector<PushSettingController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new PushSettingController with the no-argument constructor. It then passes
   * that controller and membersInjector to ContextProvider.injectMembers.
   */
  @Override
  public PushSettingController get() {
    return ContextProvider.injectMembers(
        membersInjector,
        new PushSettingController());
  }

  public static ProviderFactory<PushSettingController> create(
      MembersInjector<PushSettingController> membersInjector) {
    return new PropertyMembers(membersInjector);
  }

}
