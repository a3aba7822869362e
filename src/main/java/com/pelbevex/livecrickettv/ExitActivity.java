/*
 * Confirms leaving the app and lists promoted apps from AppManage in a grid. The two buttons and
 * Back share one way home, backToMain. The only ad slot is the banner, asked for on both create
 * and resume so that the stored BannerAdLoadPlace chooses which call loads it.
 */
package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
                // finishAffinity finishes this screen and every activity below it in the same
                // task, which closes the app.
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
        // The promoted-app list comes straight from AppManage at creation and is not refreshed on
        // resume.
        moreApps.setAdapter(new AdsAdapter(this, AppManage.getInstance(this).getMoreApps()));

        // The native switch is null because this screen has no native slot, only a banner.
        AdSlots.show(this, "onCreate", null, m -> m.ExitActivity_ON_OFF_BannerAds);

        // Nothing hands this screen my_boolean_key, so it follows the inner screens: loaded and
        // shown at once when the switch is "on".
        AdSlots.interstitial(this, m -> m.ExitActivity_ON_OFF_InterAds, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdSlots.show(this, "onResume", null, m -> m.ExitActivity_ON_OFF_BannerAds);
    }

    private void backToMain() {
        // A new Activity_Main is started instead of just finishing, so the home screen is there
        // even if it was finished before this screen opened.
        startActivity(new Intent(this, Activity_Main.class));
        // Finishing keeps the exit screen out of the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }
}
