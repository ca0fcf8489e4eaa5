package app.threading

import java.util.concurrent.ThreadFactory

/**
 * A thread factory that names new Threads.
 */
class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
  /**
   * All threads share one name; daemon threads do not keep the JVM alive.
   */
  override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply {
    isDaemon = daemon
  }
}
