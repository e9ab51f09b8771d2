/*
 * Sends a RxNorm drug-name search through the shared RxnormApi service and hands the outcome to
 * one RxNorm view. On success it calls showResults with the query and its drugGroup object;
 * otherwise it calls showError with a message. Every view call is posted to the main looper, so
 * the view is only touched on the main thread.
 */
package com.selvirel.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.selvirel.jalsavex.Application;
import com.selvirel.jalsavex.fragment.api2.RxNorm;
import com.selvirel.lib.service.RxnormApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs RxNorm's text searches for one RxNorm screen, whose results come back to it on the main
 * thread.
 */
public class RxnormRepository {
    public final Context context;
    public final RxNorm view;
    public final RxnormApi api;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on each request to the last query sent. The callbacks read the method's own parameter,
     * not this field, so a later search never relabels an earlier reply.
     */
    public String query;

    public RxnormRepository(Context context, RxNorm view) {
        this.context = context;
        this.view = view;
        this.api = Application.getRxnorm();
    }

    /**
     * Searches the drugs whose name holds query (RxnormApi.drugs).
     */
    public void globalRequest(String query) {
        this.query = query;
        api.drugs(query).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject reply = response.body();
                mainHandler.post(() -> {
                    // A null body, or a body without drugGroup, is reported by its HTTP status,
                    // e.g. a 200 reply lacking drugGroup shows "HTTP 200".
                    if (reply != null && reply.has("drugGroup")) {
                        view.showResults(query, reply.getAsJsonObject("drugGroup"));
                    } else {
                        view.showError("HTTP " + response.code());
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // String.valueOf turns a null failure message into the text "null" instead of
                // throwing.
                mainHandler.post(() -> view.showError(String.valueOf(t.getMessage())));
            }
        });
    }
}
