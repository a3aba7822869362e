/*
 * Shows a list of cricket matches that refreshes once a second from a remote endpoint. It also
 * places native, banner and interstitial ads based on settings stored in shared preferences and on
 * the first entry of SplashScreen.adModelArrayList. onCreate builds the list and adapter in
 * mInitResources, then mCallApi starts a single-thread scheduler whose ticks call getAllMatches.
 * Each successful response replaces the contents of dataMatches, which is the same list the
 * adapter holds, and copies footer fields into preferences through mSetSharedData. onStop cancels
 * the scheduler and sets it to null, so the next onResume starts a new one. Tapping a row derives
 * a display name from the match's embedded JSON title and opens MatchDetailActivity.
 */
package com.pelbevex.livecrickettv.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbevex.livecrickettv.Live_MyApplication;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.adapter.MultipleMatchAdapter;
import com.pelbevex.livecrickettv.model.Jsondata;
import com.pelbevex.livecrickettv.model.MainJsonData;
import com.pelbevex.livecrickettv.model.MultimatchPojo;
import com.pelbevex.livecrickettv.utility.ApiCall;
import com.pelbevex.livecrickettv.utility.RecyclerTouchListener;
import com.google.gson.Gson;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveScoreActivity extends AppCompatActivity {

    NestedScrollView scrollView;
    private RecyclerView recycler;
    /**
     * Application-wide preferences from Live_MyApplication; mSetSharedData writes footer values
     * here and does nothing while this is null.
     */
    public SharedPreferences mPrefrences;
    /**
     * Backing list shared by reference with mAdapter; getAllMatches clears and refills it in
     * place, and row taps index into it by adapter position.
     */
    public ArrayList<MultimatchPojo> dataMatches;
    public MultipleMatchAdapter mAdapter;
    /**
     * Non-null exactly while ticks are scheduled: mCallApi creates it only when it is null, and
     * stopTimer sets it back to null.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Handle of the repeating tick, assigned together with scheduler and cancelled in stopTimer.
     */
    private ScheduledFuture<?> scheduledFuture;
    /**
     * Position of the last tapped row, set in onClick.
     */
    int selectedIndex;
    /**
     * Name derived from the tapped match's title and sent as the "Match" extra.
     */
    String matchName;

    /**
     * Last Retrofit instance built; each call of mSetRetroFitObject replaces it.
     */
    private Retrofit retrofit;
    /**
     * Incremented once per tick on the scheduler thread; stopTimer does not reset it, so it keeps
     * counting across stop and restart.
     */
    public int mAdOneTimer = 0;
    /**
     * Ad configuration JSON read from the "response" preference; when it is empty, native ad
     * placement is skipped.
     */
    String responseJson;
    private ProgressDialog mProgressDialog;

    /**
     * Turns off the refresh spinner only if it is showing; a null layout is ignored.
     */
    public void hideProgress(SwipeRefreshLayout mSwipeRefreshLayout) {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Leaves closing to AppManage's CloseActivityWithAds and does not call super, so the activity
     * finishes only if that call finishes it.
     */
    @Override
    public void onBackPressed() {
        AppManage.getInstance(LiveScoreActivity.this).CloseActivityWithAds(this, "True");

    }
    /**
     * Runs after onCreate and after each return from onStop. On first launch mCallApi is a no-op
     * here because onCreate already made the scheduler, but after onStop it restarts the
     * one-second ticks. Ads are placed here only when the stored load place is "onResume", so they
     * are placed again each time the activity comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCallApi();
        // Re-read on every resume so later changes to the stored configuration take effect.
        responseJson = AppManage.mysharedpreferences.getString("response", "");
        if (!responseJson.isEmpty()) {
            try {
                JSONObject mainJsonObject = new JSONObject(responseJson);
                // getJSONObject throws when a key is missing, so a configuration without
                // "PLACEMENT" or "Admob" jumps to the empty catch, and neither the AdMob nor the
                // Facebook native ad is placed.
                JSONObject placementsJsonObject = mainJsonObject.getJSONObject("PLACEMENT");
                JSONObject admobNativeObject = placementsJsonObject.getJSONObject("Admob");
                 if (admobNativeObject == admobNativeObject) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // "NativeAdLoadPlace" picks which callback places the native ad; with
                        // "onCreate", the matching block in onCreate runs instead and this one
                        // does nothing.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // "Advanced" passes NATYPE and "Template" passes NTTYPE. Within
                                // each, the LiveScore_ON_OFF_NativeAds value Big, Medium or Small
                                // picks the size, matched without regard to case. Any other value
                                // places no AdMob native ad.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                // Read only after the AdMob block finishes, so it is reached only when "Admob" was
                // present too; a missing "Facebookaudiencenetwork" key also lands in the catch.
                JSONObject facebookNativeObject = placementsJsonObject.getJSONObject("Facebookaudiencenetwork");
                if (facebookNativeObject == facebookNativeObject) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            // The same LiveScore_ON_OFF_NativeAds field selects the Facebook
                            // format, FB_NATIVE or FB_NB. Since a value equals at most one of the
                            // five names, at most one native ad call runs per pass.
                            if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(LiveScoreActivity.this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(LiveScoreActivity.this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // Unlike the banner check in onCreate, this one runs even when the stored configuration
        // JSON is empty.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(LiveScoreActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Preferences and mInitResources come before mCallApi because the first tick fires
     * immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_score);

        scrollView = findViewById(R.id.scrollView);
        // Scrolls the page to the top when the screen opens.
        scrollView.fullScroll(View.FOCUS_UP);

        mPrefrences = Live_MyApplication.getInstance().getPrefrences();
        mInitResources();
        // Runs after mInitResources: the first tick fires at once on another thread and needs
        // dataMatches to exist.
        mCallApi();
        // Native ads are placed here only when "NativeAdLoadPlace" is "onCreate"; the type and
        // size selection follows the same rules as in onResume.
        responseJson = AppManage.mysharedpreferences.getString("response", "");
        if (!responseJson.isEmpty()) {
            try {
                JSONObject mainJsonObject = new JSONObject(responseJson);
                JSONObject placementsJsonObject = mainJsonObject.getJSONObject("PLACEMENT");
                JSONObject admobNativeObject = placementsJsonObject.getJSONObject("Admob");
                //AdMob Native
                if (admobNativeObject == admobNativeObject) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(LiveScoreActivity.this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }
                // FaceBook Native
                JSONObject facebookNativeObject = placementsJsonObject.getJSONObject("Facebookaudiencenetwork");
                if (facebookNativeObject == facebookNativeObject) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(LiveScoreActivity.this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(LiveScoreActivity.this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Nested inside the non-empty check of responseJson, so with no stored configuration
            // no banner is shown from onCreate, even when the banner switch is "on".
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).LiveScore_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(LiveScoreActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }
        }

        // The interstitial load is requested before the show call, and both run only when
        // MainAllBtn_ON_OFF_InterAds is "on". This happens on every creation, not on resume.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(LiveScoreActivity.this).loadInterstitialAd(LiveScoreActivity.this);
                AppManage.getInstance(LiveScoreActivity.this).ShowInterstitialAdsOnCreate(LiveScoreActivity.this);
            }
        }


    }

    private void mInitResources() {
        // Must exist before the first tick, which clears and fills it.
        dataMatches = new ArrayList<>();
        recycler = (RecyclerView) findViewById(R.id.recyclerMatches);
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            // The adapter is built only when the ad model list has an entry, since it takes that
            // entry's team_url; otherwise the RecyclerView has no adapter.
            mAdapter = new MultipleMatchAdapter(this, dataMatches,SplashScreen.adModelArrayList.get(0).team_url);
            recycler.setAdapter(mAdapter);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // Row taps go through RecyclerTouchListener; long presses do nothing.
        recycler.addOnItemTouchListener(new RecyclerTouchListener(LiveScoreActivity.this, recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                selectedIndex = position;
                try {
                    Intent intent = new Intent(LiveScoreActivity.this, MatchDetailActivity.class);
                    // The match id is sent as text; the string concatenation turns any value,
                    // including null, into a string.
                    intent.putExtra("MatchId", "" + dataMatches.get(selectedIndex).getMatchid());

                    MultimatchPojo multimatchPojo = dataMatches.get(selectedIndex);
                    // Rows with embedded JSON are treated as live and named from its title. Rows
                    // with empty JSON, or JSON that parses to null, are sent as "Result" with the
                    // row's own title.
                    if (multimatchPojo.getJsondata().length() > 0) {
                        Gson gson = new Gson();
                        MainJsonData mainJsonData = gson.fromJson(multimatchPojo.getJsondata(), MainJsonData.class);
                        if (mainJsonData != null) {
                            Jsondata jsondata = mainJsonData.getJsondata();
                            // With "Match" in the title, the name is the text before its first
                            // occurrence. For example, "A vs B, 2nd Test Match | ..." gives "A vs
                            // B, 2nd Test " with the trailing space kept.
                            if (jsondata.getTitle().contains("Match")) {
                                matchName = jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("Match"));
                            } else if (jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|")).contains("C.RR")) {
                                String title = jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|"));
                                // split takes a regular expression, so the dot matches any single
                                // character. For example, "A 120/3 C.RR: 6.1 " gives "A 120/3 " as
                                // the first part.
                                String[] match_title = title.split("C.RR");
                                String title_name = match_title[0];
                                // Dropping the last character turns "A 120/3 " into "A 120/3". If
                                // the marker opens the title, the first part is empty, and
                                // substring(0, -1) throws into the same catch.
                                matchName = "" + title_name.substring(0, title_name.length() - 1);
                            } else {
                                // Plain case: "A vs B | live" gives "A vs B " with the trailing
                                // space kept.
                                matchName = "" + jsondata.getTitle().substring(0, jsondata.getTitle().indexOf("|"));
                            }

                            intent.putExtra("Match", matchName);
                            intent.putExtra("MatchType", "Live");
                        } else {
                            intent.putExtra("MatchType", "Result");
                            intent.putExtra("Match", dataMatches.get(selectedIndex).getTitle());
                        }
                    } else {
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("Match", dataMatches.get(selectedIndex).getTitle());
                    }
                    // Sent for every row, whichever branch set the name.
                    intent.putExtra("MatchT", "" + dataMatches.get(selectedIndex).getMatchtype());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Starts one-second polling unless a scheduler already exists, so calling this from both
     * onCreate and onResume yields a single scheduler. An initial delay of 0 makes the first tick
     * run at once.
     */
    private void mCallApi() {
        try {
            if (scheduler == null) {
                scheduler = Executors.newSingleThreadScheduledExecutor();
                // On a single thread, ticks never overlap each other, but each tick only enqueues
                // a request, so several HTTP calls can be in flight at once. If a tick throws,
                // scheduleAtFixedRate suppresses all later ticks, which is why getAllMatches
                // catches its own exceptions.
                scheduledFuture = scheduler.scheduleAtFixedRate(() -> {
                    mAdOneTimer++;
                    getAllMatches();
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops polling when the screen is no longer visible; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    /**
     * cancel(true) interrupts a running tick, shutdownNow drops pending ones, and resetting to
     * null lets mCallApi build a fresh executor. Requests already enqueued with Retrofit are not
     * cancelled, so a response can still update the list after onStop.
     */
    private void stopTimer() {
        if (scheduler != null) {
            scheduledFuture.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Checked on every tick. getActiveNetworkInfo returns null when there is no active network,
     * which counts as offline and skips the request.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on each call, with 180-second (3 × 60)
     * connect and read timeouts, retry on connection failure, and logging of full request and
     * response bodies. Retrofit's builder throws for a base URL that does not end in "/", and
     * getAllMatches catches that.
     */
    public Retrofit mSetRetroFitObject(String url) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(3 * 60, TimeUnit.SECONDS);
        httpClient.readTimeout(3 * 60, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit;
    }

    /**
     * Creates the ApiCall proxy for the given base URL; it is called once per tick, so every poll
     * uses a fresh client.
     */
    public ApiCall mGetRetroObject(String url) {
        return mSetRetroFitObject(url).create(ApiCall.class);
    }

    /**
     * Runs on the scheduler thread and only enqueues the request. On Android, Retrofit delivers
     * onResponse and onFailure on the main thread, so dataMatches and the adapter are changed
     * there. It does nothing while offline or while the ad model list is empty, and base_url comes
     * from that list's first entry.
     */
    public void getAllMatches() {
        try {
            if (isNetworkAvailable()) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    Call<ArrayList<MultimatchPojo>> call = mGetRetroObject(SplashScreen.adModelArrayList.get(0).base_url).getAllLiveMatchs();
                    call.enqueue(new Callback<ArrayList<MultimatchPojo>>() {
                        @Override
                        public void onResponse(Call<ArrayList<MultimatchPojo>> call, Response<ArrayList<MultimatchPojo>> response) {
                            try {
                                // Only status 200 replaces the list; other codes leave the current
                                // rows on screen.
                                if (response.code() == 200) {
                                    // Cleared before refilling so each response fully replaces the
                                    // rows. An exception partway through the loop leaves the list
                                    // partly filled and skips notifyDataSetChanged.
                                    dataMatches.clear();
                                    for (int i = 0; i < response.body().size(); i++) {
                                        // Footer values come from each match's embedded JSON.
                                        // Since the loop visits every match, the last match with a
                                        // non-empty value wins; for example, footers "X", empty
                                        // and "Y" leave "Y" stored.
                                        if (response.body().get(i).getJsondata().length() > 0) {
                                            Gson gson = new Gson();
                                            MainJsonData mainJsonData = gson.fromJson(response.body().get(i).getJsondata(), MainJsonData.class);
                                            if (mainJsonData != null) {
                                                Jsondata jsondata = mainJsonData.getJsondata();
                                                if (!TextUtils.isEmpty(jsondata.getGroundfooter())) {
                                                    // Footer text and footer URL are trimmed before
                                                    // saving; the redirect value is saved as received.
                                                    mSetSharedData("starMainfooter", jsondata.getGroundfooter().trim());
                                                }
                                                if (!TextUtils.isEmpty(jsondata.getGroundfooterurl())) {
                                                    mSetSharedData("starMainfooterurl", jsondata.getGroundfooterurl().trim());
                                                }
                                                if (!TextUtils.isEmpty(jsondata.getGroundredirect())) {
                                                    mSetSharedData("starMainfooterredirect", jsondata.getGroundredirect());
                                                }

                                            }
                                        }
                                        // Every match is added, whether or not its embedded JSON
                                        // had content.
                                        dataMatches.add(response.body().get(i));
                                    }
                                    // Redraws all rows, since the whole list was replaced.
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<MultimatchPojo>> call, Throwable t) {
                            // Failures are only logged; the list keeps its previous contents until
                            // a later tick succeeds.
                            Log.e("onFailure ", "" + t.getMessage());
                        }
                    });
                }
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    /**
     * Writes a preference only when the stored value is empty or differs from value, so an
     * unchanged footer costs no write. For example, stored "" with value "X" writes, stored "X"
     * with "X" skips, and stored "X" with "Y" writes. apply() saves asynchronously.
     */
    public void mSetSharedData(String key, String value) {
        if (mPrefrences != null) {
            if (TextUtils.isEmpty(mPrefrences.getString(key, ""))) {
                SharedPreferences.Editor editor = mPrefrences.edit();
                editor.putString(key, value);
                editor.apply();
            } else if (!mPrefrences.getString(key, "").equals(value)) {
                SharedPreferences.Editor editor = mPrefrences.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

}
