package app.di

import app.chat.di.NotAuthenticatedApolloClientProvider
import app.di.OkHttpClientQualifier.GRAPHQL_NOT_AUTHENTICATED
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object NotAuthenticatedGraphqlClientFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Only the non-authenticated OkHttp client is used, and it is selected by qualifier.
        // Unlike the authenticated provider, no WebSocket client is injected.
        return NotAuthenticatedApolloClientProvider(
            okHttpClient = p1.get(named(GRAPHQL_NOT_AUTHENTICATED)),
            sessionHolder = p1.get(),
            graphqlErrorProcessor = p1.get()
        )
    }
}
