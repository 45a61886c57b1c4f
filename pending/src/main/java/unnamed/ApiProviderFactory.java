package unnamed;

import javax.inject.Provider;

public final class ApiProviderFactory implements ProviderFactory<AttendancePresenter> {
  private final MembersInjector<AttendancePresenter> membersInjector;

  private final Provider<AttendanceApi> attendanceApiProvider;

  public ApiProviderFactory(MembersInjector<AttendancePresenter> membersInjector,
      Provider<AttendanceApi> attendanceApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert attendanceApiProvider != null;
    this.attendanceApiProvider = attendanceApiProvider;
  }

  @Override
  public AttendancePresenter get() {
    return ContextProvider.injectMembers(
        membersInjector,
        new AttendancePresenter(attendanceApiProvider.get()));
  }

  public static ProviderFactory<AttendancePresenter> create(
      MembersInjector<AttendancePresenter> membersInjector,
      Provider<AttendanceApi> attendanceApiProvider) {
    return new ApiProviderFactory(membersInjector, attendanceApiProvider);
  }

}
