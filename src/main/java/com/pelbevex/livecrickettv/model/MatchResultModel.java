/*
 * Gson maps the results endpoint's reply onto these classes. The AllMatch array becomes a list of
 * AllMatch entries, and each entry adds a match id and result text to the fields it inherits from
 * MatchTeams.
 */
package com.pelbevex.livecrickettv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of finished matches, as the results endpoint returns it.
 */
public class MatchResultModel {

    @SerializedName("AllMatch")
    private List<AllMatch> allMatch;

    public List<AllMatch> getAllMatch() {
        // Null when the reply carries no AllMatch key, since Gson leaves absent fields unset.
        return allMatch;
    }

    public static class AllMatch extends MatchTeams {

        @SerializedName("MatchId")
        private int matchId;
        @SerializedName("Result")
        private String result;

        public int getMatchId() {
            return matchId;
        }

        public String getResult() {
            return result;
        }
    }
}
