/*
 * Builds the cricket app's home menu and fills its native ad slots. onCreateView inflates the
 * layout and routes clicks from seven menu tiles to onClick, which opens a screen chosen by the
 * tile's id. The live score panel has its own listener. The view then reads a cached JSON config
 * string from AppManage.mysharedpreferences and the first entry of SplashScreen.adModelArrayList,
 * and from these picks which ad network, layout type and size to show in three containers. It also
 * decides whether two of the menu entries are shown. Both static sources are read here but never
 * written, so they must already hold data before this view is created.
 */
package com.pelbevex.livecrickettv.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.activity.Activity_Point_List;
import com.pelbevex.livecrickettv.activity.Activity_Recent_Match_Main;
import com.pelbevex.livecrickettv.activity.Activity_Records_Match;
import com.pelbevex.livecrickettv.activity.Activity_Schedule;
import com.pelbevex.livecrickettv.activity.Activity_Venues;
import com.pelbevex.livecrickettv.activity.Activity_Winner_List;
import com.pelbevex.livecrickettv.activity.LiveScoreActivity;
import com.pesonal.adsdk.AppManage;

import org.json.JSONObject;

/**
 * The fragment itself is the click listener for every tile, so onClick below must tell them apart
 * by view id.
 */
public class LiveHomeFragment extends Fragment implements View.OnClickListener{
    int admob;
    View rootView;
    String response;
    /**
     * Separate from liveScoreButton: this panel (R.id.live_scrore) opens LiveScoreActivity and is
     * toggled by LiveScore_Button_OnOFF. The btn_livescore tile opens the recent-match screen and
     * is toggled by RecentMatch_Button_OnOFF.
     */
    private LinearLayout liveScoreView;

    private LinearLayout scheduleButton,teamButton,liveScoreButton,winnerButton,pointButton,venueButton,recordButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the view returned at the end of
        // this method to the container itself.
        rootView = inflater.inflate(R.layout.live_home_fragment, container, false);
        liveScoreView = (LinearLayout) rootView.findViewById(R.id.live_scrore);
        // Uses its own listener class, so this panel does not go through the id dispatch in
        // onClick.
        liveScoreView.setOnClickListener(new LiveScoreClickListener());

        scheduleButton = (LinearLayout) rootView.findViewById(R.id.btn_scheduale);
        teamButton = (LinearLayout) rootView.findViewById(R.id.btn_team);
        liveScoreButton = (LinearLayout) rootView.findViewById(R.id.btn_livescore);
        winnerButton = (LinearLayout) rootView.findViewById(R.id.btn_winner);
        pointButton = (LinearLayout) rootView.findViewById(R.id.btn_point);
        venueButton = (LinearLayout) rootView.findViewById(R.id.btn_venue);
        recordButton = (LinearLayout) rootView.findViewById(R.id.btn_record);
        getActivity().getSharedPreferences("TapTG", Context.MODE_PRIVATE);
        // A new tile needs both a registration here and a branch in onClick. Without both, tapping
        // it does nothing.
        scheduleButton.setOnClickListener(this);
        teamButton.setOnClickListener(this);
        liveScoreButton.setOnClickListener(this);
        winnerButton.setOnClickListener(this);
        pointButton.setOnClickListener(this);
        venueButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        getActivity().getSharedPreferences("home_item_count", Context.MODE_PRIVATE).getInt("item_countKEY", 0);
        // An empty string means no config is cached, and the whole ad block is skipped. The tile
        // visibility step further down still runs.
        response = AppManage.mysharedpreferences.getString("response", "");

