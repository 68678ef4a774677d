/*
 * Static wrappers over the app's default SharedPreferences, so a key written by saveToPrefs can be
 * read by getFromPrefs from any Context of the same app.
 */
package com.velderel.pojoclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String preferences of the logged-in user (credentials, profile, balances).
 */
public class PrefUtils {

    public static void saveToPrefs(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // read sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static String getFromPrefs(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }
}
