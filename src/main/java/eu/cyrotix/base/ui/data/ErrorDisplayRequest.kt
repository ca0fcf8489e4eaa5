/*
 * Bundles an error type with a retry callback and an optional cancel callback.
 */
package eu.cyrotix.base.ui.data

data class ErrorDisplayRequest(
    val errorType: ErrorType,
    val onRetry: () -> Unit,
    val onCancel: (() -> Unit)?
) {
    companion object {
        const val WAS_RETRY_INVOKED = "WAS_RETRY_INVOKED"
    }

    /**
     * Derived only from errorType, so two requests of the same type share one key.
     */
    val requestKey: String
        get() = errorType.toString()
}
