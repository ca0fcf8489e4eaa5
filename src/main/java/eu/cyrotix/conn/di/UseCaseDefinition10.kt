/*
 * Koin definition that builds CheckIfUserStatusAvailableUseCase around the unqualified
 * ProfilesRepository from the calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckIfUserStatusAvailableUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition10 : (Scope, ParametersHolder) -> CheckIfUserStatusAvailableUseCase {

  /**
   * If no ProfilesRepository definition is reachable from this scope, Koin throws and no use case
   * is returned.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): CheckIfUserStatusAvailableUseCase {
    return CheckIfUserStatusAvailableUseCase(
      scope.get<ProfilesRepository>(ProfilesRepository::class, null, null)
    )
  }
}
