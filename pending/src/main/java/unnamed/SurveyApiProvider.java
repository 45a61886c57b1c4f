package unnamed;

public final class SurveyApiProvider implements ProviderFactory {
    private final AppModule2 module;

    @Override
    public Object get() {
        return provideSurveyApi();
    }

    public SurveyApiProvider(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public SurveyApi provideSurveyApi() {
        // Throws with the given message if the module returns null, so callers never receive a
        // null SurveyApi.
        return ProviderChecker.checkNotNull(module.provideSurveyApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<SurveyApi> create(AppModule2 module) {
        return new SurveyApiProvider(module);
    }
}
