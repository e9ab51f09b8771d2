/*
 * Holder that shows a whole Gson JsonObject as text in one TextView. Its constructor takes a state
 * number and a presenter but keeps neither.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.ComplexPresenter;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public CategoryViewHolder(View view, int view_state_number, ComplexPresenter presenter) {
        super(view);
        textView = view.findViewById(R.id.textView);
    }

    public void bind(JsonObject object){
        // Gson's toString yields the object's JSON form, so every key and value appears as raw
        // text, for example {"a":1}.
        textView.setText(object.toString());
    }

}
