/*
 * Shows a list of recent match results fetched from a server, with ad placements around it that
 * depend on a JSON string stored under "response" in AppManage's shared preferences and on the
 * first entry of SplashScreen.adModelArrayList. onCreate keeps the screen on and places native,
 * banner and interstitial ads configured for "onCreate". It then calls mInitResources to build the
 * list and its tap handler, and getAllMatches(1, 10) to start one asynchronous Retrofit request.
 * That request's callback appends results to dataMatches and attaches a fresh adapter. onResume
 * repeats the native and banner placement for ads configured for "onResume", and a tap opens
 * MatchDetailActivity for the tapped item in dataMatches.
 */
package com.pelbevex.livecrickettv.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.adapter.MatchesResulAdapter;
import com.pelbevex.livecrickettv.model.MatchResultModel;
import com.pelbevex.livecrickettv.utility.ApiCall;
import com.pelbevex.livecrickettv.utility.RecyclerTouchListener;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Activity_Recent_Match_Main extends AppCompatActivity {

    private View view;
    /**
     * recycler, mAdapter and dataMatches are shared between mInitResources, the network callback
     * and the tap listener; mAdapter stays null until the first non-empty response arrives.
     */
    public RecyclerView recycler;
    public MatchesResulAdapter mAdapter;
    public ArrayList<MatchResultModel.AllMatch> dataMatches;
    NestedScrollView scrollView;
    private boolean flag;

    /**
     * Paging window sent to the server as "start" and "end"; onCreate sets it to 1 and 10, and
     * nothing else in this class changes it.
     */
    public int from;
    public int endIndex;
    String responseJson;


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so leaving the screen is left entirely to
        // AppManage's CloseActivityWithAds.
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty "response" string skips both native placements below, but the banner check
        // after the try block still runs in onResume.
        responseJson = AppManage.mysharedpreferences.getString("response", "");
        if (!responseJson.isEmpty()) {
            try {
                JSONObject responseObject = new JSONObject(responseJson);
                // getJSONObject throws JSONException when "PLACEMENT" or "Admob" is absent; the
                // empty catch then also skips the "Facebookaudiencenetwork" block, so a config
                // missing "Admob" shows no native ad at all.
                JSONObject resultJsonObjectImp = responseObject.getJSONObject("PLACEMENT");
                JSONObject resultJsonObjectAdmob = resultJsonObjectImp.getJSONObject("Admob");
                if (resultJsonObjectAdmob == resultJsonObjectAdmob) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads load here only when NativeAdLoadPlace matches "onResume"
                        // ignoring case (for example "OnResume"); onCreate checks for "onCreate"
                        // instead, so a given setting places the native ad at one of the two
                        // points.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // "Advanced" passes NATYPE and "Template" passes NTTYPE;
                                // RecentMatch_ON_OFF_NativeAds then picks the size, so "Template"
                                // with "medium" gives NTTYPE with MEDIUM, and any other value
                                // places nothing.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }

                // RecentMatch_ON_OFF_NativeAds is compared with Big/Medium/Small above and
                // FB_NATIVE/FB_NB here; one string cannot equal values from both sets, so each
                // pass makes at most one native-ad call into AppManage.
                JSONObject resultJsonObjectAudienceNetwork = resultJsonObjectImp.getJSONObject("Facebookaudiencenetwork");
                if (resultJsonObjectAudienceNetwork == resultJsonObjectAudienceNetwork) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
        // Banner placement for "onResume"; the first entries of ADMOB_B and FACEBOOK_B are both
        // handed to showBanner, and it runs only when RecentMatch_ON_OFF_BannerAds is "on" in any
        // case.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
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
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.live_recent_match_activity);

        scrollView = findViewById(R.id.scrollView);

        // Scrolls the freshly inflated container to its top before any list data has arrived.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Same parsing and placement logic as onResume, but keyed on the load place "onCreate".
        responseJson = AppManage.mysharedpreferences.getString("response", "");
        if (!responseJson.isEmpty()) {
            try {
                JSONObject responseObject = new JSONObject(responseJson);
                JSONObject resultJsonObjectImp = responseObject.getJSONObject("PLACEMENT");
                JSONObject resultJsonObjectAdmob = resultJsonObjectImp.getJSONObject("Admob");
                if (resultJsonObjectAdmob == resultJsonObjectAdmob) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }

                            }
                        }
                    }
                }

                JSONObject resultJsonObjectAudienceNetwork = resultJsonObjectImp.getJSONObject("Facebookaudiencenetwork");
                if (resultJsonObjectAudienceNetwork == resultJsonObjectAudienceNetwork) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative(findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner(findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Unlike onResume, this banner check is nested inside the non-empty "response" test,
            // so an empty config string means no banner at creation time.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).RecentMatch_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }
        }


        // The interstitial is loaded and then shown whenever MainAllBtn_ON_OFF_InterAds is "on",
        // independent of the "response" string.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }
        // Must run before getAllMatches, since the response callback appends to dataMatches
        // and sets the adapter on recycler.
        mInitResources();
        // The first request asks for the window start=1, end=10.
        from = 1;
        endIndex = 10;

        getAllMatches(from, endIndex);

    }


    /**
     * Creates the empty list that the callback fills and sets a LinearLayoutManager, which lays
     * rows out vertically by default; no adapter is attached until a response arrives.
     */
    private void mInitResources() {
        dataMatches = new ArrayList<>();
        recycler = (RecyclerView) findViewById(R.id.recyclerMatches);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setItemAnimator(new DefaultItemAnimator());
        // RecyclerTouchListener reports the tapped row's position, which indexes dataMatches
        // directly.
        recycler.addOnItemTouchListener(new RecyclerTouchListener(this, recycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(final View view, final int position) {
                // position indexes dataMatches, which holds the same items the adapter
                // shows.
                clickedPosition = position;
                Intent intent = new Intent(Activity_Recent_Match_Main.this, MatchDetailActivity.class);
                // Id and title are turned into strings by concatenation with "", and MatchType is
                // always "Result" for launches from this screen.
                intent.putExtra("MatchId", "" + dataMatches.get(clickedPosition).getMatchId());
                intent.putExtra("MatchType", "Result");
                intent.putExtra("MatchT", dataMatches.get(clickedPosition).getMatchtype());
                intent.putExtra("Match", "" + dataMatches.get(clickedPosition).getTitle());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Holds the index of the most recent tap; only the click listener writes it.
     */
    int clickedPosition;


    /**
     * getActiveNetworkInfo returns null when there is no default network, which yields false, as
     * does a null application context.
     */
    public boolean isNetworkAvailable() {
        if (getApplicationContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Each call builds a new Retrofit instance and a new ApiCall proxy for the given base URL.
     */
    public ApiCall mGetRetroObject(String baseUrl) {
        Retrofit retrofit = mSetRetroFitObject(baseUrl);
        return retrofit.create(ApiCall.class);
    }


    /**
     * Retrofit's baseUrl throws IllegalArgumentException unless baseUrl ends with "/".
     */
    public Retrofit mSetRetroFitObject(String baseUrl) {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Connect and read each wait up to 180 seconds, and OkHttp may retry once a connection
        // fails.
        okHttpClient.connectTimeout(180, TimeUnit.SECONDS);
        okHttpClient.readTimeout(180, TimeUnit.SECONDS);
        okHttpClient.retryOnConnectionFailure(true);

        // The Gson converter maps the JSON response body onto the model type declared by ApiCall,
        // here MatchResultModel.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())

                .build();

        return retrofit;
    }


    /**
     * Sends the window as string parameters, so from=1, endIndex=10 becomes start="1", end="10".
     * It returns without doing anything when the device is offline or adModelArrayList is null or
     * empty. Results arrive later on Retrofit's callback thread, which is the main thread on
     * Android, so the UI updates in the callback run there.
     */
    public void getAllMatches(final int from, int endIndex) {

        try {
            if (isNetworkAvailable()) {

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("start", from + "");
                params.put("end", endIndex + "");

                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    // The server base URL comes from the first ad model entry, and under the
                    // Retrofit rule noted above it must end with "/".
                    Call<MatchResultModel> call = mGetRetroObject(SplashScreen.adModelArrayList.get(0).base_url).getAllMatchesResult(params);

                    call.enqueue(new Callback<MatchResultModel>() {
                        @Override
                        public void onResponse(Call<MatchResultModel> call, Response<MatchResultModel> response) {
                            try {

                                // Only HTTP 200 is handled; any other status leaves the list and
                                // adapter as they were, with no log entry.
                                if (response.code() == 200) {
                                    if (response.body().getAllMatch().size() > 0) {
                                        // Results are appended, not replacing earlier ones, so a
                                        // later call for 11 to 20 would add ten more rows after
                                        // the first ten.
                                        for (int i = 0; i < response.body().getAllMatch().size(); i++) {
                                            dataMatches.add(response.body().getAllMatch().get(i));
                                        }

                                        Log.e(" dataMatches ", dataMatches.size() + "");
                                        // A new adapter is built over the whole accumulated list
                                        // together with the team_url from the first ad model
                                        // entry.
                                        mAdapter = new MatchesResulAdapter(getApplicationContext(), dataMatches,
                                                SplashScreen.adModelArrayList.get(0).team_url);

                                        recycler.setAdapter(mAdapter);
                                        // Scrolls to the adapter position equal to from, so the
                                        // first page (from=1) scrolls to the second row, index 1.
                                        recycler.smoothScrollToPosition(from);
                                        mAdapter.notifyDataSetChanged();

                                    }

                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                // Parsing or UI errors are only printed to the stack trace; no
                                // message is shown on screen.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<MatchResultModel> call, Throwable t) {

                            // Network failures and timeouts are only logged, and the list keeps
                            // whatever rows it already had.
                            Log.e("onFailure ", "" + t.getMessage());
                        }
                    });
                }
            }
        } catch (Exception e) {

            // Catches errors raised while building the request, for example Retrofit rejecting a
            // base_url that lacks the trailing "/".
            e.printStackTrace();
        }
    }


}
