// Stand-in for the window extensions' ActivityEmbeddingComponent (androidx.window.extensions, not served): the type.
package androidx.window.extensions.embedding;

public interface ActivityEmbeddingComponent {
}
