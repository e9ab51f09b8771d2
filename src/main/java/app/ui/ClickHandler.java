/*
 * One click listener shared by several screens: the action code chosen at construction decides how
 * target is cast and what a click does. Code 0 plays the rating dialog's closing animation, 1
 * computes a body mass index from the form fields and opens the result screen, 2 copies a bundled
 * PDF into the cache and opens it, 3 dismisses a QR dialog, and any other code passes the click to
 * a fragment. A target of the wrong type for its code fails with a ClassCastException at click
 * time.
 */
package app.ui;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.github.pelvivik.PDFView;
import com.ratingdialog.simple.CloseAnimationEndListener;
import com.ratingdialog.simple.UiRatingDialog;
import com.selvirel.health.R;
import com.selvirel.health.activity.BodyMassIndex;
import com.selvirel.health.activity.PregnancyCalc;
import com.selvirel.health.activity.Result;
import com.selvirel.health.util.PrefData;
import com.selvirel.jalsavex.activity.QRCodeDialog;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                //com.ratingdialog.simple..UiRatingDialog
                UiRatingDialog uiRatingDialog = (UiRatingDialog) target;
                // Shrinks, fades and spins the view over 600 ms; the attached listener is notified
                // when the animation ends.
                uiRatingDialog.animatedView.animate().scaleY(0).scaleX(0).alpha(0).rotation(-1800).setDuration(600).setListener(new CloseAnimationEndListener(uiRatingDialog)).start();
                break;
            case 1:
                BodyMassIndex bodyMassIndex = (BodyMassIndex) target;
                Objects.requireNonNull(bodyMassIndex);
                try {
                    try {
                        bodyMassIndex.height = Double.parseDouble(bodyMassIndex.heightInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Parsing goes on after a failure, so a single toast below covers the
                        // whole form.
                        bodyMassIndex.invalidInput = true;
                    }
                    try {
                        bodyMassIndex.weightValue = Double.parseDouble(bodyMassIndex.weightInput.getText().toString());
                    } catch (NumberFormatException e) {
                        bodyMassIndex.invalidInput = true;
                    }
                    try {
                        // The age is parsed here only as a check; its value is read again as an
                        // int when saved.
                        Double.parseDouble(bodyMassIndex.ageInput.getText().toString());
                    } catch (NumberFormatException e) {
                        bodyMassIndex.invalidInput = true;
                    }
                    try {
                        bodyMassIndex.inches = Double.parseDouble(bodyMassIndex.heightInchesInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // The inches field is optional: an empty or bad entry counts as 0 and
                        // never marks the form invalid.
                        bodyMassIndex.inches = 0;
                    }
                    if (bodyMassIndex.invalidInput) {
                        Toast.makeText(bodyMassIndex.getApplicationContext(), bodyMassIndex.getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        // The flag is cleared after the toast so the next click validates afresh.
                        bodyMassIndex.invalidInput = false;
                    } else {
                        if (bodyMassIndex.cms) {
                            // Centimetres become metres, e.g. 175 gives 1.75.
                            bodyMassIndex.height = bodyMassIndex.height / 100.0;
                        } else {
                            // Feet and inches become metres at 0.0254 m per inch, e.g. 5 ft 10 in
                            // gives 70 in, about 1.778 m.
                            bodyMassIndex.height = (bodyMassIndex.height * 12.0 + bodyMassIndex.inches) * 0.0254;
                        }
                        if (!bodyMassIndex.isKG) {
                            // Pounds become kilograms, e.g. 154 lb gives about 69.85 kg.
                            bodyMassIndex.weightValue = bodyMassIndex.weightValue * 0.453592;
                        }
                        try {
                            // A decimal age such as 25.5 passes the check above but fails here;
                            // only the stack trace is printed and the result is still shown.
                            PrefData.setAge(bodyMassIndex.getApplicationContext(), Integer.parseInt(bodyMassIndex.ageInput.getText().toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        double weight = bodyMassIndex.weightValue;
                        double height = bodyMassIndex.height;
                        // BMI is kilograms over metres squared, e.g. 70 kg at 1.75 m gives 70 /
                        // 3.0625, about 22.86, formatted by numberFormat before being passed on.
                        bodyMassIndex.label = bodyMassIndex.numberFormat.format(weight / (height * height));
                        Intent intent = new Intent(bodyMassIndex, Result.class);
                        intent.putExtra("value", bodyMassIndex.label);
                        bodyMassIndex.startActivity(intent);
                    }
                    break;
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                    break;
                }
            case 2:
                PregnancyCalc calc = (PregnancyCalc) target;
                Objects.requireNonNull(calc);
                try {
                    File tempFile = new File(calc.getCacheDir(), "pregnancy_food_guide.pdf");
                    // The copy is made once and reused from the cache on later clicks.
                    if (!tempFile.exists()) {
                        AssetManager assets = calc.getAssets();
                        try (InputStream in = assets.open("pregnancy_food_guide.pdf");
                             FileOutputStream fout = new FileOutputStream(tempFile)) {
                            // Copies in 1 KB chunks, writing only the bytes each read returned,
                            // since the last chunk can be short.
                            byte[] buff = new byte[1024];
                            int read;
                            while ((read = in.read(buff)) != -1) {
                                fout.write(buff, 0, read);
                            }
                        } catch (IOException e) {
                            // A part copy is dropped, so the viewer reports the missing file and
                            // the next click copies again.
                            e.printStackTrace();
                            tempFile.delete();
                        }
                    }
                    // comes from exteranal filepath and swipe horizontal false
                    PDFView.with(calc).fromfilepath(tempFile.getAbsolutePath()).swipeHorizontal(false).start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                QRCodeDialog qr = (QRCodeDialog) target;
                qr.dismiss();
                break;
            default:
                NlmRxFragment frag = (NlmRxFragment) target;
                frag.handleClick();
                break;
        }
    }
}
