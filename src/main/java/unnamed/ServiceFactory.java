/*
 * Supplies PropertyPhotoApi by calling AppModule2.providePropertyPhotoApi on each get and
 * rejecting null with a NullPointerException. DaggerActivityComponent feeds it to the photo
 * uploader.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory {
    private final AppModule2 module;

    public ServiceFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PropertyPhotoApi get() {
        return Preconditions.checkNotNull(module.providePropertyPhotoApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertyPhotoApi> create(AppModule2 module) {
        return new ServiceFactory(module);
    }
}
