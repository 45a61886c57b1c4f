/*
 * Tests CommonLanguageActivity as WriteFollowActivity starts it for result; the intent extras
 * decide whether the follow-up is for a property or a customer. The phrase list starts at three
 * rows for the property and two for the customer. chooseCategory opens the category drop-down and
 * taps a row. layOut forces a RecyclerView to create its rows so they can be clicked. texts
 * collects shown text from a whole view tree, so the empty-state message is found wherever it is
 * placed.
 */
package com.welvilia.assistant.view.writefollow;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import backend.BackendServer;

/** Common phrases as the follow-up screen opens them: a category's phrase goes into the follow-up; an empty category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class CommonLanguageActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aPhraseOfTheChosenCategoryGoesIntoThePropertyFollowUp() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        WriteFollowActivity follow = openFollow("p-5001", "");
        follow.findViewById(R.id.tv_writefollow_commonlanguage).performClick();
        ShadowActivity.IntentForResult started = shadowOf(follow).getNextStartedActivityForResult();
        // 421 is the request code the follow-up screen uses for this picker; the same intent later
        // routes the result back.
        assertEquals(421, started.requestCode);
        CommonLanguageActivity phrases = Robolectric.buildActivity(CommonLanguageActivity.class, started.intent).setup().get();
        RecyclerView rows = phrases.findViewById(R.id.rev_common_language);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        // Category row 2 is 业主意向, which holds two phrases; the label switches to the category's
        // name.
        chooseCategory(phrases, 2);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("业主意向", ((TextView) phrases.findViewById(R.id.tv_common_language_type)).getText().toString());
        // Clicking a phrase sets the result and finishes the picker at once, with no separate save
        // step.
        layOut(rows).getChildAt(1).performClick();
        assertTrue(phrases.isFinishing());

        // Delivering the result puts the chosen phrase into the presenter's remark.
        shadowOf(follow).receiveResult(started.intent, shadowOf(phrases).getResultCode(), shadowOf(phrases).getResultIntent());
        assertEquals("业主暂不降价", follow.presenter.remark.get());
    }

    @Test
    public void aCategoryWithoutPhrasesSaysSo() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // An empty property extra with a customer id makes this a customer follow-up.
        WriteFollowActivity follow = openFollow("", "c-3001");
        follow.findViewById(R.id.tv_writefollow_commonlanguage).performClick();
        CommonLanguageActivity phrases = Robolectric.buildActivity(CommonLanguageActivity.class,
                shadowOf(follow).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = phrases.findViewById(R.id.rev_common_language);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // Category row 3 has no public phrases. The message is searched for across the whole
        // content tree, and the search is polled until the load completes.
        chooseCategory(phrases, 3);
        waitFor(() -> texts(phrases.findViewById(android.R.id.content)).contains("主人，没有公共常用语哦~"));
    }

    private static WriteFollowActivity openFollow(String property, String customer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteFollowActivity.class)
                .putExtra("PROPERTYUUID", property).putExtra("CUSTOMERUUID", customer);
        WriteFollowActivity activity = Robolectric.buildActivity(WriteFollowActivity.class, intent).setup().get();
        // The four follow-way names come from the server; waiting for all four means the presenter
        // has finished loading before anything is clicked.
        waitFor(() -> activity.presenter.getTypeNames().size() == 4);
        return activity;
    }

    /** Opens the category menu and taps the row. */
    private static void chooseCategory(CommonLanguageActivity phrases, int index) {
        phrases.findViewById(R.id.tv_common_language_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        layOut(popup.getContentView().findViewById(R.id.rv_menu)).getChildAt(index).performClick();
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Walks the tree depth-first. A TextView, EditText included, adds its text only while isShown,
     * which needs it and every ancestor visible, so hidden placeholders never match. Each text
     * ends with a newline.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
