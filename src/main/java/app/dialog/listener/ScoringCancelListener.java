package app.dialog.listener;

import android.content.DialogInterface;

import com.selvirel.jalsavex.dialog.D_Scoring;

public final class ScoringCancelListener implements DialogInterface.OnClickListener {
	public static final ScoringCancelListener INSTANCE = new ScoringCancelListener();

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		// Stateless, so one shared instance serves every dialog.
		final String KEY = D_Scoring.KEY_INPUT_OUTPUT_DATA;


		// cancel() runs the dialog's cancel listener before dismissing.
		dialog.cancel();
	}
}
