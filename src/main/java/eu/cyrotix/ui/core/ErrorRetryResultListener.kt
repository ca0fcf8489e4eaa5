/*
 * Routes a fragment result to the request's retry or cancel callback, but only when the result key
 * matches the request's key.
 */
package eu.cyrotix.ui.core

import android.os.Bundle
import eu.cyrotix.base.ui.data.ErrorDisplayRequest

class ErrorRetryResultListener(
    private val request: ErrorDisplayRequest,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if (requestKey != request.requestKey) return

        // A missing flag triggers neither callback; onCancel may be null.
        if (bundle.containsKey("WAS_RETRY_INVOKED")) {
            if (bundle.getBoolean("WAS_RETRY_INVOKED")) {
                request.onRetry()
            } else {
                request.onCancel?.invoke()
            }
        }
    }
}
