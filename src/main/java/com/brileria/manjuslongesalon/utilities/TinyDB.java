/*
 * putListString joins a list with SEPARATOR into one preference value, and getListString splits
 * that value back into a new list.
 */
package com.brileria.manjuslongesalon.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stores a list of strings as one joined string in the default SharedPreferences.
 */
public class TinyDB {

    /**
     * Items must not contain this sequence, or a read splits them into extra items.
     */
    private static final String SEPARATOR = "\u201A\u2017\u201A";
    private SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<String> getListString(String key) {
        String joined = preferences.getString(key, "");
        // A missing key or an empty stored value returns an empty list. Saving an empty list, or a
        // list holding one empty string, joins to an empty string, so either reads back as an
        // empty list.
        if (joined.isEmpty()) {
            return new ArrayList<String>();
        }
        return new ArrayList<String>(Arrays.asList(TextUtils.split(joined, SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> stringList) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, stringList)).apply();
    }
}
