/*
 * Static helpers that show the about box or start an ACTION_VIEW intent from the given activity,
 * returning as soon as the screen is started.
 */
package com.selvirel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.selvirel.jalsavex.dialog.AboutBox;

/**
 * Actions shared by the screens: the about box, a web page, a store page.
 */
public class ScreenActions {

    public static void aboutDialog(Activity activity) {
        AboutBox.show(activity);
    }

    public static void openBrowser(Activity activity, String url) {
        // No ActivityNotFoundException is caught here, so a URL that no installed app can open
        // throws to the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The store app through market:, or the store's web page when no app takes market: links.
     */
    public static void openMarket(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Uses the same package name on the store's https page. If this intent also finds no
            // app, the exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
