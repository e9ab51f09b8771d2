package com.selvirel.domen.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service of the openFDA web API, created by Application.
 */
public interface OpenFdaApi {

    /**
     * Drug labels matching search (field:value, e.g. openfda.rxcui:"198440"), the first limit of
     * them: {meta, results}. No match answers 404.
     */
    @GET("drug/label.json")
    Call<JsonObject> drugLabels(@Query("search") String search, @Query("limit") int limit);
}
