/*
 * Fills the two injected fields of a HouseDetailsViewModel from their providers, as a dagger
 * MembersInjector. HouseDetailsViewModel_Factory pairs it with each newly built view model.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HouseDetailsViewModel_MembersInjector implements MembersInjector {
  @Override
  public final void injectMembers(Object object) {
    // The raw Object is cast, so passing anything other than a HouseDetailsViewModel throws
    // ClassCastException.
    injectFields((HouseDetailsViewModel)object);
  }

  private final Provider<HouseDetailsPresenter> houseRepositoryProvider;
  private final Provider<ManagementDataLoader> commonRepositoryProvider;

  public HouseDetailsViewModel_MembersInjector(Provider<HouseDetailsPresenter> houseRepositoryProvider, Provider<ManagementDataLoader> commonRepositoryProvider) {
    assert houseRepositoryProvider != null;
    this.houseRepositoryProvider = houseRepositoryProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static MembersInjector<HouseDetailsViewModel> create(Provider<HouseDetailsPresenter> houseRepositoryProvider, Provider<ManagementDataLoader> commonRepositoryProvider) {
    return new HouseDetailsViewModel_MembersInjector(houseRepositoryProvider, commonRepositoryProvider);
  }

  public final void injectFields(HouseDetailsViewModel instance) {
    // A null instance is rejected first. Each call then asks both providers again and stores
    // whatever they return.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.houseRepository = houseRepositoryProvider.get();
    instance.commonRepository = commonRepositoryProvider.get();
  }
}
