/*
 * Dagger factory for AttendancePresenter that builds the presenter with an AttendanceApi from its
 * provider and then runs the members injector over the new instance. On each get(), constructor
 * injection happens first and field injection second.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class ApiProviderFactory implements Factory<AttendancePresenter> {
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
    // Each get() makes a new presenter; MembersInjectors.injectMembers applies membersInjector to
    // it and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AttendancePresenter(attendanceApiProvider.get()));
  }

  public static Factory<AttendancePresenter> create(
      MembersInjector<AttendancePresenter> membersInjector,
      Provider<AttendanceApi> attendanceApiProvider) {
    return new ApiProviderFactory(membersInjector, attendanceApiProvider);
  }

}
