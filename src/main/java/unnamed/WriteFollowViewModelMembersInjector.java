/*
 * Dagger members injector that sets a WriteFollowViewModel's repository field, with a fresh
 * provider lookup on each injection.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class WriteFollowViewModelMembersInjector implements MembersInjector<WriteFollowViewModel> {
  private final Provider<ChatMembers> repositoryProvider;

  public WriteFollowViewModelMembersInjector(Provider<ChatMembers> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WriteFollowViewModel> create(Provider<ChatMembers> repositoryProvider) {
    return new WriteFollowViewModelMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WriteFollowViewModel instance) {
    if (instance == null) {
      // A null target fails immediately with a message, and the provider is not called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
