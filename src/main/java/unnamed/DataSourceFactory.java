/*
 * Supplies PropertyApi by calling AppModule2.providePropertyApi on each get and rejecting null
 * with a NullPointerException. DaggerFragmentComponent passes it to the house resource presenter
 * injector.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory {
    private final AppModule2 module;

    public DataSourceFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PropertyApi get() {
        return Preconditions.checkNotNull(module.providePropertyApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertyApi> create(AppModule2 module) {
        return new DataSourceFactory(module);
    }
}
