/*
 * Builds a PrepaidRepositoryImpl for Koin from the scope's AccountService and PrepaidService,
 * passed to the constructor in that order.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.PrepaidRepositoryImpl
import eu.cyrotix.conn.service.AccountService
import eu.cyrotix.conn.service.PrepaidService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrepaidRepositoryFactory : Function2<Scope, ParametersHolder, PrepaidRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrepaidRepositoryImpl {
        // PromotionsRepositoryFactory also resolves AccountService, so both repositories take it
        // from the same definition.
        return PrepaidRepositoryImpl(scope.get<AccountService>(), scope.get<PrepaidService>())
    }

    companion object {
        val prepaidRepositoryFactory = PrepaidRepositoryFactory()
    }
}
