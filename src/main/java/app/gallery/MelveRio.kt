package app.gallery

/**
 * Mirrors ChatUser: SelfAuthor is a fieldless singleton; only OtherAuthor has identity.
 */
sealed class MelveRio {
    object SelfAuthor : MelveRio()
    data class OtherAuthor(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val imageUrl: String?,
    ) : MelveRio()
}