        if (!response.isEmpty()) {
            try {
                // All ad parsing sits in one try. Any exception, such as a missing PLACEMENT or
                // Admob section, abandons the rest of the ad setup, including the Facebook section
                // that follows.
                JSONObject mainjsn = new JSONObject(response);

                JSONObject placement = mainjsn.getJSONObject("PLACEMENT");

                // getJSONObject throws when the section is missing, so reaching this check means Admob is configured
                JSONObject admobobj = placement.getJSONObject("Admob");
                if (admobobj == placement.getJSONObject("Admob")) {

                    // Only element 0 of adModelArrayList is consulted. A null or empty list means
                    // no Admob ad is requested.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        // NativeAdMainType picks the layout flavour, compared case-insensitively.
                        // "Advanced" passes AppManage.NATYPE, "Template" passes AppManage.NTTYPE,
                        // and any other value, including the "" default, shows no Admob native.
                        if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {


                            // The size string maps to a size constant: "Big" to BIG, "Medium" to
                            // MEDIUM, "Small" to SMALL. For example, "medium" requests MEDIUM.
                            // Other values, such as "FB_NATIVE", match no branch and leave this
                            // container to the Facebook section.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                // Every container is given the same unit, ADMOB_N[0].
                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                            }



                            // Repeats the same size choice for native_container1, so all three
                            // slots always show the same size.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                            }


                            // Third slot, native_container2, again using the size from the same
                            // field.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                            }

                        } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {


                            // Mirrors the Advanced branch exactly, differing only in passing
                            // NTTYPE as the layout type.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);

                            }


                            // Same size mapping with NTTYPE for native_container1.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);

                            }


                            // Same size mapping with NTTYPE for native_container2.
                            if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);

                            } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {

                                AppManage.getInstance(getActivity()).turnShowAdmobNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);

                            }

                        }


                    }


                }

                // A Facebookaudiencenetwork section must also exist under PLACEMENT, or the
                // exception skips this block. Admob reacts only to Big/Medium/Small and this block
                // only to FB_NATIVE/FB_NB. Since both read the same field, at most one network
                // fills the containers on each view creation.
                JSONObject FBplacement = mainjsn.getJSONObject("PLACEMENT");
                JSONObject fbobj = FBplacement.getJSONObject("Facebookaudiencenetwork");

                if (fbobj == FBplacement.getJSONObject("Facebookaudiencenetwork")) {

                    // The same list guard as in the Admob block, so an empty list shows no
                    // Facebook ad either.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {

                        // "FB_NATIVE" shows a full native ad from FACEBOOK_N[0]. "FB_NB" shows a
                        // native banner from FACEBOOK_NB[0]. Matching is case-insensitive.
                        if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {

                            AppManage.getInstance(getActivity()).turnShowFBNative((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);

                        } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {

                            AppManage.getInstance(getActivity()).turnShowFBNativeBanner((ViewGroup) rootView.findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);

                        }

                        // Same choice applied to native_container1.
                        if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {

                            AppManage.getInstance(getActivity()).turnShowFBNative((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.FACEBOOK_N[0]);

                        } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {

                            AppManage.getInstance(getActivity()).turnShowFBNativeBanner((ViewGroup) rootView.findViewById(R.id.native_container1), AppManage.FACEBOOK_NB[0]);

                        }

                        // Same choice applied to native_container2.
                        if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {

                            AppManage.getInstance(getActivity()).turnShowFBNative((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.FACEBOOK_N[0]);

                        } else if (SplashScreen.adModelArrayList.get(0).MainActivityInner_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {

                            AppManage.getInstance(getActivity()).turnShowFBNativeBanner((ViewGroup) rootView.findViewById(R.id.native_container2), AppManage.FACEBOOK_NB[0]);

                        }
                    }

                }

            } catch (Exception e) {


            }

        }

        // Runs outside the try, so the toggles apply even when no config string is cached or
        // parsing failed. It still depends on the list holding at least one entry.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0){
            // Only "on" or "off", in any case, change the visibility. Any other value leaves the
            // visibility set by the layout.
            if (SplashScreen.adModelArrayList.get(0).LiveScore_Button_OnOFF.equalsIgnoreCase("on")) {
                liveScoreView.setVisibility(View.VISIBLE);
            } else if (SplashScreen.adModelArrayList.get(0).LiveScore_Button_OnOFF.equalsIgnoreCase("off")) {
                liveScoreView.setVisibility(View.GONE);
            }

            // This flag controls the btn_livescore tile, which onClick sends to
            // Activity_Recent_Match_Main. It does not control the live score panel above.
            if (SplashScreen.adModelArrayList.get(0).RecentMatch_Button_OnOFF.equalsIgnoreCase("on")) {
                liveScoreButton.setVisibility(View.VISIBLE);
            } else if (SplashScreen.adModelArrayList.get(0).RecentMatch_Button_OnOFF.equalsIgnoreCase("off")) {
                liveScoreButton.setVisibility(View.GONE);
            }
        }

        // Returned to the framework as the fragment's view. The ad containers found above are
        // children of it.
        return rootView;
    }

    /**
     * A non-static inner class, so it can call the enclosing fragment's startActivity and
     * getActivity.
     */
    class LiveScoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Launches the live score screen with an explicit intent, using the hosting activity
            // as the context.
            startActivity(new Intent(getActivity(), LiveScoreActivity.class));
        }
    }

    /**
     * Compares the clicked view's id against each registered tile and starts the matching activity
     * with an explicit intent. An id with no branch is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_scheduale){
            startActivity(new Intent(getActivity(), Activity_Schedule.class));
        }else if (v.getId()==R.id.btn_team){
            startActivity(new Intent(getActivity(), Activity_Schedule.class));
        }else if (v.getId()==R.id.btn_livescore){
            startActivity(new Intent(getActivity(), Activity_Recent_Match_Main.class));
        }
        else if (v.getId()==R.id.btn_winner){
            startActivity(new Intent(getActivity(), Activity_Winner_List.class));
        }
        else if (v.getId()==R.id.btn_point){
            startActivity(new Intent(getActivity(), Activity_Point_List.class));
        }
        else if (v.getId()==R.id.btn_venue){
            startActivity(new Intent(getActivity(), Activity_Venues.class));
        }
        else if (v.getId()==R.id.btn_record){
            startActivity(new Intent(getActivity(), Activity_Records_Match.class));
        }

    }
}
