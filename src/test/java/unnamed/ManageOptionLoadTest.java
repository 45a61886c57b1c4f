/*
 * Loads the management options through AppUtils.loadManageOptionWithCallback against BackendServer
 * and records in an Outcome whichever callback answers. Each test puts a device id in
 * AppUtils.appTitle to pick the server's answer. A bound device gets the options, and AppUtils
 * must also keep them in manageOption. The two unbound ids give an error and move the person's
 * status to 0 or 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldezo.MeldezoApplication;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.params.ErrorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * The management options as AppUtils loads them through ApiClient against the stand-in: the device
 * id in X-AUTH-OPENID decides the answer, and the binding codes set the person's status as
 * BasePresenter.ResultFunc does (qfassistantbff013 → 0, qfassistantbff022 → 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class ManageOptionLoadTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0).useAsProxy();
        // Cleared so that assertSame below proves this load stored the option, not an earlier
        // test.
        AppUtils.manageOption = null;
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void aBoundDeviceGetsTheOptionsAndTheyAreKept() throws Exception {
        AppUtils.appTitle = "864000000000001";

        Outcome outcome = load();

        assertNull(outcome.error);
        assertEquals("上海", outcome.option.getCityName());
        assertEquals("0", outcome.option.getWeChat_Close_Property());
        assertSame(outcome.option, AppUtils.manageOption);
    }

    @Test
    public void aDeviceWaitingForBindingIsStatusZero() throws Exception {
        AppUtils.appTitle = "864000000000002";

        Outcome outcome = load();

        assertNull(outcome.option);
        assertEquals("qfassistantbff013", outcome.error.getCode());
        // A new PersonHolder still sees the status, so the status is held beyond any one holder
        // instance.
        assertEquals(0, new PersonHolder().person.getStatus());
    }

    @Test
    public void aDeviceThatHasNotAppliedIsStatusTwo() throws Exception {
        AppUtils.appTitle = "864000000000999";
        // The status starts at 1, so a 2 afterwards shows that the error set it.
        new PersonHolder().person.setStatus(1);

        Outcome outcome = load();

        assertEquals("qfassistantbff022", outcome.error.getCode());
        assertEquals(2, new PersonHolder().person.getStatus());
    }

    private static Outcome load() throws InterruptedException {
        final Outcome outcome = new Outcome();
        AppUtils.loadManageOptionWithCallback(new ManageOptionListener() {
            @Override
            public void onManageOptionLoaded(ManageOptionBean manageOption) {
                outcome.option = manageOption;
                outcome.done = true;
            }
        }, new ManageOptionLoader.ErrorCallback2() {
            @Override
            public void onError(ErrorInfo info) {
                outcome.error = info;
                outcome.done = true;
            }
        });
        // The answer is delivered on the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        // Up to 10 s of 20 ms passes; the assertTrue then fails with a message instead of letting
        // the test hang.
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer within 10 s", outcome.done);
        return outcome;
    }

    private static class Outcome {
        /**
         * volatile so that the polling loop sees the flag as soon as either callback sets it.
         */
        volatile boolean done;
        /**
         * Only the field of whichever callback fires is set; the other stays null.
         */
        ManageOptionBean option;
        ErrorInfo error;
    }
}
