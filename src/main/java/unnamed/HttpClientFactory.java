/*
 * Supplies PropertyDetailApi by calling AppModule2.providePropertyDetailApi on each get, and a
 * null result throws NullPointerException. Both the activity and the fragment components use it
 * for house-details presenters.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory{
    private final AppModule2 module;

    public HttpClientFactory(AppModule2 module){
        assert module != null;
        this.module = module;
    }

    @Override public PropertyDetailApi get() {
        return Preconditions.checkNotNull(module.providePropertyDetailApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertyDetailApi> create(AppModule2 module) {
        return new HttpClientFactory(module);
    }
}
