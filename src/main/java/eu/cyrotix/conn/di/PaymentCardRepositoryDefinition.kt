/*
 * Internal Koin definition for PaymentCardRepositoryImpl, combining the scope's client service and
 * profiles repository.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.PaymentCardRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentCardRepositoryDefinition : (Scope, ParametersHolder) -> PaymentCardRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentCardRepositoryImpl {
        // If either dependency has no definition, this call throws when it is resolved.
        return PaymentCardRepositoryImpl(clientService = scope.get(), profilesRepository = scope.get())
    }

}
