/*
 * Turns FragmentMain's filter fields into one pill image search per page and sends each reply back
 * to the fragment on the main thread. Only one request is live at a time, because each load
 * cancels the previous call before it starts the next.
 */
package com.selvirel.jalsavex.fragment.main;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.selvirel.jalsavex.Application;
import com.selvirel.jalsavex.activity.IPresenter;

import gov.nih.nlm.model.NlmRxImagesReply;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends FragmentMain's filters to the pill image search, one page at a time, and hands each reply
 * back to it on the main thread, where the page's records replace the list's (QEvent.ADD). A new
 * request cancels the one still running.
 */
public class MainPresenter implements IPresenter {
    public final FragmentMain view;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Call<NlmRxImagesReply> call;

    public MainPresenter(FragmentMain view) {
        this.view = view;
    }

    @Override
    public void loadNextPageRequest(int page, QEvent event) {
        // Cancelling first stops an older page's reply from landing after a newer one; the
        // cancelled call's onFailure then sees isCanceled and stays silent.
        if (call != null) {
            call.cancel();
        }
        view.mainActivity().showProgressBar();
        // Unset filters go as null, which Retrofit leaves out of the query: a blank color or
        // imprint, a size of 0 and a false symbol all become null.
        call = Application.getRxnorm().rxImages(blankToNull(view.color), view.shape,
                view.size > 0 ? view.size : null, blankToNull(view.imprint), view.scoring,
                view.symbol ? Boolean.TRUE : null, view.rxcui, page);
        call.enqueue(new Callback<NlmRxImagesReply>() {
            @Override
            public void onResponse(@NonNull Call<NlmRxImagesReply> call, @NonNull Response<NlmRxImagesReply> response) {
                NlmRxImagesReply reply = response.body();
                mainHandler.post(() -> {
                    // A body without replyStatus counts as an error and shows as, e.g., "HTTP
                    // 503".
                    if (reply != null && reply.replyStatus != null) {
                        view.showPage(page, reply);
                    } else {
                        view.showError("HTTP " + response.code());
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<NlmRxImagesReply> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    mainHandler.post(() -> view.showError(String.valueOf(t.getMessage())));
                }
            }
        });
    }

    /**
     * Trims a text filter and maps null or blank to null, e.g. "  " gives null and " A1 " gives
     * "A1".
     */
    public static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
