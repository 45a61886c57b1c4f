/*
 * Builds a minimal BaseTitleBarActivity and checks its behaviour under Robolectric. The title
 * bar's middle text shows getTitleName, and clicking the left icon finishes the screen. After a
 * login is stored, the last child of the content frame is a Watermark, so it is drawn over the
 * rest.
 */
package com.meldezo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.widget.Watermark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.LoginPrefs;

/** A title-bar screen: its title shows, its back closes it, and the watermark lies over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BaseTitleBarActivityTest {

    /**
     * Public and static so that Robolectric can create it by class. It supplies an empty fragment
     * and a fixed title for the checks.
     */
    public static class TitledScreen extends BaseTitleBarActivity {
        @Override
        public Fragment getInitialFragment() {
            return new Fragment();
        }

        @Override
        public String getTitleName() {
            return "房源详情";
        }
    }

    @Test
    public void backOnTheTitleBarClosesTheScreen() {
        // setup takes the activity through create, start and resume, so the title bar exists
        // before the test reads it.
        TitledScreen screen = Robolectric.buildActivity(TitledScreen.class).setup().get();
        assertEquals("房源详情", ((TextView) screen.findViewById(R.id.tv_title_middle)).getText().toString());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.iv_title_left).performClick();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void watermarkLiesOverTheContent() {
        // A login is stored before the screen is built. The test then expects the watermark to be
        // present over the content.
        LoginPrefs.saveLogin("zhang", "pw123456", "1024", "张三", "", "13812345678", "7", "徐汇店", "3", false);
        ActivityController<TitledScreen> controller = Robolectric.buildActivity(TitledScreen.class).setup();

        ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        // A ViewGroup draws its children in order, so the last child lies on top of all the
        // others.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof Watermark);
        // Destroying the activity ends its lifecycle before the next test runs.
        controller.destroy();
    }
}
