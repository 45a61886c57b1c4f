/*
 * Tests the feedback screen reached from the Mine tab. setUp logs in broker01, opens the Mine tab,
 * and taps the help-feedback entry to get the FeedBackActivity. send() types text, presses commit
 * and runs the main looper, so toasts and the counter are current before any assertion. Results
 * are read from the feedback table and from the latest toast.
 */
package com.meldezo.ui.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.StartSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** Feedback from the Mine tab reaches the server with the broker's name and phone; empty or over-long text does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class FeedBackActivityTest {

    private BackendServer backend;
    private FeedBackActivity feedback;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
        MainActivity main = StartSteps.logIn(backend, "broker01", "123456");
        main.findViewById(R.id.tab_mine).performClick();
        BrokerSession.waitFor(() -> BrokerSession.find(main.getWindow().getDecorView(), "示例地产") != null);
        // Clears intents started during login so StartSteps.next returns the feedback screen.
        shadowOf(main).clearNextStartedActivities();
        StartSteps.tap(main.getWindow().getDecorView(), "帮助反馈");
        feedback = (FeedBackActivity) StartSteps.next(main);
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    private void send(String text) {
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(text);
        feedback.findViewById(R.id.btn_feedbackcommit).performClick();
        // Idling the main looper runs the click's posted work, so the toast is shown before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsStoredWithTheBrokersNameAndPhone() throws Exception {
        send("房源图片加载慢");
        // Finishing the screen is the sign that the server accepted the post; the stored row then
        // carries the broker's name, phone and customer id from the seed account along with the
        // text.
        BrokerSession.waitFor(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        JSONObject stored = (JSONObject) backend.table("feedback").get(0);
        assertEquals("房源图片加载慢", stored.getString("Content"));
        assertEquals("王建国", stored.getString("Person"));
        assertEquals("13800000001", stored.getString("Link"));
        assertEquals("1001", stored.getString("CustId"));
    }

    @Test
    public void emptyOrOverLongTextIsRefused() {
        send("");
        // Empty text is refused with a toast, and no request is made.
        assertEquals(feedback.getString(R.string.dialog_feedback_no_text), ShadowToast.getTextOfLatestToast());

        // 501 characters is one over the limit: the counter reads 501/500, and after both refused
        // attempts the feedback table is still empty.
        char[] text = new char[501];
        Arrays.fill(text, '慢');
        send(new String(text));
        assertEquals(feedback.getString(R.string.dialog_feedback_max_text), ShadowToast.getTextOfLatestToast());
        assertEquals("501/500", ((TextView) feedback.findViewById(R.id.tv_text_count)).getText().toString());
        assertEquals(0, backend.table("feedback").size());
    }
}
