/*
 * Starts CloseMenuActivity with an activity_title extra under Robolectric and checks two things:
 * the window title equals the extra, and the second child of the first view under the content
 * frame shows the close_menu_hint string.
 */
package com.welvilia.assistant.view.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "menu closed" placeholder shows the title it is given over its notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CloseMenuActivityTest {

    @Test
    public void showsItsTitleAndTheNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloseMenuActivity.class)
                .putExtra("activity_title", "考勤");
        // setup() runs create, start and resume, so the layout is inflated and the title applied
        // before the asserts read them.
        CloseMenuActivity activity = Robolectric.buildActivity(CloseMenuActivity.class, intent).setup().get();

        assertEquals("考勤", activity.getTitle().toString());
        // The path runs from the content frame to its first child, then to child index 1, so it
        // depends on that layout order; if the layout's children are reordered, this cast reads a
        // different view.
        assertEquals(activity.getString(R.string.close_menu_hint),
                ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) activity
                        .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
