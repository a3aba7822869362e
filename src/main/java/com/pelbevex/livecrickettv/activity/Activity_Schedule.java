/*
 * Shows a schedule of matches: it fetches a JSON array of match entries, turns it into MatchDetail
 * objects and binds them to a list through MatchAdapter. MatchListTask reads a text cached in
 * PrefsStore first and falls back to a GET on the first ad model's schedule URL; onPostExecute
 * parses the result, caches it and fills the shared matches list that the adapter displays.
 * onCreate and onResume each read an ad configuration string from the ad SDK's shared preferences
 * and, depending on whether its load place names that lifecycle step, show native and banner ads
 * in fixed containers. onCreate must assign matchListView before loadMatches runs, and onDestroy
 * cancels the task.
 */
package com.pelbevex.livecrickettv.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.model.MatchDetail;
import com.pelbevex.livecrickettv.others.DialogHelper;
import com.pelbevex.livecrickettv.others.HttpRequest;
import com.pelbevex.livecrickettv.others.PrefsStore;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Schedule extends Activity {
	/**
	 * Assigned in onCreate and written by MatchListTask.onPostExecute to set the adapter or hide
	 * the list.
	 */
	ListView matchListView;
	String response;

	/**
	 * Shared between the task, which appends parsed entries, and MatchAdapter, which is handed
	 * this same list and reads from it.
	 */
	ArrayList<MatchDetail> matches = new ArrayList<MatchDetail>();
	/**
	 * Set in onPreExecute and dismissed in onPostExecute on both the success and the empty-result
	 * paths.
	 */
	Dialog progressDialog;
	/**
	 * Kept so onDestroy can cancel the fetch that loadMatches started.
	 */
	MatchListTask matchListTask;

	/**
	 * Picks a logo by case-insensitive substring match, testing the branches top to bottom so the
	 * first hit wins, and falls back to the question-mark drawable. For example " Delhi Capitals"
	 * (a split half with its leading space) lowercases to contain "delhi" and gets the dd
	 * drawable, while an empty string matches no branch and gets the question mark.
	 */
	public Drawable getTeamLogo(String team) {

		Drawable image = null;

		if (team.toLowerCase().contains("Mumbai".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.mi);
		} else if (team.toLowerCase().contains(
				"Chennai Super Kings".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.csk);
		} else if (team.toLowerCase()
				.contains("Rajasthan Royals".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.rr);
		} else if (team.toLowerCase().contains(
				"Kolkata Knight Riders".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.kr);
		} else if (team.toLowerCase().contains(
				"Sunrisers Hyderabad".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.sh);
		} else if (team.toLowerCase().contains(
				"Royal Challengers Bangalore".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.rcb);
		} else if (team.toLowerCase()
				.contains("Kings XI Punjab".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.kp);
		} else if (team.toLowerCase().contains("Delhi".toLowerCase())) {
			image = getResources().getDrawable(R.drawable.dd);
		} else {
			image = getResources().getDrawable(R.drawable.question);
		}

		return image;
	}

	/**
	 * A new task is created on each call because an AsyncTask instance can only be executed once.
	 */
	public void loadMatches() {
		matchListTask = new MatchListTask();
		matchListTask.execute();
	}

	public class MatchListTask extends AsyncTask<Void, Void, String> {

		MatchListTask() {
		}

		/**
		 * Runs off the main thread and yields the raw text onPostExecute parses: the cached list
		 * when one exists, otherwise the network reply, or "" when no URL is known.
		 */
		@Override
		public String doInBackground(Void... params) {

			try {

				// a cached match list is used before the network
				String localres = PrefsStore.read(Activity_Schedule.this,
						"MatchList");
				if (!localres.isEmpty()) {
					return localres;
				} else {

					HttpRequest httpRequest = null;

					// Only the first ad model's schedule_url is consulted, and only when the
					// static list is non-null and non-empty.
					if (SplashScreen.adModelArrayList != null
							&& SplashScreen.adModelArrayList.size() > 0) {

						httpRequest = new HttpRequest(
								SplashScreen.adModelArrayList.get(0).schedule_url);
						httpRequest.setMethod(HttpRequest.HttpMethod.GET);

					}

					// Without an ad model there is no URL to ask, the same as an empty answer.
					return httpRequest == null ? "" : httpRequest.execute();
				}

			}

			catch (Exception ex) {
				// The message text goes through the same parse path in onPostExecute, where text
				// that is not a JSON array lands in its catch and shows the coming-soon view.
				return ex.getMessage();
			}
		}

		/**
		 * Runs on the main thread, so the view and dialog work here is allowed; it chooses between
		 * filling the list and showing the coming-soon view.
		 */
		@Override
		public void onPostExecute(String result) {

			Log.i("respone", "value" + result);

			if (!result.isEmpty()) {

				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				try {
					// The whole result must be a top-level JSON array; an object-shaped reply or
					// plain text throws here before anything is added.
					JSONArray jRoot = new JSONArray(result);

					// Parsed entries are appended to the shared matches list. If parsing fails
					// partway, the catch skips setAdapter and shows the coming-soon view.
					for (int i = 0; i < jRoot.length(); i++) {
						JSONObject jDetail = jRoot.getJSONObject(i);

						// optString yields an empty string for a missing key, so an absent field
						// does not stop parsing; only an entry that is not an object makes
						// getJSONObject throw.
						matches.add(new MatchDetail(
								jDetail.optString("Matchdate"),
								jDetail.optString("MatchTime"),
								jDetail.optString("matchvenue"),
								jDetail.optString("MatchesTeam"),
								jDetail.optString("Forcasting"),
								jDetail.optString("matchwinner"),
								jDetail.optString("Active")));

					}
					// Stored only once it parses, so an error text is never kept. This stored text
					// is what doInBackground returns on later runs in place of a network request.
					PrefsStore.save(Activity_Schedule.this, "MatchList", result);
					DialogHelper.dismissProgressDialog(Activity_Schedule.this);
					// An empty array "[]" passes parsing, is cached and adds nothing, so no
					// adapter is set and the list stays visible but empty rather than showing the
					// coming-soon view.
					if (matches.size() > 0) {
						matchListView
								.setAdapter(new MatchAdapter(
										Activity_Schedule.this,
										R.layout.live_matchchildview, matches));
					}

				} catch (Exception e) {
					e.printStackTrace();
					// The list is hidden and the placeholder shown so the screen never displays a
					// half-bound state after a parse error.
					matchListView.setVisibility(View.GONE);
					findViewById(R.id.commingsoon).setVisibility(View.VISIBLE);
				}

			} else {
				// The empty-result path dismisses the dialog itself, since the try block's dismiss
				// calls are not reached here.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				matchListView.setVisibility(View.GONE);
				findViewById(R.id.commingsoon).setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Created on the main thread before doInBackground starts, so the dialog exists by the
			// time onPostExecute looks at it.
			progressDialog = DialogHelper.showProgressDialog(Activity_Schedule.this);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed is not called, so leaving the screen depends on this call.
		AppManage.getInstance(Activity_Schedule.this).CloseActivityWithAds(
				Activity_Schedule.this, "True");

	}

	/**
	 * Repeats onCreate's native ad selection with the load place "onResume", so ads configured for
	 * that place are requested again on every return to the screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The ad configuration is a JSON string; an empty value skips all native ad setup here.
		response = AppManage.mysharedpreferences.getString("response", "");
		if (!response.isEmpty()) {

			try {
				JSONObject jObjResponse = new JSONObject(response);
				// throws when the Admob placement is missing
				jObjResponse.getJSONObject("PLACEMENT").getJSONObject("Admob");

				// Native ads are chosen only when the configured load place is "onResume"; the
				// same check with "onCreate" runs in onCreate.
				if (AppManage.mysharedpreferences.getString(
						"NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {

					if (SplashScreen.adModelArrayList != null
							&& SplashScreen.adModelArrayList.size() > 0) {

						// NativeAdMainType picks the native type constant: "Advanced" uses NATYPE
						// and "Template" uses NTTYPE. Within each, Schedule_ON_OFF_NativeAds of
						// "Big", "Medium" or "Small" picks the size, and any other value shows
						// nothing.
						if (AppManage.mysharedpreferences
								.getString("NativeAdMainType", "")
								.equalsIgnoreCase("Advanced")) {

							if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Big")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.BIG);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Medium")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.MEDIUM);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Small")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.SMALL);

							}

						} else if (AppManage.mysharedpreferences
								.getString("NativeAdMainType", "")
								.equalsIgnoreCase("Template")) {

							if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Big")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.BIG);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Medium")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.MEDIUM);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Small")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.SMALL);

							}

						}
					}

				}
				// throws when the Facebook placement is missing
				jObjResponse.getJSONObject("PLACEMENT").getJSONObject(
						"Facebookaudiencenetwork");

				// Reached only when both placement lookups above succeed, because a missing key
				// throws into the empty catch and skips the rest of the try block.
				if (AppManage.mysharedpreferences
						.getString("NativeAdLoadPlace", "")
						.equalsIgnoreCase("onResume")) {

					if (SplashScreen.adModelArrayList != null
							&& SplashScreen.adModelArrayList.size() > 0) {

						// "FB_NATIVE" shows a full native ad and "FB_NB" a native banner, both in
						// the same container used by the other native branches.
						if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
								.equalsIgnoreCase("FB_NATIVE")) {

							AppManage.getInstance(Activity_Schedule.this)
									.turnShowFBNative(
											(ViewGroup) findViewById(R.id.native_container),
											AppManage.FACEBOOK_N[0]);

						} else if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
								.equalsIgnoreCase("FB_NB")) {

							AppManage
									.getInstance(Activity_Schedule.this)
									.turnShowFBNativeBanner(
											(ViewGroup) findViewById(R.id.native_container),
											AppManage.FACEBOOK_NB[0]);

						}

					}

				}
			} catch (Exception e) {
			}
		}
		// This banner check sits outside the response test, so it runs even when the ad
		// configuration string is empty.
		if (AppManage.mysharedpreferences
				.getString("BannerAdLoadPlace", "")
				.equalsIgnoreCase("onResume")) {

			if (SplashScreen.adModelArrayList != null
					&& SplashScreen.adModelArrayList.size() > 0) {

				// The banner is shown only when the first ad model's banner switch reads "on"
				// (case-insensitive); both ad unit ids are passed to showBanner.
				if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_BannerAds
						.equalsIgnoreCase("on")) {

					AppManage
							.getInstance(Activity_Schedule.this)
							.showBanner(
									(ViewGroup) findViewById(R.id.banner_container),
									AppManage.ADMOB_B[0],
									AppManage.FACEBOOK_B[0]);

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
		setContentView(R.layout.live_schedule_activity);
		// Same configuration source as onResume; here the load place to match is "onCreate".
		response = AppManage.mysharedpreferences.getString("response", "");
		if (!response.isEmpty()) {

			try {
				JSONObject jObjResponse = new JSONObject(response);
				// throws when the Admob placement is missing
				jObjResponse.getJSONObject("PLACEMENT").getJSONObject("Admob");

				if (AppManage.mysharedpreferences.getString(
						"NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {

					if (SplashScreen.adModelArrayList != null
							&& SplashScreen.adModelArrayList.size() > 0) {

						if (AppManage.mysharedpreferences
								.getString("NativeAdMainType", "")
								.equalsIgnoreCase("Advanced")) {

							if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Big")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.BIG);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Medium")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.MEDIUM);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Small")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NATYPE,
												AppManage.SMALL);

							}

						} else if (AppManage.mysharedpreferences
								.getString("NativeAdMainType", "")
								.equalsIgnoreCase("Template")) {

							if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Big")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.BIG);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Medium")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.MEDIUM);

							} else if (SplashScreen.adModelArrayList
									.get(0).Schedule_ON_OFF_NativeAds
									.equalsIgnoreCase("Small")) {

								AppManage
										.getInstance(
												Activity_Schedule.this)
										.turnShowAdmobNative(
												(ViewGroup) findViewById(R.id.native_container),
												AppManage.ADMOB_N[0],
												AppManage.NTTYPE,
												AppManage.SMALL);

							}

						}
					}

				}
				// throws when the Facebook placement is missing
				jObjResponse.getJSONObject("PLACEMENT").getJSONObject(
						"Facebookaudiencenetwork");

				// The list null and size checks come first in this condition, so get(0) is only
				// reached when the list has at least one entry.
				if ((SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList
						.size() > 0)
						&& AppManage.mysharedpreferences
								.getString("NativeAdLoadPlace", "")
								.equalsIgnoreCase("onCreate")) {

					if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
							.equalsIgnoreCase("FB_NATIVE")) {

						AppManage.getInstance(Activity_Schedule.this)
								.turnShowFBNative(
										(ViewGroup) findViewById(R.id.native_container),
										AppManage.FACEBOOK_N[0]);

					} else if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_NativeAds
							.equalsIgnoreCase("FB_NB")) {

						AppManage.getInstance(Activity_Schedule.this)
								.turnShowFBNativeBanner(
										(ViewGroup) findViewById(R.id.native_container),
										AppManage.FACEBOOK_NB[0]);

					}

				}
			} catch (Exception e) {
			}
			// Unlike onResume, this banner check is nested inside the response test, so an empty
			// ad configuration means no banner at creation time.
			if (AppManage.mysharedpreferences
					.getString("BannerAdLoadPlace", "")
					.equalsIgnoreCase("onCreate")) {

				if (SplashScreen.adModelArrayList != null
						&& SplashScreen.adModelArrayList.size() > 0) {

					if (SplashScreen.adModelArrayList.get(0).Schedule_ON_OFF_BannerAds
							.equalsIgnoreCase("on")) {

						AppManage
								.getInstance(Activity_Schedule.this)
								.showBanner(
										(ViewGroup) findViewById(R.id.banner_container),
										AppManage.ADMOB_B[0],
										AppManage.FACEBOOK_B[0]);

					}

				}
			}
		}
		// The interstitial is loaded and then shown straight away when the first ad model's switch
		// for it is "on".
		if ((SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList
				.size() > 0)
				&& (SplashScreen.adModelArrayList.get(0).MainAllBtn_ON_OFF_InterAds
						.equalsIgnoreCase("on"))) {

			AppManage.getInstance(Activity_Schedule.this).loadInterstitialAd(
					Activity_Schedule.this);

			AppManage.getInstance(Activity_Schedule.this)
					.ShowInterstitialAdsOnCreate(Activity_Schedule.this);

		}

		// matchListView must be assigned before loadMatches, because onPostExecute writes to it.
		matchListView = (ListView) findViewById(R.id.listvideo);
		// The listener's body is empty, so tapping a row does nothing; taps on the live-score view
		// are handled per row by ForecastClickListener.
		matchListView.setOnItemClickListener(new ItemClickListener());

		// Started last, after the list view and its listener are in place.
		loadMatches();

	}

	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}

	}

	@Override
	public void onDestroy() {
		// A fetch still running must not reach this screen's dialog and views once it is gone.
		if (matchListTask != null) {
			// cancel(true) asks the task to stop, and a cancelled AsyncTask runs onCancelled in
			// place of onPostExecute, so the views are not touched afterwards.
			matchListTask.cancel(true);
		}
		DialogHelper.dismissProgressDialog(Activity_Schedule.this);
		super.onDestroy();
	}

	/**
	 * Binds each MatchDetail to a row of the given layout, reusing rows through ViewHolder tags.
	 */
	public class MatchAdapter extends ArrayAdapter {

		private int layoutId;
		private ArrayList<MatchDetail> matchList = null;
		private Context context;

		public MatchAdapter(Context context, int layoutResourceId,
				ArrayList<MatchDetail> matchList) {

			super(context, layoutResourceId, matchList);
			this.layoutId = layoutResourceId;
			this.context = context;
			this.matchList = matchList;

		}

		@Override
		public int getCount() {
			// Counts the same list object passed in, which is the activity's matches list.
			return matchList.size();
		}

		/**
		 * Every view in the holder is reset on each call, because a recycled row still carries the
		 * text and visibility left by the match it showed before.
		 */
		@Override
		public View getView(int position, View row, ViewGroup parent) {

			ViewHolder holder = null;

			final MatchDetail match = matchList.get(position);

			// A new row is inflated and its child views looked up once; later reuse reads them
			// back from the tag set below.
			if (row == null) {

				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutId, parent, false);
				holder = new ViewHolder();
				holder.detailText = (TextView) row
						.findViewById(R.id.tvmatchdetail);
				holder.nameText = (TextView) row.findViewById(R.id.tvname);
				holder.team1Image = (ImageView) row.findViewById(R.id.imgteam1);
				holder.team2Image = (ImageView) row.findViewById(R.id.imgteam2);
				holder.teamDetailText = (TextView) row
						.findViewById(R.id.tvteamdetail);
				holder.statusText = (TextView) row
						.findViewById(R.id.tvmatchstatus);
				holder.liveScoreText = (TextView) row
						.findViewById(R.id.tvmatchlivescore);

				row.setTag(holder);
			} else {
				holder = (ViewHolder) row.getTag();
			}

			// split takes a case-sensitive regex. For example, "Mumbai Indians Vs Delhi Capitals"
			// gives "Mumbai Indians " and " Delhi Capitals", with spaces kept. A lowercase "vs"
			// does not split, and without "Vs" the second team gets the question-mark logo.
			holder.team1Image.setImageDrawable(getTeamLogo(match.matchesTeam
					.split("Vs")[0]));

			holder.team2Image.setImageDrawable(getTeamLogo(match.matchesTeam
					.contains("Vs") ? match.matchesTeam.split("Vs")[1] : ""));

			// The row title is the text after the first comma, so "A Vs B, Match 5" gives " Match
			// 5"; without a comma the title is built from the position, so row 0 reads "Match1".
			if (match.matchesTeam.contains(","))
				holder.nameText.setText(match.matchesTeam.split(",")[1]);
			else
				holder.nameText.setText("Match" + (position + 1));

			holder.detailText.setText(match.matchDate + ", " + match.matchTime
					+ ", " + match.matchVenue);

			// optString can turn a JSON null into the text "null", so that text is treated like an
			// empty winner. With no winner the live-score view is shown; with one, the winner text
			// replaces it.
			if (match.matchwinner == null || match.matchwinner.isEmpty()
					|| match.matchwinner.equals("null")) {

				holder.liveScoreText.setVisibility(View.VISIBLE);
				holder.statusText.setText("");
				holder.statusText.setVisibility(View.GONE);

			} else {
				holder.statusText.setText(match.matchwinner);
				holder.liveScoreText.setVisibility(View.GONE);
				holder.statusText.setVisibility(View.VISIBLE);

			}

			// A fresh listener is attached on every bind so a recycled row's click refers to the
			// match it currently shows.
			holder.liveScoreText.setOnClickListener(new ForecastClickListener(
					match));

			// The two halves are stacked on separate lines, so "A Vs B" becomes "A ", "Vs" and "
			// B" on three lines, keeping the spaces next to the split.
			if (match.matchesTeam.contains("Vs")) {
				holder.teamDetailText.setText(match.matchesTeam.split("Vs")[0]
						+ "\n" + "Vs" + "\n"
						+ match.matchesTeam.split("Vs")[1]);
			} else {
				holder.teamDetailText.setText(match.matchesTeam);
			}

			return row;
		}

		/**
		 * Holds the match it was created for, so the click reads that match's forecast text.
		 */
		class ForecastClickListener implements View.OnClickListener {
			final MatchDetail matchDetail;

			ForecastClickListener(MatchDetail match) {
				this.matchDetail = match;
			}

			@Override
			public void onClick(View v) {

				// Only the no-forecast case gives feedback, a long toast; when a forecast is
				// present the click does nothing here.
				if (matchDetail.forcasting == null
						|| matchDetail.forcasting.isEmpty()
						|| matchDetail.forcasting.equals("null")) {

					Toast.makeText(Activity_Schedule.this,
							"Match is not started yet", Toast.LENGTH_LONG)
							.show();
				}

			}
		}
	}

	/**
	 * Caches one row's child views so getView looks them up once per inflated row instead of on
	 * every bind.
	 */
	public static class ViewHolder {
		ImageView team1Image;
		ImageView team2Image;
		TextView detailText;
		TextView nameText;
		TextView teamDetailText;
		TextView statusText;
		TextView liveScoreText;

	}
}
