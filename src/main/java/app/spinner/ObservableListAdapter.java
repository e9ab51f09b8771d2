/*
 * A list adapter that shows each item as text in a view inflated from a spinner item layout, or
 * from the dropdown layout in the open list. setItems switches the backing list and moves a single
 * shared change callback from the old observable list to the new one. Every change event from an
 * observable list triggers a full data-set refresh, and plain lists are shown without change
 * tracking. bindView reuses a given view or inflates one, then sets its text from the item at that
 * index.
 */
package app.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.RestrictTo;
import androidx.databinding.ObservableList;

import java.util.List;

/**
 * Adapter which displays items from a list and refreshes when an {@linkplain ObservableList observable list} changes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ObservableListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final LayoutInflater layoutInflater;
    public final int itemLayoutId;
    public final int dropDownLayoutId;
    /**
     * Zero means the row view itself is the TextView; otherwise, the id of the TextView inside the
     * row.
     */
    public final int textViewId;
    public List<T> items;
    /**
     * It is created on first need and reused for every later observable list. It holds this
     * adapter, so a list keeps the adapter reachable while registered.
     */
    public ObservableListCallback listCallback;

    public ObservableListAdapter(Context context, List<T> items) {
        this.context = context;
        this.itemLayoutId = android.R.layout.simple_spinner_item;
        this.dropDownLayoutId = android.R.layout.simple_spinner_dropdown_item;
        this.textViewId = 0;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The field starts null, so this first call registers the callback when the list is
        // observable. Passing null returns early without a refresh.
        setItems(items);
    }

    public void setItems(List<T> items) {
        // The identity check skips re-registering and an extra refresh when the same list is set
        // again.
        if (this.items == items) {
            return;
        }

        // The callback is removed from the old list before the field changes, so that list no
        // longer refreshes this adapter.
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(listCallback);
        }

        this.items = items;

        if (this.items instanceof ObservableList) {
            if (listCallback == null)
                listCallback = new ObservableListCallback<>(this);
            ((ObservableList<T>) this.items).addOnListChangedCallback(listCallback);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids move with items as the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(itemLayoutId, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(dropDownLayoutId, position, convertView, parent);
    }

    public View bindView(int layoutId, int index, View view, ViewGroup parent) {
        if (view == null) {
            // A zero layout id yields a plain TextView instead of inflating. Since textViewId is
            // zero, that view is the text target.
            if (layoutId == 0) {
                view = new TextView(context);

            } else {
                view = layoutInflater.inflate(layoutId, parent, false);
            }
        }

        // If the row is not a TextView and no id is set, this cast throws ClassCastException.
        TextView text = (TextView) (textViewId == 0 ? view : view.findViewById(textViewId));
        Object item = items.get(index);
        // CharSequence items keep their styling; others go through String.valueOf, so a null item
        // shows as "null".
        text.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));

        return view;
    }

    /**
     * BaseAdapter offers no per-range notifications, so each change event, whatever its range,
     * maps to a full notifyDataSetChanged.
     */
    private static class ObservableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final ObservableListAdapter adapter;

        private ObservableListCallback(ObservableListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            adapter.notifyDataSetChanged();
        }
    }
}
