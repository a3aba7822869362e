/*
 * Keeps a static reference to the Application, set in onCreate, so code without a Context can
 * reach the app's "live_pref" preferences.
 */
package com.pelbevex.livecrickettv;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app's Application. It gives screens without a Context at hand the app's shared preferences.
 */
public class Live_MyApplication extends Application {

    /**
     * Null until Application.onCreate has run.
     */
    private static Live_MyApplication instance;

    public static Live_MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public SharedPreferences getPrefrences() {
        // Private mode keeps the "live_pref" file readable only by this app.
        return getSharedPreferences("live_pref", MODE_PRIVATE);
    }
}
