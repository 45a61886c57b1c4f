/*
 * Exercises the broker profile screen against a fake backend that StartSteps starts before each
 * test and stops after it. Tests edit seed rows in the brokerProfiles and accounts tables before
 * logging in, then drive the screen. Results from other screens (gallery, crop, service-area
 * editor) are injected through answer(), because Robolectric does not run those screens. After a
 * save, the tests read the same tables back. The last test needs no UI: it builds a Retrofit with
 * the app's two converter factories and inspects the multipart form that a certificate request
 * turns into.
 */
package com.meldezo.ui.mine.edit.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.api.common.ApiMethod;
import com.meldezo.borker.R;
import com.meldezo.model.common.ServiceBoard;
import com.meldezo.newapi.converter.file.FileUploadConverterFactory;
import com.meldezo.newapi.converter.json.FastJsonConverterFactory;
import com.meldezo.newapi.request.broker.UploadCertificateRequest;
import com.meldezo.newapi.request.common.UploadJavaFileRequest;
import com.meldezo.ui.MainActivity;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.StartSteps;
import com.meldezo.utils.LaunchActivityTool;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The broker's profile, opened from the Mine tab: the avatar upload, the profile saved, and the avatar review. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class BrokerInfoActivityTest {

    /**
     * One fake server per test, created in setUp and stopped in tearDown; profile() and account()
     * read its tables directly.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartSteps.backend();
    }

    @After
    public void tearDown() {
        StartSteps.stop(backend);
    }

    /**
     * Row 0 of brokerProfiles is the row these tests treat as broker01's profile; writes to it
     * before login change what the screen loads, and reads after a save show what was stored.
     */
    private JSONObject profile() {
        return (JSONObject) backend.table("brokerProfiles").get(0);
    }

    private JSONObject account() {
        return (JSONObject) backend.table("accounts").get(0);
    }

    /** The profile screen as the Mine tab's card opens it, for broker01 with this avatar and its review status. */
    private BrokerInfoActivity openFromMine(String photo, int avatarStatus) throws Exception {
        // Both values are written before logging in, because the login and the Mine tab read them
        // as they start.
        account().put("Photo", photo);
        profile().put("AvatarStatus", avatarStatus);
        MainActivity main = StartSteps.logIn(backend, "broker01", "123456");
        main.findViewById(R.id.tab_mine).performClick();
        // The card text appears only after the Mine tab has loaded, so clicking earlier could miss
        // the card; clearing the started activities afterwards makes StartSteps.next return the
        // profile screen rather than an activity started during login.
        BrokerSession.waitFor(() -> BrokerSession.find(main.getWindow().getDecorView(), "示例地产") != null);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mine_top).performClick();
        return (BrokerInfoActivity) StartSteps.next(main);
    }

    /** Hands the screen the answer another screen (gallery, crop, the service-area editor) gives to its request. */
    private static void answer(Activity screen, ShadowActivity.IntentForResult request, Intent data) throws Exception {
        // RESULT_OK routes the data into the screen's result handling; the always-true condition
        // means the wait returns at its first check.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        BrokerSession.waitFor(() -> true);
    }

    @Test
    public void aNewAvatarAndTitleAreSavedAndTheAvatarGoesToReview() throws Exception {
        // An empty photo and status -1 mean no avatar and no review yet; the phone field is filled
        // from the account's number.
        BrokerInfoActivity info = openFromMine("", -1);
        assertEquals("13800000001", ((EditText) info.findViewById(R.id.tv_phone)).getText().toString());

        // From the gallery, then cropped: the crop writes the file it was given.
        File picked = File.createTempFile("picked", ".jpg");
        // The click starts a gallery pick for a result; answering it with a temp file's URI makes
        // the screen start a crop request next.
        info.findViewById(R.id.tv_submit_photo).performClick();
        answer(info, shadowOf(info).getNextStartedActivityForResult(), new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // UCrop does not run here, so the test writes 4096 zero bytes to the output URI the crop
        // was given; that size later appears as the certificate's Size.
        Files.write(new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath()).toPath(), new byte[4096]);
        answer(info, crop, new Intent());
        ((EditText) info.findViewById(R.id.tv_broker_title)).setText("高级顾问");
        info.findViewById(R.id.btn_commit).performClick();
        // The save finishes with a dialog; its confirm button is the signal that the upload and
        // save have both returned.
        BrokerSession.waitFor(() -> BrokerSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(BrokerSession.find(dialog.getWindow().getDecorView(), "资料已保存，头像审核中"));
        // Tapping the confirm button closes the screen with RESULT_OK, which tells the Mine tab to
        // refresh.
        StartSteps.tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("高级顾问", profile().getString("BrokerTitle"));
        // 4096 matches the byte count written to the crop output, which shows that the uploaded
        // certificate is the cropped file.
        assertEquals(4096, ((JSONObject) backend.table("certificates").get(0)).getIntValue("Size"));
        // Under review: the Mine tab's gate stays shut (no avatar at login) until it passes.
        assertEquals(0, profile().getIntValue("AvatarStatus"));
        assertEquals("", account().getString("Photo"));
    }

    @Test
    public void theProfileSavedWithoutANewPhotoStoresTheTitleAndPhone() throws Exception {
        // An avatar that is already approved (status 1) and no new pick, so the commit only saves
        // the form fields.
        BrokerInfoActivity info = openFromMine("http://imgserver.example/head/1001.jpg", 1);
        ((EditText) info.findViewById(R.id.tv_phone)).setText("13800000009");
        ((EditText) info.findViewById(R.id.tv_broker_title)).setText("高级顾问");
        info.findViewById(R.id.btn_commit).performClick();
        BrokerSession.waitFor(() -> BrokerSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "资料已保存") != null);

        assertEquals("高级顾问", profile().getString("BrokerTitle"));
        // The edited phone lands in the account's Tel column and the title in the profile row.
        assertEquals("13800000009", account().getString("Tel"));
    }

    /** Opened from the "avatar rejected" system message, the screen fetches the profile itself. */
    @Test
    public void theCommitNeedsAFullPhoneAndATitle() throws Exception {
        // Status 2 is set before login; the screen is started directly rather than from the Mine
        // card, so it carries no profile data.
        profile().put("AvatarStatus", 2);
        MainActivity main = StartSteps.logIn(backend, "broker01", "123456");
        LaunchActivityTool.startBrokerInfoActivity(main);
        BrokerInfoActivity info = (BrokerInfoActivity) StartSteps.next(main);
        EditText phone = (EditText) info.findViewById(R.id.tv_phone);
        EditText title = (EditText) info.findViewById(R.id.tv_broker_title);
        // A non-empty phone field means the loaded profile has been written into the form; the
        // title check relies on the same load.
        BrokerSession.waitFor(() -> phone.length() > 0);
        assertEquals("置业顾问", title.getText().toString());

        // Seven digits keep the commit disabled, eleven enable it, and clearing the title disables
        // it again, so both fields gate the button.
        phone.setText("1380000");
        assertFalse(info.findViewById(R.id.btn_commit).isEnabled());
        phone.setText("13800000002");
        assertTrue(info.findViewById(R.id.btn_commit).isEnabled());
        title.setText("");
        assertFalse(info.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void theBoardsChosenInTheEditorAreShown() throws Exception {
        BrokerInfoActivity info = openFromMine("http://imgserver.example/head/1001.jpg", 1);
        // The label shows the seed board's name followed by a single space.
        assertEquals("漕河泾 ", ((TextView) info.findViewById(R.id.district_label1)).getText().toString());
        info.findViewById(R.id.rl_district).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(info).getNextStartedActivityForResult();
        // The editor is asked for boards ("board"), and the same key comes back in the answer
        // below.
        assertEquals("board", editor.intent.getStringExtra("servicetype"));

        ServiceBoard board = new ServiceBoard();
        board.setBoardId(301);
        board.setName("陆家嘴");
        ArrayList<ServiceBoard> boards = new ArrayList<>();
        boards.add(board);
        // The answer carries one board, id 301; the label must switch to its name, keeping the
        // trailing space.
        answer(info, editor, new Intent().putExtra("servicetype", "board").putExtra("boards", boards));

        assertEquals("陆家嘴 ", ((TextView) info.findViewById(R.id.district_label1)).getText().toString());
    }

    /** A Retrofit with both upload types, as the app's: the image's converter, made second, leaves the certificate's field names. */
    @Test
    public void aCertificateKeepsItsFieldNamesOnceAnImageUploadIsMade() throws Exception {
        // Retrofit asks converter factories in the order they are added, so the file-upload
        // factory gets the first chance at both request types.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiMethod.API_URL)
                .addConverterFactory(FileUploadConverterFactory.create()).addConverterFactory(FastJsonConverterFactory.create()).build();
        Annotation[] none = new Annotation[0];
        // The certificate converter is created first; creating the image converter after it is the
        // step under test, and its result is unused.
        Converter<UploadCertificateRequest, RequestBody> certificate = retrofit.requestBodyConverter(UploadCertificateRequest.class, none, none);
        retrofit.requestBodyConverter(UploadJavaFileRequest.class, none, none);
        UploadCertificateRequest request = new UploadCertificateRequest();
        request.setCity("sh");

        // Only City is set on the request, yet the form is expected to hold exactly the City and
        // Type parts, named as the certificate declares them.
        MultipartBody form = (MultipartBody) certificate.convert(request);
        Set<String> names = new HashSet<>();
        for (MultipartBody.Part part : form.parts()) {
            names.add(part.headers().get("Content-Disposition"));
        }
        assertEquals(new HashSet<>(Arrays.asList("form-data; name=\"City\"", "form-data; name=\"Type\"")), names);
    }
}
