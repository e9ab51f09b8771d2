/*
 * Holder for one RxCuiObjString row. bind stripes the background by position, shows the rxcui
 * number as text, and gives the search button a new RxCuiSearchClickListener built from this
 * holder and the object. The presenter passed in is kept in a public field, and the listener
 * receives the holder itself.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.obj.RxCuiObjString;

import listener.RxCuiSearchClickListener;

public class SimpleRxCuiViewHolder extends RecyclerView.ViewHolder {

    public final TextView rxcuiView;
    public final ViewGroup container;
    public final View searchButton;
    public final ComplexPresenter presenter;

    public SimpleRxCuiViewHolder(View view, ComplexPresenter presenter) {
        super(view);

        rxcuiView = itemView.findViewById(R.id.textView1);
        container = itemView.findViewById(R.id.lLayout1);
        searchButton=itemView.findViewById(R.id.search_btn);
        this.presenter = presenter;
    }

    public void bind(RxCuiObjString object, int pos) {
        if ((pos % 2) > 0) {
            container.setBackgroundColor(Color.WHITE);
        } else {
            container.setBackground(null);
        }

        // Building a string gives the decimal text, so 1191 becomes "1191". Passing the int
        // straight to setText would be read as a string resource id instead.
        rxcuiView.setText(new StringBuilder().append(object.rxcui).toString());
        // Replaced on each bind so that a recycled row searches for the item it currently shows.
        searchButton.setOnClickListener(new RxCuiSearchClickListener(this,object));

    }

}
