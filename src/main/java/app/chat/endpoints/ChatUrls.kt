package app.chat.endpoints

/**
 * chatHost must be a bare host without a scheme; all three URLs use TLS schemes.
 */
class ChatUrls : ErrorMapper
{
  override fun graphqlUrl(chatHost: String) = "https://$chatHost/graphql"

  override fun graphqlWsUrl(chatHost: String) = "wss://$chatHost/graphql-ws"

  override fun restUrl(chatHost: String) = "https://$chatHost/rest"

}
