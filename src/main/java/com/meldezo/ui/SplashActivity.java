/*
 * Chooses the first screen at launch. Unless the "guide_activity" preference reads "false", it
 * posts message 1001, which opens GuideActivity; otherwise it posts 1000, which opens
 * LogoActivity. The message is handled on the main looper after onCreate returns, and either
 * branch then finishes the splash, so it does not stay on the back stack.
 */
package com.meldezo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meldezo.borker.R;
import com.meldezo.ui.logo.LogoActivity;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (shouldShowGuide(this, this.getClass().getName()))
            navigationHandler.sendEmptyMessage(1001);
        else {
            navigationHandler.sendEmptyMessage(1000);
        }
    }

    /**
     * Returns false for a null context or an empty name. The name is used only for this check and
     * not in the preference lookup.
     */
    private boolean shouldShowGuide(Context context, String activity_name) {
        if (context == null || (activity_name == null || "".equalsIgnoreCase(activity_name))) {
            return false;
        }

        boolean result = true;
        final SharedPreferences sp = context.getSharedPreferences(
                "my_pref", Context.MODE_WORLD_READABLE);
        // Only a stored value equal to "false", in any case, skips the guide; a missing key or any
        // other value leads to it.
        String guideString = sp.getString("guide_activity", "");
        if (guideString.equalsIgnoreCase("false")) {
            result = false;
        }
        return result;
    }


    /**
     * Created during field initialisation on the main thread, so messages run on the UI thread.
     * Codes other than 1000 and 1001 are ignored.
     */
    public Handler navigationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case 1000:
                    intent = new Intent(SplashActivity.this, LogoActivity.class);
                    SplashActivity.this.startActivity(intent);
                    finish();
                    break;

                case 1001:
                    intent = new Intent(SplashActivity.this, GuideActivity.class);
                    SplashActivity.this.startActivity(intent);
                    finish();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
