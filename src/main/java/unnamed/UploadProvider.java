/*
 * Each get makes a fresh UploadHolder, never a cached one, and fills its injected fields with the
 * given members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get builds a new photo-upload model and fills it through the members injector.
 */
public final class UploadProvider implements Factory<UploadHolder> {
  private final MembersInjector<UploadHolder> membersInjector;

  public UploadProvider(MembersInjector<UploadHolder> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadHolder get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, already filled.
    return MembersInjectors.injectMembers(membersInjector, new UploadHolder());
  }

  public static Factory<UploadHolder> create(MembersInjector<UploadHolder> membersInjector) {
    return new UploadProvider(membersInjector);
  }
}
