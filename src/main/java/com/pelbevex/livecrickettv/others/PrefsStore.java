/*
 * Every call opens the private preferences file "live_pref" from the given context. A value saved
 * from one activity is therefore read back by any other activity of the app under the same key.
 */
package com.pelbevex.livecrickettv.others;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept in the app's shared preferences.
 */
public class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("live_pref", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String read(Context context, String key) {
        // An empty result cannot tell a missing key from an empty stored value.
        return prefs(context).getString(key, "");
    }

    /**
     * Writes synchronously, so a read right after sees the value.
     */
    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
