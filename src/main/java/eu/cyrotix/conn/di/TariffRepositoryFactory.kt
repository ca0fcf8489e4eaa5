/*
 * Builds a TariffRepositoryImpl for Koin by passing it the TariffService resolved from the calling
 * scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.TariffRepositoryImpl
import eu.cyrotix.conn.service.TariffService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TariffRepositoryFactory : Function2<Scope, ParametersHolder, TariffRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TariffRepositoryImpl {
        return TariffRepositoryImpl(scope.get<TariffService>())
    }

    companion object {
        /**
         * This shared stateless instance is the one given to the Koin definition.
         */
        val tariffRepositoryFactory = TariffRepositoryFactory()
    }
}
