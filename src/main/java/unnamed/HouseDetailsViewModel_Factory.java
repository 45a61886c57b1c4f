package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Each get builds a new view model and passes it, together with the provider, to MembersInjectors.injectMembers, whose
 * result is returned.
 */
public final class HouseDetailsViewModel_Factory implements Factory<HouseDetailsViewModel> {
  private final MembersInjector<HouseDetailsViewModel> provider;

  @Override
  public HouseDetailsViewModel get() {
    return newInstance();
  }

  public HouseDetailsViewModel_Factory(MembersInjector<HouseDetailsViewModel> provider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert provider != null;
    this.provider = provider;
  }

  public HouseDetailsViewModel newInstance() {
    return MembersInjectors.injectMembers(provider, new HouseDetailsViewModel());
  }

  public static Factory<HouseDetailsViewModel> create(MembersInjector<HouseDetailsViewModel> membersInjector) {
    return new HouseDetailsViewModel_Factory(membersInjector);
  }
}
