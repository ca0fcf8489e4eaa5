package app.phrase.tasks;

import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.google.firebase.concurrent.DelegatingScheduledFuture$1;

/**
 * Runs a command and reports its outcome to the completer. Mode 0 reports a failure and rethrows it,
 * mode 1 also completes the completer after a successful run, any other mode only reports a failure.
 */
public final class CompleterRunnable implements Runnable {
  private final int mode;
  private final Runnable command;
  private final DelegatingScheduledFuture.Completer completer;

  public CompleterRunnable(Runnable command, DelegatingScheduledFuture.Completer completer, int mode) {
    this.mode = mode;
    this.command = command;
    this.completer = completer;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        // Only Exception is caught; an Error thrown by the command skips the completer and
        // propagates.
        try {
          command.run();
          return;
        } catch (Exception e) {
          ((DelegatingScheduledFuture$1) completer).b(e);
          // Runnable.run declares no checked exceptions, so only unchecked ones reach here and can
          // be rethrown.
          throw e;
        }
      case 1:
        try {
          // If the completer call after the command throws, that exception reaches the same catch
          // below.
          command.run();
          ((DelegatingScheduledFuture$1) completer).a(null);
        } catch (Exception e) {
          ((DelegatingScheduledFuture$1) completer).b(e);
        }
        // Mode 1 never rethrows, so the caller sees a normal return even after a failure.
        return;
      default:
        try {
          command.run();
        } catch (Exception e) {
          ((DelegatingScheduledFuture$1) completer).b(e);
        }
        return;
    }
  }
}
