/*
 * Launches coroutines in the view model's viewModelScope, so they are cancelled when the view
 * model is cleared. viewModelObserveFlow collects a flow with no-op progress, error and cancel
 * callbacks, and launchWithProgressCallbacks runs an action whose callbacks default to no-ops.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

fun <T> BaseViewModel2.viewModelObserveFlow(
    flowProvider: () -> Flow<T>,
    onEach: suspend T.() -> Unit
): Job = launchCollectFlow(
    scope = viewModelScope,
    flowProvider = flowProvider,
    onProgressChanged = {},
    onError = {},
    onCancel = {},
    onEach = onEach
)

fun <T> BaseViewModel2.launchWithProgressCallbacks(
    onProgressChanged: suspend (Boolean) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {},
    onCancel: suspend () -> Unit = {},
    action: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launchWithProgress(
    onProgressChanged = onProgressChanged,
    onError = onError,
    onCancel = onCancel,
    action = action
)
