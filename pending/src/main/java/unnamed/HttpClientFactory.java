package unnamed;

public final class HttpClientFactory implements ProviderFactory{
    private final AppModule2 module;

    public HttpClientFactory(AppModule2 module){
        assert module != null;
        this.module = module;
    }

    @Override public PropertyDetailApi get() {
        // This calls providePropertyDetailApi on every get(). A null result is not allowed for
        // this provider.
        return ProviderChecker.checkNotNull(module.providePropertyDetailApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<PropertyDetailApi> create(AppModule2 module) {
        return new HttpClientFactory(module);
    }
}
