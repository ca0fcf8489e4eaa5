/*
 * Internal Koin definition for CustomerRegisterRepositoryImpl, pulling the client service and
 * profiles repository from the scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CustomerRegisterRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerRegisterRepositoryDefinition : (Scope, ParametersHolder) -> CustomerRegisterRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerRegisterRepositoryImpl {
        // Types are inferred from the constructor parameters, so each must be resolvable from this
        // scope.
        return CustomerRegisterRepositoryImpl(clientService = scope.get(), profilesRepository = scope.get())
    }

}
