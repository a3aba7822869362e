/*
 * Fills MatchesResulAdapter's row holder from a different layout, so both lists share one
 * team-binding path. Each bind picks the row title from the jsondata text when present and
 * otherwise from the match's own title. Logos come from mTeamUrl followed by the image names, as
 * in MatchesResulAdapter.
 */
package com.pelbevex.livecrickettv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.model.MainJsonData;
import com.pelbevex.livecrickettv.model.MultimatchPojo;

import java.util.ArrayList;

/**
 * Lists live and finished matches with both teams and their logos. A live match is titled by its
 * jsondata's title, a finished one (empty jsondata) by its own title.
 */
public class MultipleMatchAdapter extends RecyclerView.Adapter<MatchesResulAdapter.MatchViewHolder> {

    private Context mContext;
    private ArrayList<MultimatchPojo> mArrayList;
    /**
     * The prefix for team image names, concatenated with no separator added.
     */
    private String mTeamUrl;

    /**
     * teamUrl is the address the rows' team image names are appended to.
     */
    public MultipleMatchAdapter(Context context, ArrayList<MultimatchPojo> arrayList, String teamUrl) {
        mContext = context;
        mArrayList = arrayList;
        mTeamUrl = teamUrl;
    }

    @Override
    public MatchesResulAdapter.MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A different layout goes into the same holder class, so it must use the same view ids for
        // the title and team views.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_multimatch_item, viewGroup, false);
        return new MatchesResulAdapter.MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchesResulAdapter.MatchViewHolder holder, int position) {
        MultimatchPojo match = mArrayList.get(position);
        String title = match.getTitle();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the match's
        // own title.
        if (!TextUtils.isEmpty(match.getJsondata())) {
            // Gson parses the jsondata text on every bind. The title is its nested jsondata
            // object's title.
            title = new Gson().fromJson(match.getJsondata(), MainJsonData.class).getJsondata().getTitle();
        }
        holder.tvTitle.setText(title);
        // MultimatchPojo passes as MatchTeams, so the holder sets both team names and logos.
        holder.bindTeams(mContext, mTeamUrl, match);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }
}
