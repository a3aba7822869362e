package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * Start screen of StartMode SingleStart (and the screen after SkipActivity): one button that opens
 * PrivacyPolicyActivity or Activity_Main by the splash's rule. Native, banner and interstitial ads
 * follow the TapToStartActivity_* switches.
 */
public class TapToStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_tap_to_start_activity);

        Button startButton = findViewById(R.id.btn_tap_to_start);
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            AdModel adModel = SplashScreen.adModelArrayList.get(0);
            startButton.setText(adModel.Text_For_TapToStart);
            startButton.setBackgroundColor(Color.parseColor(adModel.Skip_TapToStart_Button_Color));
        }
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });

        showAds("onCreate");

        // As in Activity_Main: loaded when the switch is "on", shown at once only when the
        // launching intent sets my_boolean_key.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && SplashScreen.adModelArrayList.get(0).TapToStartActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
            AppManage.getInstance(this).loadInterstitialAd(this);
            if (getIntent().getBooleanExtra("my_boolean_key", false)) {
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }
    }

    /**
     * The splash's rule: with an ad model, the policy is shown only when PrivacyPolicyActivity_ON_OFF
     * is "on" and it was never accepted; without one, whenever it was never accepted.
     */
    private void openNextScreen() {
        boolean firstTime = getSharedPreferences("privacy_pref", 0).getBoolean("privacyPolicy", true);
        boolean showPolicy;
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            showPolicy = SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on") && firstTime;
        } else {
            showPolicy = firstTime;
        }
        startActivity(new Intent(this, showPolicy ? PrivacyPolicyActivity.class : Activity_Main.class).putExtra("my_boolean_key", false));
        finish();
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
                    String value = model.TapToStartActivity_ON_OFF_NativeAds;
                    String type = mainType.equalsIgnoreCase("Advanced") ? AppManage.NATYPE : mainType.equalsIgnoreCase("Template") ? AppManage.NTTYPE : null;
                    String size = value.equalsIgnoreCase("Big") ? AppManage.BIG : value.equalsIgnoreCase("Medium") ? AppManage.MEDIUM : value.equalsIgnoreCase("Small") ? AppManage.SMALL : null;
                    if (type != null && size != null) {
                        ads.turnShowAdmobNative(container, AppManage.ADMOB_N[0], type, size);
                    }
                }
                placement.getJSONObject("Facebookaudiencenetwork");
                if (here) {
                    if (model.TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                        ads.turnShowFBNative(container, AppManage.FACEBOOK_N[0]);
                    } else if (model.TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                        ads.turnShowFBNativeBanner(container, AppManage.FACEBOOK_NB[0]);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if ((!response.isEmpty() || place.equals("onResume")) && model != null
                && prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase(place)
                && model.TapToStartActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
            ads.showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
        }
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
