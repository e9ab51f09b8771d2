/*
 * Requests Android runtime permissions that are not yet granted, from either an activity or a
 * fragment. The three requestPermission overloads wrap the varargs in a list and delegate to
 * requestMissingPermissions. That method filters out the permissions already granted and asks only
 * for the rest. A false result means a request dialog was started, and the answer arrives later
 * through the host's permission-result callback with the given request code.
 */
package com.selvirel.jalsavex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
    public static PermissionUtil instance;
    public static final int REQUEST_CODE_PERMISSION_DEFAULT=1;
    /**
     * Lazily creates one shared instance on the first call; the instance holds no state of its
     * own.
     */
    public static PermissionUtil on() {
        if (instance==null){
            instance=new PermissionUtil();
        }
        return instance;
    }

    /**
     * Reqest all the permission you want.
     * @param activity  The activity
     * @param permissions All of permission you need necessary.
     * @return True if already had all of permission.
     */
    public synchronized boolean requestPermission(Activity activity, String...permissions){
        return requestMissingPermissions(null,activity,REQUEST_CODE_PERMISSION_DEFAULT, Arrays.asList(permissions));
    }

    public synchronized boolean requestPermission(Activity activity,int requestCode, String...permissions){
        return requestMissingPermissions(null,activity,requestCode, Arrays.asList(permissions));
    }
    public synchronized boolean requestPermission(Fragment fragment,int requestCode, String...permissions){
        return requestMissingPermissions(fragment,null,requestCode, Arrays.asList(permissions));
    }
    /**
     * Needs a non-null activity or fragment; when both are set, grants are checked on the activity
     * but the request goes through the fragment.
     */
    public final boolean requestMissingPermissions(Fragment fragment,Activity activity, int requestCode, List<String> permissions) {

        // Below Android 6.0 permissions are granted at install time, so the method reports success
        // without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Permissions are checked against the fragment's context when no activity is given
        Context context = activity != null ? activity : fragment.requireContext();

        List<String> missingPermissions = new ArrayList<String>();

        for (int i = 0; i < permissions.size(); i++) {
            boolean hasPermission = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || (context.checkSelfPermission(permissions.get(i)) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                missingPermissions.add(permissions.get(i));
            }
        }

        if (!missingPermissions.isEmpty()) {
            final String[] permissionArray = new String[missingPermissions.size()];
            if (fragment==null)
                activity.requestPermissions(missingPermissions.toArray(permissionArray), requestCode);
            else {
                fragment.requestPermissions(missingPermissions.toArray(permissionArray), requestCode);
            }
            return false;
        }

        return true;
    }


}
