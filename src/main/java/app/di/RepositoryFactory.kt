package app.di

import app.data.repository.LayoutConfigurationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * userProvider is resolved from p1 by type, and p2 is unused.
 */
object RepositoryFactory : (Scope, ParametersHolder)-> Any {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return LayoutConfigurationRepositoryImpl(
            userProvider = p1.get()
        )
    }
}
