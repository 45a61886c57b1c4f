package com.welvilia.assistant.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.assistant.view.main.MainActivity;
import com.meldezo.borker.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AppUtils;

/** The assistant house tests' shared steps: the bound device's house tab, waiting, lists and sheets. */
public final class HouseScreens {

    /** The seed's bound device (李明, 徐汇一部). */
    public static final String BOUND = "864000000000001";

    private HouseScreens() {
    }

    public static BackendServer startBackend() throws Exception {
        AppUtils.appTitle = BOUND;
        // AppUtils keeps the first person it saw in this JVM (as the app, which reads the field
        // directly); each test's application builds a new one
        AppUtils.person = new unnamed.PersonHolder().getPerson();
        return BackendServer.start(0).useAsProxy();
    }

    public static void stopBackend(BackendServer backend) {
        // ButterKnife lets a click through again only once a posted reset has run
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The assistant's main screen on its house tab, started as the broker's home screen starts it, its list loaded. */
    public static ActivityController<MainActivity> openHouseTab() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(home, 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView list = houseList(main.get());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return main;
    }

    /** The detail of the house tab's row, opened by a tap, its details shown. */
    public static HouseDetailActivity openDetail(int row) throws InterruptedException {
        MainActivity main = openHouseTab().get();
        RecyclerView list = houseList(main);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        HouseDetailActivity detail = follow(main, HouseDetailActivity.class).get();
        RecyclerView details = detail.findViewById(R.id.rv_house_details);
        waitFor(() -> details.getAdapter().getItemCount() == 3);
        return detail;
    }

    /** Hands the screen's result to the main screen, which applies it when it resumes. */
    public static void returnTo(ActivityController<? extends Activity> main, Intent started, Activity screen) {
        shadowOf(main.get()).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        main.pause().resume();
    }

    /** The house tab's keyword box. */
    public static View keywordBox(Activity main) {
        return android.databinding.DataBindingUtil.<unnamed.FragmentHouseListBinding>findBinding(main.findViewById(R.id.fm_menu)).tvKeyword;
    }

    public static RecyclerView houseList(Activity main) {
        ViewGroup refresh = main.findViewById(R.id.swipe_refresh_layout);
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    /** Builds the screen the activity started last, as the system would. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + next, next != null && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Runs the main looper until the condition holds (the replies come on other threads), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        FieldWork.waitFor(condition);
    }

    /** The rows of a list as shown, each the texts of its views joined by spaces. */
    public static List<String> rowTexts(RecyclerView rows) {
        // all rows laid out; pending bindings run on the next frame, which may lay the list out again at
        // the window's size around a focused row, so the rows are read right after the last own layout
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            rows.layout(0, 0, 1080, 10000);
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(texts(rows.getChildAt(i)));
        }
        return texts;
    }

    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            all.append(all.length() > 0 && !text.isEmpty() ? " " : "").append(text);
        }
        return all.toString();
    }

    /** Taps the row that shows the text in the bottom sheet shown under the tag. */
    public static void pick(FragmentActivity activity, String tag, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = sheet.getDialog().findViewById(R.id.recyclerView);
        List<String> shown = rowTexts(rows);
        for (int i = 0; i < shown.size(); i++) {
            if (text.equals(shown.get(i))) {
                rows.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + shown);
    }
}
