/*
 * Robolectric tests for the survey detail screen opened on survey 9003 with status 1, as the list
 * opens it. As the leader the approval controls appear: one test consents with an opinion and
 * checks the backend's third survey row, another checks the dialogs raised when the choice or
 * opinion is missing. As the clerk the approval section is gone, the workflow steps are listed
 * numbered, and tapping the address starts SurveyLocationActivity with the stored latitude.
 */
package com.welvilia.assistant.view.survey;

import static com.welvilia.assistant.view.FieldWork.dialog;
import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

import backend.BackendServer;

/** A survey in approval as its approver and its creator open it from the list: the verdict, its checks, the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SurveyDetailActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void theApproverConsentsWithAnOpinion() throws Exception {
        // The leader is the approver of survey 9003, so the verdict controls appear.
        backend = FieldWork.startBackend(FieldWork.LEADER);
        SurveyDetailActivity activity = open(9003L);
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // The confirm control is shown only once the survey has loaded for an approver.
        waitFor(confirm::isShown);
        assertEquals("审批中", ((TextView) activity.findViewById(R.id.tv_detail_status)).getText().toString());

        activity.findViewById(R.id.rb_approval_agree).performClick();
        ((EditText) activity.findViewById(R.id.et_approval_opinion)).setText("房型图清楚，同意");
        confirm.performClick();
        // Saving the verdict asks first; confirming sends it.
        FieldWork.confirm(activity, "SimpleDialogFragment");
        TextView status = activity.findViewById(R.id.tv_detail_status);
        waitFor(() -> "审核通过".contentEquals(status.getText()));

        // Index 2 is read as survey 9003's row, whose status goes from 1 to 2.
        JSONObject survey = backend.table("surveys").getJSONObject(2);
        assertEquals(2, survey.getIntValue("status"));
        assertEquals("房型图清楚，同意", survey.getString("audiRemark"));
        // The second workflow step is marked as run.
        assertEquals("1", survey.getJSONArray("workFlowList").getJSONObject(1).getString("runningState"));
        // A SimpleDialogFragment is found again after the verdict is saved.
        assertNotNull(dialog(activity, "SimpleDialogFragment"));
    }

    @Test
    public void aVerdictNeedsAChoiceAndAnOpinion() throws Exception {
        backend = FieldWork.startBackend(FieldWork.LEADER);
        SurveyDetailActivity activity = open(9003L);
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        waitFor(confirm::isShown);

        confirm.performClick();
        // No choice gives a dialog titled 请选择审批结果; it is dismissed before the next try.
        assertEquals("请选择审批结果", title(activity));
        FieldWork.confirm(activity, "SimpleDialogFragment");
        // Reject is chosen but no opinion typed, so the opinion check is hit next.
        activity.findViewById(R.id.rb_approval_reject).performClick();
        confirm.performClick();
        assertEquals("请输入审批意见", title(activity));
        // Both refusals leave the row at status 1.
        assertEquals(1, backend.table("surveys").getJSONObject(2).getIntValue("status"));
    }

    @Test
    public void theCreatorSeesNoVerdictAndTheAddressOpensTheMap() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        SurveyDetailActivity activity = open(9003L);
        TextView address = activity.findViewById(R.id.tv_location_info);
        waitFor(() -> "上海市静安区延安中路800号".contentEquals(address.getText()));
        // The creator gets no verdict section.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_approval_result).getVisibility());
        // the approval steps, numbered
        java.util.List<String> steps = HouseScreens.rowTexts(activity.findViewById(R.id.rev_survey_approval));
        // Each step row carries its number before its name.
        assertTrue(steps.get(0).contains("1.提交实勘") && steps.get(1).contains("2.实勘审批"));

        address.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurveyLocationActivity.class.getName(), map.getComponent().getClassName());
        // The latitude travels as a string extra.
        assertEquals("31.2218", map.getStringExtra("KEY_LATITUDE"));
    }

    private static String title(SurveyDetailActivity activity) {
        // Title of the open SimpleDialogFragment, read from its alertTitle view.
        return ((TextView) dialog(activity, "SimpleDialogFragment").findViewById(R.id.alertTitle)).getText().toString();
    }

    private static SurveyDetailActivity open(long surveyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyDetailActivity.class)
                .putExtra("KEY_SURVEY_ID", surveyId).putExtra("KEY_SURVEY_STATUS", 1L);
        return Robolectric.buildActivity(SurveyDetailActivity.class, intent).setup().get();
    }
}
