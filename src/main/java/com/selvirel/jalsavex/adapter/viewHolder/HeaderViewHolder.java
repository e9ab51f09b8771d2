/*
 * Holder that writes a HeaderObject's title into the layout's textView, which is looked up once in
 * the constructor.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.obj.HeaderObject;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public HeaderViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.textView);
    }

    public void bind(HeaderObject object){
        // Only the title is read, so rebinding a reused holder fully replaces the header it showed
        // before.
        textView.setText(object.title);
    }

}
