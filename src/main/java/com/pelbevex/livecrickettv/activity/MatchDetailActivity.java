package com.pelbevex.livecrickettv.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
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
    public static String tirdli_MatchId;

    @Override
    public void onBackPressed() {
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match_detail_activity);

        // Set before the fragment is added, since the fragment reads it when its view is made.
        tirdli_MatchId = getIntent().getStringExtra("MatchId");
        String match = getIntent().getStringExtra("Match");
        setTitle(match);
        ((TextView) findViewById(R.id.tvMatchTitle)).setText(match);
        // MatchT is the format (e.g. "T20"), MatchType "Live" or "Result".
        ((TextView) findViewById(R.id.tvMatchType)).setText(getIntent().getStringExtra("MatchT") + " " + getIntent().getStringExtra("MatchType"));

        // On recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new TestPlayingXiFragment()).commit();
        }

        // As on the sibling screens, the onCreate banner needs a stored "response" and the
        // onResume one does not.
        if (!AppManage.mysharedpreferences.getString("response", "").isEmpty()) {
            showBanner("onCreate");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showBanner("onResume");
    }

    /**
     * Shows the banner when BannerAdLoadPlace is loadPlace and the switch is "on".
     */
    private void showBanner(String loadPlace) {
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase(loadPlace)
                && SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && SplashScreen.adModelArrayList.get(0).MatchDetails_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
            AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
        }
    }
}
