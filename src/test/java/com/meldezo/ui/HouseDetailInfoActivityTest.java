/*
 * Tests of HouseDetailInfoActivity, opened with Companion.start from a plain caller activity and
 * built by HouseSession.follow from the intent it starts. Each test picks a house id and type from
 * the session's back end, then checks the shown data or a share-menu entry, the title's send
 * entry, the apply button or the missing-house hint. Share entries are chosen through the popup
 * the share icon opens, and each resulting screen is read from the next started intent.
 */
package com.meldezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldezo.MeldezoApplication;
import com.meldezo.borker.R;
import com.meldezo.ui.housesouce.moments.MomentsActivity;
import com.meldezo.ui.housesouce.share.ShareHouseActivity;
import com.meldezo.ui.housesouce.share.ShareLongImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The house detail, opened as the list and the scan open it, and its share menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class HouseDetailInfoActivityTest {

    private BrokerSession session;
    /**
     * A plain activity whose startActivity call follow reads back.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        session = BrokerSession.login("broker01", "123456");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Starts the detail with the given id and type and an empty string; follow builds it and
     * idles, so the detail load has answered on return.
     */
    private HouseDetailInfoActivity open(int houseId, int houseType) {
        HouseDetailInfoActivity.Companion.start(caller, houseId, "", houseType);
        return HouseSession.follow(caller, HouseDetailInfoActivity.class);
    }

    /**
     * Taps the share icon, then the popup entry with this title; popupEntry throws when no entry
     * has that title.
     */
    private static void shareMenu(Activity screen, String entry) {
        HouseSession.popupEntry(screen.findViewById(R.id.iv_sub_view), entry);
    }

    @Test
    public void aResaleShowsItsDataAndTheOwnersMenuOpensMomentsLongImageAndLinkShare() {
        HouseDetailInfoActivity screen = open(5001, 2);

        List<String> texts = HouseSession.texts(screen.getWindow().getDecorView());
        assertEquals("汇贤居", ((TextView) screen.findViewById(R.id.tv_title_middle)).getText().toString());
        // On failure the message lists every text the screen shows.
        assertTrue(texts.toString(), texts.contains("650万") && texts.contains("ES5001") && texts.contains("72625.0元/平"));

        shareMenu(screen, "多图分享");
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen that its own entry started.
        assertEquals(MomentsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shareMenu(screen, "长图分享");
        assertEquals(ShareLongImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shareMenu(screen, "链接分享");
        // Link sharing starts no screen; its only sign is the toast.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrokerWhoNeitherOwnsNorFollowsTheHouseCannotShareIt() {
        HouseDetailInfoActivity screen = open(5003, 2);

        // Without ownership or a follow, the share icon shows a tip toast instead of the popup.
        screen.findViewById(R.id.iv_sub_view).performClick();

        assertEquals(screen.getString(R.string.text_tips_maintenance_house_share), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTitlesSendEntryOpensTheCustomerPickerWithTheHouse() {
        HouseDetailInfoActivity screen = open(5001, 2);

        screen.findViewById(R.id.iv_title_right).performClick();

        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareHouseActivity.class.getName(), next.getComponent().getClassName());
        // The house goes to the picker as the Serializable extra "shareHouse", carrying the id it
        // was opened with.
        assertEquals(5001L, ((com.meldezo.message.model.House) next.getSerializableExtra("shareHouse")).getHouId());
    }

    @Test
    public void applyingTheHouseToTheActivityStoresItAndTheButtonSaysApplied() {
        HouseDetailInfoActivity screen = open(5001, 2);
        TextView apply = (TextView) screen.findViewById(R.id.tv_apply);
        // The button must be visible before the tap, so the change below comes from applying.
        assertTrue(apply.isShown());

        apply.performClick();
        HouseSession.idle();

        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // Index 0, because activityHouses is empty before the apply; both ids are stored as
        // strings.
        JSONObject stored = session.backend.table("activityHouses").getJSONObject(0);
        assertEquals("5001", stored.getString("houseId"));
        assertEquals("1001", stored.getString("brokerId"));
        assertEquals("已申请", apply.getText().toString());
        // After success the button is also made unclickable, so it cannot apply a second time.
        assertFalse(apply.isClickable());
    }

    @Test
    public void aHouseThatIsGoneShowsTheEmptyHint() {
        // The back end has no house with id 9999, so the load yields nothing and the hint view is
        // shown.
        HouseDetailInfoActivity screen = open(9999, 1);

        assertTrue(HouseSession.texts(screen.getWindow().getDecorView()).toString(), screen.findViewById(R.id.load_hint_view).isShown());
    }
}
