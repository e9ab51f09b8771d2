// Stand-in for firebase-common's registrar helpers (its members are private; the build leaves the jar's class out).
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class FirebaseCommonRegistrar {

    /** The app's target SDK version, or "" when the context has no application info. */
    public static String do_(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /** The value with spaces and slashes turned to underscores, fit for a user agent. */
    public static String if_(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }

    private FirebaseCommonRegistrar() {
    }
}
