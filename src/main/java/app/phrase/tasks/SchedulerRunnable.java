/*
 * Relays each scheduler tick to scheduler.a: every run wraps the same command and completer in a
 * new CompleterRunnable and passes it to scheduler.a's execute. Modes 0 and 1 pass through
 * unchanged, and any other value becomes mode 2, the CompleterRunnable branch that gives a thrown
 * exception to the completer without rethrowing it.
 */
package app.phrase.tasks;

import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.DelegatingScheduledFuture;

/**
 * Hands the command over to the executor of the scheduler when run, passing its mode on.
 */
public final class SchedulerRunnable implements Runnable {
  private final int mode;
  private final DelegatingScheduledExecutorService scheduler;
  private final Runnable command;
  private final DelegatingScheduledFuture.Completer completer;

  public SchedulerRunnable(
      DelegatingScheduledExecutorService scheduler,
      Runnable command,
      DelegatingScheduledFuture.Completer completer,
      int mode) {
    this.mode = mode;
    this.scheduler = scheduler;
    this.command = command;
    this.completer = completer;
  }

  @Override
  public void run() {
    // A fresh CompleterRunnable for each run means no state carries over between ticks apart from
    // the shared command and completer.
    switch (mode) {
      case 0:
        scheduler.a.execute(new CompleterRunnable(command, completer, 0));
        return;
      case 1:
        scheduler.a.execute(new CompleterRunnable(command, completer, 1));
        return;
      // Values such as 2 or -1 both land here as CompleterRunnable mode 2.
      default:
        scheduler.a.execute(new CompleterRunnable(command, completer, 2));
        return;
    }
  }
}
