package com.pelbevex.livecrickettv.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.AdModel;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * Lists the venues from the string-array resource R.array.venues. Native and banner ads follow
 * Venues_ON_OFF_NativeAds and Venues_ON_OFF_BannerAds.
 */
public class Activity_Venues extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_venues_activity);
        setTitle("Venues");

        ListView listView = findViewById(R.id.venues_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.venues)));

        showAds("onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        showAds("onResume");
    }

    /**
     * The native and banner steps for one load place, with the siblings' checks: a missing
     * PLACEMENT or Admob object throws into the catch and skips the Facebook step too; in onCreate
     * the banner also needs a stored response.
     */
    private void showAds(String place) {
        AppManage ads = AppManage.getInstance(this);
        SharedPreferences prefs = AppManage.mysharedpreferences;
        String response = prefs.getString("response", "");
        AdModel model = SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 ? SplashScreen.adModelArrayList.get(0) : null;
        if (!response.isEmpty()) {
            try {
                ViewGroup container = findViewById(R.id.native_container);
                boolean here = model != null && prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase(place);
                JSONObject placement = new JSONObject(response).getJSONObject("PLACEMENT");
                placement.getJSONObject("Admob");
                if (here) {
                    String mainType = prefs.getString("NativeAdMainType", "");
                    String value = model.Venues_ON_OFF_NativeAds;
                    String type = mainType.equalsIgnoreCase("Advanced") ? AppManage.NATYPE : mainType.equalsIgnoreCase("Template") ? AppManage.NTTYPE : null;
                    String size = value.equalsIgnoreCase("Big") ? AppManage.BIG : value.equalsIgnoreCase("Medium") ? AppManage.MEDIUM : value.equalsIgnoreCase("Small") ? AppManage.SMALL : null;
                    if (type != null && size != null) {
                        ads.turnShowAdmobNative(container, AppManage.ADMOB_N[0], type, size);
                    }
                }
                placement.getJSONObject("Facebookaudiencenetwork");
                if (here) {
                    if (model.Venues_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                        ads.turnShowFBNative(container, AppManage.FACEBOOK_N[0]);
                    } else if (model.Venues_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                        ads.turnShowFBNativeBanner(container, AppManage.FACEBOOK_NB[0]);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if ((!response.isEmpty() || place.equals("onResume")) && model != null
                && prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase(place)
                && model.Venues_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
            ads.showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
        }
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
