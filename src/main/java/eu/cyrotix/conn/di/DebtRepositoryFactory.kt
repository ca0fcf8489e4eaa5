/*
 * Builds a DebtRepositoryImpl for Koin from the scope's DocumentService.
 * DocumentsRepositoryFactory resolves the same service type.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.DebtRepositoryImpl
import eu.cyrotix.conn.service.DocumentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DebtRepositoryFactory : Function2<Scope, ParametersHolder, DebtRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DebtRepositoryImpl {
        return DebtRepositoryImpl(scope.get<DocumentService>())
    }

    companion object {
        /**
         * This single stateless instance is reused for each definition call.
         */
        val debtRepositoryFactory = DebtRepositoryFactory()
    }
}
