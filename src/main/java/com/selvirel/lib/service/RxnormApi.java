package com.selvirel.lib.service;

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
     * from the host's root; a null filter is left out of the query.
     */
    @GET("/api/rximage/1/rxbase")
    Call<NlmRxImagesReply> rxImages(@Query("color") String color, @Query("shape") String shape,
                                    @Query("size") Integer size, @Query("imprint") String imprint,
                                    @Query("score") String score, @Query("symbol") Boolean symbol,
                                    @Query(Constants.FIELD_PAGE) int page);
}
