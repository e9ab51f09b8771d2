/*
 * Offers the shape filter as a single-choice list. The choice is handled by ShapeChoiceListener,
 * given this dialog, and the cancel button by the shared ShapeCancelListener.INSTANCE.
 */
package com.selvirel.jalsavex.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selvirel.Util;
import com.selvirel.domen.rest.QueryConstants;
import com.selvirel.jalsavex.R;

import app.dialog.listener.ShapeCancelListener;
import app.dialog.listener.ShapeChoiceListener;

/**
 * Single-choice picker over QueryConstants.shapes, preselected from the value passed under
 * KEY_INPUT_OUTPUT_DATA.
 */
public class D_Shape extends DialogFragment {
    public static final String KEY_INPUT_OUTPUT_DATA = "key_input";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments give a null input, which is passed as it is to Util.findArrayIndex to
        // find the preselected item.
        String input = getArguments() != null ? getArguments().getString(KEY_INPUT_OUTPUT_DATA) : null;
        // QueryConstants.shapes serves both as the labels shown and as the array searched, so an
        // index means the same in both.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pill_btn_shape)
                .setSingleChoiceItems(QueryConstants.shapes, Util.findArrayIndex(input, QueryConstants.shapes), new ShapeChoiceListener(this))
                .setNegativeButton(getString(android.R.string.cancel), ShapeCancelListener.INSTANCE)
                .setCancelable(true)
                .create();
    }
}
