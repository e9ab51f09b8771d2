/*
 * Generic RecyclerView holder base that keeps a ComplexPresenter and a changeable
 * view_state_number, while subclasses fill their views from an item of type R in bind.
 */
package com.selvirel.jalsavex.adapter.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.adapter.ComplexPresenter;

public abstract class BaseViewHolder<R> extends RecyclerView.ViewHolder {

    public final ComplexPresenter presenter;
    /**
     * Not final, so the state number can be changed after the holder is built.
     */
    public int view_state_number;

    public BaseViewHolder(@NonNull View itemView, int view_state_number, ComplexPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        this.view_state_number = view_state_number;
    }

    public ComplexPresenter getPresenter() {
        return presenter;
    }

    /**
     * Each subclass must copy the item's data into its views here, and the annotation states that
     * the item is never null.
     */
    public abstract void bind(@NonNull R object);
}
