package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pesonal.adsdk.AppManage;

/**
 * Opened by Activity_Main's back press. Asks whether to exit: "Yes" closes the app, "No" (and Back)
 * returns to Activity_Main. Below, the promoted apps in a three-column grid through AdsAdapter.
 * Banner and interstitial ads follow the ExitActivity_* switches.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_exit_activity);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });

        RecyclerView moreApps = findViewById(R.id.more_apps_list);
        moreApps.setLayoutManager(new GridLayoutManager(this, 3));
        moreApps.setAdapter(new AdsAdapter(this, AppManage.getInstance(this).getMoreApps()));

        showBanner("onCreate");

        // Nothing hands this screen my_boolean_key, so it follows the inner screens: loaded and
        // shown at once when the switch is "on".
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
            AppManage.getInstance(this).loadInterstitialAd(this);
            AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showBanner("onResume");
    }

    /**
     * The banner step for one load place, with the siblings' checks: in onCreate it also needs a
     * stored response.
     */
    private void showBanner(String place) {
        AppManage ads = AppManage.getInstance(this);
        SharedPreferences prefs = AppManage.mysharedpreferences;
        if ((!prefs.getString("response", "").isEmpty() || place.equals("onResume"))
                && SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase(place)
                && SplashScreen.adModelArrayList.get(0).ExitActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
            ads.showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
        }
    }

    private void backToMain() {
        startActivity(new Intent(this, Activity_Main.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }
}
