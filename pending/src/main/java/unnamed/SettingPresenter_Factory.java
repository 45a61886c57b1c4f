package unnamed;

public final class SettingPresenter_Factory implements ProviderFactory<PushSettingPresenter> {
  private final MembersInjector<PushSettingPresenter> membersInjector;

  public SettingPresenter_Factory(MembersInjector<PushSettingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public PushSettingPresenter get() {  
    return ContextProvider.injectMembers(membersInjector, new PushSettingPresenter());
  }

  public static ProviderFactory<PushSettingPresenter> create(MembersInjector<PushSettingPresenter> membersInjector) {  
    return new SettingPresenter_Factory(membersInjector);
  }
}
