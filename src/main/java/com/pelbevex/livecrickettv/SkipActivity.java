/*
 * Applies the model's skip label and button colour when a model exists, and on tap moves to
 * TapToStartActivity and closes itself. Its only slot is native, asked for on both create and
 * resume so the stored NativeAdLoadPlace decides which call loads it.
 */
package com.pelbevex.livecrickettv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AppManage;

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
        // Without an ad model the button keeps the label and colour from the layout.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            AdModel adModel = SplashScreen.adModelArrayList.get(0);
            skipButton.setText(adModel.Text_For_Skip);
            // Color.parseColor throws on unparsable text such as an empty string.
            skipButton.setBackgroundColor(Color.parseColor(adModel.Skip_TapToStart_Button_Color));
        }
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // my_boolean_key false: TapToStartActivity's interstitial is loaded but not shown
                // at once.
                startActivity(new Intent(SkipActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", false));
                finish();
            }
        });

        // The banner switch is null: this screen has only a native slot.
        AdSlots.show(this, "onCreate", m -> m.SkipActivity_ON_OFF_NativeAds, null);

        // Shown at once only if the launching intent set my_boolean_key to true.
        AdSlots.interstitial(this, m -> m.SkipActivity_ON_OFF_InterAds, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdSlots.show(this, "onResume", m -> m.SkipActivity_ON_OFF_NativeAds, null);
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
