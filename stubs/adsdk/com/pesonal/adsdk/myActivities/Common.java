// Stand-in for the ad SDK com.pesonal.adsdk: shows no real ads, asks no ad network.
package com.pesonal.adsdk.myActivities;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class Common {
    /** Fades the view in over 300 ms. */
    public static void setFadeAnimation(View view) {
        AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(300);
        view.startAnimation(fade);
    }
}
