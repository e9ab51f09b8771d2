/*
 * Fills one RecyclerView row from an NlmRxImage: a thumbnail through PicassoHelper, the labeler in
 * bold ahead of the name, and the rxcui. Each bind clears any field whose value is missing, so a
 * recycled row keeps no stale data. It also installs a click listener that passes on the bound
 * record.
 */
package com.selvirel.jalsavex.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.databinding.RowItemNlmrximagesBinding;
import com.selvirel.jalsavex.loader.PicassoHelper;

import gov.nih.nlm.model.NlmRxImage;

public class NlmRxImagesViewHolder extends RecyclerView.ViewHolder {
    public final RowItemNlmrximagesBinding binding;
    public final PaginationAdapter.ChildItemClickListener itemClickListener;

    public NlmRxImagesViewHolder(RowItemNlmrximagesBinding binding, PaginationAdapter.ChildItemClickListener itemClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemClickListener = itemClickListener;
    }

    public void bind(Context context, PicassoHelper picassoHelper, NlmRxImage record) {
        // A load starts only for a non-empty URL; otherwise a reused row drops its last image.
        if (record.imageUrl != null && !record.imageUrl.isEmpty()) {
            picassoHelper.loadThumbImages(context, record.imageUrl, binding.image);
        } else {
            picassoHelper.clear(context, binding.image);
        }

        // Stays null without a labeler, which tells the name step below whether a separating space
        // is needed.
        SpannableStringBuilder spannableStringBuilder = null;
        if (record.getLabeler() != null) {
            spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("<b>");
            spannableStringBuilder.append(record.getLabeler());
            spannableStringBuilder.append("</b>");
        }

        // The text is set only when a name exists, so a labeler alone is never shown; a reused
        // row without one is cleared.
        if (record.name != null) {
            if (spannableStringBuilder != null) {
                spannableStringBuilder.append(" ");
            }else{
                spannableStringBuilder = new SpannableStringBuilder();
            }
            spannableStringBuilder.append(record.name);
            // The builder holds HTML as plain text, and Html.fromHtml turns the b tags into bold;
            // labeler LAB with name NAME becomes "<b>LAB</b> NAME", showing LAB in bold.
            binding.name.setText(Html.fromHtml(spannableStringBuilder.toString()));
        } else {
            binding.name.setText(null);
        }

        if (record.rxcui != null) {
            // String.valueOf makes setText take the text overload rather than one reading a number
            // as a resource id.
            binding.id.setText(String.valueOf(record.rxcui));
        } else {
            binding.id.setText(null);
        }

        // The lambda captures this record and each bind replaces it, so a click reports the row's
        // current record.
        binding.getRoot().setOnClickListener(v -> itemClickListener.onItemClick(record));
    }

}
