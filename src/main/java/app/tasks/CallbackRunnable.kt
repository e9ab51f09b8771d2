/*
 * Runs one deferred callback chosen by kind. Kind 0 hands a Location to a Consumer, 1 passes a
 * List to the wrapper's for_, and any other value removes a QueryListener through the
 * FirestoreClient's catch_.
 */
package app.tasks

import android.location.Location
import androidx.core.util.Consumer
import androidx.window.embedding.ExtensionEmbeddingBackend
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.QueryListener

class CallbackRunnable(val target: Any, val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        // A kind that does not match the target and payload types throws ClassCastException at the
        // cast.
        when (kind) {
            0 -> {
                val consumer = target as Consumer<Location>
                val location = payload as Location
                consumer.accept(location)
            }
            1 -> {
                val wrapper = target as ExtensionEmbeddingBackend.SplitListenerWrapper
                wrapper.for_.accept(payload as List<*>)
            }
            else -> {
                target as FirestoreClient
                target.catch_.removeQueryListener(payload as QueryListener)
            }
        }
    }
}
