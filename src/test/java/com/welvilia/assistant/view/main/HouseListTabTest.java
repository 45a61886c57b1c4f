/*
 * Drives MainActivity's house list under Robolectric against a BackendServer that the app reaches
 * as its HTTP proxy. Each test passes a device id through open(), which launches MainActivity the
 * way a host activity does. It then polls with waitFor until the asynchronous answers reach the
 * views. The tests cover a bound device's list, a device that has not applied being sent to the
 * scanner, withdrawing a pending application, and loading a second page on scroll. setUp must run
 * before open, and tearDown destroys the activity before it stops the server and clears the proxy
 * properties.
 */
package com.welvilia.assistant.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welvilia.assistant.view.scancode.CaptureActivity;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import unnamed.AppUtils;

/** The assistant's house tab, opened as the broker's home screen opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseListTabTest {

    private BackendServer backend;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and useAsProxy routes the app's HTTP calls
        // through it. That is why tearDown clears http.proxyHost and http.proxyPort afterwards.
        backend = BackendServer.start(0).useAsProxy();
        // one process has one person, which the app reads from the field; each test's application builds a new one
        AppUtils.person = new unnamed.PersonHolder().getPerson();
    }

    @After
    public void tearDown() {
        // controller is null when a test fails before open() runs. The activity is torn down
        // before the server stops.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        // System properties are process-wide, so clearing them keeps later tests from sending
        // traffic to this stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aBoundDeviceSeesTheValidHouses() throws Exception {
        MainActivity activity = open("864000000000001");

        RecyclerView list = houseList(activity);
        // More than one item means data arrived, since a lone item may be only the footer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // the three valid houses of the seed and the footer that ends the list
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aDeviceThatHasNotAppliedIsAskedToScanTheBindingCode() throws Exception {
        MainActivity activity = open("864000000000999");

        TextView scan = activity.findViewById(R.id.btn_scan_code);
        waitFor(() -> scan.getText().toString().startsWith("申请绑定"));
        // For this device the adapter may never be set, so a null adapter counts as zero rows.
        assertEquals(0, houseList(activity).getAdapter() == null ? 0 : houseList(activity).getAdapter().getItemCount());

        // Here the click starts the scanner at once, unlike the re-apply case, which first waits
        // for a server answer.
        scan.performClick();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyingAgainWithdrawsTheApplicationBeforeScanning() throws Exception {
        MainActivity activity = open("864000000000002");

        TextView scan = activity.findViewById(R.id.btn_scan_code);
        waitFor(() -> "重新申请".equals(scan.getText().toString()));
        assertEquals("您已申请成功\n相关人员正在进行绑定",
                ((TextView) activity.findViewById(R.id.tv_hint_title)).getText().toString());

        scan.performClick();
        // The scanner starts only after the withdraw call is answered, so the test polls for a
        // started activity instead of reading it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Withdrawing removes the device's row from assistantDevices, so no row with its openId
        // may remain.
        assertNull(backend.table("assistantDevices").stream()
                .filter(d -> "864000000000002".equals(((com.alibaba.fastjson.JSONObject) d).getString("openId"))).findFirst().orElse(null));
    }

    @Test
    public void theListPagesOnWhenAFullPageCame() throws Exception {
        // Twenty copies of the first house, with ids 6000 to 6019, make 23 valid houses. The first
        // page of 20 is therefore full, and the list has to ask for more.
        for (int i = 0; i < 20; i++) {
            JSONObject house = (JSONObject) backend.table("assistantProperties").getJSONObject(0).clone();
            house.put("propertyId", 6000 + i);
            backend.table("assistantProperties").add(house);
        }
        MainActivity activity = open("864000000000001");
        RecyclerView list = houseList(activity);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Exactly 20 items and no footer, because a full page leaves the list open for more.
        assertEquals(20, list.getAdapter().getItemCount());
        List<Integer> inserted = new ArrayList<>();
        // Records where each insertion starts, so the order of loading footer, second page and end
        // footer can be compared.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        // the user flings to the end of the list
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // setScrollState is not public on RecyclerView, so it is called by reflection. Going to
        // settling and then to idle fires the scroll listeners the way the end of a real fling
        // does.
        for (int state : new int[]{RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_IDLE}) {
            ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, state));
        }
        // 23 valid houses: the second page holds the last three, then the footer
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        // the loading footer after row 20, the page in its place, the end footer after row 23
        assertEquals(Arrays.asList(20, 20, 23), inserted);
    }

    private MainActivity open(String device) {
        // The device id travels through AppUtils.appTitle, so it is set before the activity is
        // built.
        AppUtils.appTitle = device;
        // the broker's home screen starts it from its own activity
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Under Robolectric, start only records the intent on the host activity. That intent is
        // then used to build MainActivity, so any extras that start added are kept.
        MainActivity.start(home, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static RecyclerView houseList(MainActivity activity) {
        android.view.ViewGroup refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // Walks the refresh layout's children to find the first RecyclerView, since the layout may
        // hold other views before the list.
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    /**
     * Polls the condition for up to 10 s. Between tries it idles the main looper so posted
     * callbacks run, and sleeps 20 ms so background threads talking to the server can make
     * progress. The failure message includes the latest toast, to show any error the app
     * displayed.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("not within 10 s " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
