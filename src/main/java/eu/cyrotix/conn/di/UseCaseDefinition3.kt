/*
 * Koin definition for GetVehiclesUseCaseImpl, which takes both repositories and two other use
 * cases. Resolving it therefore first runs the definitions for GetMetamodelsUseCase and
 * GetOffersUseCase.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.BaseCarsRepository
import eu.cyrotix.base.domain.repository.BikeRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.domain.usecases.GetVehiclesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition3 : (Scope, ParametersHolder) -> GetVehiclesUseCaseImpl {

  /**
   * GetOffersUseCase is the type that UseCaseDefinition6 constructs. When that definition is the
   * registered one, building this use case also resolves TariffRepository and ProfilesRepository.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): GetVehiclesUseCaseImpl {
    return GetVehiclesUseCaseImpl(
      scope.get<BaseCarsRepository>(BaseCarsRepository::class, null, null),
      scope.get<GetMetamodelsUseCase>(GetMetamodelsUseCase::class, null, null),
      scope.get<BikeRepository>(BikeRepository::class, null, null),
      scope.get<LoginRepository>(LoginRepository::class, null, null),
      scope.get<GetOffersUseCase>(GetOffersUseCase::class, null, null)
    )
  }
}
