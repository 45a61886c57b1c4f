/*
 * Stores an activity name under guide_activity in the "my_pref" preferences file and commits
 * synchronously. The preferences handle is taken once, when the class is first initialized.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldezo.MeldezoApplication;

public class GuidePrefs {
    private static SharedPreferences prefs = MeldezoApplication.getInstance().getSharedPreferences("my_pref", Context.MODE_PRIVATE);

    public static void setGuideActivity(String activityName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("guide_activity", activityName);
        editor.commit();
    }
}
