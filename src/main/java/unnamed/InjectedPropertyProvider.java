/*
 * Dagger factory that builds a new PhotoUploader on each get, passing the PropertyPhotoApi from
 * the provider to its constructor. It then runs the PhotoUploader members injector and returns the
 * same instance. The constructor's null checks are Java asserts, which run only with assertions
 * enabled.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class InjectedPropertyProvider implements Factory {
    private final MembersInjector<PhotoUploader> membersInjector;
    private final Provider<PropertyPhotoApi> propertyRepositoryProvider;

    @Override
    public Object get() {
        return provideProperty();
    }

    public InjectedPropertyProvider(MembersInjector<PhotoUploader> membersInjector, Provider<PropertyPhotoApi> propertyRepositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert propertyRepositoryProvider != null;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public PhotoUploader provideProperty() {
        return MembersInjectors.injectMembers(membersInjector, new PhotoUploader(propertyRepositoryProvider.get()));
    }

    public static Factory<PhotoUploader> create(MembersInjector<PhotoUploader> membersInjector, Provider<PropertyPhotoApi> propertyRepositoryProvider) {
        return new InjectedPropertyProvider(membersInjector, propertyRepositoryProvider);
    }
}
