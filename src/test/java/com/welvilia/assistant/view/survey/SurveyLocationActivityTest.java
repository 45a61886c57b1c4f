/*
 * Robolectric tests for the survey map screen. In the first, an add-survey screen gets its first
 * fix, the address and latitude system properties are changed, and tapping the place starts the
 * map for result; the map is built from that intent, shows the new place, and its result is handed
 * back to the survey screen. In the second, the map opens with a stored address and coordinates,
 * shows them as given, hides refresh and leaves RESULT_CANCELED. Both properties are JVM-wide, so
 * tearDown clears them.
 */
package com.welvilia.assistant.view.survey;

import static com.welvilia.assistant.view.FieldWork.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** The survey map: a new survey's place located again and handed back; a stored survey's place shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class SurveyLocationActivityTest {

    private BackendServer backend;

    @After
    public void tearDown() {
        // Cleared so later tests get the default place again.
        System.clearProperty("standin.location.address");
        System.clearProperty("standin.location.latitude");
        FieldWork.stopBackend(backend);
    }

    @Test
    public void relocatingANewSurveyHandsThePlaceBack() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSurveyActivity.class)
                .putExtra("KEY_FOR_ME", true).putExtra("mPropertyId", 5001L);
        AddSurveyActivity survey = Robolectric.buildActivity(AddSurveyActivity.class, intent).setup().get();
        TextView place = survey.findViewById(R.id.tv_location_info);
        // The first fix gives the default address before the properties change.
        waitFor(() -> "上海市黄浦区人民大道200号".contentEquals(place.getText()));

        // the user has walked on
        System.setProperty("standin.location.address", "上海市静安区延安中路800号");
        // The latitude changes with the address, though only the address is asserted below.
        System.setProperty("standin.location.latitude", "31.2218");
        place.performClick();
        // The same intent is used both to build the map and to route its result back.
        ShadowActivity.IntentForResult started = shadowOf(survey).getNextStartedActivityForResult();
        SurveyLocationActivity map = Robolectric.buildActivity(SurveyLocationActivity.class, started.intent).setup().get();
        TextView mapPlace = map.findViewById(R.id.tv_location_info);
        waitFor(() -> "上海市静安区延安中路800号".contentEquals(mapPlace.getText()));
        // Going back from a relocated map leaves RESULT_OK with the new place.
        map.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Delivers the map's result intent to the survey screen as Android would on return.
        shadowOf(survey).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("上海市静安区延安中路800号", place.getText().toString());
    }

    @Test
    public void aStoredSurveyShowsItsPlaceWithoutRelocating() throws Exception {
        backend = FieldWork.startBackend(FieldWork.CLERK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyLocationActivity.class)
                .putExtra("KEY_SURVEY_ADDRESS", "上海市静安区南京西路1000号")
                .putExtra("KEY_LATITUDE", "31.2290").putExtra("KEY_LONGITUDE", "121.4480");
        SurveyLocationActivity map = Robolectric.buildActivity(SurveyLocationActivity.class, intent).setup().get();

        assertEquals("上海市静安区南京西路1000号", ((TextView) map.findViewById(R.id.tv_location_info)).getText().toString());
        // A stored survey cannot be relocated, so refresh is hidden.
        assertEquals(View.GONE, map.findViewById(R.id.ll_refresh_location).getVisibility());
        map.onBackPressed();
        // Nothing was relocated, so the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
    }
}
