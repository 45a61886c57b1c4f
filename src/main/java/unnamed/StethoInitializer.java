/*
 * Turns on Stetho with default settings and sets both debug flags, but only when
 * BuildUtils.isRelease() returns false.
 */
package unnamed;

import android.content.Context;

import com.facebook.stetho.Stetho;

public class StethoInitializer {

    public static void initStetho(Context context) {
        if (!BuildUtils.isRelease()) {
            Stetho.initializeWithDefaults(context);
            DebugFlags.stethoEnabled = true;
            DebugFlags.networkDebugEnabled = true;
        }
    }
}
