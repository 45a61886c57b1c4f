/*
 * Checks when a BaseRecyclerRefreshAdapter asks for more pages, using a real SwipeRefreshLayout
 * and RecyclerView under Robolectric. open() builds the views and a presenter whose adapter serves
 * pages from the pageSizes queue and records each request in asked. showEnd() scrolls to the last
 * item and lays the views out, so the adapter can reach the end of its data. In these tests a page
 * of 20 leads to one more request, while a shorter page of 5 or 12 leads to none. Each test must
 * fill pageSizes before it opens the adapter, because each request takes one size off the queue.
 */
package com.meldezo.widget.recyclerrefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meldezo.MeldezoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The paged lists of the leader's and broker's screens: a full page read to its end asks for the next one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BaseRecyclerRefreshAdapterTest {

    /**
     * Requests in the order they came, "first page" for a refresh and "next page" otherwise; the
     * tests compare its toString form.
     */
    private final List<String> asked = new ArrayList<>();
    /**
     * Sizes the fake service serves, first in first out; a request made when the queue is empty
     * throws from remove(0), which fails the test.
     */
    private final List<Integer> pageSizes = new ArrayList<>();

    private SwipeRefreshLayout swipe;
    private RecyclerView list;

    /**
     * Puts the list inside the swipe layout and shows both, lets the presenter wire them through
     * initRecyclerView, and returns the adapter the presenter created.
     */
    private BaseRecyclerRefreshAdapter<String, BaseViewHolder> open() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipe = new SwipeRefreshLayout(activity);
        list = new RecyclerView(activity);
        swipe.addView(list);
        activity.setContentView(swipe);

        // Of the presenter's callbacks, only getActivity does anything; the others are empty
        // because these tests check only the requests and the data.
        BaseRecylerRefreshPresenter presenter = new BaseRecylerRefreshPresenter(new BaseRecylerRefreshPresenter.IBasePresenterEvent() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void reloadData() {
            }

            @Override
            public void showErrorView(String msg) {
            }

            @Override
            public void showContentView() {
            }
        }) {
            @Override
            public BaseRecyclerRefreshAdapter createBaseRecyclerRefreshAdapter() {
                return new BaseRecyclerRefreshAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    public RecyclerView getRecyclerView() {
                        return mRecyclerView;
                    }

                    @Override
                    public SwipeRefreshLayout getSwipeRefreshLayout() {
                        return mSwipeRefreshLayout;
                    }

                    // simple_list_item_1 inflates a single TextView, which is why convertView can
                    // be cast directly.
                    @Override
                    public void getView(View convertView, BaseViewHolder holder, String item) {
                        ((TextView) convertView).setText(item);
                    }

                    @Override
                    public void sendGetDataService(boolean isRefresh) {
                        asked.add(isRefresh ? "first page" : "next page");
                        int size = pageSizes.remove(0);
                        List<String> page = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            // Labels carry on from the items already held. For example, after a
                            // first page of 20, a page of 5 is labelled 21 to 25, which is why
                            // item 24 must end in 25.
                            page.add("房源 " + (getData().size() + i + 1));
                        }
                        // The page goes straight back to the adapter inside the request, so the
                        // assertions made right after onRefresh or showEnd already see it.
                        setDataToAdapter(page, -1, isRefresh, null);
                    }
                };
            }
        };
        presenter.initRecyclerView(swipe, list);
        return presenter.getBaseRecyclerRefreshAdapter();
    }

    /**
     * Scrolling alone does not bind the last row; the measure and layout at 480 by 800 do that,
     * and idling the main looper runs any posted work, such as a request for the next page.
     */
    private void showEnd(BaseRecyclerRefreshAdapter<?, ?> adapter) {
        list.scrollToPosition(adapter.getItemCount() - 1);
        swipe.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEndOfAFullPageAsksForTheNextPageAndAShortPageEndsTheList() {
        pageSizes.add(20);
        pageSizes.add(5);
        BaseRecyclerRefreshAdapter<String, BaseViewHolder> adapter = open();

        adapter.onRefresh();
        assertEquals("[first page]", asked.toString());
        assertEquals(20, adapter.getData().size());

        showEnd(adapter);
        assertEquals("[first page, next page]", asked.toString());
        assertEquals(25, adapter.getData().size());
        assertEquals("房源 25", adapter.getData().get(24));

        // After a page of only 5, reaching the end again asks for nothing.
        showEnd(adapter);
        assertEquals("[first page, next page]", asked.toString());
    }

    @Test
    public void aShortFirstPageAsksForNoMore() {
        pageSizes.add(12);
        BaseRecyclerRefreshAdapter<String, BaseViewHolder> adapter = open();

        adapter.onRefresh();
        // A first page of 12 is shorter than 20, so reaching its end makes no further request.
        showEnd(adapter);

        assertEquals("[first page]", asked.toString());
        assertEquals(12, adapter.getData().size());
    }
}
