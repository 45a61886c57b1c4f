/*
 * Dagger factory for HouseDetailsPresenter. Each get builds a new presenter through constructor
 * injection with a PropertyDetailApi from the provider, then runs the members injector on it
 * before returning it.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class HouseDetailsPresenterProvider implements Factory {
    private final MembersInjector<HouseDetailsPresenter> presenterInjector;
    private final Provider<PropertyDetailApi> houseDetailRepositoryProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public HouseDetailsPresenterProvider(MembersInjector<HouseDetailsPresenter> presenterInjector, Provider<PropertyDetailApi> houseDetailRepositoryProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert houseDetailRepositoryProvider != null;
        this.houseDetailRepositoryProvider = houseDetailRepositoryProvider;
    }

    public HouseDetailsPresenter providePresenter() {
        // MembersInjectors.injectMembers runs the injector and returns the same instance.
        // houseDetailRepository is therefore assigned twice, first by the constructor and then by
        // the injector, each time with its own provider get call.
        return MembersInjectors.injectMembers(presenterInjector, new HouseDetailsPresenter(houseDetailRepositoryProvider.get()));
    }

    public static Factory<HouseDetailsPresenter> create(MembersInjector<HouseDetailsPresenter> presenterInjector, Provider<PropertyDetailApi> houseDetailRepositoryProvider) {
        return new HouseDetailsPresenterProvider(presenterInjector, houseDetailRepositoryProvider);
    }
}
