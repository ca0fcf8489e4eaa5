/*
 * Sealed set of OAuth 1.0a errors. MissingTokenException carries a fixed message, and
 * UnknownException is deprecated at error level, so referencing it fails to compile.
 */
package io.ktor.server.auth

sealed class OAuth1aException protected constructor(message: String?) : Exception(message) {
    class MissingTokenException : OAuth1aException("The OAuth1a server didn't provide access token")

    /**
     * **Deprecated:** This class is no longer thrown.
     */
    @Deprecated("This is no longer thrown.", level = DeprecationLevel.ERROR)
    class UnknownException protected constructor() : OAuth1aException(null)
}
