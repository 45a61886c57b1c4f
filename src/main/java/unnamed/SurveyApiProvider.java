/*
 * Dagger factory returning AppModule2.provideSurveyApi() on each get, asking the module again
 * every time. Preconditions.checkNotNull turns a null result into a NullPointerException with the
 * message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyApiProvider implements Factory {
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
        return Preconditions.checkNotNull(module.provideSurveyApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SurveyApi> create(AppModule2 module) {
        return new SurveyApiProvider(module);
    }
}
