/*
 * Gson reads the id from "Matchid", with a lower-case i unlike the results entry's "MatchId". It
 * reads jsondata under its own field name, since that field has no annotation.
 */
package com.pelbevex.livecrickettv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the live endpoint's list, a match either in play or finished.
 */
public class MultimatchPojo extends MatchTeams {

    @SerializedName("Matchid")
    private int matchid;
    /** JSON text holding a MainJsonData while the match is live; empty once it has finished. */
    private String jsondata;

    public int getMatchid() {
        return matchid;
    }

    public String getJsondata() {
        return jsondata;
    }
}
