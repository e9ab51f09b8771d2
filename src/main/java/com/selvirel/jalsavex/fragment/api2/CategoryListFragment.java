/*
 * Loads up to twenty openFDA drug labels for the rxcui passed in the arguments and lists them
 * under a header line. onCreateView reads the rxcui, hooks pull-to-refresh to load and starts the
 * first load. load queues the request, and the reply is posted to the main thread, where
 * showLabels or an error text leads into show. show builds a new adapter of the header plus the
 * label rows, so every load or reload replaces the whole list.
 */
package com.selvirel.jalsavex.fragment.api2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvirel.jalsavex.Application;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.obj.HeaderObject;
import com.selvirel.jalsavex.databinding.CategoryListFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A record's openFDA drug labels (OpenFdaApi, by its rxcui): a header with their count, then one row
 * each (CategoryViewHolder). Pull to reload.
 */
public class CategoryListFragment extends Fragment {
    /**
     * Argument key that newInstance writes and onCreateView reads back.
     */
    public static final String ARG_RXCUI = "rxcui";
    /**
     * Labels asked for at most.
     */
    public static final int LIMIT = 20;

    public CategoryListFragmentBinding binding;
    public ComplexPresenter presenter;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int rxcui;

    /**
     * The rxcui travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static CategoryListFragment newInstance(int rxcui) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RXCUI, rxcui);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rxcui = requireArguments().getInt(ARG_RXCUI);
        binding = CategoryListFragmentBinding.inflate(inflater, container, false);
        binding.swiperefresh.setOnRefreshListener(this::load);
        load();
        return binding.getRoot();
    }

    public void load() {
        // The swipe spinner stops at once; the separate progress view marks the request until show
        // hides it.
        binding.swiperefresh.setRefreshing(false);
        binding.progress.setVisibility(View.VISIBLE);
        // The search expression quotes the rxcui as an exact field match, e.g. rxcui 123 gives
        // openfda.rxcui:"123"; LIMIT caps the rows returned.
        Application.getOpenFda().drugLabels("openfda.rxcui:\"" + rxcui + "\"", LIMIT).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject reply = response.body();
                // The reply is read on the callback thread, but all view work is posted to the
                // main handler. The isAdded check drops it if the fragment has left its activity
                // meanwhile, because getString and the binding need an attached fragment.
                mainHandler.post(() -> {
                    if (!isAdded()) {
                        return;
                    } else if (reply != null && reply.has("results")) {
                        showLabels(reply);
                    } else {
                        // Any reply without a results array becomes a header-only list: a 404
                        // shows the no-labels text with the rxcui, and any other code shows as,
                        // e.g., "HTTP 500".
                        show(response.code() == 404 ? getString(R.string.detail_fda_none, rxcui) : "HTTP " + response.code(), List.of());
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                mainHandler.post(() -> {
                    if (isAdded()) {
                        // A failed call shows its message as the header; a null message prints as
                        // "null".
                        show(String.valueOf(t.getMessage()), List.of());
                    }
                });
            }
        });
    }

    public void showLabels(JsonObject reply) {
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement label : reply.getAsJsonArray("results")) {
            labels.add(label.getAsJsonObject());
        }
        // The header count comes from meta.results.total, the number of matching labels, which can
        // exceed the rows listed; e.g. a total of 57 still lists at most 20.
        int total = reply.getAsJsonObject("meta").getAsJsonObject("results").get("total").getAsInt();
        show(getString(R.string.detail_fda_count, total, rxcui), labels);
    }

    public void show(String header, List<JsonObject> labels) {
        binding.progress.setVisibility(View.GONE);
        List<Object> rows = new ArrayList<>();
        rows.add(new HeaderObject(header));
        rows.addAll(labels);
        // A new adapter is built for each result instead of updating the old one.
        presenter = new ComplexPresenter(rows, null);
        binding.recyclerView.setAdapter(presenter);
    }
}
