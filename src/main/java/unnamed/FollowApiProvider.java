/*
 * Dagger factory that hands out the FollowApi built by AppModule2. Each get() asks the module
 * again, and Preconditions.checkNotNull turns a null from the module into a NullPointerException
 * carrying the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowApiProvider implements Factory {
    private final AppModule2 module;

    @Override
    public Object get() {
        return provideFollowApi();
    }

    public FollowApiProvider(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public FollowApi provideFollowApi() {
        return Preconditions.checkNotNull(module.provideFollowApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowApi> create(AppModule2 module) {
        return new FollowApiProvider(module);
    }
}
