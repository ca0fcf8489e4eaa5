/*
 * Sealed set of OAuth2 errors whose subclasses pass a message and a second nullable value to the
 * base. Only InvalidNonce and MissingAccessToken set a message; every other subclass passes null
 * for both.
 */
package io.ktor.server.auth

sealed class OAuth2Exception protected constructor(message: String?, val a: String?) : Exception(message) {
    class InvalidGrant protected constructor() : OAuth2Exception(null, null)

    class InvalidNonce :
        OAuth2Exception("Nonce verification failed", null)

    class MissingAccessToken :
        OAuth2Exception("OAuth2 server response is OK neither error nor access token provided", null)

    class UnsupportedGrantType protected constructor() : OAuth2Exception(null, null)

    class UnknownException protected constructor() : OAuth2Exception(null, null)
}
