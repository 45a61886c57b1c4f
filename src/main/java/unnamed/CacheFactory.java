/*
 * Supplies HouseListApi by calling AppModule2.provideHouseListApi on every get and rejecting null
 * with a NullPointerException. DaggerFragmentComponent feeds it to the house list presenter
 * injector.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory {
    private final AppModule2 module;

    public CacheFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HouseListApi get() {
        return Preconditions.checkNotNull(module.provideHouseListApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HouseListApi> create(AppModule2 module) {
        return new CacheFactory(module);
    }
}
