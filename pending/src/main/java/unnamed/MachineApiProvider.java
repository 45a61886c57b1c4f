package unnamed;

public final class MachineApiProvider implements ProviderFactory {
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
        // Throws with the given message if the module returns null, so callers never receive a
        // null MachineApi.
        return ProviderChecker.checkNotNull(module.provideMachineApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<MachineApi> create(AppModule2 module) {
        return new MachineApiProvider(module);
    }
}
