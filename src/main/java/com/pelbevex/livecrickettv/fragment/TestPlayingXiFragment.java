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

/**
 * Shows the playing XI of a test match, grouped by team side and innings, under expandable
 * headings.
 */
public class TestPlayingXiFragment extends BaseFragment{
    // View Declaration
    public SwipeRefreshLayout tirdli_swipeView;
    public ExpandablePlaceHolderView tirdli_mExpandableView;
    public ArrayList<GetAllPlayersPojo.Playerslist> tirdli_mTitleList;
    public HashMap<String, GetAllPlayersPojo.Playerslist> tirdli_mHasMap;
    public ArrayList<GetAllPlayersPojo.Playerslist> tirdli_playersAInnigs1, tirdli_playersAInnigs2, tirdli_playersBInnigs1, tirdli_playersBInnigs2;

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
        context = getLifecycleActivity();

        // View Initialization
        tirdli_mExpandableView = view.findViewById(R.id.expandableView);
        tirdli_swipeView = view.findViewById(R.id.swipeRefreshLayout);

        // Pulling to refresh repeats the same request for the current match.
        tirdli_swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllPlayers();
            }
        });

        getAllPlayers();
    }

    public void getAllPlayers() {
        try {
            // Stops when the fragment is not attached to an activity, since the toasts and string
            // lookups below need it.
            if (getLifecycleActivity() == null) {
                return;
            }
            if (isNetworkAvailable()) {
                showProgress(tirdli_swipeView);

                HashMap<String, String> params = new HashMap<>();
                params.put("MatchId", "" + MatchDetailActivity.tirdli_MatchId);

                // The request is sent only when at least one ad model is loaded; its first entry
                // supplies the server base URL.
                if(SplashScreen.adModelArrayList != null && SplashScreen.adModelArrayList.size() > 0) {
                    Call<GetAllPlayersPojo> call = mGetRetroObject(SplashScreen.adModelArrayList.get(0).base_url).getAllPlayers(params);

                    call.enqueue(new Callback<GetAllPlayersPojo>() {

                        @Override
                        public void onResponse(Call<GetAllPlayersPojo> call, Response<GetAllPlayersPojo> response) {
                            // Any exception while building the list, such as a missing body, stops
                            // the progress indicator and shows the API error while attached.
                            try {
                                if (response.body().getSuccess()) {
                                    // Clears the previous rows so a refresh does not append a
                                    // second copy of every group.
                                    tirdli_mExpandableView.removeAllViews();

                                    tirdli_mTitleList = new ArrayList<>();
                                    tirdli_mHasMap = new LinkedHashMap<>();
                                    tirdli_playersAInnigs1 = new ArrayList<>();
                                    tirdli_playersAInnigs2 = new ArrayList<>();
                                    tirdli_playersBInnigs1 = new ArrayList<>();
                                    tirdli_playersBInnigs2 = new ArrayList<>();

                                    if(response.body().getPlayerslist().size() > 0) {
                                        for (int i = 0; i < response.body().getPlayerslist().size(); i++) {
                                            tirdli_mTitleList.add(response.body().getPlayerslist().get(i));

                                            // Players whose side is neither "Team A" nor "Team B"
                                            // stay out of the four lists, but still reach the
                                            // title list and the map.
                                            if(response.body().getPlayerslist().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                                                // Any inning value other than 1 is grouped as the
                                                // second innings.
                                                if(response.body().getPlayerslist().get(i).getInning() == 1) {
                                                    tirdli_playersAInnigs1.add(response.body().getPlayerslist().get(i));

                                                } else {
                                                    tirdli_playersAInnigs2.add(response.body().getPlayerslist().get(i));
                                                }
                                            } else if(response.body().getPlayerslist().get(i).getTeamSide().equalsIgnoreCase("Team B")) {

                                                if(response.body().getPlayerslist().get(i).getInning() == 1) {
                                                    tirdli_playersBInnigs1.add(response.body().getPlayerslist().get(i));

                                                } else {
                                                    tirdli_playersBInnigs2.add(response.body().getPlayerslist().get(i));
                                                }
                                            }

                                            // Key is side and inning, e.g. "Team A" and 1 give
                                            // "Team A-1", so there is one entry per group and the
                                            // last player read for it is kept as the heading data.
                                            // Groups appear in the order the response first names
                                            // them.
                                            tirdli_mHasMap.put(response.body().getPlayerslist().get(i).getTeamSide() + "-" + response.body().getPlayerslist().get(i).getInning(), response.body().getPlayerslist().get(i));
                                        }
                                    }

                                    for (Map.Entry<String, GetAllPlayersPojo.Playerslist> entry : tirdli_mHasMap.entrySet()) {
                                        tirdli_mExpandableView.addView(new TeamPlayerHeadingView(getContext(), entry.getValue()));
                                        // Splitting "Team A-1" on "-" gives ["Team A", "1"]; the
                                        // checks below compare these parts exactly, with case.
                                        final String[] teamSplit = entry.getKey().split("-");

                                        if(teamSplit[1].equals("1") && teamSplit[0].equals("Team A")) {
                                            // Reverses the list in place, so players show in the
                                            // reverse of response order. Each key appears once per
                                            // map and the lists are rebuilt on every response, so
                                            // each list is reversed only once per load.
                                            Collections.reverse(tirdli_playersAInnigs1);

                                            for(GetAllPlayersPojo.Playerslist resultlist : tirdli_playersAInnigs1) {
                                                tirdli_mExpandableView.addView(new TestTeamInfoView(getContext(), resultlist));
                                            }
                                        } else if(teamSplit[1].equals("1") && teamSplit[0].equals("Team B")) {
                                            Collections.reverse(tirdli_playersBInnigs1);

                                            for(GetAllPlayersPojo.Playerslist resultlist : tirdli_playersBInnigs1) {
                                                tirdli_mExpandableView.addView(new TestTeamInfoView(getContext(), resultlist));
                                            }
                                        } else if(teamSplit[1].equals("2") && teamSplit[0].equals("Team A")) {
                                            Collections.reverse(tirdli_playersAInnigs2);

                                            for(GetAllPlayersPojo.Playerslist resultlist : tirdli_playersAInnigs2) {
                                                tirdli_mExpandableView.addView(new TestTeamInfoView(getContext(), resultlist));
                                            }
                                        } else if(teamSplit[1].equals("2") && teamSplit[0].equals("Team B")) {
                                            Collections.reverse(tirdli_playersBInnigs2);

                                            for(GetAllPlayersPojo.Playerslist resultlist : tirdli_playersBInnigs2) {
                                                tirdli_mExpandableView.addView(new TestTeamInfoView(getContext(), resultlist));
                                            }
                                        }

                                        // Each group ends with a TestHeadView row after its
                                        // players.
                                        tirdli_mExpandableView.addView(new TestHeadView(getContext()));
                                    }

                                    hideProgress(tirdli_swipeView);
                                } else {
                                    hideProgress(tirdli_swipeView);
                                    showToast(context, getString(R.string.api_error));
                                }
                            } catch(Exception e) {
                                hideProgress(tirdli_swipeView);
                                showToast(getLifecycleActivity(), context.getString(R.string.api_error));
                            }
                        }

                        @Override
                        public void onFailure(Call<GetAllPlayersPojo> call, Throwable t) {
                            // The fragment may be detached by now: no toast then.
                            hideProgress(tirdli_swipeView);
                            showToast(getLifecycleActivity(), context.getString(R.string.inter_conn_weak));
                        }
                    });
                }
            } else {
                showToast(context, getString(R.string.no_internet));
            }
        } catch(Exception e) { }
    }
}
