/*
 * Pairs a quick-reply button's identifier with its displayed caption.
 */
package app.gallery

data class ChatItemQuickButton (
    val id: String,
    val caption: String,
)
