/*
 * Dagger members injector for HouseListPresenter that takes a HouseListApi from its provider and
 * stores it in the presenter's areaRepository field on each injectMembers call. A null instance is
 * rejected with NullPointerException first.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HouseListPresenterMembersInjector implements MembersInjector<HouseListPresenter> {
     private final Provider<HouseListApi> areaRepositoryProvider;


    public HouseListPresenterMembersInjector(Provider<HouseListApi> areaRepositoryProvider) {
        assert areaRepositoryProvider != null;
        this.areaRepositoryProvider = areaRepositoryProvider;
    }

    public static MembersInjector<HouseListPresenter> create(Provider<HouseListApi> areaRepositoryProvider) {
        return new HouseListPresenterMembersInjector(areaRepositoryProvider);
    }

    @Override
    public void injectMembers(HouseListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so sharing of the HouseListApi depends
        // on the provider's scope.
        instance.areaRepository = areaRepositoryProvider.get();
    }

}
