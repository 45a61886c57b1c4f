package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages and titles come from two parallel lists; titles must be at least as long as fragments.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    /** Counts the calls of setTabs, so a new set's pages get new ids and replace the old ones. */
    private int generation;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // The lists are kept by reference, so later changes to them show through this adapter.
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Starts with no tabs; setTabs supplies them.
     */
    public TabPagerAdapter(FragmentManager fm) {
        this(fm, new ArrayList<Fragment>(), new ArrayList<String>());
    }

    /**
     * Replaces the pages with the given tabs, in order; each tab's arguments go to its fragment.
     */
    public void setTabs(List<TabItem> tabs) {
        fragments.clear();
        titles.clear();
        generation++;
        for (TabItem tab : tabs) {
            if (tab.getArguments() != null) {
                tab.getFragment().setArguments(tab.getArguments());
            }
            fragments.add(tab.getFragment());
            titles.add(tab.getTitle());
        }
        notifyDataSetChanged();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override public long getItemId(int position) {
        return ((long) generation << 32) + position;
    }

    @Override public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * One page: its title, its fragment and the arguments handed to that fragment.
     */
    public static class TabItem {
        private String title;
        private Fragment fragment;
        private Bundle arguments;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public Bundle getArguments() {
            return arguments;
        }

        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }
    }
}
