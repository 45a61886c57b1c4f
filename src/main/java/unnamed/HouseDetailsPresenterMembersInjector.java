/*
 * Dagger members injector that fills HouseDetailsPresenter's houseDetailRepository field from its
 * provider. injectMembers casts the target and delegates to inject, so a target of another type
 * fails with ClassCastException. inject rejects a null instance with a NullPointerException and
 * otherwise calls the provider's get once per injection.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HouseDetailsPresenterMembersInjector implements MembersInjector {
    private final Provider<PropertyDetailApi> houseDetailRepositoryProvider;

    @Override
    public void injectMembers(Object target) {
        inject((HouseDetailsPresenter) target);
    }

    public HouseDetailsPresenterMembersInjector(Provider<PropertyDetailApi> houseDetailRepositoryProvider) {
        assert houseDetailRepositoryProvider != null;
        this.houseDetailRepositoryProvider = houseDetailRepositoryProvider;
    }

    public static MembersInjector<HouseDetailsPresenter> create(Provider<PropertyDetailApi> houseDetailRepositoryProvider) {
        return new HouseDetailsPresenterMembersInjector(houseDetailRepositoryProvider);
    }

    public void inject(HouseDetailsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.houseDetailRepository = houseDetailRepositoryProvider.get();
    }
}
