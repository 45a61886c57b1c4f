package com.meldezo;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.meldezo.utils.LocalImageHelper;
import com.welvilia.assistant.view.AssistantApplication;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The app's Application. It is the assistant's AssistantApplication too, whose onCreate runs its
 * start-up (Dagger graph, greenDAO session, push); it makes itself reachable to the helpers that
 * read preferences without a Context (LoginPrefs, ChatPrefs); the start-up work adds the rest.
 */
public class MeldezoApplication extends AssistantApplication {

    private static MeldezoApplication instance;

    /** The open screens, in the order they were created. */
    private final List<Activity> activities = new LinkedList<>();

    public static MeldezoApplication getInstance() {
        return instance;
    }

    /**
     * Makes sure the app-wide helpers that the start-up screen (LogoActivity) sets up exist, for a
     * screen that opens without passing through it (the first run's guide, a chat opened from
     * outside): the gallery picker's state.
     */
    public static void ensureInitialized() {
        if (instance != null && LocalImageHelper.getInstance() == null) {
            LocalImageHelper.init(instance);
        }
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
        // The SimpleDraweeViews (broker avatars, the home banner) need Fresco started first.
        Fresco.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every open screen (logout, or the permissions refused at start-up). */
    public void finishAllActivities() {
        // A copy: each screen removes itself from the list when it is destroyed.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Closes every open screen that is not closing already, one failure not stopping the rest;
     * used when the caller opens the next screen itself right after.
     */
    public void finishAllActivitiesSafely() {
        for (Activity activity : new ArrayList<>(activities)) {
            try {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** The logged-in broker's id (custId), as the login saves it for the chat; 0 before the first login. */
    public long getSessionId() {
        return getSharedPreferences("chat_message", MODE_PRIVATE).getLong("user_id", 0);
    }
}
