/*
 * Robolectric tests for a property's survey list, opened for property 5001 with its number CS5001.
 * One test waits for both rows, then finds that tapping the first opens SurveyDetailActivity with
 * id 9001 while tapping the second starts nothing and shows a permission toast. The other waits
 * for the add menu item, taps it, answers the confirm dialog and checks that AddSurveyActivity is
 * started for the same property.
 */
package com.welvilia.assistant.view.survey;

import static com.welvilia.assistant.view.FieldWork.dialog;
import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;
import com.welvilia.assistant.view.HouseScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A property's surveys as the house detail opens them: the list, who may open which, and the add check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SurveyListActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void listsTheSurveysAndOpensOnlyThoseTheUserMaySee() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        SurveyListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rev_survey);
        // The adapter is set only after loading, so both null and the item count are polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Two row texts mean both rows are laid out as children, which the getChildAt calls below
        // rely on.
        assertEquals(2, HouseScreens.rowTexts(list).size());

        TextView status = list.getChildAt(0).findViewById(R.id.tv_survey_status);
        assertEquals("审核通过", status.getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // -1 as default makes a missing extra fail rather than match.
        assertEquals(9001L, detail.getLongExtra("KEY_SURVEY_ID", -1));

        // 9002 is another shop's, voided
        list.getChildAt(1).performClick();
        // Nothing is started; the toast is the only response.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("无查看权限，请在V10端开通查看权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingWhereASurveyIsApprovedAsksFirst() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        SurveyListActivity activity = open();
        waitFor(() -> shadowOf(activity).getOptionsMenu() != null
                && shadowOf(activity).getOptionsMenu().findItem(R.id.action_add_survey).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_add_survey);
        waitFor(() -> dialog(activity, "SimpleDialogFragment") != null);
        // Nothing starts until the question is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = dialog(activity, "SimpleDialogFragment").findViewById(android.R.id.message);
        assertEquals("该房源已有审核通过的实勘，是否继续新增？", message.getText().toString());
        FieldWork.confirm(activity, "SimpleDialogFragment");

        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSurveyActivity.class.getName(), add.getComponent().getClassName());
        // The property id is passed on unchanged, together with KEY_FOR_ME.
        assertEquals(5001L, add.getLongExtra("mPropertyId", -1));
        assertTrue(add.getBooleanExtra("KEY_FOR_ME", false));
    }

    private static SurveyListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyListActivity.class);
        intent.putExtra("mPropertyId", 5001L);
        intent.putExtra("propertyNo", "CS5001");
        return Robolectric.buildActivity(SurveyListActivity.class, intent).setup().get();
    }
}
