/*
 * Distinguishes the current user from other users, who carry an id, optional names and an image.
 */
package app.model

sealed class ChatUser {
    object CurrentUser : ChatUser()
    data class OtherUser(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val imageUrl: String?
    ) : ChatUser()
}
