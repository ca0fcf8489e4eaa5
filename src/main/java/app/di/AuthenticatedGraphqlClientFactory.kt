/*
 * Koin definition that builds an AuthenticatedApolloClientProvider from two qualifier-selected
 * clients plus session data and network utilities resolved by type.
 */
package app.di

import app.chat.di.AuthenticatedApolloClientProvider
import app.di.HttpClientQualifier.GRAPHQL_AUTHENTICATED
import app.di.HttpClientQualifier.GRAPHQL_AUTHENTICATED_WEB_SOCKET
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthenticatedGraphqlClientFactory : (Scope, ParametersHolder)-> AuthenticatedApolloClientProvider {

    override fun invoke(p1: Scope, p2: ParametersHolder): AuthenticatedApolloClientProvider {
        // The two qualifiers decide which registered client fills each slot, so swapping them
        // would give the plain slot the web socket client and the other way round.
        return AuthenticatedApolloClientProvider(
            graphqlAuthenticatedOkHttpClient = p1.get(named(GRAPHQL_AUTHENTICATED)),
            graphqlWebSocketAuthenticatedOkHttpClient = p1.get(named(GRAPHQL_AUTHENTICATED_WEB_SOCKET)),
            sessionDataLocalDataSource = p1.get(),
            networkUtils = p1.get()
        )
    }

}
