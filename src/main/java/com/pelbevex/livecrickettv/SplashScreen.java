/*
 * Runs the launch screen. It keeps the window fullscreen, passes the app's version code and a
 * listener to the ad SDK's ADSinit, then reacts to whichever callbacks the SDK makes. The
 * extra-data callback copies the remote configuration values it reads into one AdModel held in the
 * static adModelArrayList. The success callback reads that list, the SDK's StartMode preference
 * and a local privacy flag to choose the next screen, then finishes the splash. Update and
 * redirect callbacks instead show a non-cancelable dialog that opens the given URL, and the reload
 * callback restarts the splash from scratch.
 */
package com.pelbevex.livecrickettv;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelbevex.livecrickettv.activity.Activity_Main;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ADSinit is inherited from the SDK's splash base class, not defined here. All navigation
 * decisions happen inside the listener handed to it in onCreate.
 */
public class SplashScreen extends ADS_SplashActivity {
    /**
     * Static, so it outlives this activity and survives a reload. Code here adds to it only right
     * after clearing it, so it holds at most the one model parsed last, and routing looks only at
     * index 0. An empty list means no extra data has been stored yet.
     */
    public static ArrayList<AdModel> adModelArrayList = new ArrayList<>();

    /**
     * Reads privacyPolicy from the private privacy_pref file and defaults to true when the key has
     * never been written, so a fresh install counts as a first run. Nothing in this class writes
     * the flag, so it stays true until some other screen stores false.
     */
    public boolean isPrivacyPolicyFirstTime() {
        SharedPreferences preferences = this.getSharedPreferences("privacy_pref", Context.MODE_PRIVATE);
        return preferences.getBoolean("privacyPolicy", true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on and the window fullscreen while the splash waits on the SDK.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.lf_activity_splash);
        // Set before ADSinit and switched to StrClosed only in onSuccess, so any code reading this
        // static AppManage field sees StrOpen until the SDK reports success.
        AppManage.Strcheckad = "StrOpen";
        // The version code from getCurrentVersionCode is 0 if the package lookup failed. Every
        // navigation below starts the next screen and then calls finish, so back does not return
        // to the splash.
        this.ADSinit(this, this.getCurrentVersionCode(), new getDataListner() {
            public void onSuccess() {
                AppManage.Strcheckad = "StrClosed";
                // StartMode comes from the SDK's shared preferences and takes priority over the
                // privacy logic. SingleStart leads to TapToStartActivity and DoubleStart to
                // SkipActivity, both matched case-insensitively, so "singlestart" also counts. A
                // missing value reads as the empty string and matches neither.
                if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
                    SplashScreen.this.startActivity((new Intent(SplashScreen.this, TapToStartActivity.class)).putExtra("my_boolean_key", false));
                    SplashScreen.this.finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
                    SplashScreen.this.startActivity((new Intent(SplashScreen.this, SkipActivity.class)).putExtra("my_boolean_key", false));
                    SplashScreen.this.finish();
                } else if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    // Example: flag "ON" with no stored privacyPolicy leads to
                    // PrivacyPolicyActivity. Flag "ON" with privacyPolicy stored as false leads to
                    // Activity_Main. Any other value, such as "off", goes straight to
                    // Activity_Main even on a first run, unlike the empty-list case.
                    if (SplashScreen.adModelArrayList.get(0).PrivacyPolicyActivity_ON_OFF.equalsIgnoreCase("on")) {
                        if (SplashScreen.this.isPrivacyPolicyFirstTime()) {
                            SplashScreen.this.startActivity((new Intent(SplashScreen.this, PrivacyPolicyActivity.class)).putExtra("my_boolean_key", false));
                            SplashScreen.this.finish();
                        } else {
                            SplashScreen.this.startActivity((new Intent(SplashScreen.this, Activity_Main.class)).putExtra("my_boolean_key", false));
                            SplashScreen.this.finish();
                        }
                    } else {
                        SplashScreen.this.startActivity((new Intent(SplashScreen.this, Activity_Main.class)).putExtra("my_boolean_key", false));
                        SplashScreen.this.finish();
                    }
                } else if (SplashScreen.this.isPrivacyPolicyFirstTime()) {
                    SplashScreen.this.startActivity((new Intent(SplashScreen.this, PrivacyPolicyActivity.class)).putExtra("my_boolean_key", false));
                    SplashScreen.this.finish();
                } else {
                    SplashScreen.this.startActivity((new Intent(SplashScreen.this, Activity_Main.class)).putExtra("my_boolean_key", false));
                    SplashScreen.this.finish();
                }

            }

            // The splash is not finished here, so it stays under the non-cancelable dialog. No
            // routing happens unless onSuccess is also called.
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: " + url);
                SplashScreen.this.showUpdateDialog(url);
            }

