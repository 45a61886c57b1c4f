package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Whether the app has sent the user to another app's screen (camera, gallery, crop) and waits for
 * its result; and the manifest's meta-data values.
 */
public class ExternalLaunchFlag {

    /** Set by the chat while the camera or the gallery is open for it. */
    public static boolean enabled;

    /** Set by the profile screen while the camera, gallery or crop is open for it. */
    public static boolean active;

    /**
     * Whether activity starts while one of those outside screens is still open for the app, that
     * is, the user comes back to the app from there rather than starting it anew.
     */
    public static boolean isExternalLaunch(Activity activity) {
        return enabled || active;
    }

    /** The application meta-data value named key in the manifest, as text; null when absent. */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
