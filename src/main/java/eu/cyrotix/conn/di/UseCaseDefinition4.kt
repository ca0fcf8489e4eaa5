/*
 * Koin definition that builds CheckActiveReservationUseCase from the base reservation repository
 * and GetVehicleUseCase, both resolved unqualified from the calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition4 : (Scope, ParametersHolder) -> CheckActiveReservationUseCase {

  /**
   * GetVehicleUseCase is itself resolved through Koin, so its definition must exist in a scope
   * visible from here.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): CheckActiveReservationUseCase {
    return CheckActiveReservationUseCase(
      scope.get<BaseReservationRepository>(BaseReservationRepository::class, null, null),
      scope.get<GetVehicleUseCase>(GetVehicleUseCase::class, null, null)
    )
  }
}
