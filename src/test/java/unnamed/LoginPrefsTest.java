/*
 * Checks that LoginPrefs.saveLogin stores a login so that the getters of the home and profile
 * screens read it back. It also checks that a later save with an empty photo replaces the old one,
 * and that saveLease keeps its two counts apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldezo.MeldezoApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a login saves is what Home and Mine read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MeldezoApplication.class)
public class LoginPrefsTest {

    @Test
    public void loginSavedIsWhatHomeAndMineRead() {
        // LoginActivity: account, password, customer id, name, photo, phone, store id, store name, group, leader
        LoginPrefs.saveLogin("zhang", "pw123456", "1024", "张三", "http://img.example/a.png", "13812345678",
                "7", "徐汇店", "3", true);

        // HomeFragment
        assertEquals("http://img.example/a.png", LoginPrefs.getHeadUrl());
        // Several getters read one saved value: the name through getAgentName and getUserName, the
        // customer id through getBrokerId and getUserId, and the photo through getHeadUrl and
        // getAvatar.
        assertEquals("张三", LoginPrefs.getAgentName());
        assertEquals("1024", LoginPrefs.getBrokerId());
        // LeaderMineFragment and MineFragment
        assertEquals("张三", LoginPrefs.getUserName());
        assertEquals("13812345678", LoginPrefs.getPhone());
        assertEquals("徐汇店", LoginPrefs.getUnit());
        assertEquals("1024", LoginPrefs.getUserId());
        assertEquals("http://img.example/a.png", LoginPrefs.getAvatar());
        assertTrue(LoginPrefs.isLeader());
    }

    @Test
    public void loginWithoutPhotoClearsTheHead() {
        LoginPrefs.saveLogin("li", "pw123456", "2048", "李四", "http://img.example/b.png", "13912345678",
                "8", "静安店", "4", false);
        // The same login is saved again with an empty photo, so the head URL must become empty
        // rather than keep the earlier link.
        LoginPrefs.saveLogin("li", "pw123456", "2048", "李四", "", "13912345678", "8", "静安店", "4", false);
        assertEquals("", LoginPrefs.getHeadUrl());
    }

    @Test
    public void houseCountsSavedLeaseFirstAreReadBack() {
        // HomeFragment saves lease count 5 then trade count 12
        LoginPrefs.saveLease("5", "12");
        // The first argument of saveLease is read as the lease count and the second as the trade
        // count.
        assertEquals("5", LoginPrefs.getLeaseCount());
        assertEquals("12", LoginPrefs.getTradeCount());
    }
}
