/*
 * Dagger members injector for ListMembers that sets apiService, dataLoader and commonApi from
 * three providers. create and the constructor take the providers in the same order. Each
 * injectMembers call rejects a null instance with NullPointerException and then asks each provider
 * once.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LoaderMembers implements MembersInjector<ListMembers> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ManagementDataLoader> dataLoaderProvider;
  private final Provider<CommonApi> commonApiProvider;

  public LoaderMembers(
      Provider<ApiService> apiServiceProvider,
      Provider<ManagementDataLoader> dataLoaderProvider,
      Provider<CommonApi> commonApiProvider) {
    // The asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection time.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataLoaderProvider != null;
    this.dataLoaderProvider = dataLoaderProvider;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<ListMembers> create(
      Provider<ApiService> apiServiceProvider,
      Provider<ManagementDataLoader> dataLoaderProvider,
      Provider<CommonApi> commonApiProvider) {
    return new LoaderMembers(apiServiceProvider, dataLoaderProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(ListMembers instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider yields on this call, so sharing depends on each
    // provider's scope.
    instance.apiService = apiServiceProvider.get();
    instance.dataLoader = dataLoaderProvider.get();
    instance.commonApi = commonApiProvider.get();
  }

}
