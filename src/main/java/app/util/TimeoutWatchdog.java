/*
 * Runs a thread that waits up to timeoutMillis on a latch with a count of one. If that time runs
 * out, or the wait is interrupted, it calls onTimeout on the listener and sets fired.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

  /**
   * A weak reference, so the watchdog does not keep the listener from being garbage-collected.
   */
  public final WeakReference targetRef;
  public final long timeoutMillis;
  public final CountDownLatch doneLatch;
  public boolean fired;

  public TimeoutWatchdog(
      final TimeoutListener target,
      final long timeoutMillis
  ) {
    this.targetRef = new WeakReference<>(target);
    this.timeoutMillis = timeoutMillis;
    this.doneLatch =
        new CountDownLatch(1);
    this.fired = false;
    start();
  }

  @Override
  public final void run() {
    try {
      // await returns false only when the time runs out before the count reaches zero.
      if (!doneLatch.await(
          timeoutMillis, TimeUnit.MILLISECONDS)) {
        //timeout reached
        final TimeoutListener target =
            (TimeoutListener) targetRef.get();
        if (target != null) {
          target.onTimeout();
          fired = true;
        }
      }
    } catch (final InterruptedException interruption) {
      // An interruption is handled the same way as a timeout.
      final TimeoutListener target =
          (TimeoutListener) targetRef.get();
      if (target != null) {
        target.onTimeout();
        fired = true;
      }
    }
  }
}
