package unnamed;

/**
 * Supplies the module's InspectionApi through get(); a null from the module throws here instead of
 * reaching the caller.
 */
public final class InspectionApiProvider implements ProviderFactory {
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
        // Throws with the given message when the module returns null.
        return ProviderChecker.checkNotNull(module.provideInspectionApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<InspectionApi> create(AppModule2 module) {
        return new InspectionApiProvider(module);
    }
}
