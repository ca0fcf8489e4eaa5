package app.gallery

/**
 * Subclasses override caption so it joins each data class's equals and copy.
 */
sealed class ChatItemButton(open val caption: String) {

    data class Url(
        override val caption: String,
        val url: String,
    ) : ChatItemButton(caption)
    data class Call(
        override val caption: String,
        val phoneNumber: String,
    ) : ChatItemButton(caption)
    data class Default(
        override val caption: String,
        val buttonId: String,
    ) : ChatItemButton(caption)
}
