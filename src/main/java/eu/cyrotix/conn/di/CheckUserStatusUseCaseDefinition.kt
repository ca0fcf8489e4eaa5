/*
 * Supplies Koin with a CheckUserStatusUseCase by pulling three repositories from the calling scope
 * and passing them to its constructor.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckUserStatusUseCaseDefinition : Function2<Scope, ParametersHolder, CheckUserStatusUseCase> {
    /**
     * Each dependency is looked up by type alone, with no qualifier, and the supplied parameters
     * are never read; any missing binding makes get throw when the use case is built.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CheckUserStatusUseCase = CheckUserStatusUseCase(
        scope.get<CustomerRegistrationStepRepository>(qualifier = null, parameters = null),
        scope.get<AppCheckRepository>(qualifier = null, parameters = null),
        scope.get<PushRepository>(qualifier = null, parameters = null)
    )
}
