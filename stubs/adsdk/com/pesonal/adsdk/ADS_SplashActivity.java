// Stand-in for the ad SDK com.pesonal.adsdk: shows no real ads, asks no ad network.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the ad config from the URL in the system property "adsdk.config" (http: or file:) and
 * reports it through a getDataListner.
 */
public class ADS_SplashActivity extends AppCompatActivity {
    private static final String TAG = "ADS_SplashActivity";
    private static final String[] COPIED_KEYS = {
            "StartMode", "NativeAdLoadPlace", "NativeAdMainType", "BannerAdLoadPlace", "DoubleBackToExit"};

    public void ADSinit(Activity activity, int versionCode, getDataListner listener) {
        AppManage.getInstance(activity);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text;
            JSONObject config;
            try {
                text = read(System.getProperty("adsdk.config"));
                config = new JSONObject(text);
            } catch (Exception e) {
                Log.w(TAG, "no config", e);
                main.post(listener::onReload);
                return;
            }
            main.post(() -> deliver(text, config, versionCode, listener));
        }).start();
    }

    private static String read(String url) throws Exception {
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("system property adsdk.config is not set");
        }
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static void deliver(String text, JSONObject config, int versionCode, getDataListner listener) {
        SharedPreferences.Editor editor = AppManage.mysharedpreferences.edit().putString("response", text);
        for (String key : COPIED_KEYS) {
            editor.putString(key, config.optString(key, ""));
        }
        editor.commit();

        JSONObject placement = config.optJSONObject("PLACEMENT");
        if (placement != null) {
            JSONObject admob = placement.optJSONObject("Admob");
            JSONObject facebook = placement.optJSONObject("Facebookaudiencenetwork");
            AppManage.ADMOB_N = ids(admob, "Native", AppManage.ADMOB_N);
            AppManage.ADMOB_B = ids(admob, "Banner", AppManage.ADMOB_B);
            AppManage.FACEBOOK_N = ids(facebook, "Native", AppManage.FACEBOOK_N);
            AppManage.FACEBOOK_NB = ids(facebook, "NativeBanner", AppManage.FACEBOOK_NB);
            AppManage.FACEBOOK_B = ids(facebook, "Banner", AppManage.FACEBOOK_B);
        }

        JSONObject extradata = config.optJSONObject("extradata");
        listener.onGetExtradata(extradata != null ? extradata : new JSONObject());
        if (config.optInt("version", 0) > versionCode) {
            listener.onUpdate(config.optString("update_url", ""));
        } else if (!config.optString("redirect_url", "").isEmpty()) {
            listener.onRedirect(config.optString("redirect_url", ""));
        } else {
            listener.onSuccess();
        }
    }

    /** The strings of network.part, or current when that array is missing or empty. */
    private static String[] ids(JSONObject network, String part, String[] current) {
        JSONArray array = network == null ? null : network.optJSONArray(part);
        if (array == null || array.length() == 0) {
            return current;
        }
        String[] ids = new String[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.optString(i, "");
        }
        return ids;
    }
}
