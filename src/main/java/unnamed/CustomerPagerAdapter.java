package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldezo.base.BaseFragment;
import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab pages of the customer screens. On the customer detail the pages are, in order, the grabbed
 * requests (已抢客户), the grabbed listings (已抢房源) and the calls (通话记录): setDetail hands each
 * its part of a loaded detail and builds its view again.
 */
public class CustomerPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();

    public CustomerPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        this(fm, fragments);
        this.titles = titles;
    }

    public CustomerPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setDetail(GetCustomerDetailResponse detail) {
        for (int i = 0; i < fragments.size(); i++) {
            Bundle args = new Bundle();
            if (i == 0) {
                args.putSerializable("KEY_DATA_BUY", detail.getHouseReqList());
            } else if (i == 1) {
                args.putSerializable("KEY_DATA_PUBLISH", detail.getPublishList());
            } else {
                args.putSerializable("KEY_DATA_CALL", detail.getCallLogList());
            }
            Fragment fragment = fragments.get(i);
            ((BaseFragment) fragment).initData(args);
            // A page already shown builds its view again from the new lists.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragmentManager.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
