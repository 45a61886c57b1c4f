package com.meldezo;

import android.app.Activity;

import com.welvilia.assistant.view.AssistantApplication;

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

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
