package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Runs [get] once in this scope; progress, a failure and cancellation go to the given callbacks.
 */
fun CoroutineScope.launchCollectFlow(
    onProgress: (suspend (Boolean) -> Unit)? = null,
    onError: suspend (Throwable) -> Unit = {},
    onCancel: InvokeAction? = null,
    get: suspend () -> Unit
): Job = launchWithProgress(onProgress ?: {}, onError, onCancel ?: {}) { get() }

/**
 * Collects the flow that [get] gives in this scope: each value goes to [onSuccess], a failure to
 * [attachProgress].
 */
fun <T> CoroutineScope.launchWithProgress(
    get: suspend () -> Flow<T>,
    attachProgress: suspend (Throwable) -> Unit = {},
    onSuccess: suspend (T) -> Unit
): Job = launchCollectFlow(scope = this, flowProvider = get, onError = attachProgress, onEach = onSuccess)
