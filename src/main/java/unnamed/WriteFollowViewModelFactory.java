/*
 * Dagger factory that builds a new WriteFollowViewModel on every get() and injects its repository
 * before returning it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class WriteFollowViewModelFactory implements Factory<WriteFollowViewModel> {
  private final MembersInjector<WriteFollowViewModel> membersInjector;

  public WriteFollowViewModelFactory(MembersInjector<WriteFollowViewModel> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WriteFollowViewModel get() {  
    // Direct construction means each call returns a distinct instance, never a shared one.
    return MembersInjectors.injectMembers(membersInjector, new WriteFollowViewModel());
  }

  public static Factory<WriteFollowViewModel> create(
      MembersInjector<WriteFollowViewModel> membersInjector) {
    return new WriteFollowViewModelFactory(membersInjector);
  }
}
