/*
 * Dagger members injector for ChatMembers that assigns followApi from its provider on each
 * injectMembers call and rejects a null instance with NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ClientFactory implements MembersInjector<ChatMembers> {
  private final Provider<FollowApi> followApiProvider;

  public ClientFactory(Provider<FollowApi> followApiProvider) {
    assert followApiProvider != null;
    this.followApiProvider = followApiProvider;
  }

  public static MembersInjector<ChatMembers> create(Provider<FollowApi> followApiProvider) {
    return new ClientFactory(followApiProvider);
  }

  @Override
  public void injectMembers(ChatMembers instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ChatMembers.inject() does nothing, so this assignment is what makes followApi usable.
    instance.followApi = followApiProvider.get();
  }

}
