/*
 * Callbacks through which each kind of house detail result (details, owners, photos and others)
 * reaches the screen, plus a pair for showing and hiding an apply dialog. The int mode arguments
 * and the showPhotos success flag are passed through from the caller, and their meaning is not
 * defined here.
 */
package unnamed;

import com.welvilia.data.bean.FavoriteBean;
import com.welvilia.data.bean.FollowBody;
import com.welvilia.data.bean.FollowType;
import com.welvilia.data.bean.HouseDetailsBean;
import com.welvilia.data.bean.HouseOwnerList;
import com.welvilia.data.bean.HousePhoto;
import com.welvilia.data.bean.ReturnCallList;
import com.welvilia.data.bean.ShareInfoBean;
import com.welvilia.data.bean.SingleHouseOwner;

import java.util.List;

public interface HouseDetailView {
    void showFollowTypes(List<FollowType> types, FollowBody body, int mode);
    void showDetails(HouseDetailsBean bean);
    void showOwners(HouseOwnerList owners, HouseDetailsBean.HouseDetails details);
    void showPhotos(List<HousePhoto> photos, boolean success);
    void showReturnCall(String text, String rawCall, String anony, ReturnCallList list, int mode);
    void showApplyDialog();
    void hideApplyDialog();

    void showShare(ShareInfoBean shareInfoBean);

    void showOwnerFollow(int mode, SingleHouseOwner owner, List<FollowType> types);

    void showFavorites(List<FavoriteBean> beans);
}
