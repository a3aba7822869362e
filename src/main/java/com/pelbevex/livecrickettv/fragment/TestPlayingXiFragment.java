/*
 * Fetches the player list for the current match and shows it in an expandable list, with one group
 * per team side and inning, and lets a swipe reload it. onCreateView inflates the layout and calls
 * mInitRes, which wires the swipe listener and starts the first load, so both paths go through
 * getAllPlayers. That method sends the match id held on MatchDetailActivity through a Retrofit
 * call built from the first ad model's base URL. The callback rebuilds the grouping fields and
 * every list row from scratch on each successful response.
 */
package com.pelbevex.livecrickettv.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbevex.livecrickettv.Live_MyApplication;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.SplashScreen;
import com.pelbevex.livecrickettv.activity.MatchDetailActivity;
import com.pelbevex.livecrickettv.model.GetAllPlayersPojo;
import com.pelbevex.livecrickettv.utility.TeamPlayerHeadingView;
import com.pelbevex.livecrickettv.utility.TestHeadView;
import com.pelbevex.livecrickettv.utility.TestTeamInfoView;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestPlayingXiFragment extends BaseFragment{
    // View Declaration
    public SwipeRefreshLayout swipeView;
    public ExpandablePlaceHolderView mExpandableView;
    public ArrayList<GetAllPlayersPojo.Playerslist> mTitleList;
    public HashMap<String, GetAllPlayersPojo.Playerslist> mHashMap;
    /**
     * Refilled on each response: inning 1 goes to the Innings1 list of its side and any other
     * inning value to Innings2; a player whose side is neither "Team A" nor "Team B" (ignoring
     * case) lands in none of them.
     */
    public ArrayList<GetAllPlayersPojo.Playerslist> playersAInnings1, playersAInnings2, playersBInnings1, playersBInnings2;

    // Variable Declaration
    public Context context;
    private SharedPreferences mPrefrences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_test_playing_xi, container, false);
        mPrefrences = Live_MyApplication.getInstance().getPrefrences();
        mInitRes(view);
        return view;
    }

    private void mInitRes(View view) {
        // Kept in a field so the async callbacks can build toasts and read strings through this
        // reference.
        context = getLifecycleActivity();

        // View Initialization
        mExpandableView = view.findViewById(R.id.expandableView);
        swipeView = view.findViewById(R.id.swipeRefreshLayout);

        // A swipe reruns the whole fetch, and a successful result replaces the list content.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllPlayers();
            }
        });

        getAllPlayers();
    }

    public void getAllPlayers() {
        try {
            // Without an attached activity no request is made.
            if (getLifecycleActivity() == null) {
                return;
            }
            // When offline, the else branch below only shows a toast and sends no request.
            if (isNetworkAvailable()) {
                showProgress(swipeView);

                HashMap<String, String> params = new HashMap<>();
                params.put("MatchId", "" + MatchDetailActivity.matchId);

                // A request is sent only when at least one ad model is loaded; the first one's
                // base_url picks the server.
                if(SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    Call<GetAllPlayersPojo> call = mGetRetroObject(SplashScreen.adModelArrayList.get(0).base_url).getAllPlayers(params);

                    call.enqueue(new Callback<GetAllPlayersPojo>() {

                        @Override
                        public void onResponse(Call<GetAllPlayersPojo> call, Response<GetAllPlayersPojo> response) {
                            // Any exception while building the list, such as a missing body, stops
                            // the progress indicator and shows the API error while attached.
                            try {
                                if (response.body().getSuccess()) {
                                    // Old rows are removed and all lists are recreated, so a
                                    // refresh does not add duplicates to the previous content.
                                    mExpandableView.removeAllViews();

                                    mTitleList = new ArrayList<>();
                                    // A LinkedHashMap keeps insertion order, which fixes the order
                                    // of the groups on screen.
                                    mHashMap = new LinkedHashMap<>();
                                    playersAInnings1 = new ArrayList<>();
                                    playersAInnings2 = new ArrayList<>();
                                    playersBInnings1 = new ArrayList<>();
                                    playersBInnings2 = new ArrayList<>();

                                    if(response.body().getPlayerslist().size() > 0) {
                                        for (int i = 0; i < response.body().getPlayerslist().size(); i++) {
                                            mTitleList.add(response.body().getPlayerslist().get(i));

                                            // The side is matched ignoring case here, but the
                                            // group key below keeps the response's spelling. A
                                            // side of "team a" still fills playersAInnings1, yet
                                            // its key "team a-1" matches no exact branch in the
                                            // drawing loop, so that group shows a heading and no
                                            // player rows.
                                            if(response.body().getPlayerslist().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                                                if(response.body().getPlayerslist().get(i).getInning() == 1) {
                                                    playersAInnings1.add(response.body().getPlayerslist().get(i));

                                                } else {
                                                    playersAInnings2.add(response.body().getPlayerslist().get(i));
                                                }
                                            } else if(response.body().getPlayerslist().get(i).getTeamSide().equalsIgnoreCase("Team B")) {

                                                if(response.body().getPlayerslist().get(i).getInning() == 1) {
                                                    playersBInnings1.add(response.body().getPlayerslist().get(i));

                                                } else {
                                                    playersBInnings2.add(response.body().getPlayerslist().get(i));
                                                }
                                            }

                                            // Key is side and inning, e.g. "Team A" and 1 give
                                            // "Team A-1", so there is one entry per group and the
                                            // last player read for it is kept as the heading data.
                                            // Groups appear in the order the response first names
                                            // them.
                                            mHashMap.put(response.body().getPlayerslist().get(i).getTeamSide() + "-" + response.body().getPlayerslist().get(i).getInning(), response.body().getPlayerslist().get(i));
                                        }
                                    }

                                    // With players A1x, A1y, B1z in that order, the keys are "Team
                                    // A-1" (value A1y) and "Team B-1" (value B1z). The list shows:
                                    // heading(A1y), A1y, A1x, TestHeadView, then heading(B1z),
                                    // B1z, TestHeadView.
                                    for (Map.Entry<String, GetAllPlayersPojo.Playerslist> entry : mHashMap.entrySet()) {
                                        mExpandableView.addView(new TeamPlayerHeadingView(getContext(), entry.getValue()));
                                        // The first part is the side and the second is the inning
                                        // number as text; the branches compare them exactly.
                                        final String[] teamSplit = entry.getKey().split("-");

                                        if(teamSplit[1].equals("1") && teamSplit[0].equals("Team A")) {
                                            // Each key appears once per response and the lists are
                                            // rebuilt each time, so each list is reversed once and
                                            // its rows show in reverse of response order.
                                            Collections.reverse(playersAInnings1);

                                            for(GetAllPlayersPojo.Playerslist player : playersAInnings1) {
                                                mExpandableView.addView(new TestTeamInfoView(getContext(), player));
                                            }
                                        } else if(teamSplit[1].equals("1") && teamSplit[0].equals("Team B")) {
                                            Collections.reverse(playersBInnings1);

                                            for(GetAllPlayersPojo.Playerslist player : playersBInnings1) {
                                                mExpandableView.addView(new TestTeamInfoView(getContext(), player));
                                            }
                                        } else if(teamSplit[1].equals("2") && teamSplit[0].equals("Team A")) {
                                            Collections.reverse(playersAInnings2);

                                            for(GetAllPlayersPojo.Playerslist player : playersAInnings2) {
                                                mExpandableView.addView(new TestTeamInfoView(getContext(), player));
                                            }
                                        } else if(teamSplit[1].equals("2") && teamSplit[0].equals("Team B")) {
                                            Collections.reverse(playersBInnings2);

                                            for(GetAllPlayersPojo.Playerslist player : playersBInnings2) {
                                                mExpandableView.addView(new TestTeamInfoView(getContext(), player));
                                            }
                                        }

                                        // This view closes every group, including one whose key
                                        // matched no branch above.
                                        mExpandableView.addView(new TestHeadView(getContext()));
                                    }

                                    hideProgress(swipeView);
                                } else {
                                    // A response marked unsuccessful leaves the previous rows in
                                    // place and only reports the API error.
                                    hideProgress(swipeView);
                                    showToast(context, getString(R.string.api_error));
                                }
                            } catch(Exception e) {
                                hideProgress(swipeView);
                                showToast(getLifecycleActivity(), context.getString(R.string.api_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAllPlayersPojo> call, Throwable t) {
                            // The fragment may be detached by now: no toast then.
                            hideProgress(swipeView);
                            // A network or parse failure hides the indicator and reports a weak
                            // connection; the current rows stay.
                            showToast(getLifecycleActivity(), context.getString(R.string.inter_conn_weak));
                        }
                    });
                }
            } else {
                // No progress indicator is shown on this path.
                showToast(context, getString(R.string.no_internet));
            }
        } catch(Exception e) { }
    }
}
