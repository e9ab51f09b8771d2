/*
 * Holds the search's records in items and binds each one to a row holder, with the shared
 * PicassoHelper and click listener. FragmentMain replaces the list by calling clear then addAll,
 * reads items directly for positions, and uses findFirstPosition for the letter index.
 */
package com.selvirel.jalsavex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.jalsavex.databinding.RowItemNlmrximagesBinding;
import com.selvirel.jalsavex.loader.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

import gov.nih.nlm.model.NlmRxImage;

/**
 * The search's records, one row each; a row click goes to the listener.
 */
public class PaginationAdapter extends RecyclerView.Adapter<NlmRxImagesViewHolder> {

    public interface ChildItemClickListener {
        void onItemClick(NlmRxImage item);
    }

    public final Context context;
    public final PicassoHelper picassoHelper;
    public final ChildItemClickListener listener;
    /**
     * FragmentMain reads this list directly to look up positions; changes must go through addAll
     * or clear so the list view is notified.
     */
    public final List<NlmRxImage> items = new ArrayList<>();

    public PaginationAdapter(Context context, PicassoHelper picassoHelper, ChildItemClickListener listener) {
        this.context = context;
        this.picassoHelper = picassoHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NlmRxImagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowItemNlmrximagesBinding binding = RowItemNlmrximagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NlmRxImagesViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NlmRxImagesViewHolder holder, int position) {
        holder.bind(context, picassoHelper, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NlmRxImage getItem(int position) {
        return items.get(position);
    }

    public void addAll(List<NlmRxImage> records) {
        // Only the new range is announced; e.g. 5 rows plus 20 records notifies positions 5 to 24.
        int start = items.size();
        items.addAll(records);
        notifyItemRangeInserted(start, records.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * First row whose name starts with letter (ignoring case), or -1.
     */
    public int findFirstPosition(String letter) {
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).name;
            // Records with a null name are skipped, and the check is a case-blind prefix match,
            // e.g. "aspirin" matches "A"; the first match in list order wins.
            if (name != null && name.regionMatches(true, 0, letter, 0, letter.length())) {
                return i;
            }
        }
        return -1;
    }
}
