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

import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.lib.RxnormRepository;
import com.selvirel.pillfindel.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.FormClickListener;

/**
 * Text search of drug names: a query field and a search button carrying FormClickListener(this,
 * 2), which runs the query through RxnormRepository.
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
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
        return root;
    }
}
