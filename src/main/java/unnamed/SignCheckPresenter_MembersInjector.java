/*
 * Dagger members injector that sets AttendanceCheckModel's checkDP field from an
 * AttendancePresenter provider. It is used by SignCheckPresenter_Factory after construction.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SignCheckPresenter_MembersInjector implements MembersInjector<AttendanceCheckModel> {
  private final Provider<AttendancePresenter> repoProvider;

  public SignCheckPresenter_MembersInjector(Provider<AttendancePresenter> repoProvider) {  
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<AttendanceCheckModel> create(Provider<AttendancePresenter> repoProvider) {  
      return new SignCheckPresenter_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(AttendanceCheckModel instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call on each injection; sharing depends on the provider's scope.
    instance.checkDP = repoProvider.get();
  }
}
