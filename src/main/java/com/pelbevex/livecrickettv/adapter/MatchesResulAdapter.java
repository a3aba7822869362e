/*
 * Binds each finished match's title and result text, then hands the teams to the holder's shared
 * bindTeams, which MultipleMatchAdapter reuses for its own rows. Team logos are loaded by Glide
 * from mTeamUrl followed by each image name. The adapter keeps the caller's list reference, so
 * later changes to that list show only after the caller notifies the adapter.
 */
package com.pelbevex.livecrickettv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.model.MatchResultModel;
import com.pelbevex.livecrickettv.model.MatchTeams;

import java.util.ArrayList;

/**
 * Lists finished matches: title, both teams with their logos, and the result.
 */
public class MatchesResulAdapter extends RecyclerView.Adapter<MatchesResulAdapter.MatchViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in; getItemCount reads its size directly.
     */
    private ArrayList<MatchResultModel.AllMatch> mArrayList;
    /**
     * Used as a prefix with no separator added: "base/" with "a.png" gives "base/a.png", but
     * "base" with "a.png" gives "basea.png".
     */
    private String mTeamUrl;

    /**
     * teamUrl is the address the rows' team image names are appended to.
     */
    public MatchesResulAdapter(Context context, ArrayList<MatchResultModel.AllMatch> arrayList, String teamUrl) {
        mContext = context;
        mArrayList = arrayList;
        mTeamUrl = teamUrl;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_result_item, viewGroup, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // The position indexes the caller's list directly, so the list must not shrink without
        // notifying the adapter.
        MatchResultModel.AllMatch match = mArrayList.get(position);
        holder.tvTitle.setText(match.getTitle());
        holder.tvResult.setText(match.getResult());
        // Team names and both logos are set through the holder's shared helper.
        holder.bindTeams(mContext, mTeamUrl, match);
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Also holds MultipleMatchAdapter's rows, which share the title and teams views (both layouts
     * include live_teams_row) but have no result view.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {

        /**
         * In rows from MultipleMatchAdapter's layout, tvResult is null, because findViewById finds
         * no such view there; only this adapter uses it.
         */
        TextView tvTitle, tvTeamA, tvTeamB, tvResult;
        ImageView imgTeamA, imgTeamB;

        MatchViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTeamA = itemView.findViewById(R.id.tvTeamA);
            tvTeamB = itemView.findViewById(R.id.tvTeamB);
            tvResult = itemView.findViewById(R.id.tvResult);
            imgTeamA = itemView.findViewById(R.id.imgTeamA);
            imgTeamB = itemView.findViewById(R.id.imgTeamB);
        }

        /**
         * Takes the MatchTeams interface, so both adapters' row types can be passed.
         */
        void bindTeams(Context context, String teamUrl, MatchTeams match) {
            tvTeamA.setText(match.getTeamA());
            tvTeamB.setText(match.getTeamB());
            // The URL is built by plain concatenation, as described at mTeamUrl.
            loadLogo(context, teamUrl + match.getTeamAImage(), imgTeamA);
            loadLogo(context, teamUrl + match.getTeamBImage(), imgTeamB);
        }

        /**
         * Static, because it uses only its arguments and no holder state.
         */
        private static void loadLogo(Context context, String url, ImageView imageView) {
            // The question-mark logo shows while loading and when the image cannot be had.
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.question)
                    .error(R.drawable.question)
                    .into(imageView);
        }
    }
}
