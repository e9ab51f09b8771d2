/*
 * Dialog fragment offering a single-choice list of QueryConstants.scoring. The item at the index
 * Util.findArrayIndex returns for mInputData starts checked. mInputData is read from the arguments
 * and replaced by saved state after recreation. onSaveInstanceState writes it back under the same
 * key. Choices go to a ScoringChoiceListener built with this fragment, and cancel goes to the
 * shared ScoringCancelListener.INSTANCE.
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
import com.selvirel.ui.DLog;

import app.dialog.listener.ScoringCancelListener;
import app.dialog.listener.ScoringChoiceListener;

public class D_Scoring extends DialogFragment {
    /**
     * Used both as the arguments key and as the saved-state key.
     */
    public static final String KEY_INPUT_OUTPUT_DATA = "key_input";
    public String mInputData;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        if (getArguments()!=null)
        mInputData=getArguments().getString(KEY_INPUT_OUTPUT_DATA);

        // Checked after the arguments, so a restored value takes precedence.
        if (savedInstanceState != null) {
            mInputData = savedInstanceState.getString(KEY_INPUT_OUTPUT_DATA);
        }

        DLog.d("Input data: " + mInputData);

        String[] scoring = QueryConstants.scoring;
        // The index found here becomes the checkedItem of the list.
        int value = Util.findArrayIndex(mInputData, scoring);
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_scoring_title)
                .setIcon(R.drawable.ic_scoring)
                .setCancelable(true)
                .setSingleChoiceItems(scoring, value, new ScoringChoiceListener(this))
                .setNegativeButton(getString(android.R.string.cancel),ScoringCancelListener.INSTANCE)
                .setCancelable(true)
                .create();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the current value so the saved-state branch in onCreateDialog restores it.
        outState.putString(KEY_INPUT_OUTPUT_DATA,this.mInputData);
        super.onSaveInstanceState(outState);
    }
}
