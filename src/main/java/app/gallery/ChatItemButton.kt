/*
 * Models a chat item's button as one of three kinds, each carrying a caption plus one payload: a
 * URL, phone number or identifier.
 */
package app.gallery

sealed class ChatItemButton(open val caption: String) {

    data class UrlButton(
        override val caption: String,
        val url: String,
    ) : ChatItemButton(caption)
    data class CallButton(
        override val caption: String,
        val phoneNumber: String,
    ) : ChatItemButton(caption)
    data class DefaultButton(
        override val caption: String,
        val buttonId: String,
    ) : ChatItemButton(caption)
}
