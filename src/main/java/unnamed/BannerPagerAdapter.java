package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * The pager adapter of the image pagers (banners, the guide, house and photo previews): each
 * subclass gives its pages, adding a view to the container per page and removing it again.
 */
public abstract class BannerPagerAdapter extends PagerAdapter {
}
