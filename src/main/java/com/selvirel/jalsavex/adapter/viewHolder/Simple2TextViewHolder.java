/*
 * Holder for a two-column row. setText stripes the background by position and writes an NValue's
 * name and value into two text views, which are found once in the constructor and reused on every
 * rebind.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.obj.NValue;

public class Simple2TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView valueView;
    public final LinearLayout container;

    public Simple2TextViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.textView1);
        valueView = itemView.findViewById(R.id.textView2);
        container = itemView.findViewById(R.id.lLayout1);
    }

    public void setText(NValue value, int pos) {
        // Odd positions turn white and even ones are cleared. The clearing undoes a white
        // background left from an odd row the holder showed before, for example pos 5 is white and
        // pos 6 has none.
        if ((pos % 2) > 0) {
            container.setBackgroundColor(Color.WHITE);
        } else {
            container.setBackground(null);
        }
        nameView.setText(value.name);
        valueView.setText(value.value);
    }
}
