// Stand-in for the ad SDK com.pesonal.adsdk: shows no real ads, asks no ad network.
package com.pesonal.adsdk;

import org.json.JSONObject;

/** Callbacks of ADS_SplashActivity.ADSinit, called on the main thread. */
public interface getDataListner {
    void onSuccess();

    void onUpdate(String url);

    void onRedirect(String url);

    void onReload();

    void onGetExtradata(JSONObject extradata);
}
