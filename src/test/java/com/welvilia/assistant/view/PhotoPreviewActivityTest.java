/*
 * Opens a house detail through HouseScreens against a back end started for each test, then taps
 * its single banner image and follows the started intent into PhotoPreviewActivity. The test
 * checks the page label before and after paging, and that tapping a page's image finishes the
 * screen. setUp and tearDown pair startBackend with stopBackend, so the proxy system properties
 * are cleared between tests.
 */
package com.welvilia.assistant.view;

import static com.welvilia.assistant.view.HouseScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.housedetails.HouseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The full-screen photos of a house, opened from its detail's banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class PhotoPreviewActivityTest {

    /**
     * A new back end for each test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        stopBackend(backend);
    }

    @Test
    public void theHousesPhotosPageAndATapCloses() throws Exception {
        // openDetail taps the first row of the house tab and returns only once the detail list
        // holds three entries.
        HouseDetailActivity detail = openDetail(0);
        ViewGroup banner = detail.findViewById(R.id.banner);
        // Banner images arrive after an asynchronous load, so the test waits until exactly one has
        // been added.
        waitFor(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        // my own house: its photos may be downloaded (a long press offers saving)
        assertTrue(shadowOf(detail).peekNextStartedActivity().getBooleanExtra("IS_DOWNLOAD_IMAGE", false));
        // peekNextStartedActivity leaves the intent in the queue, so follow can still take it and
        // check that it targets PhotoPreviewActivity.
        PhotoPreviewActivity preview = follow(detail, PhotoPreviewActivity.class).get();

        TextView index = preview.findViewById(R.id.tv_index);
        assertEquals("1/2", index.getText().toString());
        ViewPager pager = preview.findViewById(R.id.signcheck_viewpager);
        // Moving to page index 1 of two pages updates the label to "2/2".
        pager.setCurrentItem(1);
        assertEquals("2/2", index.getText().toString());

        pager.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(preview.isFinishing());
    }
}
