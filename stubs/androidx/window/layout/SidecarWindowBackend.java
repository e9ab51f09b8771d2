// Stand-in for androidx.window's SidecarWindowBackend (window, where it is Kotlin-internal; the build leaves the jar's
// class out): its layout callback wrapper.
package androidx.window.layout;

import androidx.core.util.Consumer;

public final class SidecarWindowBackend {

    public static final class WindowLayoutChangeCallbackWrapper {
        public final Consumer<WindowLayoutInfo> for_;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
            for_ = callback;
        }
    }

    private SidecarWindowBackend() {
    }
}
