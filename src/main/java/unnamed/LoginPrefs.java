/*
 * Static read and write access to the "login" preferences file, which AccountService.clearSession
 * partly clears. saveLogin writes a login profile in one commit but skips fields passed as null or
 * empty, so earlier values survive. Avatar is removed when empty, and Leader is always
 * overwritten. Getters fall back to "0" for custid, lease and treade, to an empty string for the
 * other text keys and to false for Leader. The aliases at the end only forward to these getters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldezo.MeldezoApplication;
import com.meldezo.utils.StringUtils;

public class LoginPrefs {
    /**
     * The handle is taken during class initialization, so the application instance must exist by
     * the first use of any method.
     */
    private static SharedPreferences prefs = MeldezoApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);

    public static String getCustId() {
        // With no login stored this yields "0", and so do getBrokerId and getUserId, which forward
        // here.
        return prefs.getString("custid", "0");
    }

    public static String getUname() {
        return prefs.getString("uname", "");
    }

    public static String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public static String getTel() {
        return prefs.getString("tel", "");
    }

    /**
     * saveLogin does not write KEY_VERIFY, so this returns an empty string unless that key is
     * stored by some other route.
     */
    public static String getVerifyKey(){return prefs.getString("KEY_VERIFY", "");}

    public static void saveLogin( String account,String pwd, String custid, String uname, String avatar, String tel,String StoreId, String StoreName, String ShopGroupId, boolean Leader) {
        SharedPreferences.Editor editor = prefs.edit();

        // Example: calling saveLogin with uname "" keeps the previously stored uname rather than
        // clearing it.
        if (uname != null && !"".equals(uname)) {
            editor.putString("uname", uname);
        }
        // Unlike the other fields, an empty avatar removes the key, so getAvatar then returns ""
        // instead of a stale value.
        if (StringUtils.isEmpty(avatar)) {
            editor.remove("avatar");
        } else {
            editor.putString("avatar", avatar);
        }

        if (tel != null && !"".equals(tel)) {
            editor.putString("tel", tel);
        }
        if (account != null && !"".equals(account)) {
            editor.putString("account", account);
        }

        if (pwd != null && !"".equals(pwd)) {
            editor.putString("pwd", pwd);
        }
        if (custid != null && !"".equals(custid)) {
            editor.putString("custid", custid);
        }
        if (!StringUtils.isEmpty(StoreId)) {
            editor.putString("StoreId", StoreId);
        }
        if (!StringUtils.isEmpty(StoreName)) {
            editor.putString("StoreName", StoreName);
        }
        if (!StringUtils.isEmpty(ShopGroupId)) {
            editor.putString("ShopGroupId", ShopGroupId);
        }
        // Leader has no emptiness check and is written on every call.
        editor.putBoolean("Leader", Leader);
        editor.commit();
    }

    public static void saveLease(String lease, String treade) {
        SharedPreferences.Editor editor = prefs.edit();
        // Both values are written unconditionally; a null value removes the key in Android's
        // SharedPreferences, and the getter then falls back to "0".
        editor.putString("lease", lease);
        editor.putString("treade", treade);
        editor.commit();
    }

    public static String getLease() {
        return prefs.getString("lease", "0");
    }

    public static String getTreade() {
        return prefs.getString("treade", "0");
    }

    public static String getStoreId() {
        return prefs.getString("StoreId", "");
    }

    public static String getStoreName() {
        return prefs.getString("StoreName", "");
    }

    public static String getShopGroupId() {
        return prefs.getString("ShopGroupId", "");
    }

    public static boolean isLeader() {
        return prefs.getBoolean("Leader", false);
    }

    // The names Home and Mine read by: each is a value saveLogin or saveLease stores.

    public static String getTradeCount() {
        // Returns the value saveLease stored under the misspelled key "treade".
        return getTreade();
    }

    public static String getLeaseCount() {
        return getLease();
    }

    public static String getHeadUrl() {
        return getAvatar();
    }

    public static String getAgentName() {
        return getUname();
    }

    public static String getUserName() {
        return getUname();
    }

    public static String getPhone() {
        return getTel();
    }

    public static String getUnit() {
        return getStoreName();
    }

    public static String getBrokerId() {
        // Both getBrokerId and getUserId return custid, so they always give the same string; this
        // differs from ChatPrefs.getUserId, which reads a long from another file.
        return getCustId();
    }

    public static String getUserId() {
        return getCustId();
    }
}
