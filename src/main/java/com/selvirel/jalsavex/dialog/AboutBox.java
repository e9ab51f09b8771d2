/*
 * Builds and shows an About dialog. Its text is an underlined "Version: " line from
 * DLog.getAppVersion, followed by a blank line and the about string. The text goes into the
 * dialog_about layout, or into a plain TextView if inflation throws InflateException. Phone
 * numbers, emails, web URLs and map addresses in it are made clickable. A cancelable AlertDialog
 * with the app name, launcher icon and an OK button then shows it.
 */
package com.selvirel.jalsavex.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.InflateException;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvirel.jalsavex.R;
import com.selvirel.ui.DLog;

public class AboutBox {

    public static void show(final Activity activity) {
        final AlertDialog alertDialog;

        String prefix = "Version: ";

        String textDescr = prefix + DLog.getAppVersion(activity);
        SpannableString spannableText = new SpannableString(textDescr);
        // The underline spans the whole version line, 0 to its length; EXCLUSIVE_EXCLUSIVE keeps
        // text appended later from inheriting it.
        spannableText.setSpan(new UnderlineSpan(), 0, textDescr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder strbText = new SpannableStringBuilder(spannableText)
                .append('\n').append('\n')
                .append(activity.getString(R.string.about));

        View v;
        TextView textView;
        try {
            // With a non-null parent, LayoutInflater attaches the layout and returns that parent,
            // so the aboutText lookup searches whichever view comes back.
            v = activity.getLayoutInflater().inflate(R.layout.dialog_about,
                    activity.findViewById(R.id.aboutView));
            textView = v.findViewById(R.id.aboutText);

        } catch (InflateException e) {
            // On failure a bare TextView becomes both the content view and the text target.
            textView = new TextView(activity);
            v = textView;
        }
        textView.setText(strbText);
        // Run after setText so the link spans are added to the final text.
        Linkify.addLinks(textView, Linkify.PHONE_NUMBERS
                | Linkify.EMAIL_ADDRESSES
                | Linkify.WEB_URLS | Linkify.MAP_ADDRESSES);

        // The OK button has a null listener, so pressing it only dismisses the dialog.
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle("About "+activity.getString(R.string.app_name))
                .setCancelable(true)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(android.R.string.ok, null)
                .setView(v)
                .create();
        alertDialog.show();

    }

}
