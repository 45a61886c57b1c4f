/*
 * Dagger factory that creates a new CommonLanguageViewModel on every get() and runs the members
 * injector on it, so the repository field is filled before the instance is returned.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class CommonLanguageViewModelFactory implements Factory<CommonLanguageViewModel> {
  private final MembersInjector<CommonLanguageViewModel> membersInjector;

  public CommonLanguageViewModelFactory(MembersInjector<CommonLanguageViewModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommonLanguageViewModel get() {  
    // The constructor is called directly, so each call yields a distinct, freshly injected
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new CommonLanguageViewModel());
  }

  public static Factory<CommonLanguageViewModel> create(
      MembersInjector<CommonLanguageViewModel> membersInjector) {
    return new CommonLanguageViewModelFactory(membersInjector);
  }
}
