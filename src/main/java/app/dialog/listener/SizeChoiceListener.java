package app.dialog.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.selvirel.jalsavex.dialog.D_Size;

public final class SizeChoiceListener implements DialogInterface.OnClickListener {
	public SizeChoiceListener(D_Size dialog) {this.dialog = dialog;}

	public final D_Size dialog;

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		final D_Size fragment   = this.dialog;
		// A progress below 4 is sent as 0, as its label shows all sizes. Any higher progress is sent as is.
		final var    sizeNumber = fragment.seekBar.getProgress() >= 4 ? fragment.seekBar.getProgress() : 0;
		final var    data       = new Intent();
		data.putExtra(D_Size.KEY_INPUT_OUTPUT_DATA, sizeNumber);
		if (fragment.getTargetFragment() != null) {
			fragment.getTargetFragment()
			        .onActivityResult(fragment.getTargetRequestCode(),
			                Activity.RESULT_OK, data
			        );
		}
	}
}
