/*
 * Decides, from the stored ad "response", the first ad model and the stored load places, which
 * native, banner and interstitial ads a screen asks AppManage for. Screens call show once from
 * onCreate and once from onResume with the same switches, so only the call whose place matches the
 * stored NativeAdLoadPlace or BannerAdLoadPlace loads anything. They call interstitial once from
 * onCreate. Nothing is kept between calls: each call reads the preferences and
 * SplashScreen.adModelArrayList afresh.
 */
package com.pelbevex.livecrickettv;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * The ad-slot rules that SkipActivity, TapToStartActivity, ExitActivity, PrivacyPolicyActivity,
 * Activity_Venues, Activity_Records_Previews and MatchDetailActivity share with Activity_Main and
 * its siblings, in one place. Each screen names its own AdModel switches; the model is the first
 * entry of SplashScreen.adModelArrayList.
 */
public final class AdSlots {

    /**
     * Reads one of a screen's switches from the ad model, e.g. {@code m -> m.Venues_ON_OFF_NativeAds}.
     */
    public interface Switch {
        /**
         * The returned text is compared ignoring case, so "ON" and "on" count the same.
         */
        String of(AdModel model);
    }

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private AdSlots() {
    }

    /**
     * The native and banner steps for one load place ("onCreate" or "onResume"). The native step
     * (into R.id.native_container) needs a stored response; a missing PLACEMENT or Admob object
     * throws into the catch and skips the Facebook step too. The banner (into R.id.banner_container)
     * follows, outside the try; in onCreate it also needs a stored response, in onResume not.
     * A null switch means the screen has no such slot.
     */
    public static void show(Activity activity, String place, Switch nativeSwitch, Switch bannerSwitch) {
        AppManage ads = AppManage.getInstance(activity);
        SharedPreferences prefs = AppManage.mysharedpreferences;
        String response = prefs.getString("response", "");
        // With a null or empty list the model is null, which blocks every native and banner step
        // below.
        AdModel model = SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0 ? SplashScreen.adModelArrayList.get(0) : null;
        if (nativeSwitch != null && !response.isEmpty()) {
            try {
                ViewGroup container = activity.findViewById(R.id.native_container);
                // The place test ignores case, so a stored "onresume" matches the "onResume" call.
                boolean here = model != null && prefs.getString("NativeAdLoadPlace", "").equalsIgnoreCase(place);
                // getJSONObject throws when the key is missing, so this line only checks that
                // "PLACEMENT" exists.
                JSONObject placement = new JSONObject(response).getJSONObject("PLACEMENT");
                // The result is discarded; the call only checks that "Admob" exists, and a missing
                // one jumps to the catch.
                placement.getJSONObject("Admob");
                if (here) {
                    String mainType = prefs.getString("NativeAdMainType", "");
                    String value = nativeSwitch.of(model);
                    // Example: NativeAdMainType "Template" with switch "Small" gives NTTYPE and
                    // SMALL. A switch of "FB_NATIVE" gives no size, so nothing is shown here and
                    // only the Facebook step below can fill the container.
                    String type = mainType.equalsIgnoreCase("Advanced") ? AppManage.NATYPE : mainType.equalsIgnoreCase("Template") ? AppManage.NTTYPE : null;
                    String size = value.equalsIgnoreCase("Big") ? AppManage.BIG : value.equalsIgnoreCase("Medium") ? AppManage.MEDIUM : value.equalsIgnoreCase("Small") ? AppManage.SMALL : null;
                    if (type != null && size != null) {
                        // The first Admob native id is always used.
                        ads.turnShowAdmobNative(container, AppManage.ADMOB_N[0], type, size);
                    }
                }
                // As with "Admob", only the key's presence is checked; when it is missing, the
                // Facebook step is skipped.
                placement.getJSONObject("Facebookaudiencenetwork");
                if (here) {
                    String value = nativeSwitch.of(model);
                    if (value.equalsIgnoreCase("FB_NATIVE")) {
                        ads.turnShowFBNative(container, AppManage.FACEBOOK_N[0]);
                    } else if (value.equalsIgnoreCase("FB_NB")) {
                        ads.turnShowFBNativeBanner(container, AppManage.FACEBOOK_NB[0]);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Example: with an empty stored response, the onResume call still shows a banner when
        // BannerAdLoadPlace is "onResume" and the switch is "on", while the onCreate call shows
        // none.
        if (bannerSwitch != null && (!response.isEmpty() || place.equals("onResume")) && model != null
                && prefs.getString("BannerAdLoadPlace", "").equalsIgnoreCase(place)
                && bannerSwitch.of(model).equalsIgnoreCase("on")) {
            // Both the first Admob banner id and the first Facebook banner id are passed, and
            // AppManage picks between them.
            ads.showBanner((ViewGroup) activity.findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
        }
    }

    /**
     * The interstitial step of onCreate: loaded when the switch is "on". With onlyWithKey it is
     * shown at once only when the launching intent sets my_boolean_key (as in Activity_Main),
     * otherwise always (as on the inner screens).
     */
    public static void interstitial(Activity activity, Switch interSwitch, boolean onlyWithKey) {
        // Without an ad model no interstitial is loaded.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0
                && interSwitch.of(SplashScreen.adModelArrayList.get(0)).equalsIgnoreCase("on")) {
            // The ad is loaded before any show, and is loaded even when it is not shown at once.
            AppManage.getInstance(activity).loadInterstitialAd(activity);
            // Example: with onlyWithKey true and an intent without the extra, the default false
            // skips the immediate show.
            if (!onlyWithKey || activity.getIntent().getBooleanExtra("my_boolean_key", false)) {
                AppManage.getInstance(activity).ShowInterstitialAdsOnCreate(activity);
            }
        }
    }
}
