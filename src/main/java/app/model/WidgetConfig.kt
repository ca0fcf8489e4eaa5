/*
 * Widget settings: a whitelabel flag plus the current session state.
 */
package app.model

data class WidgetConfig(
    val whitelabel: Boolean,
    val status: SessionState,
)
