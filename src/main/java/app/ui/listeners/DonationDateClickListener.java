/*
 * Click handler that opens BloodDonationRes with a date formatted as MM/dd/yyyy in the US locale,
 * passed under the "value" extra. When the activity's pendingFlag is 0, the date is the captured
 * year, month and day plus 56 days; otherwise the shared calendar is formatted as it already
 * stands.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.selvirel.health.activity.BloodDonation;
import com.selvirel.health.activity.inner.BloodDonationRes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DonationDateClickListener implements View.OnClickListener {
	public final BloodDonation activity;
	public final Calendar calendar;
	public final int year, month, day;

	public DonationDateClickListener(BloodDonation activity, Calendar calendar, int year, int month, int day) {
		this.activity = activity;
		this.calendar = calendar;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pendingFlag == 0) {
			// Resetting the calendar to the captured date before adding keeps repeated clicks from
			// stacking 56 days each time; the addition carries into the month and year.
			calendar.set(year, month, day);
			calendar.add(Calendar.DAY_OF_MONTH, 56);
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
			final String formattedDate = simpleDateFormat.format(calendar.getTime());
			final Intent resultIntent = new Intent(activity, BloodDonationRes.class);
			resultIntent.putExtra("value", formattedDate);
			activity.startActivity(resultIntent);
		} else {
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
			final String formattedDate = simpleDateFormat.format(calendar.getTime());
			final Intent resultIntent = new Intent(activity, BloodDonationRes.class);
			resultIntent.putExtra("value", formattedDate);
			activity.startActivity(resultIntent);
		}
	}
}
