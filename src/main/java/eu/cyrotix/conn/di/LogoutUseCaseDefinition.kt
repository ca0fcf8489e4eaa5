/*
 * Tells Koin how to build a LogoutUseCase from five repositories and the CheckSubscriptionUseCase,
 * all resolved by type from the calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PushRepository
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogoutUseCaseDefinition : Function2<Scope, ParametersHolder, LogoutUseCase> {
    /**
     * CheckSubscriptionUseCase is itself a Koin singleton, so this lookup runs
     * CheckSubscriptionUseCaseDefinition only when no instance exists yet and otherwise reuses the
     * shared one; the parameters passed in are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutUseCase = LogoutUseCase(
        scope.get<LoginRepository>(qualifier = null, parameters = null),
        scope.get<PushRepository>(qualifier = null, parameters = null),
        scope.get<ProfilesRepository>(qualifier = null, parameters = null),
        scope.get<CheckSubscriptionUseCase>(qualifier = null, parameters = null),
        scope.get<AgreementsRepository>(qualifier = null, parameters = null),
        scope.get<AppCheckRepository>(qualifier = null, parameters = null)
    )
}
