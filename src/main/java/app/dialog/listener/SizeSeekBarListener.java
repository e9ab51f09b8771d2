/*
 * Keeps the size dialog's label in step with its seek bar. It shows the all-sizes text for low
 * values and a formatted size otherwise.
 */
package app.dialog.listener;

import android.widget.SeekBar;

import com.selvirel.pillfindel.R;
import com.selvirel.jalsavex.dialog.D_Size;

public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final D_Size dialog;

	public SizeSeekBarListener(D_Size dialog) {this.dialog = dialog;}

	@Override public final void onProgressChanged(SeekBar seekBar,
	                                              int progress, boolean fromUser) {
		// The threshold of 4 matches the choice listener, which sends progress below 4 as 0.
		final var message = progress < 4 ? dialog.getString(R.string.search_all_size) :
				String.format(dialog.getString(R.string.search_size), progress);
		dialog.label.setText(message);
	}

	@Override public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override public final void onStopTrackingTouch(SeekBar seekBar) {}
}
