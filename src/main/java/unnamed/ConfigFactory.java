/*
 * Supplies ApiService through AppModule2.provideApi on every get, and a null result throws
 * NullPointerException. DaggerFragmentComponent uses it as apiProvider for the ListMembers
 * injector.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory{
    private final AppModule2 module;

    public ConfigFactory(AppModule2 module){
        assert module != null;
        this.module = module;
    }

    @Override public ApiService get() {
        return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(AppModule2 module) {
        return new ConfigFactory(module);
    }
}
