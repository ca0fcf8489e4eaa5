/*
 * Builds a DeletionAccountRepositoryImpl for Koin from the scope's ClientService. The profile and
 * app-check factories resolve the same service type.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.DeletionAccountRepositoryImpl
import eu.cyrotix.conn.service.ClientService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeletionAccountRepositoryFactory
    : Function2<Scope, ParametersHolder, DeletionAccountRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeletionAccountRepositoryImpl {
        return DeletionAccountRepositoryImpl(scope.get<ClientService>())
    }

    companion object {
        /**
         * The factory keeps no state, so one instance is enough for every resolution.
         */
        val deletionAccountRepositoryFactory = DeletionAccountRepositoryFactory()
    }
}