            // Same handling as onUpdate, but with the install wording of showRedirectDialog. The
            // splash stays open behind the dialog.
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                SplashScreen.this.showRedirectDialog(url);
            }

            // Restarts the whole flow. The new SplashScreen runs onCreate again, resetting
            // Strcheckad to StrOpen and calling ADSinit anew, while this instance finishes. The
            // static adModelArrayList still holds the last parsed model until new extra data
            // replaces it.
            public void onReload() {
                SplashScreen.this.startActivity(new Intent(SplashScreen.this, SplashScreen.class));
                SplashScreen.this.finish();
            }

            // Copies the remote configuration into an AdModel. getString throws JSONException for
            // any missing key, which stops the copy at that key.
            public void onGetExtradata(JSONObject extradata) {
                Log.e("my_log", "ongetExtradata: " + extradata.toString());

                try {
                    String Text_For_Skip = extradata.getString("Text_For_Skip");
                    String Text_For_TapToStart = extradata.getString("Text_For_TapToStart");

                    String Skip_TapToStart_Button_Color=extradata.getString("Skip_TapToStart_Button_Color");
                    String LiveScore_Button_OnOFF=extradata.getString("LiveScore_Button_OnOFF");
                    String RecentMatch_Button_OnOFF=extradata.getString("RecentMatch_Button_OnOFF");

                    String PrivacyPolicyActivity_ON_OFF=extradata.getString("PrivacyPolicyActivity_ON_OFF");
                    String PrivacyPolicyActivity_ON_OFF_InterAds=extradata.getString("PrivacyPolicyActivity_ON_OFF_InterAds");
                    String SkipActivity_ON_OFF_NativeAds=extradata.getString("SkipActivity_ON_OFF_NativeAds");
                    String TapToStartActivity_ON_OFF_NativeAds=extradata.getString("TapToStartActivity_ON_OFF_NativeAds");
                    String MainActivity_ON_OFF_NativeAds=extradata.getString("MainActivity_ON_OFF_NativeAds");
                    String MainActivityInner_ON_OFF_NativeAds=extradata.getString("MainActivityInner_ON_OFF_NativeAds");
                    String RecentMatch_ON_OFF_NativeAds=extradata.getString("RecentMatch_ON_OFF_NativeAds");
                    String Venues_ON_OFF_NativeAds=extradata.getString("Venues_ON_OFF_NativeAds");
                    String WinnerList_ON_OFF_NativeAds=extradata.getString("WinnerList_ON_OFF_NativeAds");
                    String PointList_ON_OFF_NativeAds=extradata.getString("PointList_ON_OFF_NativeAds");
                    String Record_ON_OFF_NativeAds=extradata.getString("Record_ON_OFF_NativeAds");
                    String Repreview_ON_OFF_NativeAds=extradata.getString("Repreview_ON_OFF_NativeAds");
                    String Schedule_ON_OFF_NativeAds=extradata.getString("Schedule_ON_OFF_NativeAds");
                    String LiveScore_ON_OFF_NativeAds=extradata.getString("LiveScore_ON_OFF_NativeAds");

                    String TapToStartActivity_ON_OFF_BannerAds=extradata.getString("TapToStartActivity_ON_OFF_BannerAds");
                    String ExitActivity_ON_OFF_BannerAds=extradata.getString("ExitActivity_ON_OFF_BannerAds");
                    String MainActivity_ON_OFF_BannerAds=extradata.getString("MainActivity_ON_OFF_BannerAds");
                    String RecentMatch_ON_OFF_BannerAds=extradata.getString("RecentMatch_ON_OFF_BannerAds");
                    String Records_ON_OFF_BannerAds=extradata.getString("Records_ON_OFF_BannerAds");
                    String PointList_ON_OFF_BannerAds=extradata.getString("PointList_ON_OFF_BannerAds");

                    String Repreviews_ON_OFF_BannerAds=extradata.getString("Repreviews_ON_OFF_BannerAds");
                    String Schedule_ON_OFF_BannerAds=extradata.getString("Schedule_ON_OFF_BannerAds");
                    String Venues_ON_OFF_BannerAds=extradata.getString("Venues_ON_OFF_BannerAds");
                    String MatchDetails_ON_OFF_BannerAds=extradata.getString("MatchDetails_ON_OFF_BannerAds");
                    String LiveScore_ON_OFF_BannerAds=extradata.getString("LiveScore_ON_OFF_BannerAds");
                    String WinnerList_ON_OFF_BannerAds=extradata.getString("WinnerList_ON_OFF_BannerAds");

                    String SkipActivity_ON_OFF_InterAds=extradata.getString("SkipActivity_ON_OFF_InterAds");
                    String TapToStartActivity_ON_OFF_InterAds=extradata.getString("TapToStartActivity_ON_OFF_InterAds");
                    String MainActivity_ON_OFF_InterAds=extradata.getString("MainActivity_ON_OFF_InterAds");
                    String MainAllBtn_ON_OFF_InterAds=extradata.getString("MainAllBtn_ON_OFF_InterAds");
                    String RecentMatch_ON_OFF_InterAds=extradata.getString("RecentMatch_ON_OFF_InterAds");
                    String RecordsMatch_ON_OFF_InterAds=extradata.getString("RecordsMatch_ON_OFF_InterAds");
                    String LiveScoreList_ON_OFF_InterAds=extradata.getString("LiveScoreList_ON_OFF_InterAds");

                    String base_url=extradata.getString("base_url");
                    String team_url=extradata.getString("team_url");
                    String image_url=extradata.getString("image_url");
                    String schedule_url=extradata.getString("schedule_url");
                    String point_url=extradata.getString("point_url");
                    String playcricket_url=extradata.getString("playcricket_url");
                    String ExitActivity_ON_OFF_InterAds=extradata.getString("ExitActivity_ON_OFF_InterAds");
                    String Thankyou_ON_OFF_InterAds=extradata.getString("Thankyou_ON_OFF_InterAds");


                    // The model is built only after every key has been read, so a partially filled
                    // model is never stored.
                    AdModel adModel= new AdModel();
                    adModel.setText_For_Skip(Text_For_Skip);
                    adModel.setText_For_TapToStart(Text_For_TapToStart);

                    adModel.setSkip_TapToStart_Button_Color(Skip_TapToStart_Button_Color);
                    adModel.setLiveScore_Button_OnOFF(LiveScore_Button_OnOFF);
                    adModel.setRecentMatch_Button_OnOFF(RecentMatch_Button_OnOFF);

                    adModel.setPrivacyPolicyActivity_ON_OFF(PrivacyPolicyActivity_ON_OFF);
                    adModel.setPrivacyPolicyActivity_ON_OFF_InterAds(PrivacyPolicyActivity_ON_OFF_InterAds);

                    adModel.setSkipActivity_ON_OFF_NativeAds(SkipActivity_ON_OFF_NativeAds);
                    adModel.setTapToStartActivity_ON_OFF_NativeAds(TapToStartActivity_ON_OFF_NativeAds);
                    adModel.setMainActivity_ON_OFF_NativeAds(MainActivity_ON_OFF_NativeAds);
                    adModel.setMainActivityInner_ON_OFF_NativeAds(MainActivityInner_ON_OFF_NativeAds);
                    adModel.setRecentMatch_ON_OFF_NativeAds(RecentMatch_ON_OFF_NativeAds);
                    adModel.setVenues_ON_OFF_NativeAds(Venues_ON_OFF_NativeAds);
                    adModel.setWinnerList_ON_OFF_NativeAds(WinnerList_ON_OFF_NativeAds);
                    adModel.setPointList_ON_OFF_NativeAds(PointList_ON_OFF_NativeAds);
                    adModel.setRecord_ON_OFF_NativeAds(Record_ON_OFF_NativeAds);
                    adModel.setRepreview_ON_OFF_NativeAds(Repreview_ON_OFF_NativeAds);
                    adModel.setSchedule_ON_OFF_NativeAds(Schedule_ON_OFF_NativeAds);
                    adModel.setLiveScore_ON_OFF_NativeAds(LiveScore_ON_OFF_NativeAds);

                    adModel.setTapToStartActivity_ON_OFF_BannerAds(TapToStartActivity_ON_OFF_BannerAds);
                    adModel.setExitActivity_ON_OFF_BannerAds(ExitActivity_ON_OFF_BannerAds);
                    adModel.setMainActivity_ON_OFF_BannerAds(MainActivity_ON_OFF_BannerAds);
                    adModel.setRecentMatch_ON_OFF_BannerAds(RecentMatch_ON_OFF_BannerAds);
                    adModel.setRecords_ON_OFF_BannerAds(Records_ON_OFF_BannerAds);
                    adModel.setPointList_ON_OFF_BannerAds(PointList_ON_OFF_BannerAds);

                    adModel.setRepreviews_ON_OFF_BannerAds(Repreviews_ON_OFF_BannerAds);
                    adModel.setSchedule_ON_OFF_BannerAds(Schedule_ON_OFF_BannerAds);
                    adModel.setVenues_ON_OFF_BannerAds(Venues_ON_OFF_BannerAds);
                    adModel.setMatchDetails_ON_OFF_BannerAds(MatchDetails_ON_OFF_BannerAds);
                    adModel.setLiveScore_ON_OFF_BannerAds(LiveScore_ON_OFF_BannerAds);
                    adModel.setWinnerList_ON_OFF_BannerAds(WinnerList_ON_OFF_BannerAds);

                    adModel.setSkipActivity_ON_OFF_InterAds(SkipActivity_ON_OFF_InterAds);
                    adModel.setTapToStartActivity_ON_OFF_InterAds(TapToStartActivity_ON_OFF_InterAds);
                    adModel.setMainActivity_ON_OFF_InterAds(MainActivity_ON_OFF_InterAds);
                    adModel.setLiveScoreList_ON_OFF_InterAds(LiveScoreList_ON_OFF_InterAds);
                    adModel.setMainAllBtn_ON_OFF_InterAds(MainAllBtn_ON_OFF_InterAds);
                    adModel.setRecordsMatch_ON_OFF_InterAds(RecordsMatch_ON_OFF_InterAds);
                    adModel.setRecentMatch_ON_OFF_InterAds(RecentMatch_ON_OFF_InterAds);
                    adModel.setThankyou_ON_OFF_InterAds(Thankyou_ON_OFF_InterAds);

                    adModel.setbase_url(base_url);
                    adModel.setteam_url(team_url);
                    adModel.setimage_url(image_url);
                    adModel.setschedule_url(schedule_url);
                    adModel.setpoint_url(point_url);
                    adModel.setplaycricket_url(playcricket_url);
                    adModel.setExitActivity_ON_OFF_InterAds(ExitActivity_ON_OFF_InterAds);


                    // Replaces the model of an earlier splash, so routing's first entry is this one.
                    adModelArrayList.clear();
                    adModelArrayList.add(adModel);

                } catch (JSONException e) {
                    // A failure jumps here before clear runs, so the list keeps what it held
                    // before. That is empty on a first launch, where routing then uses the privacy
                    // fallback, or the previous model after a reload.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Prompt shown for onRedirect, using the shared installnewappdialog layout with install texts.
     * Tapping the button hands url to startActivity as an ACTION_VIEW intent, so Android chooses
     * the app that opens it.
     */
    public void showRedirectDialog(final String url) {
        Dialog dialog = new Dialog(this);
        // Back presses and outside taps don't close the dialog, and the click handler never
        // dismisses it. The dialog therefore stays up even after the URL has been opened.
        dialog.setCancelable(false);
        View view = this.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        TextView update = (TextView) view.findViewById(R.id.update);
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView description = (TextView) view.findViewById(R.id.txt_decription);
        update.setText("Install Now");
        title.setText("Install our new app now and enjoy");
        description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // If no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException. The exception is caught and ignored, so the tap has
                // no visible effect.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    SplashScreen.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ;
                }

            }
        });
        // Dialog.create() exists only from API 21, hence the guard. It builds the dialog's views
        // before show(), which would otherwise build them itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        dialog.show();
        // The window is sized after show(): full width and content height. The transparent
        // background lets the inflated layout's own shape show.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same dialog and button behavior as showRedirectDialog, but with update texts. The
     * description is emptied and set to GONE so it takes no space, leaving only the title and the
     * button.
     */
    public void showUpdateDialog(final String url) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View view = this.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        TextView update = (TextView) view.findViewById(R.id.update);
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView description = (TextView) view.findViewById(R.id.txt_decription);
        update.setText("Update Now");
        title.setText("Update our new app now and enjoy");
        description.setText("");
        description.setVisibility(View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    SplashScreen.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ;
                }

            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }

        // The window is sized after show(): full width and content height. The transparent
        // background shows only the layout's drawn area.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Looks up the app's own PackageInfo by package name. If that throws NameNotFoundException,
     * the trace is printed and the initial 0 is returned, which is the value ADSinit then
     * receives.
     */
    public int getCurrentVersionCode() {
        PackageManager manager = this.getPackageManager();
        int buildVersionCode = 0;

        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // versionCode is the int field, deprecated from API 28 in favour of
            // getLongVersionCode(). It holds the lower 32 bits of the long version code.
            buildVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return buildVersionCode;
    }
}
