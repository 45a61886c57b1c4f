/*
 * Dagger members injector that sets a CommonLanguageViewModel's repository field, asking the
 * provider for a value on every injection.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CommonLanguageViewModelMembersInjector implements MembersInjector<CommonLanguageViewModel> {
  private final Provider<ChatMembers> repositoryProvider;

  public CommonLanguageViewModelMembersInjector(Provider<ChatMembers> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommonLanguageViewModel> create(Provider<ChatMembers> repositoryProvider) {
    return new CommonLanguageViewModelMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommonLanguageViewModel instance) {
    if (instance == null) {
      // A null target fails at once with a message, before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
