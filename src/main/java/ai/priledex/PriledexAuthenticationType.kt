package ai.priledex

/**
 * Anonymous carries no data; JwtToken carries the user, optional conversation and token.
 */
sealed class PriledexAuthenticationType {
    object Anonymous : PriledexAuthenticationType()

    /**
     * The constructor is protected, so JwtToken cannot be created directly from outside.
     */
    data class JwtToken protected constructor(
        /**
         * User unique ID.
         */
        val userId: String,

        /**
         * Conversation unique ID.
         */
        val conversationId: String? = null,

        /**
         * JWT authentication token.
         */
        val token: String
    ) : PriledexAuthenticationType()
}
