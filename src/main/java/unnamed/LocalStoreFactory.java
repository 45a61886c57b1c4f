/*
 * Supplies CommonApi by calling AppModule2.provideCommonApi on each get and rejecting null with a
 * NullPointerException. Both components share it among several injectors, including the management
 * data loader.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory {
    private final AppModule2 module;

    public LocalStoreFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommonApi get() {
        return Preconditions.checkNotNull(module.provideCommonApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommonApi> create(AppModule2 module) {
        return new LocalStoreFactory(module);
    }
}
