/*
 * Tells whether a package is present by asking PackageManager for its info. Only whether the
 * lookup succeeds matters.
 */
package com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Both methods are identical. A package counts as installed when getPackageInfo resolves it, and
 * the requested signatures are never read.
 */
public class PackageUtils {
    /**
     * The annotation silences lint's warning about requesting GET_SIGNATURES.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            // On Android 11 and later, a package hidden by package-visibility rules also raises
            // NameNotFoundException. It then reads as not installed unless the manifest's queries
            // make it visible.
            pm.getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException maps to false. Any other exception from the lookup
            // reaches the caller.
            app_installed = false;
        }
        return app_installed;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static boolean isPackageInstalledForLaunch(Context mContext, String packagename) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_SIGNATURES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
