/*
 * Keeps a single Picasso instance, built on first use, for loading thumbnails into list rows and
 * clearing them.
 */
package com.selvirel.jalsavex.loader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads record images through one Picasso instance.
 */
public class PicassoHelper {
    public Picasso picasso;

    /**
     * The instance is built from the application context, so the shared Picasso holds no activity.
     */
    public Picasso picasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    public void loadThumbImages(Context context, String url, ImageView target) {
        // fit waits for the target's measured size, and centerInside scales the image to fit
        // inside it.
        picasso(context).load(url).fit().centerInside().into(target);
    }

    /**
     * Stops a load still running for target and empties it.
     */
    public void clear(Context context, ImageView target) {
        picasso(context).cancelRequest(target);
        target.setImageDrawable(null);
    }
}
