/*
 * Dagger members injector for SimpleInjectedFragment: each injectMembers call rejects a null
 * instance and then stores a MessageRepository from its provider in messageRepository.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ReportMembers implements MembersInjector<SimpleInjectedFragment> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ReportMembers(Provider<MessageRepository> messageRepositoryProvider) {
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<SimpleInjectedFragment> create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ReportMembers(messageRepositoryProvider);
  }

  @Override
  public void injectMembers(SimpleInjectedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is how the @Inject field messageRepository in SimpleInjectedFragment gets its value;
    // the provider is asked on every injection.
    instance.messageRepository = messageRepositoryProvider.get();
  }

}
