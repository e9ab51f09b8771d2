package com.selvirel.lib;

import android.content.Context;

import com.selvirel.jalsavex.Application;
import com.selvirel.jalsavex.fragment.api2.RxNorm;
import com.selvirel.lib.service.RxnormApi;

/**
 * Runs RxNorm's text searches for one RxNorm screen.
 */
public class RxnormRepository {
    public final Context context;
    public final RxNorm view;
    public final RxnormApi api;
    public String query;

    public RxnormRepository(Context context, RxNorm view) {
        this.context = context;
        this.view = view;
        this.api = Application.getRxnorm();
    }

    /**
     * Searches drug names for query. The RxnormApi call and the result tabs are still to come.
     */
    public void globalRequest(String query) {
        this.query = query;
    }
}
