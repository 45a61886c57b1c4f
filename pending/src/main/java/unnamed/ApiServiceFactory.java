package unnamed;

public final class ApiServiceFactory implements ProviderFactory{
    private final AppModule module;

    public ApiServiceFactory(AppModule module){
        assert module != null;
        this.module = module;
    }

    @Override public ProgressDialogController get() {
        // This asks the module on every call. Its provideProgressDialog must not return null, as
        // the check message states.
        return ProviderChecker.checkNotNull(module.provideProgressDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<ProgressDialogController> create(AppModule module) {
        return new ApiServiceFactory(module);
    }
}
