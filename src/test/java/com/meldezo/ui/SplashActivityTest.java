/*
 * Follows a first launch from SplashActivity through GuideActivity to LoginActivity, then launches
 * SplashActivity again to check that it skips the guide. The preferences are pointed at this
 * test's application by StartSteps.backend, so the second launch in the same test sees that the
 * guide was shown.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.logo.LogoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The launcher shows the guide on the first run; its last page leads to login, and after it the start-up screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SplashActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    @Test
    public void firstRunGoesThroughTheGuideToLoginAndLaterToTheStartUpScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = (GuideActivity) StartSteps.next(splash);
        assertTrue(splash.isFinishing());

        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        // Index 2 is the guide's last page, where the close button leads on.
        pages.setCurrentItem(2);
        // Idles the main looper so the page change and its listeners finish before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_close_guide).performClick();
        assertEquals(LoginActivity.class, StartSteps.next(guide).getClass());
        assertTrue(guide.isFinishing());

        // A second launch goes to LogoActivity instead of the guide.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LogoActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
