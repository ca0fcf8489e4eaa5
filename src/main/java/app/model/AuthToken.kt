/*
 * Auth state is either anonymous or a JWT with a user id and an optional conversation id.
 */
package app.model

sealed class AuthToken {

    object Anonymous : AuthToken()

    data class JwtToken(
        val userId: String,
        val conversationId: String?,
        val token: String
    ) : AuthToken()
}
