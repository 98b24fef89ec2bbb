/*
 * Singleton over the "config" SharedPreferences file, with typed getters and putters. Missing keys
 * read back as false, 0 or "". Each put commits at once.
 */
package com.seldelin.welfare.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Created eagerly when the class loads, so the application context from UiUtils must already
     * exist by the first use.
     */
    private static SharedPrefs instance = new SharedPrefs();

    private SharedPrefs() {
        this(UiUtils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE));
    }

    public static SharedPrefs getInstance() {
        return instance;
    }

    private SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
        // One editor is kept and reused for every write, not fetched again per put.
        editor = preferences.edit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk synchronously on the calling thread before it returns.
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

}
