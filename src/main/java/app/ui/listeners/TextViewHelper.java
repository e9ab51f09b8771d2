/*
 * Completes a label built by the other helpers: appends the final piece, the year part in the date
 * listener, and sets the builder's full text on the view.
 */
package app.ui.listeners;

import android.widget.TextView;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

public final class TextViewHelper {
    public static void appendAndSetText(StringBuilder stringWithSpaceBuilder, String item, TextView textView) {
        stringWithSpaceBuilder.append(item);
        textView.setText(stringWithSpaceBuilder.toString());
    }

    public static KotlinNothingValueException failNotImplemented() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }
}
