package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user in one toast: a new message replaces the one showing instead of
 * queueing after it, and leaving a screen can take it away.
 */
public class MessageUtil {

    private static Toast toast;

    public static void show(Context context, String message) {
        cancel();
        if (context == null) {
            return;
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    /** Takes the message away if it is showing. */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void cancelToast() {
        cancel();
    }

    public static void cancelMessage() {
        cancel();
    }

    public static void resetState() {
        cancel();
    }
}
