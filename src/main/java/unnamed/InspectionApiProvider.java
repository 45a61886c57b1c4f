/*
 * Dagger factory delegating each get to AppModule2.provideInspectionApi, so the module is asked
 * anew on every call. Preconditions.checkNotNull turns a null result into a NullPointerException
 * with the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionApiProvider implements Factory {
    private final AppModule2 module;

    @Override
    public Object get() {
        return provideInspectionApi();
    }

    public InspectionApiProvider(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public InspectionApi provideInspectionApi() {
        return Preconditions.checkNotNull(module.provideInspectionApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InspectionApi> create(AppModule2 module) {
        return new InspectionApiProvider(module);
    }
}
