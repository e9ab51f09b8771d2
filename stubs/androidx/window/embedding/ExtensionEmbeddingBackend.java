// Stand-in for androidx.window's ExtensionEmbeddingBackend (window, where it is Kotlin-internal; the build leaves the
// jar's class out): its split listener wrapper.
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

public final class ExtensionEmbeddingBackend {

    public static final class SplitListenerWrapper {
        public final Consumer<List<?>> for_;

        public SplitListenerWrapper(Consumer<List<?>> callback) {
            for_ = callback;
        }
    }

    private ExtensionEmbeddingBackend() {
    }
}
