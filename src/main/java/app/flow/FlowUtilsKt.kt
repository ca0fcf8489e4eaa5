/*
 * Helpers that start coroutines to collect a flow or run an action, report progress and route each
 * failure to either a cancel or an error callback. launchCollectFlow collects inside
 * launchWithProgress, so both layers report progress true, and false is reported after each item
 * and again when the wrapper finishes. The flow's own catch handles errors raised inside the flow,
 * while errors from building the flow fall through to the wrapper's runCatching.
 */
package app.flow

import ai.priledex.PriledexLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

typealias InvokeAction = suspend () -> Unit
typealias OnEachAction<T> = suspend (T) -> Unit
typealias OnProgressAction = (Boolean) -> Unit

/**
 * Resumes only while the continuation is active, so one that was already resumed or cancelled is
 * skipped.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

fun <T> CancellableContinuation<T>.resumeWithExceptionIfActive(exception: Throwable) {
    if (isActive) resumeWithException(exception)
}

// Progress is reported as started before the flow is requested and as finished on the first item, on failure, and when the job ends.
fun <T> launchCollectFlow(
    scope: CoroutineScope,
    flowProvider: suspend () -> Flow<T>,
    onProgressChanged: OnProgressAction = {},
    onError: suspend (Throwable) -> Unit = {},
    onCancel: InvokeAction = {},
    onEach: OnEachAction<T> = {}
): Job = scope.launchWithProgress(onProgressChanged = { onProgressChanged(it) }, onError = onError, onCancel = onCancel) {
    onProgressChanged(true)
    // flowProvider runs before catch is attached, so exceptions thrown while building the flow
    // reach the outer runCatching instead.
    flowProvider()
        .onEach {
            // This runs for every emitted item, not just the first.
            onProgressChanged(false)
            onEach(it)
        }
        .catch { error ->
            onProgressChanged(false)
            PriledexLogger.errorThrowable(error)
            if (error is CancellationException) onCancel() else onError(error)
        }.collect()
}

fun CoroutineScope.launchWithProgress(
    onProgressChanged: suspend (Boolean) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {},
    onCancel: InvokeAction = {},
    action: suspend CoroutineScope.() -> Unit
): Job = launch {
    onProgressChanged(true)
    // runCatching also traps CancellationException, which is sent to onCancel, so the final false
    // report still runs after any failure.
    runCatching { action() }.onFailure { error ->
        PriledexLogger.errorThrowable(error)
        if (error is CancellationException) onCancel() else onError(error)
    }
    onProgressChanged(false)
}

// Emits without replay; a single pending value is buffered, older ones are dropped.
fun <T> eventFlow() = MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

// Keeps only the most recent value for new collectors.
fun <T> latestFlow() = MutableSharedFlow<T>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
