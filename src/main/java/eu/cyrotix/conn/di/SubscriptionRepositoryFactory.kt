/*
 * Builds a SubscriptionRepositoryImpl for Koin from the scope's SubscriptionService, RentalService
 * and Android context, in that constructor order. RentalService is the same service type the
 * rental-or-reservation repository is built on.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.SubscriptionRepositoryImpl
import eu.cyrotix.conn.service.RentalService
import eu.cyrotix.conn.service.SubscriptionService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SubscriptionRepositoryFactory
    : Function2<Scope, ParametersHolder, SubscriptionRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepositoryImpl {
        return SubscriptionRepositoryImpl(
            scope.get<SubscriptionService>(),
            scope.get<RentalService>(),
            scope.androidContext()
        )
    }

    companion object {
        /**
         * The factory holds no state, so this one instance backs each resolution.
         */
        val subscriptionRepositoryFactory = SubscriptionRepositoryFactory()
    }
}
