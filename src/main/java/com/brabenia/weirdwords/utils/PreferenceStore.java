/*
 * Typed wrapper over the app's default shared preferences. Unset ints read back as 0 and unset
 * booleans as false. String lists are stored as one string joined with a fixed delimiter and are
 * split back on read. Writes reject null keys and save asynchronously with apply.
 */
package com.brabenia.weirdwords.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferenceStore {

    private SharedPreferences prefs;
    private String separator = "";

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putStringList(String key, ArrayList<String> values) {
        checkKeyNotNull(key);
        String[] myStringList = values.toArray(new String[values.size()]);
        // Values must not contain the delimiter, or they come back as extra items.
        prefs.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", myStringList)).apply();
    }

    public void putBoolean(String key, boolean value) {
        checkKeyNotNull(key);
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public ArrayList<String> getStringList(String key) {
        // A missing key reads as an empty string, which splits to an empty list.
        return new ArrayList<String>(Arrays.asList(TextUtils.split(prefs.getString(key, ""), "\u201a\u2017\u201a")));
    }

    public void putInt(String key, int value) {
        checkKeyNotNull(key);
        prefs.edit().putInt(key, value).apply();
    }

    public void checkKeyNotNull(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }
}
