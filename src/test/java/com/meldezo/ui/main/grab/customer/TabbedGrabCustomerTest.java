/*
 * Builds GrabCustomerActivity directly, switches to the second tab, and checks that the pager
 * follows and that its page was created with the rent house type in its arguments.
 */
package com.meldezo.ui.main.grab.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.newapi.common.enums.HouseTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The tabbed grab-customer screen: its two tabs, each page told its house type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class TabbedGrabCustomerTest {

    @Test
    public void rentTabShowsThePageForRentRequests() {
        GrabCustomerActivity screen = Robolectric.buildActivity(GrabCustomerActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals("求购", tabs.getTabAt(0).getText().toString());
        assertEquals("求租", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Tab selection reaches the pager through the main looper, so the queue is run before the
        // pager is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, pager.getCurrentItem());
        // instantiateItem hands back the page for position 1; its non-null view shows onCreateView
        // has run.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertNotNull(page.getView());
        // Each page reads its house type from its arguments under the enum's class name; tab 1
        // gets RENT.
        assertEquals(HouseTypeEnum.RENT, page.getArguments().getSerializable(HouseTypeEnum.class.getName()));
    }
}
