/*
 * Dagger members injector for AttendancePresenter: each injectMembers call takes a value from the
 * ManagementDataLoader provider and stores it in the presenter's commonDataProvider field.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ApiHolderFactory implements MembersInjector<AttendancePresenter> {
  private final Provider<ManagementDataLoader> dataLoaderProvider;

  public ApiHolderFactory(Provider<ManagementDataLoader> dataLoaderProvider) {
    assert dataLoaderProvider != null;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  public static MembersInjector<AttendancePresenter> create(
      Provider<ManagementDataLoader> dataLoaderProvider) {
    return new ApiHolderFactory(dataLoaderProvider);
  }

  @Override
  public void injectMembers(AttendancePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether presenters share one loader
    // depends on the provider's scope.
    instance.commonDataProvider = dataLoaderProvider.get();
  }

}
