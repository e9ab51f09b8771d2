/*
 * Turns a click in the shape dialog into a result. A list item's shape is sent to the target
 * fragment with RESULT_OK, while the positive button only shows a "No choice" toast. The dialog is
 * dismissed either way.
 */
package app.dialog.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.selvirel.domen.rest.QueryConstants;
import com.selvirel.jalsavex.dialog.D_Shape;

public final class ShapeChoiceListener implements DialogInterface.OnClickListener {
	public ShapeChoiceListener(D_Shape dialog) {this.dialog = dialog;}

	public final D_Shape dialog;

	@Override public final void onClick(DialogInterface dialog,
	                                    int which) {
		final D_Shape fragment = this.dialog;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Toast.makeText(fragment.getContext(), "No choice", Toast.LENGTH_LONG).show();
		} else {
			// Here which is the clicked row, so it must be a valid index into the shapes array.
			final var shape = QueryConstants.shapes[which];
			final var data  = new Intent();
			data.putExtra(D_Shape.KEY_INPUT_OUTPUT_DATA, shape);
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
