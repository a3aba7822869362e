/*
 * Binds one season row at a time from the caller's list: an image resource, then the year and six
 * names. Each name gets a fixed English label in front. The holder finds every view once, so
 * binding only sets text and the image.
 */
package com.pelbevex.livecrickettv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevex.livecrickettv.R;
import com.pelbevex.livecrickettv.model.WinnerListModel;

import java.util.List;

/**
 * One row per season: its image, the finalists and the four award winners, each with its label.
 */
public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.RecyclerViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy; changes need the usual adapter notification to show.
     */
    private List<WinnerListModel> mArrayList;

    public WinnerListAdapter(Context context, List<WinnerListModel> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated from the adapter's own context with attachToRoot false, as RecyclerView
        // requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_winner_item, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        WinnerListModel season = mArrayList.get(position);
        // setImageResource takes an int, so getImage supplies a drawable resource id.
        holder.imgSeason.setImageResource(season.getImage());
        holder.tvYear.setText(season.getYear());
        // The labels are prefixed with plain concatenation, not through string resources, so they
        // are not translated.
        holder.tvWinner.setText("Winner: " + season.getWinner());
        holder.tvRunnerUp.setText("Runner-up: " + season.getRunnerUp());
        holder.tvOrangeCap.setText("Orange Cap: " + season.getOrangeCap());
        holder.tvPurpleCap.setText("Purple Cap: " + season.getPurpleCap());
        holder.tvFinalManOfMatch.setText("Final Man of the Match: " + season.getFinalManOfMatch());
        holder.tvPlayerOfTournament.setText("Player of the Tournament: " + season.getPlayerOfTournament());
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgSeason;
        /**
         * Each view is looked up once in the constructor and reused on every bind.
         */
        TextView tvYear, tvWinner, tvRunnerUp, tvOrangeCap, tvPurpleCap, tvFinalManOfMatch, tvPlayerOfTournament;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            imgSeason = itemView.findViewById(R.id.imgSeason);
            tvYear = itemView.findViewById(R.id.tvYear);
            tvWinner = itemView.findViewById(R.id.tvWinner);
            tvRunnerUp = itemView.findViewById(R.id.tvRunnerUp);
            tvOrangeCap = itemView.findViewById(R.id.tvOrangeCap);
            tvPurpleCap = itemView.findViewById(R.id.tvPurpleCap);
            tvFinalManOfMatch = itemView.findViewById(R.id.tvFinalManOfMatch);
            tvPlayerOfTournament = itemView.findViewById(R.id.tvPlayerOfTournament);
        }
    }
}
