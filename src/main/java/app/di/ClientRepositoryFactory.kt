package app.di

import app.data.repository.ApolloAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientRepositoryFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
       // Koin resolves all four collaborators by type. A missing one fails when the repository is
       // created.
       return ApolloAuthRepository(
            apolloClientHolder = p1.get(),
            apolloRequestFactory = p1.get(),
            apolloDataMapper = p1.get(),
            dispatchersProvider = p1.get()
        )
    }
}
