/*
 * Lets the user pick any number of colours from twelve toggles whose order matches
 * QueryConstants.colors index by index. The comma-joined value in the arguments presets the
 * toggles. getOutputData joins the checked ones in the same format for the result that yes11's
 * listener sends.
 */
package com.selvirel.jalsavex.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selvirel.domen.rest.QueryConstants;
import com.selvirel.jalsavex.databinding.DialogColorBinding;
import com.selvirel.jalsavex.ui.custom.SquareToggleButton;

import app.ui.listeners.MultiClickListener;

/**
 * Twelve colour toggles, QueryConstants.colors in order, checked as passed under
 * "key_input_data"; yes11 sends the checked ones to the target fragment under that key, no cancels.
 */
public class D_Color extends DialogFragment {
    public static final String KEY_INPUT_OUTPUT_DATA = "key_input_data";

    public DialogColorBinding binding;
    /**
     * Index i stands for QueryConstants.colors[i], so reordering either one breaks the mapping.
     */
    public SquareToggleButton[] toggles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogColorBinding.inflate(inflater, container, false);
        toggles = new SquareToggleButton[]{binding.ib0, binding.ib1, binding.ib2, binding.ib3,
                binding.ib4, binding.ib5, binding.ib6, binding.ib7,
                binding.ib8, binding.ib9, binding.ib10, binding.ib11};
        binding.yes11.setOnClickListener(new MultiClickListener(this, 3));
        binding.no.setOnClickListener(v -> dismiss());
        // Without arguments or a value every toggle stays unchecked, since the loop stops at once
        // on null.
        String checked = getArguments() != null ? getArguments().getString(KEY_INPUT_OUTPUT_DATA) : null;
        for (int i = 0; checked != null && i < toggles.length; i++) {
            // Commas on both sides make each test match a whole entry: "BLUE,WHITE" becomes
            // ",BLUE,WHITE,", which contains ",WHITE,", while a colour that is only part of an
            // entry never matches.
            toggles[i].setChecked(("," + checked + ",").contains("," + QueryConstants.colors[i] + ","));
        }
        return binding.getRoot();
    }

    /**
     * The checked colours joined by ",", e.g. "BLUE,WHITE"; empty when none is checked.
     */
    public String getOutputData() {
        StringBuilder colors = new StringBuilder();
        for (int i = 0; i < toggles.length; i++) {
            if (toggles[i].isChecked()) {
                // A comma goes only between entries, so BLUE then WHITE give "BLUE,WHITE" with no
                // leading or trailing comma.
                if (colors.length() > 0) {
                    colors.append(',');
                }
                colors.append(QueryConstants.colors[i]);
            }
        }
        return colors.toString();
    }
}
