/*
 * Exercises the house-list screen after a broker login. setUp logs in as broker01, launches the
 * screen from a bare host activity with the flag set to true, and keeps the started screen for
 * each test; tearDown closes that session. Tests read the visible house names through rows() and
 * click items by their text through tap(). They check which names appear after the type switch,
 * the all-houses option, a keyword and the district or subway picker, and that a row click starts
 * the detail screen with the house's id and type.
 */
package com.meldezo.ui.housesouce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.HouseSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The house-list browser, opened as the home card opens it: the lists, the switch, search and filters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HousingResourceActivityTest {

    /**
     * Opened in setUp and closed in tearDown, so each test starts from a fresh login.
     */
    private BrokerSession session;
    private HousingResourceActivity screen;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HousingResourceActivity.launch(home, true);
        // The activity that launch started from the host; every finder and click below goes
        // through it.
        screen = HouseSession.follow(home, HousingResourceActivity.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Returns the texts of the list's laid-out rows, so a name counts only if its row was bound.
     */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview11123);
        // A RecyclerView creates and binds its row views only during layout, so without an exact
        // measure and layout the list has no children and the texts come back empty. The
        // 2000-pixel height lets more rows bind than a phone-sized screen would; a row that fits
        // below that height is not seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return HouseSession.texts(list);
    }

    /**
     * Clicks the item that shows the given text, searching only under root.
     */
    private void tap(View root, String text) {
        View view = HouseSession.withText(root, text);
        // The match is usually a text view inside the row, and the click listener sits on an
        // ancestor. So this climbs parents until one is clickable; the text must sit inside such
        // an ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main-looper work the click posted before the test reads the result.
        HouseSession.idle();
    }

    @Test
    public void myResalesAreListedAndARowOpensItsDetail() {
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("汇贤居") && rows.contains("陆家嘴花园"));
        // Rules out a house name that must not be among this default list's rows.
        assertFalse(rows.toString(), rows.contains("人民广场公寓"));

        // The tap is searched only inside the list, so a same-named label elsewhere on the screen
        // cannot be hit.
        tap(screen.findViewById(R.id.recyclerview11123), "汇贤居");

        // getNextStartedActivity consumes the started intent, so it is read once and checked field
        // by field.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HouseDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        // The extras must match the row tapped: 汇贤居 carries id 5001 and type 2.
        assertEquals(5001, next.getIntExtra("houseId", -1));
        assertEquals(2, next.getIntExtra("houseType", -1));
    }

    @Test
    public void theSwitchShowsLeasesAndAllHousesDropsTheBrokerCondition() {
        // The type switch changes the list from resales to leases; idle lets the reload's reply
        // land before rows are read.
        screen.findViewById(R.id.ll_req_type_cut).performClick();
        HouseSession.idle();
        assertTrue(rows().toString(), rows().contains("田林新苑"));
        assertFalse(rows().toString(), rows().contains("汇贤居"));

        // Before the all-houses option, a lease outside the broker's own listings stays hidden.
        assertFalse(rows().toString(), rows().contains("张江汤臣豪园"));

        // Choosing rb_three widens the same lease list, so both names now appear.
        screen.findViewById(R.id.rb_three).performClick();
        HouseSession.idle();
        assertTrue(rows().toString(), rows().contains("田林新苑") && rows().contains("张江汤臣豪园"));
    }

    @Test
    public void aKeywordNarrowsTheList() {
        ((EditText) screen.findViewById(R.id.et_search)).setText("陆家嘴");
        // Lets the work posted by the text change run, so the list is reloaded before it is read.
        HouseSession.idle();

        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("陆家嘴花园"));
        assertFalse(rows.toString(), rows.contains("汇贤居"));
    }

    @Test
    public void aBoardChosenInTheDistrictPickerFiltersTheList() {
        // Opens the district picker; its lists exist only after the click has been handled.
        screen.findViewById(R.id.st_district).performClick();
        HouseSession.idle();
        // Searching from the root that holds rv_raw also finds the picker's tabs and columns
        // outside that list.
        View picker = screen.findViewById(R.id.rv_raw).getRootView();

        // Order matters: the tab picks area mode, the district fills the board column, and the
        // board applies the filter.
        tap(picker, "区域");
        tap(picker, "徐汇");
        tap(picker, "徐家汇");

        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("汇贤居"));
        assertFalse(rows.toString(), rows.contains("陆家嘴花园"));
    }

    @Test
    public void aStationOfASubwayLineFiltersTheList() {
        screen.findViewById(R.id.st_district).performClick();
        HouseSession.idle();
        View picker = screen.findViewById(R.id.rv_raw).getRootView();

        // Same picker in subway mode: the line fills the station column, and picking a station
        // filters the list.
        tap(picker, "地铁");
        tap(picker, "2号线");
        tap(picker, "陆家嘴");

        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("陆家嘴花园"));
        assertFalse(rows.toString(), rows.contains("汇贤居"));
    }
}
