/*
 * Drives WriteFollowActivity for property p-5001 with an empty customer extra, against a
 * BackendServer that each test starts and tearDown stops. The follow way is picked in one
 * start-for-result round trip: the click starts SelectActivity, the test builds it from that
 * intent, clicks a row, and hands the result back with receiveResult. A successful save writes to
 * the backend's assistantFollows table, which the test then reads. The checks run in order: way
 * first, then text.
 */
package com.welvilia.assistant.view.writefollow;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** A follow-up as a page's toWriteFollow link opens it: the way picked in the single-choice list, the text, saved; its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class WriteFollowActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aPropertyFollowUpIsSavedWithTheChosenWay() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        WriteFollowActivity activity = open();

        // The way row starts SelectActivity, listing the four names the presenter loaded.
        activity.findViewById(R.id.ll_writefollow_way).performClick();
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        SelectActivity list = Robolectric.buildActivity(SelectActivity.class, select.intent).setup().get();
        RecyclerView ways = list.findViewById(R.id.rev_select);
        assertEquals(4, ways.getAdapter().getItemCount());
        // Row 1 is 面谈, the followType expected in the saved record.
        ways.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(select.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // the label shows the way on the next frame
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);

        // The text box is found through remark, by type among the layout root's children, rather
        // than by id.
        remark(activity).setText("业主同意周末看房");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);

        // The screen finishes with RESULT_OK, telling its caller that a follow-up was added.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject follow = backend.table("assistantFollows").getJSONObject(0);
        assertEquals("p-5001", follow.getString("propertyUuid"));
        // The empty customer extra is not stored as an empty string; the saved record has no
        // customerUuid at all.
        assertNull(follow.get("customerUuid"));
        assertEquals("面谈", follow.getString("followType"));
        assertEquals("业主同意周末看房", follow.getString("contents"));
    }

    @Test
    public void savingNeedsAWayAndAText() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        WriteFollowActivity activity = open();

        // The way is checked before the text, so with both missing the first toast names the way.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择跟进方式！", ShadowToast.getTextOfLatestToast());
        // Setting the presenter's field directly skips the SelectActivity round trip; the next
        // save is then refused only because the text is empty.
        activity.presenter.selectedType.set("电话");
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写/选择跟进内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refused save reached the backend.
        assertTrue(backend.table("assistantFollows").isEmpty());
    }

    private static WriteFollowActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteFollowActivity.class)
                .putExtra("PROPERTYUUID", "p-5001").putExtra("CUSTOMERUUID", "");
        WriteFollowActivity activity = Robolectric.buildActivity(WriteFollowActivity.class, intent).setup().get();
        waitFor(() -> activity.presenter.getTypeNames().size() == 4);
        return activity;
    }

    private static EditText remark(WriteFollowActivity activity) {
        // Takes the inflated layout under the content frame and returns its first direct EditText
        // child; nested fields are not searched, and the AssertionError fails the test if none is
        // found.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) {
                return (EditText) root.getChildAt(i);
            }
        }
        throw new AssertionError("no text field");
    }
}
