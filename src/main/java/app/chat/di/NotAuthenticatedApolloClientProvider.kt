/*
 * Lazily builds one ApolloClient for unauthenticated GraphQL HTTP calls and caches it. The server
 * URL comes from the session's chat host, or from a fallback host. getApolloClient and invalidate
 * share the cached client under one lock. After invalidate, the next call rebuilds the client from
 * the current session. No subscription transport is set up.
 */
package app.chat.di

import app.auth.SessionHolder
import app.graphql.clients.ApolloClientHolder
import com.apollographql.apollo.ApolloClient
import app.chat.endpoints.ErrorMapper
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient

class NotAuthenticatedApolloClientProvider(
    graphqlNotAuthenticatedOkHttpClient: OkHttpClient,
    sessionDataLocalDataSource: SessionHolder,
    networkUtils: ErrorMapper
) : ApolloClientHolder {

    @Volatile
    private var client: ApolloClient? = null
    private val notAuthenticatedHttpClient = graphqlNotAuthenticatedOkHttpClient
    private val sessionDataSource = sessionDataLocalDataSource
    private val networkUtils = networkUtils
    private val lock = ReentrantLock()

    override fun invalidate() {
        lock.withLock {
            // Only drops the reference; no subscription manager is stopped here.
            client = null
        }
    }

    override fun getApolloClient(): ApolloClient {
        lock.withLock {
            if (client == null) {
                // Without a stored session domain the default chat host is used
                var serverUrl =
                    this.networkUtils.getServerUrl(
                        this.sessionDataSource.getSession()?.chatHost ?: "api-chat.chatbotize.com"
                    )
                client = ApolloClient.builder()
                    .serverUrl(serverUrl)
                    .okHttpClient(notAuthenticatedHttpClient)
                    .build()
            }
            // The value is non-null here because the branch above assigned it while holding the
            // same lock.
            return client!!
        }
    }
}
