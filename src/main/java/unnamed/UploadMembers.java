/*
 * Injects the photo-upload activity's two fields, the progress-dialog controller and the
 * UploadHolder presenter, with one get call on each provider per injection.
 */
package unnamed;

import com.welvilia.assistant.view.housedetails.UploadPhotoActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the upload screen's dialog helper and presenter fields from their providers.
 */
public final class UploadMembers implements MembersInjector<UploadPhotoActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;
  private final Provider<UploadHolder> presenterProvider;

  public UploadMembers(Provider<ProgressDialogController> dialogHelperProvider,
      Provider<UploadHolder> presenterProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails later, at injectMembers.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadPhotoActivity> create(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<UploadHolder> presenterProvider) {
    return new UploadMembers(dialogHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UploadPhotoActivity instance) {
    // A null activity fails at once with a clear message, before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogHelper = dialogHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
