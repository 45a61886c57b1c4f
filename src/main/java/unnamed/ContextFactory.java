/*
 * Supplies the Context from AppModuleDependency.provideContext and rejects null with a
 * NullPointerException. The assert in the constructor runs only when assertions are enabled.
 * DaggerAppComponent wraps this factory in DoubleCheck.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory{
    private final AppModuleDependency module;

    public ContextFactory(AppModuleDependency module){
        assert module != null;
        this.module = module;
    }

    @Override public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModuleDependency module) {
        return new ContextFactory(module);
    }
}
