/*
 * Robolectric tests for the add-survey screen, each run with a clerk backend and fine location
 * granted in setUp. openNew opens the screen for property 5001 and waits until the location text
 * shows the first fix. addPhoto taps the last tile in the photo list, picks 相册, writes a 40 by 30
 * JPEG to the cache directory, returns its path as the album's result and lays the list out again.
 * Tests save through the toolbar menu and read the newest rows of the backend's "surveys" and
 * "surveyPhotos", check the save checks, and submit a draft seeded into those tables.
 */
package com.welvilia.assistant.view.survey;

import static com.welvilia.assistant.view.FieldWork.pickOption;
import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.welvilia.assistant.view.FieldWork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;

/** A new survey as the list opens it: located, described, a typed photo, saved to the server; its checks; a draft submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class AddSurveyActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        // Only fine location is granted; the place shown comes from the fix this allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        FieldWork.stopBackend(backend);
    }

    @Test
    public void aNewSurveyIsSavedWithItsPlaceAndTypedPhoto() throws Exception {
        AddSurveyActivity activity = openNew();
        ((EditText) activity.findViewById(R.id.et_survey_introduce)).setText("精装修，满五唯一");
        addPhoto(activity);
        RecyclerView photos = activity.findViewById(R.id.rev_add_survey);
        // After addPhoto the new picture is child 0 and the add tile is last; the type is picked
        // on the picture's tile.
        photos.getChildAt(0).findViewById(R.id.tv_item_type).performClick();
        pickOption(activity, "房型图");

        FieldWork.tapMenu(activity, R.id.action_add_survey);
        waitFor(activity::isFinishing);

        // The screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The newest row is the one this save added, since the table may already hold seeded
        // surveys.
        JSONObject survey = last(backend.table("surveys"));
        assertEquals("精装修，满五唯一", survey.getString("remark"));
        assertEquals("上海市黄浦区人民大道200号", survey.getString("address"));
        assertEquals("31.230416", survey.getString("lat"));
        // A newly saved survey has status 0, as the seeded draft does.
        assertEquals(0, survey.getIntValue("status"));
        assertEquals("李明", survey.getString("createdUserName"));
        JSONObject photo = last(backend.table("surveyPhotos"));
        // The photo row points at the survey row through surveyId.
        assertEquals(survey.get("surveyId"), photo.get("surveyId"));
        assertEquals("房型图", photo.getString("photoCategoryName"));
    }

    @Test
    public void savingNeedsADescriptionAndATypeForEachPhoto() throws Exception {
        // Counted before the screen opens; the same count at the end shows nothing was saved.
        int surveys = backend.table("surveys").size();
        AddSurveyActivity activity = openNew();

        FieldWork.tapMenu(activity, R.id.action_add_survey);
        EditText remark = activity.findViewById(R.id.et_survey_introduce);
        // A missing description is reported as an error on the field, not a toast.
        assertEquals("请输入实勘说明", String.valueOf(remark.getError()));

        remark.setText("朝南");
        // a key typed hides the error, as typing does
        remark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        remark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        addPhoto(activity);
        FieldWork.tapMenu(activity, R.id.action_add_survey);
        // With a description and a photo but no photo type, saving is refused with a toast.
        assertEquals("请选择图片类型", ShadowToast.getTextOfLatestToast());
        assertEquals(surveys, backend.table("surveys").size());
    }

    @Test
    public void aDraftWithAFloorPlanIsSubmittedToTheLeader() throws Exception {
        // The object added to the table is the one asserted at the end, so those checks read
        // changes the backend makes to this row in place.
        JSONObject draft = JSONObject.parseObject("{\"surveyId\": 9100, \"propertyId\": 5001, \"status\": 0,"
                + " \"remark\": \"待补充\", \"address\": \"南京西路1000号\", \"createdUserId\": 7001,"
                + " \"createdUserName\": \"李明\", \"createdUserDeptName\": \"静安一店\", \"workFlowList\": []}");
        backend.table("surveys").add(draft);
        // The draft carries one photo already typed 房型图.
        backend.table("surveyPhotos").add(JSONObject.parseObject("{\"photoId\": 50, \"surveyId\": 9100,"
                + " \"photoCategoryId\": 1, \"photoCategoryName\": \"房型图\", \"photoURL\": \"http://imgserver.example/survey/50.jpg\"}"));
        // Status and ids go in as longs; they must be the same extra types the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSurveyActivity.class)
                .putExtra("KEY_SURVEY_STATUS", 0L).putExtra("KEY_SURVEY_ID", 9100L).putExtra("KEY_FOR_ME", true)
                .putExtra("KEY_SURVEY_ADDRESS", "南京西路1000号").putExtra("mPropertyId", 5001L);
        AddSurveyActivity activity = Robolectric.buildActivity(AddSurveyActivity.class, intent).setup().get();
        TextView submit = activity.findViewById(R.id.tv_add_commit);
        // The submit control appears only once the draft has loaded.
        waitFor(submit::isShown);

        submit.performClick();
        // Submitting asks first; confirming the dialog sends it.
        FieldWork.confirm(activity, "SimpleDialogFragment");
        waitFor(activity::isFinishing);

        // Submission moves the draft to status 1 and assigns it to user 7002, named as the second
        // workflow step's assignee.
        assertEquals(1, draft.getIntValue("status"));
        assertEquals("7002", draft.getString("assigneeId"));
        assertEquals("周店长", draft.getJSONArray("workFlowList").getJSONObject(1).getString("assigneeStr"));
    }

    private static JSONObject last(com.alibaba.fastjson.JSONArray rows) {
        // An empty table fails here with an index error rather than returning null.
        return rows.getJSONObject(rows.size() - 1);
    }

    private static AddSurveyActivity openNew() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSurveyActivity.class)
                .putExtra("KEY_FOR_ME", true).putExtra("mPropertyId", 5001L).putExtra("propertyNo", "CS5001");
        AddSurveyActivity activity = Robolectric.buildActivity(AddSurveyActivity.class, intent).setup().get();
        TextView place = activity.findViewById(R.id.tv_location_info);
        // getText returns a CharSequence, so contentEquals compares it with the text.
        waitFor(() -> "上海市黄浦区人民大道200号".contentEquals(place.getText()));
        return activity;
    }

    /** Taps the add tile, picks 相册 and hands back one picture as the album does. */
    private static void addPhoto(AddSurveyActivity activity) throws Exception {
        RecyclerView photos = activity.findViewById(R.id.rev_add_survey);
        // The add tile is the list's last child.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_item_image).performClick();
        pickOption(activity, "相册");
        // Consumes the album intent the choice started.
        Intent album = shadowOf(activity).getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), "room.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // the album stand-in's result extra
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("standin.album.paths", paths));
        // Measuring and laying out the list makes it create rows for the newly added picture,
        // which getChildAt relies on.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1000);
    }
}
