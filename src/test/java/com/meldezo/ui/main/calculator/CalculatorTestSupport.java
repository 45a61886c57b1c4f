package com.meldezo.ui.main.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.DaoSessionProvider;
import unnamed.DataVersionManager;

/** The calculator tests' shared steps: the stand-in back end, an empty local store per test, and waiting for replies. */
final class CalculatorTestSupport {

    private CalculatorTestSupport() {
    }

    /** Starts the stand-in on a free port with every http:// request sent to it, over an empty local store. */
    static BackendServer startBackend() throws Exception {
        resetStore();
        return BackendServer.start(0).useAsProxy();
    }

    static void stopBackend(BackendServer backend) throws Exception {
        // ButterKnife lets a click through again only once a posted reset has run
        idle();
        backend.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        resetStore();
    }

    /** The store and its manager are kept per process: each test opens its own. */
    private static void resetStore() throws Exception {
        clear(DaoSessionProvider.class, "daoSession");
        clear(DataVersionManager.class, "sInstance");
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Runs what is due on the main thread, such as the reply callbacks and the click debounce reset. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens a test opens, destroyed after it so that none stays registered on the event bus. */
    static final class Screens {
        private final List<ActivityController<?>> opened = new ArrayList<>();

        <T extends Activity> T open(Class<T> type, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        }

        void closeAll() {
            idle();
            for (ActivityController<?> controller : opened) {
                controller.destroy();
            }
        }
    }
}
