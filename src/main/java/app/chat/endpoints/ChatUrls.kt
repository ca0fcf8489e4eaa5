package app.chat.endpoints

/**
 * chatHost must be a bare host without a scheme; all three URLs use TLS schemes.
 */
class ChatUrls : ErrorMapper
{
  override fun getServerUrl(chatHost: String) = "https://$chatHost/graphql"

  override fun getWebSocketUrl(chatHost: String) = "wss://$chatHost/graphql-ws"

  override fun baseUrl(chatHost: String) = "https://$chatHost/rest"

}
