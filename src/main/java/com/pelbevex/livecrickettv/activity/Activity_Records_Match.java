/*
 * Shows a fixed list of ten cricket record categories and, when one is tapped, opens
 * Activity_Records_Previews with that category's name. Around the list it places native, banner
 * and interstitial ads through the AppManage singleton. Those ads are driven by the JSON config
 * stored under "response" in the shared preferences and by the first entry of the shared
 * adModelArrayList. The NativeAdLoadPlace and BannerAdLoadPlace preferences decide whether each ad
 * is set up in onCreate or in onResume, so the matching blocks in those two methods are
 * alternatives rather than both running for one setting.
 */
package com.pelbevex.livecrickettv.activity;

import static com.pelbevex.livecrickettv.SplashScreen.adModelArrayList;
import static com.pesonal.adsdk.AppManage.ADMOB_B;
import static com.pesonal.adsdk.AppManage.ADMOB_N;
import static com.pesonal.adsdk.AppManage.BIG;
import static com.pesonal.adsdk.AppManage.FACEBOOK_B;
import static com.pesonal.adsdk.AppManage.FACEBOOK_N;
import static com.pesonal.adsdk.AppManage.FACEBOOK_NB;
import static com.pesonal.adsdk.AppManage.MEDIUM;
import static com.pesonal.adsdk.AppManage.NATYPE;
import static com.pesonal.adsdk.AppManage.NTTYPE;
import static com.pesonal.adsdk.AppManage.SMALL;
import static com.pesonal.adsdk.AppManage.mysharedpreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pelbevex.livecrickettv.R;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

