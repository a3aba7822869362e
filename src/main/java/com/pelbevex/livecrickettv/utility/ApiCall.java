/*
 * Retrofit generates the implementation of this interface. Each method returns a Call that the
 * caller must enqueue or execute, and QueryMap entries become URL query parameters. The live
 * endpoint takes no parameters and answers with a bare JSON array, which is why it maps straight
 * onto an ArrayList.
 */
package com.pelbevex.livecrickettv.utility;

import com.pelbevex.livecrickettv.model.GetAllPlayersPojo;
import com.pelbevex.livecrickettv.model.MatchResultModel;
import com.pelbevex.livecrickettv.model.MultimatchPojo;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app server's endpoints, relative to the ad config's base_url.
 */
public interface ApiCall {

    /** params: "start" and "end", the range of rows. */
    @GET("results")
    Call<MatchResultModel> getAllMatchesResult(@QueryMap Map<String, String> params);

    @GET("live")
    Call<ArrayList<MultimatchPojo>> getAllLiveMatchs();

    /** params: "MatchId". */
    @GET("players")
    Call<GetAllPlayersPojo> getAllPlayers(@QueryMap Map<String, String> params);
}
