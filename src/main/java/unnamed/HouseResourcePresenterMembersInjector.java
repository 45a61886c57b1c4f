/*
 * Dagger members injector for HouseResourcePresenter. After rejecting a null instance with a
 * NullPointerException, inject fills houseRepository, systemRepository and requestHelper in that
 * order, with one get from each provider per call. injectMembers casts its Object target, so any
 * other type fails with ClassCastException. The constructor's null checks are Java asserts, active
 * only when the JVM runs with assertions enabled; otherwise a null provider surfaces only at
 * injection time.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HouseResourcePresenterMembersInjector implements MembersInjector {
    private final Provider<PropertyApi> houseRepositoryProvider;
    private final Provider<CommonApi> systemRepositoryProvider;
    private final Provider<ManagementDataLoader> requestHelperProvider;

    @Override
    public void injectMembers(Object target) {
        inject((HouseResourcePresenter) target);
    }

    public HouseResourcePresenterMembersInjector(Provider<PropertyApi> houseRepositoryProvider, Provider<CommonApi> systemRepositoryProvider, Provider<ManagementDataLoader> requestHelperProvider) {
        assert houseRepositoryProvider != null;
        this.houseRepositoryProvider = houseRepositoryProvider;
        assert systemRepositoryProvider != null;
        this.systemRepositoryProvider = systemRepositoryProvider;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
    }

    public static MembersInjector<HouseResourcePresenter> create(Provider<PropertyApi> houseRepositoryProvider, Provider<CommonApi> systemRepositoryProvider, Provider<ManagementDataLoader> requestHelperProvider) {
        return new HouseResourcePresenterMembersInjector(houseRepositoryProvider, systemRepositoryProvider, requestHelperProvider);
    }

    public void inject(HouseResourcePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.houseRepository = houseRepositoryProvider.get();
        instance.systemRepository = systemRepositoryProvider.get();
        instance.requestHelper = requestHelperProvider.get();
    }
}
