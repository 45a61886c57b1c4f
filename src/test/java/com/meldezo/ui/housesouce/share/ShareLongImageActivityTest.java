/*
 * Exercises the long-image share for house 5001. setUp logs in, opens the detail screen and
 * follows its 长图分享 menu entry to the share screen. The test checks the prefilled description,
 * opens the preview and shares from it. It then checks the success toast and the single sheet the
 * backend stored with the house and broker ids. Native graphics mode lets the rendered image be
 * decoded for the preview.
 */
package com.meldezo.ui.housesouce.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.BrokerSession;
import com.meldezo.ui.HouseDetailInfoActivity;
import com.meldezo.ui.HouseSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The long-image share, opened from the resale detail's menu: the preview, the share and the saved sheet. */
@RunWith(RobolectricTestRunner.class)
// The preview decodes the rendered long image (ImageView.setImageURI) with the real ImageDecoder
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeldezoApplication.class)
public class ShareLongImageActivityTest {

    private BrokerSession session;
    /**
     * The long-image share screen followed from the detail menu in setUp.
     */
    private ShareLongImageActivity screen;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HouseDetailInfoActivity.Companion.start(caller, 5001, "汇贤居", 2);
        HouseDetailInfoActivity detail = HouseSession.follow(caller, HouseDetailInfoActivity.class);
        HouseSession.popupEntry(detail.findViewById(R.id.iv_sub_view), "长图分享");
        screen = HouseSession.follow(detail, ShareLongImageActivity.class);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void thePreviewSharesTheLongImageAndSavesTheSheetForTheNextTime() throws Exception {
        // The description is prefilled and names the estate.
        assertTrue(((EditText) screen.findViewById(R.id.et_description)).getText().toString().contains("汇贤居"));

        screen.findViewById(R.id.tv_preview).performClick();
        // peek leaves the started intent in place, so follow can still take it on the next line.
        BrokerSession.waitFor(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        PreviewLongImageActivity preview = HouseSession.follow(screen, PreviewLongImageActivity.class);
        preview.findViewById(R.id.tv_share).performClick();
        // The share is confirmed by the backend gaining exactly one row in houseTaxSheets, which
        // the test polls for.
        BrokerSession.waitFor(() -> session.backend.table("houseTaxSheets").size() == 1);

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JSONObject sheet = session.backend.table("houseTaxSheets").getJSONObject(0);
        // Both ids are stored as strings: house 5001 and broker 1001.
        assertEquals("5001", sheet.getString("HouseId"));
        assertEquals("1001", sheet.getString("BrokerId"));
    }
}
