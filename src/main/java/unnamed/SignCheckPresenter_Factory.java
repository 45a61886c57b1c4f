/*
 * Dagger factory that creates a fresh AttendanceCheckModel on each get with the no-arg
 * constructor. It then passes the model through the members injector so its fields are set before
 * return.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class SignCheckPresenter_Factory implements Factory<AttendanceCheckModel> {
  private final MembersInjector<AttendanceCheckModel> membersInjector;

  public SignCheckPresenter_Factory(MembersInjector<AttendanceCheckModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public AttendanceCheckModel get() {  
    // Runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new AttendanceCheckModel());
  }

  public static Factory<AttendanceCheckModel> create(MembersInjector<AttendanceCheckModel> membersInjector) {  
    return new SignCheckPresenter_Factory(membersInjector);
  }
}
