/*
 * Shows the two-button dialog fragment twice on a plain host activity, clicking the right button
 * the first time and the left button the second. It checks that each click reaches the matching
 * listener method in order. It also checks that the first click removes the fragment.
 */
package com.meldezo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The two-button dialog hands each button to its listener and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SimpleDialogTest {

    @Test
    public void buttonsReachTheirListeners() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set on the host before the dialog is shown, so the dialog is built under
        // the app theme.
        host.setTheme(R.style.AppTheme);
        final List<String> clicks = new ArrayList<>();
        SimpleDialog.DialogClick listener = new SimpleDialog.DialogClick() {
            @Override
            public void onLeftClick(Bundle data) {
                clicks.add("left");
            }

            @Override
            public void onRightClick(Bundle data) {
                clicks.add("right");
            }
        };

        SimpleDialog.showDialogGrab(host.getSupportFragmentManager(), listener);
        // Fragment transactions run on the main looper, so it is idled for the dialog to exist,
        // and again after the click for the fragment to be gone.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(SimpleDialog.RIGHT_ID).performClick();
        ShadowLooper.idleMainLooper();
        // A null lookup under the dialog's tag means the button click also dismissed it.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog_simple_1"));

        SimpleDialog.showDialogGrab(host.getSupportFragmentManager(), listener);
        ShadowLooper.idleMainLooper();
        // No idle follows this click, so the left listener must be called synchronously for the
        // list to hold both entries.
        ShadowDialog.getLatestDialog().findViewById(SimpleDialog.LEFT_ID).performClick();

        // The order proves each button called its own method: right from the first dialog, left
        // from the second.
        assertEquals("[right, left]", clicks.toString());
    }
}
