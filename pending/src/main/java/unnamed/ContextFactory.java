package unnamed;

import android.content.Context;

public final class ContextFactory implements ProviderFactory{
    private final AppModuleDependency module;

    public ContextFactory(AppModuleDependency module){
        assert module != null;
        this.module = module;
    }

    @Override public Context get() {
        // provideContext is called again on each get(). Its result must not be null, as the check
        // message states.
        return ProviderChecker.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<Context> create(AppModuleDependency module) {
        return new ContextFactory(module);
    }
}
