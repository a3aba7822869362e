/*
 * Holds the single nested "jsondata" object; MultipleMatchAdapter parses into it to read the live
 * match title.
 */
package com.pelbevex.livecrickettv.model;

/**
 * The object held as text in MultimatchPojo's jsondata.
 */
public class MainJsonData {

    private Jsondata jsondata;

    public Jsondata getJsondata() {
        return jsondata;
    }
}
