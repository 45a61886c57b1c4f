package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory{
    private final AppModule module;

    public ApiServiceFactory(AppModule module){
        assert module != null;
        this.module = module;
    }

    @Override public ProgressDialogController get() {
        // This asks the module on every call. Its provideFragmentManager must not return null, as
        // the check message states.
        return Preconditions.checkNotNull(module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProgressDialogController> create(AppModule module) {
        return new ApiServiceFactory(module);
    }
}