public class Activity_Records_Match extends AppCompatActivity {
    /**
     * Set on each list tap just before the intent is built, and the extra is then read back from
     * this field.
     */
    public String selectedRecordName;
    /**
     * Raw JSON config, read again in both onCreate and onResume; it is an empty string when the
     * preference has never been stored.
     */
    String response;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {

        // Back presses are handed to AppManage.CloseActivityWithAds with "True", and
        // super.onBackPressed is not called here.
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty value skips all native ad setup below, but not the banner check at the end of
        // this method, which sits outside this if.
        response = mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {

            try {

                JSONObject json = new JSONObject(response);
                // getJSONObject returns the same stored object for the same key, so this
                // comparison holds whenever PLACEMENT and its Admob entry exist. If either is
                // missing, a JSONException jumps to the catch and the Facebook block below is
                // skipped as well.
                if (json.getJSONObject("PLACEMENT").getJSONObject("Admob") == json.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    // Native ads are placed here only when NativeAdLoadPlace equals "onResume",
                    // ignoring case; the value "onCreate" is handled in onCreate instead.
                    if (adModelArrayList != null && adModelArrayList.size() > 0 && mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

                        // Advanced passes NATYPE and Template passes NTTYPE, and the branches are
                        // otherwise identical. The first model's Record_ON_OFF_NativeAds picks the
                        // size, so Template plus "medium" calls turnShowAdmobNative with NTTYPE
                        // and MEDIUM. Values such as "FB_NATIVE" match no branch here.
                        if (mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                            if (adModelArrayList != null && adModelArrayList.size() > 0) {
                                if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, BIG);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, MEDIUM);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, SMALL);
                                }
                            }
                        } else if (mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                            if (adModelArrayList != null && adModelArrayList.size() > 0) {
                                if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, BIG);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, MEDIUM);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, SMALL);
                                }
                            }
                        }
                    }
                }
                // The Admob branches only accept Big, Medium or Small, while this block only
                // accepts FB_NATIVE or FB_NB. Because of that, a single pass requests at most one
                // native ad into native_container.
                if (json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (adModelArrayList != null && adModelArrayList.size() > 0) {
                            if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), FACEBOOK_N[0]);
                            } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), FACEBOOK_NB[0]);
                            }
                        }

                    }
                }
            } catch (Exception e) {
            }
        }
        // Unlike in onCreate, this banner check runs even when no response is stored. It needs
        // Records_ON_OFF_BannerAds to be "on" and passes the first Admob and Facebook banner ids.
        if (mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (adModelArrayList != null && adModelArrayList.size() > 0 && adModelArrayList.get(0).Records_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), ADMOB_B[0], FACEBOOK_B[0]);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the list_view, native_container and banner_container views that
        // are looked up below.
        setContentView(R.layout.live_records_fragment);
        setTitle("Record Corner");


        ActionBar actionBar = getSupportActionBar();
        // Shows the home icon; presses on the home item are handled in onOptionsItemSelected.
        actionBar.setDisplayShowHomeEnabled(true);
        ListView listView = findViewById(R.id.list_view);
        response = mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {

            try {

                JSONObject json = new JSONObject(response);
                // Same existence check as in onResume, and a missing key skips the remaining
                // native setup through the catch.
                if (json.getJSONObject("PLACEMENT").getJSONObject("Admob") == json.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    // Runs only when NativeAdLoadPlace is "onCreate", so these native ads are
                    // requested once per creation rather than on every resume.
                    if (adModelArrayList != null && adModelArrayList.size() > 0 && mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                        if (mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                            if (adModelArrayList != null && adModelArrayList.size() > 0) {
                                if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, BIG);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, MEDIUM);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NATYPE, SMALL);
                                }
                            }
                        } else if (mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                            if (adModelArrayList != null && adModelArrayList.size() > 0) {
                                if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, BIG);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, MEDIUM);
                                } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), ADMOB_N[0], NTTYPE, SMALL);
                                }
                            }
                        }
                    }
                }

                if (json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == json.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {

                    // The Facebook native branch uses the same "onCreate" load-place test as the
                    // Admob branch above.
                    if (adModelArrayList != null && adModelArrayList.size() > 0 && mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                        if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                            AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), FACEBOOK_N[0]);
                        } else if (adModelArrayList.get(0).Record_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                            AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), FACEBOOK_NB[0]);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // This banner check is nested inside the non-empty response test, so with no stored
            // response onCreate places no banner.
            if (mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (adModelArrayList != null && adModelArrayList.size() > 0 && adModelArrayList.get(0).Records_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), ADMOB_B[0], FACEBOOK_B[0]);
                }
            }
        }
        // The interstitial ignores the response and both load-place settings, depending only on
        // MainAllBtn_ON_OFF_InterAds being "on". The ad is loaded before
        // ShowInterstitialAdsOnCreate is called.
        if (adModelArrayList != null && adModelArrayList.size() > 0 && adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds.equalsIgnoreCase("on")) {
            AppManage.getInstance(this).loadInterstitialAd(this);
            AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
        }

        // The array order sets the row order, and therefore the position that each row reports to
        // the click listener.
        final String[] recordNames = {
                "Most Run",
                "Most Sixes",
                "Highest Scores",
                "Best Batting Strike Rate",
                "Most Fifties",
                "Most Centuries",
                "Fastest Fifties",
                "Fastest Centuries",
                "Most Wickets",
                "Best Bowling Economy"
        };


        // simple_list_item_1 with text1 renders each string as a single-line row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Activity_Records_Match.this,
                android.R.layout.simple_list_item_1, android.R.id.text1, recordNames);
        listView.setAdapter(adapter);

        // The listener receives the same array as the adapter, so a row position indexes directly
        // into it.
        listView.setOnItemClickListener(new RecordItemClickListener(recordNames));


    }

    /**
     * Kept as an inner class so it can write selectedRecordName and use the activity as the
     * Intent's context.
     */
    class RecordItemClickListener implements AdapterView.OnItemClickListener {
        final String[] recordNames;

        RecordItemClickListener(String[] recordNames) {
            this.recordNames = recordNames;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // For example, tapping the third row gives position 2 and "Highest Scores".
            String name = recordNames[position];

            selectedRecordName = name;
            Intent intent = new Intent(Activity_Records_Match.this, Activity_Records_Previews.class);
            // The key contains a space, and the receiving activity must read it with exactly
            // "Record Name".
            intent.putExtra("Record Name", selectedRecordName);
            startActivity(intent);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity directly, bypassing the AppManage path that
        // onBackPressed uses. The super result is still returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
