/*
 * Koin definition that builds an ApolloAuthRepository, resolving its client provider, request
 * factory, objects mapper and dispatchers provider from the scope by type on each call.
 */
package app.di

import app.data.repository.ApolloAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientRepositoryFactory : (Scope, ParametersHolder)-> ApolloAuthRepository {

    override fun invoke(p1: Scope, p2: ParametersHolder): ApolloAuthRepository {
       return ApolloAuthRepository(
            apolloClientProvider = p1.get(),
            apolloRequestFactory = p1.get(),
            apolloObjectsMapper = p1.get(),
            dispatchersProvider = p1.get()
        )
    }
}
