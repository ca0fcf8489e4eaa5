/*
 * Pairs a quick button's identifier with its displayed caption.
 */
package app.model

data class QuickButton (
    val id: String,
    val caption: String,
)
