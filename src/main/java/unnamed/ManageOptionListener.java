/*
 * Receives the ManageOptionBean that AppUtils.loadManageOption delivers.
 */
package unnamed;

import com.welvilia.data.bean.ManageOptionBean;

public interface ManageOptionListener {
    void onManageOptionLoaded(ManageOptionBean manageOption);
}
