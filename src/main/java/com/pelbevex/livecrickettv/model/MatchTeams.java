/*
 * Gson fills these six text fields directly from the JSON keys named in the annotations. The class
 * has no setters, so its values come from deserialisation. MatchResultModel.AllMatch and
 * MultimatchPojo both extend it, so entries from either endpoint can be shown through the same
 * getters, with the image names joined onto team_url by the caller.
 */
package com.pelbevex.livecrickettv.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a results entry and a live entry share: the match's type, title and teams.
 */
public class MatchTeams {

    @SerializedName("Matchtype")
    private String matchtype;
    @SerializedName("Title")
    private String title;
    @SerializedName("TeamA")
    private String teamA;
    @SerializedName("TeamB")
    private String teamB;
    /** Image file name, to be appended to the ad config's team_url. */
    @SerializedName("TeamAImage")
    private String teamAImage;
    @SerializedName("TeamBImage")
    private String teamBImage;

    public String getMatchtype() {
        return matchtype;
    }

    public String getTitle() {
        return title;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }
}
