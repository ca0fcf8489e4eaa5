/*
 * Connection settings for one chat instance, held as an immutable value.
 */
package app.model

data class Configuration(
    val instanceId: String,
    val conversationInitReferral: String,
    val authenticationType: AuthToken,
    val chatHost: String
)
