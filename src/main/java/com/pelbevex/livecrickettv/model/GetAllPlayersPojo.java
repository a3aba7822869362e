/*
 * A plain Gson target for the players reply: a success flag and a list of player entries. Each
 * entry has the player's name, team, side and innings. Gson fills the private fields by reflection
 * and there are no setters, so values change only on parsing.
 */
package com.pelbevex.livecrickettv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The players endpoint's answer: the playing XI of one match, one entry per player and innings.
 */
public class GetAllPlayersPojo {

    /**
     * False when the key is absent.
     */
    private boolean success;
    /**
     * The JSON key is capitalized, unlike the field.
     */
    @SerializedName("Playerslist")
    private List<Playerslist> playerslist;

    public boolean getSuccess() {
        return success;
    }

    public List<Playerslist> getPlayerslist() {
        return playerslist;
    }

    /**
     * Static nested, so Gson can create it without an outer instance.
     */
    public static class Playerslist {

        @SerializedName("PlayerName")
        private String playerName;
        @SerializedName("TeamName")
        private String teamName;
        /** "Team A" or "Team B". */
        @SerializedName("TeamSide")
        private String teamSide;
        /**
         * Zero when the key is absent.
         */
        @SerializedName("Inning")
        private int inning;

        public String getPlayerName() {
            return playerName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamSide() {
            return teamSide;
        }

        public int getInning() {
            return inning;
        }
    }
}
