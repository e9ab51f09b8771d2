/*
 * Builds a search screen in code: a query field, a search button, and a tab strip over a pager
 * with one page per result group. The button's listener reports back through showResults or
 * showError, and both of them hide the activity's progress bar. titles and pages are filled
 * together, index for index, so tab n's title and its rows share a position, and the Pages adapter
 * reads rows by that position.
 */
package com.selvirel.jalsavex.fragment.api2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.obj.NameValue1_2;
import com.selvirel.lib.RxnormRepository;
import com.selvirel.pillfindel.R;

import java.util.ArrayList;
import java.util.List;

import app.jalsavex.ui.TabTitleConfigurator;
import app.ui.listeners.FormClickListener;

/**
 * Text search of drug names: a query field and a search button carrying FormClickListener(this,
 * 2), which runs the query through RxnormRepository. The drugs found show in one tab per term
 * type (their titles), a row each: name and rxcui.
 */
public class RxNorm extends Fragment {
    public Context context;
    public MainActivity mainView;
    public String queryText;
    public RxnormRepository repository;
    /**
     * Tab titles, by tab position.
     */
    public List<CharSequence> titles = new ArrayList<>();
    /**
     * Each tab's rows, by tab position.
     */
    public final List<List<Object>> pages = new ArrayList<>();
    public final Pages pagesAdapter = new Pages();
    public TabLayout tabs;
    public ViewPager2 pager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        mainView = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        AutoCompleteTextView query = new AutoCompleteTextView(context);
        query.setId(R.id.auto_text_view);
        query.setSingleLine(true);
        root.addView(query);
        Button search = new Button(context);
        search.setText("Search");
        search.setOnClickListener(new FormClickListener(this, 2));
        root.addView(search);
        tabs = new TabLayout(context);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        root.addView(tabs);
        pager = new ViewPager2(context);
        pager.setAdapter(pagesAdapter);
        // Height 0 with weight 1 lets the pager take all the height left under the field, the
        // button and the tabs.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // attach links tab selection to pager scrolling; TabTitleConfigurator is given this
        // fragment to label each tab.
        new TabLayoutMediator(tabs, pager, new TabTitleConfigurator(this)).attach();
        return root;
    }

    /**
     * RxNorm's drugGroup for query: a tab for each concept group that has concepts.
     */
    public void showResults(String query, JsonObject drugGroup) {
        // The progress bar is hidden before the isAdded check, so a reply that arrives after the
        // fragment has left still clears it.
        mainView.hideProgressBar();
        if (!isAdded()) {
            return;
        }
        // Both lists are emptied together, so a new search replaces all tabs rather than adding to
        // them.
        titles.clear();
        pages.clear();
        if (drugGroup.has("conceptGroup")) {
            for (JsonElement group : drugGroup.getAsJsonArray("conceptGroup")) {
                JsonObject conceptGroup = group.getAsJsonObject();
                // Groups without conceptProperties get no tab; e.g. groups SBD with two concepts
                // and BN with none give one tab titled SBD holding two rows of name and rxcui.
                if (conceptGroup.has("conceptProperties")) {
                    List<Object> rows = new ArrayList<>();
                    for (JsonElement concept : conceptGroup.getAsJsonArray("conceptProperties")) {
                        JsonObject properties = concept.getAsJsonObject();
                        rows.add(new NameValue1_2(properties.get("name").getAsString(), properties.get("rxcui").getAsString()));
                    }
                    titles.add(conceptGroup.get("tty").getAsString());
                    pages.add(rows);
                }
            }
        }
        // A full reset is needed because the number of pages can change between searches.
        pagesAdapter.notifyDataSetChanged();
        // An empty title list means no group had concepts, which includes a drugGroup with no
        // conceptGroup at all; the snackbar then names the query.
        if (titles.isEmpty()) {
            mainView.mSnackbar(getString(R.string.detail_rxnorm_none, query));
        }
    }

    public void showError(String message) {
        mainView.hideProgressBar();
        mainView.mSnackbar(message);
    }

    /**
     * The tabs' pages: a list of rows each.
     */
    public class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a vertical list created in code to fill the pager page; the holder is
            // an anonymous subclass because RecyclerView.ViewHolder is abstract.
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        /**
         * Binding gives the page's list a new ComplexPresenter over that position's rows, so a
         * recycled page view shows the right tab's data.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new ComplexPresenter(pages.get(position), null));
        }

        @Override
        public int getItemCount() {
            // One page per tab, so the count follows pages after each notifyDataSetChanged.
            return pages.size();
        }
    }
}
