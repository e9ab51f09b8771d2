/*
 * Handles a click in the scoring choice dialog. A list item's scoring value goes to the fragment's
 * target as a successful result, and the dialog closes in every case.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selvirel.domen.rest.QueryConstants;
import com.selvirel.jalsavex.dialog.D_Scoring;

public final class ScoringChoiceListener implements DialogInterface.OnClickListener {
	public ScoringChoiceListener(D_Scoring dialog) {this.dialog = dialog;}

	public final D_Scoring dialog;

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		final D_Scoring fragment = this.dialog;
		// Any button other than the positive one is taken as a row index into the scoring array.
		// The positive button sends nothing.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			final var scoring = QueryConstants.scoring[which];
			final var data  = new Intent();
			data.putExtra(D_Scoring.KEY_INPUT_OUTPUT_DATA, scoring);
			if (fragment.getTargetFragment() != null) {
				fragment.getTargetFragment()
				        .onActivityResult(fragment.getTargetRequestCode(),
				                Activity.RESULT_OK, data
				        );
			}
		}
		dialog.dismiss();
	}
}
