/*
 * Static accessors over the "chat_message" preferences file, the same file AccountService reads
 * for client_id and user_id. The handle is fetched during class initialization, so the application
 * instance must already exist. load() fetches the handle again. Missing keys yield an empty
 * string, or 0 for the user id, and getNumericUserId simply returns getUserId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldezo.MeldezoApplication;

public class ChatPrefs {
    private static SharedPreferences prefs = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
    private static String avatarKey = "avatar";
    private static String needBindKey ="is_need_bind";

    public static String getAvatar() {
        return prefs.getString(avatarKey, "");
    }

    public static void setAvatar(String avatar) {
        // commit blocks until the value is written to disk.
        prefs.edit().putString(avatarKey, avatar).commit();
    }

    public static
    Long getUserId() {
        return prefs.getLong("user_id", 0);
    }
    public static  String getUserName() {
        return prefs.getString("user_name", "");
    }

    public static String getClientId(){
        return prefs.getString("client_id","");
    }

    public static void load() {
        prefs = MeldezoApplication.getInstance().getSharedPreferences("chat_message", Context.MODE_PRIVATE);
    }

    public static Long getNumericUserId() {
        return getUserId();
    }
}
