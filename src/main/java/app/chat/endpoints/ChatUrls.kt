package app.chat.endpoints

import android.content.Context
import eu.cyrotix.ui.R

/**
 * chatHost must be a bare host without a scheme; the schemes and the default host are settings.
 */
class ChatUrls(private val context: Context) : ErrorMapper
{
  override fun getServerUrl(chatHost: String) = "${context.getString(R.string.chat_http_scheme)}://$chatHost/graphql"

  override fun getWebSocketUrl(chatHost: String) = "${context.getString(R.string.chat_ws_scheme)}://$chatHost/graphql-ws"

  override fun baseUrl(chatHost: String) = "${context.getString(R.string.chat_http_scheme)}://$chatHost/rest"

  override fun defaultHost() = context.getString(R.string.chat_host)

}
