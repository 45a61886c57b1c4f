/*
 * Dagger factory for ChatMembers: get() creates the presenter with its no-argument constructor and
 * passes it through the held members injector, so the returned instance has its injected fields
 * set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class ClientMembers implements Factory<ChatMembers> {
  private final MembersInjector<ChatMembers> membersInjector;

  public ClientMembers(MembersInjector<ChatMembers> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatMembers get() {
    // A new instance is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChatMembers());
  }

  public static Factory<ChatMembers> create(
      MembersInjector<ChatMembers> membersInjector) {
    return new ClientMembers(membersInjector);
  }

}
