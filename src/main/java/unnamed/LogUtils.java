package unnamed;

/**
 * The assistant's log under the name some of its screens use; {@link LogUtils2} does the logging.
 */
public class LogUtils {

    public static void logInfo(String tag, String msg) {
        LogUtils2.logInfo(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable throwable) {
        LogUtils2.logException(tag, msg, throwable);
    }
}
