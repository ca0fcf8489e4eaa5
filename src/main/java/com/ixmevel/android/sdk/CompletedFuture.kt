/*
 * Wraps a value that is already known as a Future: it reports done, refuses cancellation, and both
 * get calls return at once without blocking.
 */
package com.ixmevel.android.sdk

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A future that already holds its value.
 */
internal class CompletedFuture<T>(private val value: T) : Future<T> {
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): T = value
    override fun get(timeout: Long, unit: TimeUnit): T = value
}
