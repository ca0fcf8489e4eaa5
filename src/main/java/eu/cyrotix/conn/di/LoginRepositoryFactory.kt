/*
 * Exposes the CognitoHandler resolved from the scope as the LoginRepository, so login calls go
 * through that handler.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.conn.repos.CognitoHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoginRepositoryFactory : Function2<Scope, ParametersHolder, LoginRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepository {
        // The cast throws ClassCastException if the resolved handler does not implement
        // LoginRepository.
        return scope.get<CognitoHandler>() as LoginRepository
    }

    companion object {
        val loginRepositoryFactory = LoginRepositoryFactory()
    }
}
