/*
 * Dagger factory whose get returns AppModule2.provideMessageRepository(), calling the module on
 * every request without caching. Preconditions.checkNotNull rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageRepositoryProvider implements Factory {
    private final AppModule2 module;

    @Override
    public Object get() {
        return provideMessageRepository();
    }

    public MessageRepositoryProvider(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    public MessageRepository provideMessageRepository() {
        return Preconditions.checkNotNull(module.provideMessageRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageRepository> create(AppModule2 module) {
        return new MessageRepositoryProvider(module);
    }
}
