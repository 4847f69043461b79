/*
 * Wraps the app's default SharedPreferences and writes the boolean "push" key.
 */
package com.calravo.magneticsensor.magneticfield.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setPush(boolean push) {
        // apply updates the in-memory value at once and writes to disk later; HomeActivityTest
        // expects "push" to read false after Home is destroyed.
        preferences.edit().putBoolean("push", push).apply();
    }
}
