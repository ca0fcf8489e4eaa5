/*
 * Builds a CheckSubscriptionUseCase for Koin, resolving its one SubscriptionRepository dependency
 * from the calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckSubscriptionUseCaseDefinition : Function2<Scope, ParametersHolder, CheckSubscriptionUseCase> {
    /**
     * Passed parameters are ignored, and an unregistered SubscriptionRepository makes get throw
     * instead of yielding null.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CheckSubscriptionUseCase = CheckSubscriptionUseCase(scope.get<SubscriptionRepository>(qualifier = null, parameters = null))
}
