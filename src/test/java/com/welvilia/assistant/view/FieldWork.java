package com.welvilia.assistant.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PersonHolder;

/** The assistant field-work tests' shared steps: the stand-in back end for a bound device, waiting, dialogs. */
public final class FieldWork {

    /** A bound device of the seed (employee 李明, 静安一店) and his bound leader's (周店长). */
    public static final String CLERK = "864000000000001";
    public static final String LEADER = "864000000000003";

    private FieldWork() {
    }

    public static BackendServer startBackend(String device) throws Exception {
        AppUtils.appTitle = device;
        // AppUtils keeps the first person it saw in this JVM; each test has an application of its own
        AppUtils.person = new PersonHolder().getPerson();
        return BackendServer.start(0).useAsProxy();
    }

    public static void stopBackend(BackendServer backend) {
        // ButterKnife lets a click through again only once a posted reset has run
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds (the replies come on other threads), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // the clock moves on too, so that a layout pass waiting for the next frame runs
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue("not within 10 s", condition.getAsBoolean());
    }

    /** Taps the positive button of the dialog fragment shown under the tag. */
    public static void confirm(FragmentActivity activity, String tag) {
        dialog(activity, tag).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the options menu's item as it is shown (its title too). */
    public static void tapMenu(android.app.Activity activity, int id) {
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row with the text in the bottom sheet that is shown. */
    public static void pickOption(FragmentActivity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("BottomSheetFragment");
        android.support.v7.widget.RecyclerView rows = sheet.getView().findViewById(com.meldezo.borker.R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView row = rows.getChildAt(i).findViewById(com.meldezo.borker.R.id.tv_content);
            if (row != null && text.contentEquals(row.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** The alert of the dialog fragment shown under the tag, or null. */
    public static AlertDialog dialog(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()
                ? null : (AlertDialog) fragment.getDialog();
    }
}
