/*
 * Dagger factory that returns AppModule2.provideMachineApi() on every get, calling the module each
 * time. Preconditions.checkNotNull throws a NullPointerException with the given message if the
 * module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MachineApiProvider implements Factory {
    private final AppModule2 module;

    @Override
    public Object get() {
        return provideMachineApi();
    }

    public MachineApiProvider(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public MachineApi provideMachineApi() {
        return Preconditions.checkNotNull(module.provideMachineApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MachineApi> create(AppModule2 module) {
        return new MachineApiProvider(module);
    }
}
