/*
 * Adapts a mixed list of row objects to a RecyclerView. Each row's class chooses a view type, the
 * type chooses a layout, and a holder binds the row. The MPC and rxcui holders call back into
 * searchMpc and searchRxCui, which pass the request to the OnSearchListener given at construction.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on each row's type, since
 * binding casts the row to the class its holder expects.
 */
package com.selvirel.jalsavex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.adapter.mpc.MpcObj;
import com.selvirel.jalsavex.adapter.obj.HeaderObject;
import com.selvirel.jalsavex.adapter.obj.NValue;
import com.selvirel.jalsavex.adapter.obj.RxCuiObjString;
import com.selvirel.jalsavex.adapter.viewHolder.CategoryViewHolder;
import com.selvirel.jalsavex.adapter.viewHolder.HeaderViewHolder;
import com.selvirel.jalsavex.adapter.viewHolder.MpcViewHolder;
import com.selvirel.jalsavex.adapter.viewHolder.Simple2TextViewHolder;
import com.selvirel.jalsavex.adapter.viewHolder.SimpleRxCuiViewHolder;
import com.selvirel.jalsavex.adapter.viewHolder.SimpleTextViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail screen's rows, each shown by the holder of its type: HeaderObject, MpcObj,
 * RxCuiObjString, NValue, String and JsonObject. The rows' search buttons come back here.
 */
public class ComplexPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One view type per row class, with TYPE_TEXT as the fallback for anything unmatched.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MPC = 1;
    public static final int TYPE_RXCUI = 2;
    public static final int TYPE_NAME_VALUE = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_CATEGORY = 5;

    /**
     * A new search asked for from a row.
     */
    public interface OnSearchListener {
        void onMpcSearch(MpcObj object);

        void onRxCuiSearch(RxCuiObjString object);
    }

    /**
     * A copy of the list given to the constructor. Code that adds to it later must notify the
     * adapter itself, as NlmRxFragment.success does.
     */
    public final List<Object> rows = new ArrayList<>();
    public OnSearchListener onSearchListener;

    /**
     * rows may mix any of the row classes; a null listener is allowed.
     */
    public ComplexPresenter(List<?> rows, OnSearchListener onSearchListener) {
        this.rows.addAll(rows);
        this.onSearchListener = onSearchListener;
    }

    public void searchMpc(MpcObj object) {
        // With no listener, the row's search button does nothing.
        if (onSearchListener != null) {
            onSearchListener.onMpcSearch(object);
        }
    }

    public void searchRxCui(RxCuiObjString object) {
        if (onSearchListener != null) {
            onSearchListener.onRxCuiSearch(object);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks decides the type. Anything unmatched, such as the plain Strings
        // of ingredient lists, is shown as text.
        Object row = rows.get(position);
        if (row instanceof HeaderObject) {
            return TYPE_HEADER;
        } else if (row instanceof MpcObj) {
            return TYPE_MPC;
        } else if (row instanceof RxCuiObjString) {
            return TYPE_RXCUI;
        } else if (row instanceof NValue) {
            return TYPE_NAME_VALUE;
        } else if (row instanceof JsonObject) {
            return TYPE_CATEGORY;
        }
        return TYPE_TEXT;
    }

    /**
     * Headers and JSON rows use row_header (textView); the others row_detail (textView1,
     * textView2 and search_btn in lLayout1), with the views their holder doesn't fill hidden.
     */
    public static int rowLayout(int viewType) {
        return viewType == TYPE_HEADER || viewType == TYPE_CATEGORY ? R.layout.row_header : R.layout.row_detail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout(viewType), parent, false);
        // Only row_detail has search_btn and textView2, so these lookups are limited to row_detail
        // types; a header or category type reaching them would find no such view.
        if (viewType == TYPE_NAME_VALUE || viewType == TYPE_TEXT) {
            view.findViewById(R.id.search_btn).setVisibility(View.GONE);
        }
        // Rxcui and plain-text rows fill a single line, so their second text view is hidden. It
        // stays hidden because a holder keeps the type it was created for.
        if (viewType == TYPE_RXCUI || viewType == TYPE_TEXT) {
            view.findViewById(R.id.textView2).setVisibility(View.GONE);
        }
        // The holder is chosen from the same type, so onBindViewHolder can cast the row for it
        // without further checks.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(view);
            case TYPE_MPC:
                return new MpcViewHolder(view, this);
            case TYPE_RXCUI:
                return new SimpleRxCuiViewHolder(view, this);
            case TYPE_NAME_VALUE:
                return new Simple2TextViewHolder(view);
            case TYPE_CATEGORY:
                return new CategoryViewHolder(view, viewType, this);
            default:
                return new SimpleTextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // Branches by holder class and casts the row to what getItemViewType tied to that holder.
        // The MPC search button's visibility is reset on every bind because a recycled holder may
        // still carry the previous row's setting. Any other row goes to SimpleTextViewHolder
        // through String.valueOf.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((HeaderObject) row);
        } else if (holder instanceof MpcViewHolder) {
            ((MpcViewHolder) holder).bind((MpcObj) row, position);
            // the pill search has no filter for the other fields
            ((MpcViewHolder) holder).searchButton.setVisibility(((MpcObj) row).field.searchable() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof SimpleRxCuiViewHolder) {
            ((SimpleRxCuiViewHolder) holder).bind((RxCuiObjString) row, position);
        } else if (holder instanceof Simple2TextViewHolder) {
            ((Simple2TextViewHolder) holder).setText((NValue) row, position);
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind((JsonObject) row);
        } else {
            ((SimpleTextViewHolder) holder).setText(String.valueOf(row), position);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
