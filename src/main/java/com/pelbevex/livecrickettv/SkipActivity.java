package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * First screen of StartMode DoubleStart: one button, labelled and coloured from the ad model, that
 * leads on to TapToStartActivity. Native and interstitial ads follow the SkipActivity_* switches.
 */
public class SkipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_skip_activity);

        Button skipButton = findViewById(R.id.btn_skip);
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            AdModel adModel = SplashScreen.adModelArrayList.get(0);
            skipButton.setText(adModel.Text_For_Skip);
            skipButton.setBackgroundColor(Color.parseColor(adModel.Skip_TapToStart_Button_Color));
        }
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SkipActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", false));
                finish();
            }
        });

        showNativeAd("onCreate");

        // As in Activity_Main: loaded when the switch is "on", shown at once only when the
        // launching intent sets my_boolean_key.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && SplashScreen.adModelArrayList.get(0).SkipActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
            AppManage.getInstance(this).loadInterstitialAd(this);
            if (getIntent().getBooleanExtra("my_boolean_key", false)) {
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showNativeAd("onResume");
    }

    /**
     * The native step for one load place, with the siblings' checks: a missing PLACEMENT or Admob
     * object throws into the catch and skips the Facebook step too.
     */
    private void showNativeAd(String place) {
        AppManage ads = AppManage.getInstance(this);
        SharedPreferences prefs = AppManage.mysharedpreferences;
        String response = prefs.getString("response", "");
        AdModel model = SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 ? SplashScreen.adModelArrayList.get(0) : null;
        if (response.isEmpty()) {
            return;
        }
        try {
            ViewGroup container = findViewById(R.id.native_container);
            boolean here = model != null && prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase(place);
            JSONObject placement = new JSONObject(response).getJSONObject("PLACEMENT");
            placement.getJSONObject("Admob");
            if (here) {
                String mainType = prefs.getString("NativeAdMainType", "");
                String value = model.SkipActivity_ON_OFF_NativeAds;
                String type = mainType.equalsIgnoreCase("Advanced") ? AppManage.NATYPE : mainType.equalsIgnoreCase("Template") ? AppManage.NTTYPE : null;
                String size = value.equalsIgnoreCase("Big") ? AppManage.BIG : value.equalsIgnoreCase("Medium") ? AppManage.MEDIUM : value.equalsIgnoreCase("Small") ? AppManage.SMALL : null;
                if (type != null && size != null) {
                    ads.turnShowAdmobNative(container, AppManage.ADMOB_N[0], type, size);
                }
            }
            placement.getJSONObject("Facebookaudiencenetwork");
            if (here) {
                if (model.SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                    ads.turnShowFBNative(container, AppManage.FACEBOOK_N[0]);
                } else if (model.SkipActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                    ads.turnShowFBNativeBanner(container, AppManage.FACEBOOK_NB[0]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
