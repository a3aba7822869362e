/*
 * Takes the match id, title, format and type from the launching intent and shows them. It
 * publishes the id through the static matchId for the fragment to use, and adds the playing-XI
 * fragment on first creation only. The banner is asked for on create, only with a stored response,
 * and again on resume.
 */
package com.pelbevex.livecrickettv.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.AdSlots;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.fragment.TestPlayingXiFragment;
import com.pesonal.adsdk.AppManage;

/**
 * One match: its title and type over the playing XI (TestPlayingXiFragment), with a banner ad by
 * MatchDetails_ON_OFF_BannerAds.
 */
public class MatchDetailActivity extends AppCompatActivity {

    /**
     * The shown match's id, which TestPlayingXiFragment sends to the server.
     */
    public static String matchId;

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match_detail_activity);

        // Set before the fragment is added, since the fragment reads it when its view is made.
        matchId = getIntent().getStringExtra("MatchId");
        String match = getIntent().getStringExtra("Match");
        // The same text serves as the screen title and the heading; a missing "Match" extra leaves
        // both null.
        setTitle(match);
        ((TextView) findViewById(R.id.tvMatchTitle)).setText(match);
        // MatchT is the format (e.g. "T20"), MatchType "Live" or "Result".
        ((TextView) findViewById(R.id.tvMatchType)).setText(getIntent().getStringExtra("MatchT") + " " + getIntent().getStringExtra("MatchType"));

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment is added into R.id.fragment_container by a plain commit.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new TestPlayingXiFragment()).commit();
        }

        // As on the sibling screens, the onCreate banner needs a stored "response" and the
        // onResume one does not. This screen reads it straight from AppManage.mysharedpreferences,
        // before any AppManage.getInstance call.
        if (!AppManage.mysharedpreferences.getString("response", "").isEmpty()) {
            // This outer check repeats the response test that AdSlots.show applies in onCreate, so
            // with an empty response nothing is called.
            AdSlots.show(this, "onCreate", null, m -> m.MatchDetails_ON_OFF_BannerAds);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The onResume banner does not need a stored response.
        AdSlots.show(this, "onResume", null, m -> m.MatchDetails_ON_OFF_BannerAds);
    }
}
