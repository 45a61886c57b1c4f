/*
 * Logging helpers: debug, info and warning calls write nothing, while errors and exceptions go to
 * Android's error log under the given tag.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Android's log prints the throwable's stack trace after msg.
     */
    public static void logException(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

}
