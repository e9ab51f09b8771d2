package app.dialog.listener;

import android.content.DialogInterface;

import com.selvirel.jalsavex.dialog.D_Shape;

public final class ShapeCancelListener implements DialogInterface.OnClickListener {
	/**
	 * Stateless, so one shared instance serves every dialog.
	 */
	public static final ShapeCancelListener INSTANCE = new ShapeCancelListener();

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		final String KEY = D_Shape.KEY_INPUT_OUTPUT_DATA;


		// cancel() runs the dialog's cancel listener before dismissing.
		dialog.cancel();
	}
}
