/*
 * Gson target whose field names must equal the JSON keys, since there are no @SerializedName
 * annotations; a key it does not find leaves its field null.
 */
package com.pelbevex.livecrickettv.model;

/**
 * A live match's title and the ground footer text, link and redirect.
 */
public class Jsondata {

    private String title;
    private String groundfooter;
    private String groundfooterurl;
    private String groundredirect;

    public String getTitle() {
        return title;
    }

    public String getGroundfooter() {
        return groundfooter;
    }

    public String getGroundfooterurl() {
        return groundfooterurl;
    }

    public String getGroundredirect() {
        return groundredirect;
    }
}
