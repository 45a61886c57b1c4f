package unnamed;

public final class ClientMembers implements ProviderFactory<ChatMembers> {
  private final MembersInjector<ChatMembers> membersInjector;

  public ClientMembers(MembersInjector<ChatMembers> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChatMembers get() {
    return ContextProvider.injectMembers(
        membersInjector,
        new ChatMembers());
  }

  public static ProviderFactory<ChatMembers> create(
      MembersInjector<ChatMembers> membersInjector) {
    return new ClientMembers(membersInjector);
  }

}
