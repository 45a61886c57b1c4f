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

    /** The city domain of the broker's data, as the chat start-up saves it; Shanghai until then. */
    public String getCity() {
        return getSharedPreferences("chat_message", MODE_PRIVATE).getString("city_domain", "shanghai");
    }

    public void setCity(String city) {
        getSharedPreferences("chat_message", MODE_PRIVATE).edit().putString("city_domain", city).apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
