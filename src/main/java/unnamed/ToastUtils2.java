/*
 * Shows text in one shared Toast and cancels it after a delay in milliseconds given by the caller.
 * Each call restarts that delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils2 {
    public static Toast toast;
    /**
     * The Handler binds to the looper of the thread that first loads this class, and the dismiss
     * task runs there.
     */
    private static Handler handler = new Handler();
    private static Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
        }
    };

    public static void showToast(Context context, String s, int duration) {
        handler.removeCallbacks(dismissTask);
        // Reuse the pending toast so the new text shows right away
        if (toast != null) {
            toast.setText(s);
        } else {
            toast = Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT);
        }
        handler.postDelayed(dismissTask, duration);
        toast.show();
    }
}
