/*
 * Row holder for one MpcObj. bind stripes the row background by position, maps the item's MpcField
 * to a string resource for the title, shows the value, and attaches a new MpcSearchClickListener
 * built from this holder and the object. The presenter is kept in a public field so that code
 * holding the holder can reach it.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.MpcField;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.ComplexPresenter;
import com.selvirel.jalsavex.adapter.mpc.MpcObj;

import listener.MpcSearchClickListener;

public class MpcViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView valueView;
    public final ViewGroup container;
    public final View searchButton;
    public final ComplexPresenter presenter;

    public MpcViewHolder(View view, ComplexPresenter presenter) {
        super(view);

        titleView = itemView.findViewById(R.id.textView1);
        valueView = itemView.findViewById(R.id.textView2);
        container = itemView.findViewById(R.id.lLayout1);
        searchButton=itemView.findViewById(R.id.search_btn);
        this.presenter = presenter;
    }

    public void bind(MpcObj object, int pos) {
        // Odd positions get a white background and even ones get none. Both branches set the
        // background because a reused holder keeps the last row's colour. For pos 3, 3 % 2 is 1,
        // so the row is white; for pos 4 it is 0, so the row is cleared; a negative odd pos gives
        // -1 and takes the even branch.
        if ((pos % 2) > 0) {
            container.setBackgroundColor(Color.WHITE);
        } else {
            container.setBackground(null);
        }
        // The chain of identity checks maps each of the eight listed MpcField constants to its
        // label. Any other value, including a null field, falls through to the app name string.
        int resource;
        final MpcField field = object.field;
        if (field == MpcField.IMPRINT) {
            resource = R.string.mpc_imprint;
        } else if (field == MpcField.COLOR) {
            resource = R.string.mpc_color;
        } else if (field == MpcField.SHAPE) {
            resource = R.string.mpc_shape;
        } else if (field == MpcField.SCORE) {
            resource = R.string.mpc_score;

        } else if (field == MpcField.SIZE) {
            resource = R.string.mpc_size;
        } else if (field == MpcField.IMPRINT_COLOR) {
            resource = R.string.mpc_imprint_color;

        } else if (field == MpcField.IMPRINT_TYPE) {
            resource = R.string.mpc_imprint_type;

        } else if (field == MpcField.SYMBOL) {
            resource = R.string.mpc_symbol;
        } else {
            resource = R.string.app_name;
        }

        // The int overload of setText loads a string resource, so resource must always hold a
        // string id.
        titleView.setText(resource);
        valueView.setText(object.value);
        // A new listener replaces the previous one on every bind, so a recycled row's button acts
        // on the object bound now and not on the one it showed earlier.
        searchButton.setOnClickListener(new MpcSearchClickListener(this,object));

    }

}
