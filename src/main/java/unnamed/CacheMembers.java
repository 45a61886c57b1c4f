/*
 * Dagger members injector for DetailMembers that fills its two API fields, inspectionApi and
 * commonApi, from separate providers. A null instance is rejected with NullPointerException before
 * either provider is asked.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CacheMembers implements MembersInjector<DetailMembers> {
  private final Provider<InspectionApi> inspectionApiProvider;
  private final Provider<CommonApi> commonApiProvider;

  public CacheMembers(Provider<InspectionApi> inspectionApiProvider,
      Provider<CommonApi> commonApiProvider) {
    assert inspectionApiProvider != null;
    this.inspectionApiProvider = inspectionApiProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<DetailMembers> create(
      Provider<InspectionApi> inspectionApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new CacheMembers(inspectionApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(DetailMembers instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The zipped department loaders in DetailMembers use both fields together, so both are
    // assigned on each injection.
    instance.inspectionApi = inspectionApiProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

}
