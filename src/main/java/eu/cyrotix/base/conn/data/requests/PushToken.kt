package eu.cyrotix.base.conn.data.requests

/**
 * Body of the registration-token calls: the device's Firebase messaging token.
 */
data class PushToken(val token: String)
