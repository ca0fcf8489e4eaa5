package eu.cyrotix.base.conn.data

/**
 * Server configuration data class
 */
data class ServerConfig(
    val poolID: String,
    val clientID: String,
    val clientSecret: String,
    val identityPoolId: String,
    val serverUrl: String
)
