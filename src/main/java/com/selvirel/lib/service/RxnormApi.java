package com.selvirel.lib.service;

import com.google.gson.JsonObject;
import com.selvirel.jalsavex.Constants;

import gov.nih.nlm.model.NlmRxImagesReply;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the NLM RxNav web API, created by Application.
 */
public interface RxnormApi {

    /**
     * The RxImage pill search, one page (from 1) at a time. The path is the RxImage service's own,
     * from the host's root; a null filter (rxcui too) is left out of the query.
     */
    @GET("/api/rximage/1/rxbase")
    Call<NlmRxImagesReply> rxImages(@Query("color") String color, @Query("shape") String shape,
                                    @Query("size") Integer size, @Query("imprint") String imprint,
                                    @Query("score") String score, @Query("symbol") Boolean symbol,
                                    @Query("rxcui") Integer rxcui, @Query(Constants.FIELD_PAGE) int page);

    /**
     * RxNorm's drugs whose name holds name: {drugGroup: {name, conceptGroup: [{tty,
     * conceptProperties: [{rxcui, name, synonym, tty}]}]}}, one group by term type.
     */
    @GET("drugs.json")
    Call<JsonObject> drugs(@Query("name") String name);
}
