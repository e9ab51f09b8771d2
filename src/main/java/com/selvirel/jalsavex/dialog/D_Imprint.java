/*
 * Edits the imprint filter in an AlertDialog built around an inflated layout and preset from the
 * arguments. On OK, sendResult packs the trimmed text and the symbol flag into an Intent. It hands
 * that Intent to the target fragment's onActivityResult under the target request code.
 */
package com.selvirel.jalsavex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.databinding.ImprintDialogBinding;

/**
 * The imprint text and whether the imprint is a symbol, preset from the arguments; OK sends both
 * to the target fragment.
 */
public class D_Imprint extends DialogFragment {
    public static final String KEY_INPUT_OUTPUT_DATA = "key_input";
    public static final String KEY_SYMBOL = "key_symbol";

    public ImprintDialogBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog takes the view through setView.
        binding = ImprintDialogBinding.inflate(LayoutInflater.from(requireContext()));
        // Without arguments the field stays empty and the box unchecked; a missing key_symbol
        // reads as false.
        if (getArguments() != null) {
            binding.etDialogInput.setText(getArguments().getString(KEY_INPUT_OUTPUT_DATA));
            binding.chb1.setChecked(getArguments().getBoolean(KEY_SYMBOL));
        }
        // Cancel has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pill_btn_imprint)
                .setView(binding.getRoot())
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> sendResult())
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create();
    }

    @SuppressWarnings("deprecation")
    public void sendResult() {
        Intent data = new Intent();
        // Trimmed, so input of only spaces is sent as an empty string.
        data.putExtra(KEY_INPUT_OUTPUT_DATA, binding.etDialogInput.getText().toString().trim());
        data.putExtra(KEY_SYMBOL, binding.chb1.isChecked());
        // Without a target fragment the result is dropped.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
    }
}
