/*
 * Labels and colours its button from the ad model, then on tap sends the user to the privacy
 * policy or straight home and finishes itself. The native and banner slots are asked for on create
 * and on resume, and the interstitial on create only. The privacy decision reads the
 * "privacy_pref" flag that PrivacyPolicyActivity writes.
 */
package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pesonal.adsdk.AppManage;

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
        // Without an ad model the layout's own label and colour stay.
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

        // Both slots are passed; each shows only when its stored load place is "onCreate".
        AdSlots.show(this, "onCreate", m -> m.TapToStartActivity_ON_OFF_NativeAds, m -> m.TapToStartActivity_ON_OFF_BannerAds);

        // onlyWithKey true: the interstitial is shown at once only when the opener set
        // my_boolean_key to true.
        AdSlots.interstitial(this, m -> m.TapToStartActivity_ON_OFF_InterAds, true);
    }

    /**
     * The splash's rule: with an ad model, the policy is shown only when PrivacyPolicyActivity_ON_OFF
     * is "on" and it was never accepted; without one, whenever it was never accepted.
     */
    private void openNextScreen() {
        // Defaults to true, meaning not yet accepted, until PrivacyPolicyActivity stores false.
        boolean firstTime = getSharedPreferences("privacy_pref", MODE_PRIVATE).getBoolean("privacyPolicy", true);
        boolean showPolicy;
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            // Example: switch "off" with firstTime true gives showPolicy false, so Activity_Main
            // opens and the policy is skipped.
            showPolicy = SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on") && firstTime;
        } else {
            showPolicy = firstTime;
        }
        // my_boolean_key false keeps the next screen's onlyWithKey interstitial from showing at
        // once.
        startActivity(new Intent(this, showPolicy ? PrivacyPolicyActivity.class : Activity_Main.class).putExtra("my_boolean_key", false));
        // Finishing keeps Back on the next screen from returning to this one.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdSlots.show(this, "onResume", m -> m.TapToStartActivity_ON_OFF_NativeAds, m -> m.TapToStartActivity_ON_OFF_BannerAds);
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
