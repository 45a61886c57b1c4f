/*
 * Sets UploadHolder's two @Inject fields, the photo uploader and the loader of the photo
 * categories, from their providers each time injectMembers runs.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the two injected fields of the photo-upload model: the uploader and the management data
 * loader (photo categories).
 */
public final class UploadModel implements MembersInjector<UploadHolder> {
  private final Provider<PhotoUploader> uploadRepositoryProvider;
  private final Provider<ManagementDataLoader> commonRepositoryProvider;

  public UploadModel(Provider<PhotoUploader> uploadRepositoryProvider,
      Provider<ManagementDataLoader> commonRepositoryProvider) {
    // Enforced only when assertions are enabled. Without them, a null provider surfaces only as a
    // NullPointerException inside injectMembers.
    assert uploadRepositoryProvider != null;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static MembersInjector<UploadHolder> create(Provider<PhotoUploader> uploadRepositoryProvider,
      Provider<ManagementDataLoader> commonRepositoryProvider) {
    return new UploadModel(uploadRepositoryProvider, commonRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-private in UploadHolder, so this injector has to live in the same
    // package to write them.
    instance.uploadRepository = uploadRepositoryProvider.get();
    instance.commonRepository = commonRepositoryProvider.get();
  }
}
