/*
 * Koin definition that builds a NotAuthenticatedApolloClientProvider from the client registered
 * under the not-authenticated qualifier.
 */
package app.di

import app.chat.di.NotAuthenticatedApolloClientProvider
import app.di.HttpClientQualifier.GRAPHQL_NOT_AUTHENTICATED
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NotAuthenticatedGraphqlClientFactory : (Scope, ParametersHolder)-> NotAuthenticatedApolloClientProvider {

    override fun invoke(p1: Scope, p2: ParametersHolder): NotAuthenticatedApolloClientProvider {
        // Only the client needs a qualifier; the session data source and network utilities resolve
        // by type alone.
        return NotAuthenticatedApolloClientProvider(
            graphqlNotAuthenticatedOkHttpClient = p1.get(named(GRAPHQL_NOT_AUTHENTICATED)),
            sessionDataLocalDataSource = p1.get(),
            networkUtils = p1.get()
        )
    }
}
