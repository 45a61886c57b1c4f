/*
 * Supplies PushSettingController from AppModuleDependency and rejects null with a
 * NullPointerException. DaggerAppComponent uses it unwrapped, so every get calls the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {
    private final AppModuleDependency module;

    public RepositoryFactory(AppModuleDependency module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PushSettingController get() {
        return Preconditions.checkNotNull(module.providePushSettingController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushSettingController> create(AppModuleDependency module) {
        return new RepositoryFactory(module);
    }
}
