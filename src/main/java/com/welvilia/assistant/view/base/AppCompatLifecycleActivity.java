/*
 * Gives an AppCompat activity its own LifecycleRegistry and returns it from getLifecycle, so
 * lifecycle-aware components can register observers against this activity.
 */
package com.welvilia.assistant.view.base;

import android.support.v7.app.AppCompatActivity;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

public class AppCompatLifecycleActivity extends AppCompatActivity implements LifecycleOwner {
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return mRegistry;
    }
}
