/*
 * Presenter holding three injected services and shared paging values; inject() requests the member
 * injection that LoaderMembers performs.
 */
package unnamed;

import javax.inject.Inject;

public class ListMembers extends BasePresenter {
    @Inject
    ApiService apiService;
    @Inject
    ManagementDataLoader dataLoader;
    @Inject
    CommonApi commonApi;
    /**
     * These paging values are static, so all instances share them and see each other's changes.
     */
    public static int pageIndex = 1;
    public static int startPage = 1;
    public static int pageSize = 10;

    @Override
    public void inject() {
        getComponent().inject(this);
    }

}
