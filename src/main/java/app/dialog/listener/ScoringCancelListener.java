package app.dialog.listener;

import android.content.DialogInterface;

public final class ScoringCancelListener implements DialogInterface.OnClickListener {
	public static final ScoringCancelListener INSTANCE = new ScoringCancelListener();

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		// Stateless, so one shared instance serves every dialog.
		// cancel() runs the dialog's cancel listener before dismissing.
		dialog.cancel();
	}
}
