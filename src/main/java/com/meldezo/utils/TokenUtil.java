/*
 * Stores and reads a login token and its login time in the private SharedPreferences file token,
 * under the keys fangtootoken and time.
 */
package com.meldezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TokenUtil {

	public static String getToken(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"token", Context.MODE_PRIVATE);
		// Returns the empty string when no token has been saved.
		String Token = sharedPreferences.getString("fangtootoken", "");
		return Token;
	}

	public static long getTokenTime(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"token", Context.MODE_PRIVATE);
		// Returns 0 when no time has been saved.
		long time = sharedPreferences.getLong("time", (long) 0);
		return time;
	}

	public static void setToken(String Token, String loginTime, Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"token", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("fangtootoken", Token);
		// loginTime must parse as a decimal long; otherwise NumberFormatException is thrown before
		// commit and neither value is written.
		editor.putLong("time", Long.parseLong(loginTime));
		editor.commit();
	}
}
