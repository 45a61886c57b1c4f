/*
 * Supplies management options from the static AppUtils.manageOption cache when it is set.
 * Otherwise it fetches them through ManagementDataLoader and caches the result for later calls.
 */
package unnamed;

import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.params.ErrorInfo;

public class ManageOptionLoader {
    public void loadManageOption(final ManageOptionListener listener, final ErrorCallback2 callback) {
        if (AppUtils.manageOption != null) {
            listener.onManageOptionLoaded(AppUtils.manageOption);
        } else {
            fetchManageOption(listener, callback);
        }
    }

    /**
     * 拉取参数选项
     */
    public void fetchManageOption(final ManageOptionListener listener, final ErrorCallback2 callback) {
        ManagementDataLoader loader = new ManagementDataLoader();
        loader.getAllManagementOptions(new ResponseCallback<ManageOptionBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ManageOptionBean manageOption) {
                // Caching before notifying lets any later load answer from memory instead of
                // fetching again.
                AppUtils.manageOption = manageOption;
                listener.onManageOptionLoaded(manageOption);
            }

            @Override
            public void onEmpty(String message) {

            }

            @Override
            public void onError(ErrorInfo info) {
                // With a null callback, load errors are dropped.
                if (callback != null)
                    callback.onError(info);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public interface ErrorCallback2{
        void onError(ErrorInfo info);
    }
}
