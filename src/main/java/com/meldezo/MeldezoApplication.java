package com.meldezo;

import android.app.Application;

/**
 * The app's Application. So far it only makes itself reachable to the helpers that read
 * preferences without a Context (LoginPrefs, ChatPrefs); the start-up work adds the rest.
 */
public class MeldezoApplication extends Application {

    private static MeldezoApplication instance;

    public static MeldezoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
