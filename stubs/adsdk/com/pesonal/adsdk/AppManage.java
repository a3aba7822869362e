// Stand-in for the ad SDK com.pesonal.adsdk: shows no real ads, asks no ad network.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Holds the ad settings ADS_SplashActivity read from the config and puts a labelled placeholder
 * where an ad would show, so a screen shows which slot its switches filled.
 */
public class AppManage {
    private static final String TAG = "AppManage";
    private static final AppManage INSTANCE = new AppManage();

    public static final String NATYPE = "Advanced";
    public static final String NTTYPE = "Template";
    public static final String BIG = "Big";
    public static final String MEDIUM = "Medium";
    public static final String SMALL = "Small";

    /** The "ad_pref" preferences: the config text under "response" and the copied top-level keys. */
    public static SharedPreferences mysharedpreferences;
    public static String Strcheckad;

    /** Unit ids from the config's PLACEMENT; callers read [0] even before a config is loaded. */
    public static String[] ADMOB_N = new String[]{""};
    public static String[] ADMOB_B = new String[]{""};
    public static String[] FACEBOOK_N = new String[]{""};
    public static String[] FACEBOOK_NB = new String[]{""};
    public static String[] FACEBOOK_B = new String[]{""};

    public static AppManage getInstance(Context context) {
        if (mysharedpreferences == null) {
            mysharedpreferences = context.getSharedPreferences("ad_pref", 0);
        }
        return INSTANCE;
    }

    public void turnShowAdmobNative(ViewGroup container, String id, String type, String size) {
        showPlaceholder(container, "AdMob native " + type + " " + size, "#2E7D32");
    }

    public void turnShowFBNative(ViewGroup container, String id) {
        showPlaceholder(container, "Facebook native", "#1565C0");
    }

    public void turnShowFBNativeBanner(ViewGroup container, String id) {
        showPlaceholder(container, "Facebook native banner", "#6A1B9A");
    }

    public void showBanner(ViewGroup container, String admobId, String fbId) {
        showPlaceholder(container, "Banner ad", "#E65100");
    }

    public void loadInterstitialAd(Activity activity) {
        Log.i(TAG, "loadInterstitialAd: no interstitial in the stand-in");
    }

    public void ShowInterstitialAdsOnCreate(Activity activity) {
        Log.i(TAG, "ShowInterstitialAdsOnCreate: no interstitial in the stand-in");
    }

    /** Where an interstitial would show first, this only closes the activity. */
    public void CloseActivityWithAds(Activity activity, String s) {
        activity.finish();
    }

    /** The promoted apps listed under MORE_APPS in the stored config; empty when there are none. */
    public ArrayList<MoreApp_Data> getMoreApps() {
        ArrayList<MoreApp_Data> apps = new ArrayList<>();
        String response = mysharedpreferences == null ? "" : mysharedpreferences.getString("response", "");
        try {
            JSONArray list = new JSONObject(response).optJSONArray("MORE_APPS");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject app = list.getJSONObject(i);
                apps.add(new MoreApp_Data(app.optString("app_name"), app.optString("app_logo"),
                        app.optString("app_packageName")));
            }
        } catch (Exception e) {
            Log.i(TAG, "getMoreApps: no usable config", e);
        }
        return apps;
    }

    private static void showPlaceholder(ViewGroup container, String label, String colour) {
        if (container == null) {
            return;
        }
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText(label);
        placeholder.setBackgroundColor(Color.parseColor(colour));
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(24, 24, 24, 24);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
