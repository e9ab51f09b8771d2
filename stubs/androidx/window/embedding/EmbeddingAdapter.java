// Stand-in for androidx.window's EmbeddingAdapter (window, where it is Kotlin-internal; the build leaves the jar's
// class out): the type only.
package androidx.window.embedding;

public class EmbeddingAdapter {
}
