/*
 * Shows a fixed list of thirteen season results in a vertical RecyclerView and places ads around
 * it. The ad settings come from AppManage's shared preferences and the first entry of
 * SplashScreen.adModelArrayList. onCreate builds the list and adapter. Both onCreate and onResume
 * check the stored "response" JSON and the "NativeAdLoadPlace" and "BannerAdLoadPlace"
 * preferences, so each ad is requested only in the callback those preferences name. Native ads go
 * into native_container, the banner into banner_container, and an interstitial is loaded and shown
 * during onCreate when its flag is on. Back goes through AppManage, while the action-bar home
 * button finishes directly.
 */
package com.pelbevex.livecrickettv.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.adapter.WinnerListAdapter;
import com.pelbevex.livecrickettv.model.WinnerListModel;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps only views, the list and the cached response string; every ad decision reads static state
 * held by AppManage and SplashScreen.
 */
public class Activity_Winner_List extends AppCompatActivity {
    public static final String ASSET_ATTRIBUTION_ICON_IMAGE = "2009";
    public static final String ASSET_MEDIA_VIDEO = "2011";
    public static final String ASSET_STAR_RATING = "2008";
    RecyclerView recyclerView;
    /**
     * Filled once in onCreate, newest season first, and handed to the adapter as is.
     */
    List<WinnerListModel> winnerList;
    WinnerListAdapter adapter;
    /**
     * Raw JSON cached in preferences under "response" and reread in both onCreate and onResume; an
     * empty string skips the native-ad blocks.
     */
    String response;
    NestedScrollView scrollView;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so closing the screen depends entirely on
        // AppManage.CloseActivityWithAds with the flag string "True".
        AppManage.getInstance(Activity_Winner_List.this).CloseActivityWithAds(Activity_Winner_List.this, "True");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so with NativeAdLoadPlace "onResume" a native ad
        // is requested again each time the screen resumes, not just once.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {


