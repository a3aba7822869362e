/*
 * Shows a cricket points table: onCreate builds the list screen, places native, banner and
 * interstitial ads from shared-preference flags and the first entry of
 * SplashScreen.adModelArrayList, then starts FetchPointsTask. The task shows a progress dialog,
 * sends a GET to that first entry's point_url, and parses the body as a JSON array of
 * PointTablePojo rows appended to pointList. It then hands the list to PointAdapter, which binds
 * six text fields per row through a ViewHolder. onResume repeats the native and banner placement
 * for the preference value "onResume", so a given value loads each ad from only one of the two
 * callbacks. onDestroy cancels the task and dismisses the dialog.
 */
package com.pelbevex.livecrickettv.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.model.PointTablePojo;
import com.pelbevex.livecrickettv.others.DialogHelper;
import com.pelbevex.livecrickettv.others.HttpRequest;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plain Activity with no title bar; the ad containers native_container and banner_container and
 * the list lvpointlistview must all exist in live_point_table_activity.
 */
public class Activity_Point_List extends Activity {

    /**
     * Used only as the prefix of the log line written in onPostExecute.
     */
    public static final String VALUE = "value";
    ListView listView;
    /**
     * Filled only by onPostExecute and never cleared, so a second fetch on the same instance would
     * append the rows again after the first set.
     */
    ArrayList<PointTablePojo> pointList = new ArrayList<>();
    /**
     * Cached configuration JSON read from the "response" preference; an empty string skips the
     * whole native-ad section.
     */
    String response;

    /**
     * Assigned in onPreExecute and dismissed on both the success and the empty-body paths of
     * onPostExecute.
     */
    Dialog progressDialog;
    /**
     * Kept so onDestroy can cancel a fetch that is still in flight.
     */
    FetchPointsTask fetchedPointsTask;

