/*
 * Hosts the live home screen: it places a LiveHomeFragment in the fragment container and fills
 * native, banner and interstitial ad slots from settings in AppManage's shared preferences and the
 * first entry of SplashScreen.adModelArrayList. Native and banner slots are filled either in
 * onCreate or in onResume, as chosen by the stored NativeAdLoadPlace and BannerAdLoadPlace
 * strings. Both lifecycle methods run the same selection logic, but each acts only for its own
 * place value. Back presses are routed by the stored StartMode and DoubleBackToExit settings to an
 * ad-backed close, a two-press exit, or ExitActivity.
 */
package com.pelbevex.livecrickettv.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.pelbevex.livecrickettv.ExitActivity;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.fragment.LiveHomeFragment;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

public class Activity_Main extends AppCompatActivity {
    private FrameLayout fragmentContainer;
    /**
     * Raw JSON string stored under the "response" key of AppManage's preferences, re-read in both
     * onCreate and onResume; an empty string skips all JSON-driven native ad placement.
     */
    String response;
    /**
     * Set by the first back press when DoubleBackToExit is on and cleared by a delayed task 2000
     * ms later; a second press while it is true closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;
    NestedScrollView scrollView;
    /**
     * True only when interstitials are switched on for this screen and the launching intent
     * carries my_boolean_key set to true; it then triggers an interstitial during onCreate.
     */
    private boolean showInterstitialAtStart;

    /**
     * Looks up the mobile network info and, when it exists but is not CONNECTED, reads the Wi-Fi
     * state; neither state is stored or returned.
     */
    private void checkInternetConnection(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager yields a null mobile info, which skips the Wi-Fi lookup.
        NetworkInfo mobile = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null;
        if (mobile != null && mobile.getState() != NetworkInfo.State.CONNECTED) {
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_main_activity_all);

        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);

        fragmentContainer = findViewById(R.id.fragment_container);

        SharedPreferences sharedPreferences = getSharedPreferences("team_item_count", MODE_PRIVATE);
        sharedPreferences.getInt("count_key", 0);

        // A missing key yields the empty default, so no native or banner ad is placed here; the
        // interstitial block below still runs because it depends only on adModelArrayList.
        response = AppManage.mysharedpreferences.getString("response", "");

        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // Both sides fetch the same stored object, so the comparison holds whenever
                // PLACEMENT and Admob both exist; if either key is missing, getJSONObject throws
                // and control jumps to the catch, which also skips the Facebook block.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Native ads are placed here only when NativeAdLoadPlace is onCreate, so
                        // the slot is filled once per creation; the onResume value is handled in
                        // onResume instead.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            // NativeAdMainType picks the style (Advanced gives NATYPE, Template
                            // gives NTTYPE) and MainActivity_ON_OFF_NativeAds picks the size, all
                            // ignoring case: "template" with "medium" calls turnShowAdmobNative
                            // with NTTYPE and MEDIUM. Any other size value leaves
                            // native_container3 untouched by this block.
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE,AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE, AppManage.SMALL);
                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE,AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }
                        }
                    }
                }

                // Uses the same lookup pattern as the Admob check; the values FB_NATIVE and FB_NB
                // never match Big, Medium or Small, so at most one of the two blocks fills
                // native_container3 for a given setting.
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container3),AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container3),AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }

            } catch (Exception ignored) {

            }

            // In onCreate the banner is considered only when a response string is stored, while
            // onResume checks BannerAdLoadPlace regardless of it.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }

        }

        // The interstitial is preloaded whenever the main-activity flag is on, even with no stored
        // response; showing it at start also needs the intent extra.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                if (getIntent().hasExtra("my_boolean_key")) {
                    showInterstitialAtStart = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    showInterstitialAtStart = false;
                }

                if (showInterstitialAtStart) {
                    AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);

                }
            }
        }
        checkInternetConnection();

        // Adds the home fragment only on first creation; after recreation the FragmentManager
        // restores the existing fragment, and a second replace would swap in a fresh instance.
        // This platform transaction requires LiveHomeFragment to be an android.app.Fragment.
        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            LiveHomeFragment homeFragment = new LiveHomeFragment();
            fragmentTransaction.replace(R.id.fragment_container, homeFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so placement follows whatever response is stored at that
        // moment.
        response = AppManage.mysharedpreferences.getString("response", "");

        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);


                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    // Mirrors the onCreate branch but acts only when NativeAdLoadPlace is
                    // onResume, so the native ad is requested again each time the activity returns
                    // to the foreground.
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE,AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE,AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container3), AppManage.ADMOB_N[0],AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }
                if (jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container3), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container3), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }

            } catch (Exception ignored) {

            }
        }

        // Sits outside the response check, so an onResume banner is requested on every resume
        // whenever this setting and the MainActivity_ON_OFF_BannerAds flag are on, even with no
        // stored response.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                if (SplashScreen.adModelArrayList.get(0).MainActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Both StartMode values delegate to AppManage.CloseActivityWithAds with "true"; only when
        // StartMode is neither do the DoubleBackToExit and ExitActivity paths apply.
        if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
            AppManage.getInstance(this).CloseActivityWithAds(this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            // Example: a press at 0 ms sets the flag and shows the toast. A press at 1500 ms finds
            // it true and calls finishAffinity, closing this activity and those below it in the
            // task. A press at 2500 ms finds it already cleared and starts the cycle again.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Posted to the main looper so the reset runs on the UI thread after 2000 ms, which
            // opens a two-second window for the second press.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        } else {
            // Fallback when neither a start mode nor double-back applies: ExitActivity opens
            // without a transition, and this activity finishes so it is not left on the back
            // stack.
            Intent intent = new Intent(Activity_Main.this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }

    }

}
