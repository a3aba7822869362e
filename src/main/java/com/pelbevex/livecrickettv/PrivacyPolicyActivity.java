/*
 * Asks once for the privacy policy to be accepted and remembers the answer, so TapToStartActivity
 * and the splash skip this screen afterwards. The interstitial follows
 * PrivacyPolicyActivity_ON_OFF_InterAds.
 */
package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pesonal.adsdk.AppManage;

/**
 * Shows the privacy policy until it is accepted. Accepting stores privacyPolicy=false in
 * "privacy_pref", which SplashScreen.isPrivacyPolicyFirstTime reads, and opens Activity_Main.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_privacy_policy_activity);

        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // False means "already accepted", because readers default to true. commit writes
                // at once, so the flag is stored before Activity_Main starts.
                getSharedPreferences("privacy_pref", MODE_PRIVATE).edit().putBoolean("privacyPolicy", false).commit();
                // With my_boolean_key false, Activity_Main's onlyWithKey interstitial is loaded
                // but not shown at once.
                startActivity(new Intent(PrivacyPolicyActivity.this, Activity_Main.class).putExtra("my_boolean_key", false));
                finish();
            }
        });

        // onlyWithKey true: the interstitial is shown at once only if the screen that opened this
        // one set my_boolean_key to true.
        AdSlots.interstitial(this, m -> m.PrivacyPolicyActivity_ON_OFF_InterAds, true);
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
