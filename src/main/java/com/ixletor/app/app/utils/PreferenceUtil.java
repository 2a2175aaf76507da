/*
 * Reads and writes the "user" preferences file. Each getInstance call creates a new wrapper, but
 * all of them open the same file through the application context. Login state is not a separate
 * flag: it is derived from whether a non-empty oauth_token is stored.
 */
package com.ixletor.app.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's stored settings (SharedPreferences "user"): the login token and user fields.
 */
public class PreferenceUtil {

    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        // Using the application context means the wrapper holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean isLogin() {
        // A token that is missing or saved as "" both count as signed out.
        return !TextUtils.isEmpty(getString("oauth_token", ""));
    }

    public void saveString(String key, String value) {
        // apply writes in the background, and a following get in this process already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        // This removes every key, the token included, so isLogin returns false afterwards.
        preferences.edit().clear().apply();
    }
}
