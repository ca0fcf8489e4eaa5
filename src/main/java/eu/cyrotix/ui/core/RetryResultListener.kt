/*
 * Fragment-result callback that answers one ErrorDisplayRequest by running its retry or cancel
 * action, chosen by the bundle's WAS_RETRY_INVOKED flag.
 */
package eu.cyrotix.ui.core

import android.os.Bundle
import eu.cyrotix.base.ui.data.ErrorDisplayRequest

/**
 * Fragment result listener for [ErrorDisplayRequest] dialogs.
 */
class RetryResultListener(private val request: ErrorDisplayRequest) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Results for other keys, or without the flag, are ignored; a false flag runs onCancel
        // only when it is set.
        if (requestKey == request.requestKey && bundle.containsKey("WAS_RETRY_INVOKED")) {
            with(bundle) {
                if (getBoolean("WAS_RETRY_INVOKED")) {
                    request.onRetry()
                } else {
                    request.onCancel?.invoke()
                }
            }
        }
    }
}