    /**
     * Builds a fresh task on every call because an AsyncTask instance may be executed only once; a
     * second execute on the same object throws.
     */
    public void fetchPoints() {
        fetchedPointsTask = new FetchPointsTask();
        fetchedPointsTask.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only if CloseActivityWithAds
        // closes it.
        AppManage.getInstance(this).CloseActivityWithAds(this, "True");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same preference key onCreate reads; the default "" means nothing was cached.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {
            try {
                // A parse failure, or a missing PLACEMENT, Admob or Facebookaudiencenetwork key,
                // throws into the empty catch below and skips any native setup not yet done; the
                // banner block sits outside this try and still runs.
                JSONObject json_obj = new JSONObject(response);

                //admob native
                if (json_obj.getJSONObject("PLACEMENT").getJSONObject("Admob") == json_obj.getJSONObject("PLACEMENT").getJSONObject("Admob")) {

                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Loads here only when NativeAdLoadPlace is "onResume", compared ignoring
                        // case; the value "onCreate" leaves the work to onCreate instead.
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                                // NativeAdMainType picks the layout kind, NATYPE for "Advanced"
                                // and NTTYPE for "Template", and PointList_ON_OFF_NativeAds picks
                                // the size. For example, Template with Medium calls
                                // turnShowAdmobNative with NTTYPE and MEDIUM, while any other size
                                // value such as "FB_NATIVE" loads nothing in this branch.
                                if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                    if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        //Load Big Size CANN
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        //Load Medium size CANN
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        //Load Small Size CANN
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);
                                    }
                                } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                    if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                        //load native template Big size
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                    } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                        //load native template Medium size
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                    } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                        //load native template Small size
                                        AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                    }
                                }
                            }
                        }
                    }
                }

                //Facebook native
                if (json_obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == json_obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    // Reads the same PointList_ON_OFF_NativeAds field as the branch above, so
                    // "FB_NATIVE" or "FB_NB" load here while Big, Medium or Small load there; one
                    // value selects at most one native call per callback.
                    if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
                        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                            if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                //Load Native Facebook
                                AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                //Load Native Banner Facebook
                                AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        //---Banner---
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            // Runs even when the cached response is empty, since this check is outside the
            // response test.
            if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                // "on" is matched ignoring case, and both banner ids are passed to showBanner
                // together.
                if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                    //load Banner
                    AppManage.getInstance(Activity_Point_List.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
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
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_point_table_activity);
        // Captured before the fetch starts because onPostExecute sets the adapter on this view.
        listView = (ListView) findViewById(R.id.lvpointlistview);

        // An empty value here skips the native ads and also the onCreate banner, which is nested
        // inside this test.
        response = AppManage.mysharedpreferences.getString("response", "");
        if (!response.isEmpty()) {

            try {
                JSONObject json_obj = new JSONObject(response);

                //Admob native
                if (json_obj.getJSONObject("PLACEMENT").getJSONObject("Admob") == json_obj.getJSONObject("PLACEMENT").getJSONObject("Admob")) {
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        // Only the "onCreate" value loads native ads from this callback; onResume
                        // handles "onResume".
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Advanced")) {
                                if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    //Load Big Size CANN
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.BIG);

                                } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    //Load Medium size CANN
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.MEDIUM);

                                } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    //Load Small Size CANN
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NATYPE, AppManage.SMALL);

                                }
                            } else if (AppManage.mysharedpreferences.getString("NativeAdMainType", "").equalsIgnoreCase("Template")) {
                                // Same size mapping as the Advanced branch above, but with NTTYPE
                                // as the layout kind.
                                if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Big")) {
                                    //load native template Big size
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.BIG);
                                } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Medium")) {
                                    //load native template Medium size
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.MEDIUM);
                                } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("Small")) {
                                    //load native template Small size
                                    AppManage.getInstance(this).turnShowAdmobNative((ViewGroup) findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.NTTYPE, AppManage.SMALL);
                                }
                            }

                        }
                    }
                }

                //Facebook Native
                if (json_obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork") == json_obj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork")) {
                    // "FB_NATIVE" shows a full native ad and "FB_NB" a native banner, both in
                    // native_container.
                    if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                            if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NATIVE")) {
                                AppManage.getInstance(this).turnShowFBNative((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_N[0]);
                            } else if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_NativeAds.equalsIgnoreCase("FB_NB")) {
                                AppManage.getInstance(this).turnShowFBNativeBanner((ViewGroup) findViewById(R.id.native_container), AppManage.FACEBOOK_NB[0]);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }

            //---Banner---
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    if (SplashScreen.adModelArrayList.get(0).PointList_ON_OFF_BannerAds.equalsIgnoreCase("on")) {
                        //load Banner
                        AppManage.getInstance(Activity_Point_List.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                    }
                }
            }
        }
        // The interstitial depends only on MainAllBtn_ON_OFF_InterAds of the first model, not on
        // the cached response; the load call comes before the show call.
        if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
            if (SplashScreen.adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                //load Interstitial
                AppManage.getInstance(this).loadInterstitialAd(this);
                AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
            }
        }

        // Started last, after the layout and listView exist, because the task's callbacks touch
        // both.
        fetchPoints();
    }

    @Override
    public void onDestroy() {
        // A fetch still running must not reach this screen's dialog and views once it is gone.
        if (fetchedPointsTask != null) {
            // A cancelled AsyncTask delivers onCancelled instead of onPostExecute, so no toast,
            // finish or adapter update runs afterwards.
            fetchedPointsTask.cancel(true);
        }
        // Closes the dialog opened by DialogHelper in onPreExecute before the activity is torn
        // down.
        DialogHelper.dismissProgressDialog(Activity_Point_List.this);
        super.onDestroy();
    }

    /**
     * Holds a row's six TextViews and is stored as that row's tag, so a recycled row skips the
     * findViewById lookups; being static, it keeps no reference to the activity.
     */
    public static class ViewHolder {
        TextView loss;
        TextView match;
        TextView points;
        TextView rate;
        TextView teamName;
        TextView won;
    }

    /**
     * doInBackground runs the request on a worker thread; onPreExecute and onPostExecute run on
     * the UI thread, where dialogs and views may be touched.
     */
    public class FetchPointsTask extends AsyncTask<Void, Void, String> {
        FetchPointsTask() {
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                HttpRequest httpRequest = null;
                if (SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    // The endpoint is the point_url of the first ad model loaded at splash time.
                    httpRequest = new HttpRequest(SplashScreen.adModelArrayList.get(0).point_url);
                    httpRequest.setMethod(HttpRequest.HttpMethod.GET);
                }

                // The returned body is passed unchanged to onPostExecute.
                return httpRequest.execute();
            } catch (Exception e) {
                // A failed request counts as an empty body, so onPostExecute shows the retry toast.
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            Log.i("respone", Activity_Point_List.VALUE + result);
            // An empty result shows a toast and closes the screen. Anything else is parsed as a
            // JSON array, and text that does not parse does the same.
            if (!result.isEmpty()) {
                // The dialog is dismissed before parsing, so a long parse does not keep it on
                // screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Each element must be an object; a non-object element throws into the catch
                    // below, and the toast and finish run even though earlier rows were already
                    // added.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString returns "" for an absent key and the text form of a number, so
                        // {"team_n":"A","won":3} yields team "A", won "3" and empty loss, match,
                        // points and rate. The argument order is team, won, loss, match, points,
                        // rate.
                        pointList.add(new PointTablePojo(jsonObject.optString("team_n"), jsonObject.optString("won"), jsonObject.optString("loss"), jsonObject.optString("match"), jsonObject.optString("points"), jsonObject.optString("nt_rate")));
                    }

                    // Also closes any dialog DialogHelper tracks itself, in addition to the
                    // dismiss above.
                    DialogHelper.dismissProgressDialog(Activity_Point_List.this);
                    // A body of "[]" parses without error but sets no adapter, so the screen stays
                    // open with an empty list and no toast.
                    if (pointList.size() > 0) {
                        listView.setAdapter(new PointAdapter(Activity_Point_List.this, Activity_Point_List.this, R.layout.live_point_table_list_item, pointList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Activity_Point_List.this, "Try after some time", Toast.LENGTH_LONG).show();
                    finish();
                }

            } else {
                // The empty-body path, which also covers a failed request, dismisses the dialog
                // before closing the screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(Activity_Point_List.this, "Try after some time", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work begins and kept in progressDialog for onPostExecute
            // to dismiss.
            progressDialog = DialogHelper.showProgressDialog(Activity_Point_List.this);
        }
    }

    /**
     * Wraps the same ArrayList instance as pointList, so later changes to that list are what the
     * adapter reads.
     */
    public class PointAdapter extends ArrayAdapter {
        private int layoutResource;
        private Context context;
        private ArrayList<PointTablePojo> points;

        /**
         * context must be an Activity, because getView casts it to one to reach its layout
         * inflater.
         */
        public PointAdapter(Activity_Point_List activity, Context context, int layoutResourceId, ArrayList<PointTablePojo> points) {
            super(context, layoutResourceId, points);
            this.layoutResource = layoutResourceId;
            this.context = context;
            this.points = points;
        }

        @Override
        public int getCount() {
            // The row count comes straight from the list size.
            return points.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            PointTablePojo pointTable = points.get(position);
            // Inflates only when the ListView has no recycled row to offer; attachToRoot is false
            // because the ListView attaches the row itself.
            if (view == null) {
                view = ((Activity) context).getLayoutInflater().inflate(layoutResource, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.teamName = (TextView) view.findViewById(R.id.tvteamname);
                viewHolder.won = (TextView) view.findViewById(R.id.tvwon);
                viewHolder.loss = (TextView) view.findViewById(R.id.tvloss);
                viewHolder.match = (TextView) view.findViewById(R.id.tvmatch);
                viewHolder.points = (TextView) view.findViewById(R.id.tvpoints);
                viewHolder.rate = (TextView) view.findViewById(R.id.tvrate);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Every field is set on each call, so a recycled row never keeps text from the row it
            // showed before.
            viewHolder.teamName.setText(pointTable.getTeam_n());
            viewHolder.won.setText(pointTable.getWon());
            viewHolder.loss.setText(pointTable.getLoss());
            viewHolder.match.setText(pointTable.getMatch());
            viewHolder.points.setText(pointTable.getPoints());
            viewHolder.rate.setText(pointTable.getNt_rate());
            return view;
        }
    }
}
