/*
 * Starts a BackendServer on port 0 through useAsProxy, grants every permission the package
 * requests, then builds SplashActivity and, in turn, each activity the previous one started,
 * letting each settle before checking for the next. The last screen built is the one printed and
 * saved; the backend is stopped in finally even if a screen fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldezo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (README): runs the program under Robolectric, its host, with the stand-in back
 * end. It launches the launcher activity, follows the screens each one opens, and stops at the
 * screen that waits for the user: it prints that screen's visible texts and saves a PNG of it
 * (target/start-screen.png). Not a test: surefire runs it only when named with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0).useAsProxy();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user answers the permission requests with yes.
            ShadowApplication shadowApp = shadowOf(app);
            // The requested permissions come from the manifest through GET_PERMISSIONS, so no
            // screen stops at a permission prompt.
            shadowApp.grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                    .requestedPermissions);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle(backend);
            Intent next;
            // getNextStartedActivity consumes each started intent once, so the loop ends at the
            // first screen that settles without starting another.
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                System.out.println("opens " + next.getComponent().getClassName());
                // The component name is loaded by reflection; asSubclass throws ClassCastException
                // if it does not name an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Each new screen replaces the previous one in screen; earlier screens are left
                // created, not destroyed.
                screen = Robolectric.buildActivity(type, next).setup().get();
                settle(backend);
            }
            System.out.println("waits for the user: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            print(root);
            save(root, new File("target/start-screen.png"));
        } finally {
            backend.stop();
        }
    }

    /** Lets the screen's posted work and its server calls finish. */
    private static void settle(BackendServer backend) throws InterruptedException {
        // Twenty rounds, each advancing the main looper clock by 500 ms and then sleeping 50 ms of
        // real time: about 10 s of simulated time in about 1 s of wall time. The sleeps give work
        // on other threads time to finish before the next idle runs the callbacks it posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        // Only VISIBLE views are printed; an INVISIBLE or GONE view is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes precedence; an empty field prints its hint in brackets instead.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int width = 1080;
        int height = 1920;
        // Measures exactly 1080 by 1920, whatever the Robolectric display size, so the PNG always
        // has that size; NATIVE graphics mode makes draw render real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getPath());
    }
}
