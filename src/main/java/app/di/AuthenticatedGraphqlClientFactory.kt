package app.di

import app.chat.di.AuthenticatedApolloClientProvider
import app.di.OkHttpClientQualifier.GRAPHQL_AUTHENTICATED
import app.di.OkHttpClientQualifier.GRAPHQL_AUTHENTICATED_WEB_SOCKET
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Both OkHttp clients are looked up by qualifier. An unqualified get would not select them, so
 * each name must be registered.
 */
object AuthenticatedGraphqlClientFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AuthenticatedApolloClientProvider(
            okHttpClient = p1.get(named(GRAPHQL_AUTHENTICATED)),
            okHttpWebSocketClient = p1.get(named(GRAPHQL_AUTHENTICATED_WEB_SOCKET)),
            sessionHolder = p1.get(),
            graphqlErrorProcessor = p1.get()
        )
    }

}
