/*
 * Builds a vertical layout in code with a label above a SeekBar and presets it from the arguments.
 * Tracking, confirming and cancelling are left to the listener classes, which are given the dialog
 * itself; its seekBar and label are public fields.
 */
package com.selvirel.jalsavex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selvirel.jalsavex.R;

import app.dialog.listener.SizeCancelListener;
import app.dialog.listener.SizeChoiceListener;
import app.dialog.listener.SizeSeekBarListener;

/**
 * Pill size in mm on a SeekBar, with its label; OK sends it to the target fragment.
 */
public class D_Size extends DialogFragment {
    public static final String KEY_INPUT_OUTPUT_DATA = "key_input";
    /**
     * The SeekBar runs from 0 to this value.
     */
    public static final int MAX_SIZE = 30;

    public SeekBar seekBar;
    public TextView label;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        label = new TextView(requireContext());
        seekBar = new SeekBar(requireContext());
        seekBar.setMax(MAX_SIZE);
        root.addView(label);
        root.addView(seekBar);
        // Set before setProgress, so a preset that changes the value also goes through the
        // listener.
        seekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        // A missing argument or key reads as 0.
        int size = getArguments() != null ? getArguments().getInt(KEY_INPUT_OUTPUT_DATA) : 0;
        seekBar.setProgress(size);
        // setProgress calls the listener only when the value changes. A preset of 0 on a new
        // SeekBar, already at 0, would otherwise leave the label empty, so this direct call fills
        // it in every case.
        new SizeSeekBarListener(this).onProgressChanged(seekBar, size, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pill_btn_size)
                .setView(root)
                .setPositiveButton(getString(android.R.string.ok), new SizeChoiceListener(this))
                .setNegativeButton(getString(android.R.string.cancel), SizeCancelListener.INSTANCE)
                .create();
    }
}
