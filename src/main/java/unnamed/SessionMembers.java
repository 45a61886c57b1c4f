/*
 * Dagger members injector for AccountMembers that assigns surveyApi from its provider on every
 * injectMembers call, after rejecting a null instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SessionMembers implements MembersInjector<AccountMembers> {
  private final Provider<SurveyApi> surveyApiProvider;

  public SessionMembers(Provider<SurveyApi> surveyApiProvider) {
    assert surveyApiProvider != null;
    this.surveyApiProvider = surveyApiProvider;
  }

  public static MembersInjector<AccountMembers> create(
      Provider<SurveyApi> surveyApiProvider) {
    return new SessionMembers(surveyApiProvider);
  }

  @Override
  public void injectMembers(AccountMembers instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every survey method in AccountMembers dereferences this field, so it must be set before they
    // run.
    instance.surveyApi = surveyApiProvider.get();
  }

}
