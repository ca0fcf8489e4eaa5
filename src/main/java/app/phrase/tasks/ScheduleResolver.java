/*
 * Turns a stored command and timing into a repeating ScheduledFuture on scheduler.b when
 * a(completer) is called. Each tick of that schedule runs a SchedulerRunnable, which hands a
 * CompleterRunnable to scheduler.a, and the mode here picks the CompleterRunnable mode two steps
 * down. The fields are final and set once, so every call to a schedules the same command with the
 * same timing.
 */
package app.phrase.tasks;

import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.DelegatingScheduledFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a command on the delegate scheduler: with a fixed delay in mode 0, at a fixed rate otherwise.
 */
public final class ScheduleResolver implements DelegatingScheduledFuture.Resolver {
  /**
   * Only 0 is told apart; every other value selects the fixed-rate branch.
   */
  public final int mode;
  public final DelegatingScheduledExecutorService scheduler;
  public final Runnable command;
  /**
   * initialDelay and period pass unchanged to the scheduling call and are both measured in unit.
   */
  public final long initialDelay;
  public final long period;
  public final TimeUnit unit;

  public ScheduleResolver(
      DelegatingScheduledExecutorService scheduler,
      Runnable command,
      long initialDelay,
      long period,
      TimeUnit unit,
      int mode) {
    this.mode = mode;
    this.scheduler = scheduler;
    this.command = command;
    this.initialDelay = initialDelay;
    this.period = period;
    this.unit = unit;
  }

  @Override
  public ScheduledFuture a(DelegatingScheduledFuture.Completer completer) {
    switch (mode) {
      case 0:
        // Mode 0 maps to SchedulerRunnable mode 2, whose CompleterRunnable passes a thrown
        // exception to the completer's b and does not rethrow it.
        return scheduler.b.scheduleWithFixedDelay(
            new SchedulerRunnable(scheduler, command, completer, 2),
            initialDelay,
            period,
            unit);
      default:
        // Any other mode, such as 1 or 7, maps to SchedulerRunnable mode 0, whose
        // CompleterRunnable passes the exception to b and then rethrows it; neither branch reaches
        // CompleterRunnable mode 1.
        return scheduler.b.scheduleAtFixedRate(
            new SchedulerRunnable(scheduler, command, completer, 0),
            initialDelay,
            period,
            unit);
    }
  }
}
