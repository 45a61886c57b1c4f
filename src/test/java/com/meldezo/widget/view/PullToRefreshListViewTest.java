/*
 * Drags a PullToRefreshListView with synthetic touch events and checks which refresh callback
 * fires for each direction and mode. list() builds the view with three rows, records a pull-down
 * as "first page" and a pull-up as "next page" in asked, and lays the view out at 480 by 800.
 * drag() sends one down event, ten move events and one up event. In BOTH mode an upward drag fires
 * the end callback and leaves the view refreshing until onRefreshComplete. In PULL_FROM_START mode
 * the same drag fires nothing.
 */
package com.meldezo.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meldezo.MeldezoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The lists of the grab and chat screens: a pull past the end asks for the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class PullToRefreshListViewTest {

    /**
     * Callbacks in the order they fired; the tests compare its toString form.
     */
    private final List<String> asked = new ArrayList<>();

    private PullToRefreshListView list(PullToRefreshBase.Mode mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity);
        view.setMode(mode);
        view.getRefreshableView().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"房源 1", "房源 2", "房源 3"}));
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                asked.add("first page");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                asked.add("next page");
            }
        });
        // An explicit measure and layout give the view its size, because the touch handling works
        // against laid-out children.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    /**
     * Sends all events at x 240, ten milliseconds apart, with y moving in ten equal steps. For
     * example, 700 to 100 moves 60 pixels each step: 640, 580, and so on down to 100. The up event
     * follows at 120 ms.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 240,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 240, toY, 0));
    }

    @Test
    public void pullAtTheEndAsksForTheNextPage() {
        PullToRefreshListView view = list(PullToRefreshBase.Mode.BOTH);

        // The finger moves upward, which is a pull from the end of the list.
        drag(view, 700, 100);

        assertEquals("[next page]", asked.toString());
        assertTrue(view.isRefreshing());
        // Ending the refresh returns the view to the idle state before the opposite pull is tried.
        view.onRefreshComplete();
        assertFalse(view.isRefreshing());

        // A downward drag on the same three-row list now counts as a pull from the start.
        drag(view, 100, 700);
        assertEquals("[next page, first page]", asked.toString());
    }

    @Test
    public void aListPulledOnlyFromTheStartDoesNotLoadMore() {
        PullToRefreshListView view = list(PullToRefreshBase.Mode.PULL_FROM_START);

        // This is the same upward drag as above, but this mode does not include pulling from the
        // end.
        drag(view, 700, 100);

        assertEquals("[]", asked.toString());
        assertFalse(view.isRefreshing());
    }
}
