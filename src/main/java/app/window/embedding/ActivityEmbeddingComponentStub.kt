/*
 * Declares an ActivityEmbeddingComponent implementation that adds no members of its own.
 */
package app.window.embedding

import androidx.window.extensions.embedding.ActivityEmbeddingComponent

class ActivityEmbeddingComponentStub : ActivityEmbeddingComponent
