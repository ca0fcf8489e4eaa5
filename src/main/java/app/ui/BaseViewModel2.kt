package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.launchCollectFlow
import app.flow.launchWithProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Base of the chat screen's view model: BaseBindingFragment initializes it once, on its first
 * view, and hands on the fragment's resume and pause.
 */
abstract class BaseViewModel2 : ViewModel() {
    var initialized = false

    fun initialize() = startObservers()

    fun resume() = onResume()

    fun pause() = onPause()

    protected open fun startObservers() {}

    protected open fun onResume() {}

    protected open fun onPause() {}
}

/**
 * Collects the flow that [flowProvider] gives in the view model's scope; each value goes to
 * [onEach].
 */
fun <T> BaseViewModel2.launchObserver(flowProvider: suspend () -> Flow<T>, onEach: suspend (T) -> Unit): Job =
    launchCollectFlow(scope = viewModelScope, flowProvider = flowProvider, onEach = onEach)

/**
 * Runs [action] in the view model's scope; a failure goes to [onError].
 */
fun BaseViewModel2.launchSafe(onError: suspend (Throwable) -> Unit = {}, action: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launchWithProgress(onError = onError, action = action)
