// Stand-in for the ad SDK com.pesonal.adsdk: shows no real ads, asks no ad network.
package com.pesonal.adsdk;

/** One promoted app from the config's MORE_APPS list. */
public class MoreApp_Data {
    private final String app_name;
    private final String app_logo;
    private final String app_packageName;

    public MoreApp_Data(String app_name, String app_logo, String app_packageName) {
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_packageName = app_packageName;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_packageName() {
        return app_packageName;
    }
}
