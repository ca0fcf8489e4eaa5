package app.chat.endpoints

/**
 * Builds the chat service URLs for a chat host.
 */
interface ErrorMapper {
    fun getServerUrl(chatHost: String): String
    fun getWebSocketUrl(chatHost: String): String
    fun baseUrl(chatHost: String): String
    fun defaultHost(): String
}