            try {
                // A malformed string or a missing PLACEMENT key throws here or in the lookups
                // below. The empty catch then skips both native blocks, but the banner check after
                // the try still runs.
                JSONObject jsonObject = new JSONObject(response);
                // Self-comparison only ensures both placement keys exist; a missing key throws and skips the ads
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    // Every get(0) below relies on this non-null, non-empty check; only the first
                    // model's flags are ever read.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // Admob natives need NativeAdMainType "Advanced" (NATYPE) or
                                // "Template" (NTTYPE); any other value shows no Admob native. The
                                // size comes from WinnerList_ON_OFF_NativeAds, compared
                                // case-insensitively. For example, "Template" with "medium" calls
                                // turnShowAdmobNative with NTTYPE and MEDIUM.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }

                    }


                }

                // Reached only if the Admob key lookups above did not throw. It reads the same
                // WinnerList_ON_OFF_NativeAds value, so "FB_NATIVE" or "FB_NB" selects this
                // network and "Big", "Medium" or "Small" select Admob. One value matches at most
                // one branch, giving at most one native request into native_container per
                // callback.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {

                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                // Uses the first entry of FACEBOOK_N for a full native ad; the
                                // FB_NB branch uses FACEBOOK_NB for the native-banner form
                                // instead.
                                AppManage.getInstance(Activity_Winner_List.this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);

                            } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Activity_Winner_List.this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);

                            }
                        }


                    }


                }
            } catch (Exception e) {
            }
        }


        // Sits outside the response check, so a banner can be requested here even when no JSON is
        // stored. It needs BannerAdLoadPlace "onResume" and the banner flag "on", and it passes
        // the first Admob and Facebook banner ids to showBanner.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(Activity_Winner_List.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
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
        // The layout must provide scrollView, native_container, banner_container and
        // winnerlist_recylerView, because every later findViewById depends on them.
        setContentView(R.layout.live_winner_list_fragment);

        scrollView = findViewById(R.id.scrollView);
        // Asks the scroll view to jump to the top right after inflation, before the list or any
        // ads are added.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Uses the same parsing and native-ad selection as onResume, but each placement fires only
        // when the load-place preference is "onCreate". With "onResume" stored, nothing here
        // requests a native ad, and onResume handles it instead.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(Activity_Winner_List.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }


                }


                // Unlike onResume, the list check comes before the load-place check here. The
                // outcome is the same, since both must pass before any Facebook native is
                // requested.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(Activity_Winner_List.this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);

                            } else if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(Activity_Winner_List.this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);

                            }
                        }
                    }


                }
            } catch (Exception e) {
            }

            // Unlike onResume, this banner check is nested inside the non-empty response test, so
            // with no stored JSON no banner is requested from onCreate.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).WinnerList_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(Activity_Winner_List.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }


        }


        // Independent of the stored JSON: whenever MainAllBtn_ON_OFF_InterAds is "on", an
        // interstitial is loaded and then immediately asked to show, in that order, during
        // creation.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(Activity_Winner_List.this).loadInterstitialAd(Activity_Winner_List.this);
                AppManage.getInstance(Activity_Winner_List.this).ShowInterstitialAdsOnCreate(Activity_Winner_List.this);
            }
        }


        // The hardcoded year range in the title has to be kept in step with the rows added below.
        setTitle("IPL Winner (2008-20)");


        // Shows the home icon in the action bar; taps on it arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Thirteen rows, one per season from 2020 down to 2008. Each row takes a drawable id, the
        // year string and six further strings in the constructor's order. Adding a season means
        // adding a matching drawable and a row here, and the list order is the display order.
        winnerList = new ArrayList<>();
        winnerList.add(new WinnerListModel(R.drawable.champion2020, "2020", "Mumbai Indians", "Delhi Capitals", "KL Rahul(KXIP)", "Kagiso Rabada(DC)", "Trent Boult(MI)", "Jofra Archer(RR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2019, "2019", "Mumbai Indians", "Chennai Super Kings", "David Warner(SRH)", "Imran Tahir(CSK)", "Jasprit Bumrah(MI)", "Andre Russell(KKR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2018, "2018", "Chennai Super Kings", "Sunrisers Hyderabad", "Kane Williamson(SRH)", "Andrew Tye(KXIP)", "Shane Watson(CSK)", "Sunil Narine(KKR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2017, "2017", "Mumbai Indians", "Rising Pune Supergiants", "David Warner(SRH)", "Bhuvneswar Kumar(SRH)", "Krunal Pandya(MI)", "Ben Stokes(RPS)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2016, "2016", "Sunrisers Hyderabad", "Royal Challengers Bangalore", "Virat Kohli(RCB)", "Bhuvneswar Kumar(SRH)", "Ben Cutting(SRH)", "Virat Kohli(RCB)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2015, "2015", "Mumbai Indians", "Chennai Super Kings", "David Warner(SRH)", "Dwayne Bravo(CSK)", "Rohit Sharma(MI)", "Andre Russell(KKR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2014, "2014", "Kolkata Knight Riders", "Kings XI Punjab", "Robin Uthappa(KKR)", "Mohit Sharma(CSK)", "Manish Pandey(KKR)", "Glenn Maxwell(KXIP)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2013, "2013", "Mumbai Indians", "Chennai Super Kings", "Michael Hussey(CSK)", "Dwayone Bravo(CSK)", "Kieron Pollard(MI)", "Shane Watson(RR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2012, "2012", "Kolkata Knight Riders", "Chennai Super Kings", "Chris Gayle(RCB)", "Morne Morkel(DD)", "Manvinder Bisla(KKR)", "Sunil Narine(KKR)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2011, "2011", "Chennai Super Kings", "Royal Challengers Bangalore", "Chris Gayle(RCB)", "Lasith Malinga(MI)", "Murali Vijay(CSK)", "Chris Gayle(RCB)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2010, "2010", "Chennai Super Kings", "Mumbai Indians", "Sachin Tendulkar(MI)", "Pragyan Ojha(DC)", "Suresh Raina(CSK)", "Sachin Tendulkar(MI)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2009, "2009", "Deccan Chargers", "Royal Challengers Bangalore", "Matthew Hayden(CSK)", "R.P Sing(DC)", "Anil Kumble(RCB)", "Adam Gilchrist(DC)"));
        winnerList.add(new WinnerListModel(R.drawable.champion2008, "2008", "Rajasthan Royals", "Chennai Super Kings", "Shaun Marsh(KXIP)", "Sohail Tanvir(RR)", "Yusuf Pathan(RR)", "Shane Watson(RR)"));

        // LinearLayoutManager gives a single vertical column. The RecyclerView sits inside the
        // nested scroll view, so the whole page scrolls together with the ad containers.
        recyclerView = findViewById(R.id.winnerlist_recylerView);
        adapter = new WinnerListAdapter(this, winnerList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button finishes directly, bypassing the back-press path through AppManage;
        // super is still called afterwards and its result returned.
        if (id == android.R.id.home) {
            Activity_Winner_List.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
