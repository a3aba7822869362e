/*
 * A row for the winners screen, filled entirely through the eight-argument constructor and read
 * back through getters. No method changes a field after construction.
 */
package com.pelbevex.livecrickettv.model;

/**
 * One season of the winners list: its image resource, the two finalists and four award winners.
 */
public class WinnerListModel {

    /**
     * An int, so it holds a resource id to be set on an image view, not a path or URL.
     */
    private int image;
    /**
     * Kept as text, so it is shown as given and is never compared as a number.
     */
    private String year;
    private String winner;
    private String runnerUp;
    private String orangeCap;
    private String purpleCap;
    private String finalManOfMatch;
    private String playerOfTournament;

    /**
     * Seven arguments share the String type, so a swapped pair still compiles but shows the wrong
     * names, for example orangeCap given in purpleCap's place.
     */
    public WinnerListModel(int image, String year, String winner, String runnerUp, String orangeCap, String purpleCap, String finalManOfMatch, String playerOfTournament) {
        this.image = image;
        this.year = year;
        this.winner = winner;
        this.runnerUp = runnerUp;
        this.orangeCap = orangeCap;
        this.purpleCap = purpleCap;
        this.finalManOfMatch = finalManOfMatch;
        this.playerOfTournament = playerOfTournament;
    }

    public int getImage() {
        return image;
    }

    public String getYear() {
        return year;
    }

    public String getWinner() {
        return winner;
    }

    public String getRunnerUp() {
        return runnerUp;
    }

    public String getOrangeCap() {
        return orangeCap;
    }

    public String getPurpleCap() {
        return purpleCap;
    }

    public String getFinalManOfMatch() {
        return finalManOfMatch;
    }

    public String getPlayerOfTournament() {
        return playerOfTournament;
    }
}
