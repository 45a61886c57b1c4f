package unnamed;

public final class ServiceFactory implements ProviderFactory {
    private final AppModule2 module;

    public ServiceFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PropertyPhotoApi get() {
        // This calls providePropertyPhotoApi on every get(). A null result is not allowed for this
        // provider.
        return ProviderChecker.checkNotNull(module.providePropertyPhotoApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<PropertyPhotoApi> create(AppModule2 module) {
        return new ServiceFactory(module);
    }
}
