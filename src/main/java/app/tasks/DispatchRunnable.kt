/*
 * Runs one deferred action chosen by kind and casts target and payload to the types that branch
 * needs. Kinds 0 and 1 call onStopped() on a location wrapper, 2 forwards WindowLayoutInfo, 3 adds
 * a provider to a LazyProviderSet and 4 hands bytes to the LocalStore's for_. Kind 5 handles a
 * stream close, and every other value, negative ones included, resets a gRPC channel.
 */
package app.tasks

import androidx.core.location.LocationManagerCompat
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import app.components.LazyProviderSet
import app.dispatch.SwitchRunnable
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.firestore.remote.N_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.inject.Provider
import com.google.protobuf.ByteString
import io.grpc.ManagedChannel
import io.grpc.Status
import java.util.concurrent.Executor

class DispatchRunnable(val target: Any, val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // onStopped() fires only when for_ is the very same Executor instance as payload,
                // compared by identity and not by equals; otherwise the run does nothing.
                val wrapped = target as LocationManagerCompat.u_2
                if (wrapped.for_ === payload as Executor) {
                    wrapped.if_.onStopped()
                }
            }
            1 -> {
                // This is the same identity check as kind 0, but it compares against if_ and calls
                // onStopped() on do_.
                val wrapped = target as LocationManagerCompat.Q_2
                if (wrapped.if_ === payload as Executor) {
                    wrapped.do_.onStopped()
                }
            }
            2 -> {
                val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                wrapper.for_.accept(payload as WindowLayoutInfo)
            }
            3 -> {
                val lazySet = target as LazyProviderSet
                val provider = payload as Provider<*>
                // Locked on lazySet so the provider is never lost: before actualSet exists it is
                // queued unresolved, afterwards it is resolved with get().
                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        // provider.get() runs while the lock on lazySet is held, so other kind 3
                        // runs on the same set wait until it returns.
                        lazySet.actualSet!!.add(provider.get())
                    }
                }
            }
            4 -> {
                target as LocalStore
                target.for_.new_(payload as ByteString)
            }
            5 -> {
                target as N_2.B_2
                payload as Status
                // The status only picks the log level, and identityHashCode printed in hex tags
                // the stream instance in both messages.
                if (payload.isOk) {
                    Logger.debug(
                        target.`this$0`.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(target.`this$0`)
                    )
                } else {
                    Logger.warn(
                        target.`this$0`.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(target.`this$0`),
                        payload
                    )
                }
                val stream = target.`this$0`
                // This fails hard if the stream was not started; after that the stream receives
                // State.Error together with the status, even when the status is OK.
                Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!")
                stream.do_(Stream.State.Error, payload)
            }
            else -> {
                target as GrpcCallProvider
                payload as ManagedChannel
                Logger.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                // do_() runs first, and only then is a kind 4 SwitchRunnable carrying the same
                // channel queued on if_.
                target.do_()
                target.if_.enqueueAndForget(SwitchRunnable(target, payload, 4))
            }
        }
    }
}
