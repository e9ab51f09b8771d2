/*
 * Date-picker callback that stores the picked date in the activity's shared calendar and shows it
 * in dateChosenValue. The text is the second part, a space, a localized month name and the third
 * part. It formats the calendar with the activity's dateFormat, splits the result on "/" and reads
 * the first part as a month number that picks the month string resource. The format must give at
 * least three slash-separated parts with a numeric first part, or parseInt or the array access
 * throws. A month number outside 1 to 12 leaves the view unchanged.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selvirel.health.R;
import com.selvirel.health.activity.RespirationRate;

import java.util.Calendar;

public final class RespirationDateListener implements DatePickerDialog.OnDateSetListener {
	public final RespirationRate activity;
	public final Calendar calendar;

	public RespirationDateListener(RespirationRate activity, Calendar calendar) {
		this.activity = activity;
		this.calendar = calendar;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are zero-based, as is Calendar.MONTH, so month passes through
		// unchanged. Only these three fields change, so the time of day keeps its earlier value.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		final String currentDate = activity.dateFormat.format(calendar.getTime());
		// With a month-first pattern, picker month 0 gives a first part of "01", which parseInt
		// turns into 1, selecting case 1 and R.string.jan.
		final String[] mdyDate = currentDate.split("/");
		switch (Integer.parseInt(mdyDate[0])) {
			default:
				break;
			case 1: {
				// The view and the resources are read from the activity on each call. The builder
				// starts with the second part and a space. It then goes to appendStringResource
				// with the month resource and a " " separator, and to appendAndSetText with the
				// third part and the view.
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.jan, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			// Cases 2 to 12 repeat case 1 step for step; only the month resource differs, running
			// from feb through dec in calendar order.
			case 2: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.feb, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 3: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.mar, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 4: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.apr, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 5: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.may, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 6: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.jun, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 7: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.jul, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 8: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.aug, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 9: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.sep, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 10: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.oct, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 11: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.nov, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
			case 12: {
				TextView dateView = activity.dateChosenValue;
				StringBuilder builder = new StringBuilder();
				builder.append(mdyDate[1]);
				builder.append(" ");
				ResourceMathUtil.appendStringResource(activity.getResources(), R.string.dec, builder, " ");
				TextViewHelper.appendAndSetText(builder, mdyDate[2], dateView);
				break;
			}
		}
	}
}
