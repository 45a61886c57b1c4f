/*
 * Dagger members injector that sets a ManagementDataLoader's service field to the CommonApi from
 * its provider, with one get per injection. injectMembers casts the Object target, so a target of
 * another type throws ClassCastException. inject throws NullPointerException for a null instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ManagementDataLoaderMembersInjector implements MembersInjector {
    private final Provider<CommonApi> systemRepositoryProvider;

    @Override
    public void injectMembers(Object target) {
        inject((ManagementDataLoader) target);
    }

    public ManagementDataLoaderMembersInjector(Provider<CommonApi> systemRepositoryProvider) {
        assert systemRepositoryProvider != null;
        this.systemRepositoryProvider = systemRepositoryProvider;
    }

    public static MembersInjector<ManagementDataLoader> create(Provider<CommonApi> systemRepositoryProvider) {
        return new ManagementDataLoaderMembersInjector(systemRepositoryProvider);
    }

    public void inject(ManagementDataLoader instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = systemRepositoryProvider.get();
    }
}
