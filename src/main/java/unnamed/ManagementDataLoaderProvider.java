/*
 * Dagger factory that creates a fresh ManagementDataLoader with the no-argument constructor on
 * each get. It then runs the members injector, so the service field is set before the instance is
 * returned. Nothing is cached here, so every get yields a new loader.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class ManagementDataLoaderProvider implements Factory {
    private final MembersInjector<ManagementDataLoader> membersInjector;

    @Override
    public Object get() {
        return provideManagementDataLoader();
    }

    public ManagementDataLoaderProvider(MembersInjector<ManagementDataLoader> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ManagementDataLoader provideManagementDataLoader() {
        return MembersInjectors.injectMembers(membersInjector, new ManagementDataLoader());
    }

    public static Factory<ManagementDataLoader> create(MembersInjector<ManagementDataLoader> membersInjector) {
        return new ManagementDataLoaderProvider(membersInjector);
    }
}
