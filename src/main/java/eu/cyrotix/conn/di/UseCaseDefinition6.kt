/*
 * Koin definition for GetOffersUseCase, built from the tariff, login and profile repositories,
 * each resolved without a qualifier from the calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.TariffRepository
import eu.cyrotix.domain.usecases.GetOffersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition6 : (Scope, ParametersHolder) -> GetOffersUseCase {

  /**
   * UseCaseDefinition3 asks for GetOffersUseCase. When this definition backs it, a failure to
   * resolve any of these three repositories also stops GetVehiclesUseCaseImpl from being built.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): GetOffersUseCase {
    return GetOffersUseCase(
      scope.get<TariffRepository>(TariffRepository::class, null, null),
      scope.get<LoginRepository>(LoginRepository::class, null, null),
      scope.get<ProfilesRepository>(ProfilesRepository::class, null, null)
    )
  }
}
