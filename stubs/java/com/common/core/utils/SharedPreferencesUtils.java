// Replaces the maker's helper library com.common.core (not served): a named SharedPreferences file.
package com.common.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private final SharedPreferences mPreferences;

    private SharedPreferencesUtils(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static SharedPreferencesUtils get(Context context, String file) {
        return new SharedPreferencesUtils(context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE));
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return mPreferences.getLong(key, def);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
