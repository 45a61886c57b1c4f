package unnamed;

public final class SignCheckPresenter_Factory implements ProviderFactory<AttendanceCheckModel> {
  private final MembersInjector<AttendanceCheckModel> membersInjector;

  public SignCheckPresenter_Factory(MembersInjector<AttendanceCheckModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public AttendanceCheckModel get() {  
    return ContextProvider.injectMembers(membersInjector, new AttendanceCheckModel());
  }

  public static ProviderFactory<AttendanceCheckModel> create(MembersInjector<AttendanceCheckModel> membersInjector) {  
    return new SignCheckPresenter_Factory(membersInjector);
  }
}
