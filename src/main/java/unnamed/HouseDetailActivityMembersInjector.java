/*
 * Dagger members injector that sets the dialog helper and presenter fields of a
 * HouseDetailActivity from two providers. create builds it, and each injectMembers call asks each
 * provider for a fresh value, so repeated injection gets whatever the providers return at that
 * time.
 */
package unnamed;

import com.welvilia.assistant.view.housedetails.HouseDetailActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HouseDetailActivityMembersInjector implements MembersInjector<HouseDetailActivity> {
  private final Provider<ProgressDialogController> dialogHelperProvider;
  private final Provider<HouseDetailsViewModel> presenterProvider;

  public HouseDetailActivityMembersInjector(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<HouseDetailsViewModel> presenterProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and only fails when injectMembers calls get on it.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  public static MembersInjector<HouseDetailActivity> create(
      Provider<ProgressDialogController> dialogHelperProvider,
      Provider<HouseDetailsViewModel> presenterProvider) {  
    return new HouseDetailActivityMembersInjector(dialogHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HouseDetailActivity instance) {  
    // A null activity is rejected with a NullPointerException before either provider is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mDialogHelper = dialogHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
