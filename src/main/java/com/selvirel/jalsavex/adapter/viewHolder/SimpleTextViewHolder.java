/*
 * Holder for a single-text row whose setText stripes the background by position and then sets the
 * text.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.textView1);
    }

    public void setText(String text, int pos) {
        // The colour goes on the TextView itself because this holder looks up no container. Odd
        // positions turn white and even ones are cleared, so pos 1 is white and pos 2 is plain.
        if ((pos % 2) > 0) {
            textView.setBackgroundColor(Color.WHITE);
        } else {
            textView.setBackground(null);
        }
        textView.setText(text);
    }
}
