/*
 * Tests sending the device's position from ChatActivity through SendMyLocationActivity and opening
 * the sent message in ShowLocationActivity. setUp grants fine location, logs the chat in and binds
 * FtService directly. The second test sets a system property that makes the location service
 * report no position. tearDown clears that property along with the proxy properties.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.Marker;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.message.ChatLogin;
import com.meldezo.service.FtService;
import com.meldezo.widget.view.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/** Sending my location in the chat, and showing a location message on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SendMyLocationActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        ChatLogin.broker("broker01", "123456");
        // Granted up front, so the location screen starts locating instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FtService ft = Robolectric.buildService(FtService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FtService.class), ft.onBind(null));
    }

    @After
    public void tearDown() {
        // Cleared first, so a failed test cannot leave the next one without a position.
        System.clearProperty("standin.location.type");
        ChatLogin.end();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void myPositionGoesIntoTheChatAndOpensOnTheMap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "1001");
        intent.putExtra("outerid", "2001");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) chat.findViewById(R.id.wd_chat_list)).getRefreshableView();
        // Three messages exist before sending, so the location message becomes the fourth, at
        // index 3.
        ChatLogin.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        chat.findViewById(R.id.btn_take_location).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // Request code 5 is the chat's location request, and the result must come back with this
        // same intent.
        assertEquals(5, request.requestCode);
        SendMyLocationActivity locate = Robolectric.buildActivity(SendMyLocationActivity.class, request.intent).setup().get();
        // An always-true wait, used only to let queued main-looper work run once before sending.
        ChatLogin.waitFor(() -> true);
        // Calls the send button's handler directly.
        locate.send(null);
        // The result is handed to the chat by hand, as Robolectric does not deliver it.
        shadowOf(chat).receiveResult(request.intent, shadowOf(locate).getResultCode(), shadowOf(locate).getResultIntent());
        ChatLogin.waitFor(() -> list.getAdapter().getCount() == 4);

        // Clicking the new row is what opens the map for that message.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, list.getAdapter().getItemId(3));
        Intent show = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowLocationActivity.class.getName(), show.getComponent().getClassName());
        ShowLocationActivity map = Robolectric.buildActivity(ShowLocationActivity.class, show).setup().get();
        // The marker is private and is read by reflection; its position must match the sent
        // coordinates to within 1e-6 degrees.
        Marker marker = ReflectionHelpers.getField(map, "locationMarker");
        assertEquals(31.230416, marker.getPosition().latitude, 1e-6);
        assertEquals(121.473701, marker.getPosition().longitude, 1e-6);
    }

    @Test
    public void withoutAFixNothingIsSent() throws Exception {
        // 167: the location service found no position.
        System.setProperty("standin.location.type", "167");
        SendMyLocationActivity locate = Robolectric.buildActivity(SendMyLocationActivity.class).setup().get();
        // Waits for the failure view, which shows once locating has ended without a position.
        ChatLogin.waitFor(() -> locate.findViewById(R.id.location_failed).getVisibility() == View.VISIBLE);

        // With no position, send must show the locate-failed text and leave the screen open.
        locate.send(null);

        assertEquals(locate.getString(R.string.locate_failed_send), ShadowToast.getTextOfLatestToast());
        assertFalse(locate.isFinishing());
    }
}
