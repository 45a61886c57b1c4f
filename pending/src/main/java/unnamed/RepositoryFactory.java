package unnamed;

public final class RepositoryFactory implements ProviderFactory {
    private final AppModuleDependency module;

    public RepositoryFactory(AppModuleDependency module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PushSettingController get() {
        // Each get() calls providePushSettingController again. A null result is not allowed for
        // this non-nullable provider.
        return ProviderChecker.checkNotNull(module.providePushSettingController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<PushSettingController> create(AppModuleDependency module) {
        return new RepositoryFactory(module);
    }
}
