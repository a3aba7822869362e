/*
 * Shows the venue names from a string-array resource in a plain list, in resource order. Native
 * and banner slots are asked for on create and on resume. The interstitial uses the shared
 * home-button switch rather than one of its own.
 */
package com.pelbevex.livecrickettv.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.AdSlots;
import com.pelbevex.livecrickettv.R;
import com.pesonal.adsdk.AppManage;

/**
 * Lists the venues from the string-array resource R.array.venues. Native and banner ads follow
 * Venues_ON_OFF_NativeAds and Venues_ON_OFF_BannerAds; the interstitial, as on the other screens
 * that a home button opens, follows MainAllBtn_ON_OFF_InterAds.
 */
public class Activity_Venues extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_venues_activity);
        setTitle("Venues");

        ListView listView = findViewById(R.id.venues_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.venues)));

        AdSlots.show(this, "onCreate", m -> m.Venues_ON_OFF_NativeAds, m -> m.Venues_ON_OFF_BannerAds);
        // onlyWithKey false: when the switch is "on", the interstitial is loaded and shown at
        // once.
        AdSlots.interstitial(this, m -> m.MainAllBtn_ON_OFF_InterAds, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the slots whose stored load place is "onResume" load here.
        AdSlots.show(this, "onResume", m -> m.Venues_ON_OFF_NativeAds, m -> m.Venues_ON_OFF_BannerAds);
    }

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }
}
