package unnamed;

public final class ConfigFactory implements ProviderFactory{
    private final AppModule2 module;

    public ConfigFactory(AppModule2 module){
        assert module != null;
        this.module = module;
    }

    @Override public Api get() {
        // This calls provideApi on every get(). A null result is not allowed for this non-nullable
        // provider.
        return ProviderChecker.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<Api> create(AppModule2 module) {
        return new ConfigFactory(module);
    }
}
