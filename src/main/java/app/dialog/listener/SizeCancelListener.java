/*
 * Cancels the size dialog on click, firing its cancel listener. It is stateless, so the one shared
 * instance is reused.
 */
package app.dialog.listener;

import android.content.DialogInterface;

public final class SizeCancelListener implements DialogInterface.OnClickListener {
	public static final SizeCancelListener INSTANCE = new SizeCancelListener();

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		dialog.cancel();
	}
}
