/*
 * Shows a list of RowItem entries in a RecyclerView, inflating each row from the list_row layout
 * and filling it with the item's image, icon, title and description resources. Binding also plays
 * a card animation and tints a separate copy of a background drawable with the item's color. Row
 * taps go from the holder to an optional listener set with setListeners, which receives the tapped
 * view and the row's adapter position.
 */
package com.selvirel.health.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirel.health.R;
import com.selvirel.health.models.RowItem;

import java.util.List;

public class LazyAdapter extends RecyclerView.Adapter<LazyAdapter.MyViewHolder> {

    /**
     * Used as the context for inflating rows and loading the animation, drawable and color
     * resources.
     */
    public final Activity activity;
    public final List<RowItem> items;
    /**
     * Stays null until setListeners is called, and taps are ignored while it is null.
     */
    public clickInterface listener;

    public interface clickInterface {
        void onRecItemClick(View view, int position);
    }

    public LazyAdapter(List<RowItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes the list given to the constructor, which is kept by reference, so
        // later changes to that list only show once the adapter is notified.
        final RowItem item = items.get(position);
        holder.listImage.setImageResource(item.getImageId());
        holder.nextIcon.setImageResource(item.getIcon());
        holder.titleView.setText(item.title);
        holder.descriptionView.setText(item.description);
        // Runs on every bind, so a recycled holder that is rebound while scrolling animates again.
        holder.card.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.card_animation));
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.home_image_bg);
        if (drawable != null) {
            // Gives this drawable its own state, so the color filter does not tint other views
            // built from the same resource.
            drawable.mutate();
            // getColor holds a color resource id, which is resolved to an ARGB value here. SRC_IN
            // keeps the drawable's shape and replaces its pixels with that color.
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, item.getColor()), PorterDuff.Mode.SRC_IN));
            holder.imageLayout.setBackground(drawable);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are built for it.
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListeners(clickInterface listeners) {
        this.listener = listeners;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public FrameLayout card;
        public ImageView listImage;
        public ImageView nextIcon;
        public RelativeLayout imageLayout;
        public TextView descriptionView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            titleView = itemView.findViewById(R.id.title);
            listImage = itemView.findViewById(R.id.list_image);
            nextIcon = itemView.findViewById(R.id.img_next);
            imageLayout = itemView.findViewById(R.id.image_layout);
            descriptionView = itemView.findViewById(R.id.description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) if the item was removed before the
            // tap was handled, and that value is passed on unchanged.
            if (listener != null)
                listener.onRecItemClick(v, getAdapterPosition());
        }
    }
}
