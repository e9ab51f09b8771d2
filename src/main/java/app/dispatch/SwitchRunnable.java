/*
 * A Runnable whose run() picks its step by kind each time it is called, so one class can stand for
 * several posted steps that share the target and payload fields.
 */
package app.dispatch;

import io.grpc.ManagedChannel;

/**
 * Runs the step that kind names on target with payload. Kind 4: the channel reset of a GrpcCallProvider, which shuts
 * the old channel (payload) down at once.
 */
public final class SwitchRunnable implements Runnable {
  public final Object target;
  public final Object payload;
  public final int kind;

  public SwitchRunnable(Object target, Object payload, int kind) {
    this.target = target;
    this.payload = payload;
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 4:
        ((ManagedChannel) payload).shutdownNow();
        break;
      // A kind with no case fails loudly with IllegalStateException instead of silently doing
      // nothing.
      default:
        throw new IllegalStateException("Unknown kind " + kind);
    }
  }
}
