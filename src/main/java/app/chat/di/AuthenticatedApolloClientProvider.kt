/*
 * Lazily builds one ApolloClient for authenticated GraphQL calls, caches it, and hands it out. The
 * client sends HTTP queries and WebSocket subscriptions to a host taken from the stored session,
 * or to a fallback host when there is no session. getApolloClient and invalidate share the cached
 * client and take the same lock. After invalidate, the next getApolloClient call builds a new
 * client from the current session.
 */
package app.chat.di

import app.auth.SessionHolder
import app.graphql.clients.ApolloClientProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import app.chat.endpoints.ErrorMapper
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient

class AuthenticatedApolloClientProvider(
    graphqlAuthenticatedOkHttpClient: OkHttpClient,
    graphqlWebSocketAuthenticatedOkHttpClient: OkHttpClient,
    sessionDataLocalDataSource: SessionHolder,
    networkUtils: ErrorMapper
) : ApolloClientProvider {

    /**
     * Cached client. It is null before the first getApolloClient call and again after invalidate.
     */
    @Volatile
    private var client: ApolloClient? = null
    private val authenticatedHttpClient = graphqlAuthenticatedOkHttpClient
    private val webSocketHttpClient = graphqlWebSocketAuthenticatedOkHttpClient
    private val sessionDataSource = sessionDataLocalDataSource
    private val networkUtils = networkUtils
    private val lock = ReentrantLock()

    override fun invalidate() {
        lock.withLock {
            // Stops the old client's subscription manager before the reference is cleared, because
            // after that nothing here can reach it.
            client?.subscriptionManager?.stop()
            client = null
        }
    }

    override fun getApolloClient(): ApolloClient {
        lock.withLock {
            // The check and the creation both run under the lock, so threads calling at the same
            // time all get one shared instance.
            return client ?: createClient().also {
                client = it
            }
        }
    }

    private fun createClient(): ApolloClient {
        // Without a stored session domain the default chat host is used
        var serverUrl = this.networkUtils.getServerUrl(
            this.sessionDataSource.getSession()?.chatHost ?: "api-chat.chatbotize.com"
        )

        // The session is read a second time for this URL, so the HTTP and WebSocket hosts come
        // from separate reads.
        val webSocketUrl =
            this.networkUtils.getWebSocketUrl(
                this.sessionDataSource.getSession()?.chatHost ?: "api-chat.chatbotize.com"
            )
        val webSocketFactory =
            WebSocketSubscriptionTransport.Factory(webSocketUrl, webSocketHttpClient)

        // Queries use authenticatedHttpClient, while subscriptions go through the separate
        // webSocketHttpClient.
        return ApolloClient.builder()
            .serverUrl(serverUrl)
            .subscriptionTransportFactory(webSocketFactory)
            .okHttpClient(authenticatedHttpClient)
            .build()
    }
}
