/*
 * Koin definition for ReserveVehicleUseCase that wires the reservation, rental, profile and
 * registration-step repositories from the resolving scope, in constructor order.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.usecases.ReserveVehicleUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition2 : (Scope, ParametersHolder) -> ReserveVehicleUseCase {

  /**
   * Each get resolves by class with no qualifier. If any of the four types is missing, Koin throws
   * and no use case is created. The parameters holder is never consulted.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): ReserveVehicleUseCase {
    return ReserveVehicleUseCase(
      scope.get<ReservationRepository>(ReservationRepository::class, null, null),
      scope.get<RentalRepository>(RentalRepository::class, null, null),
      scope.get<ProfilesRepository>(ProfilesRepository::class, null, null),
      scope.get<CustomerRegistrationStepRepository>(CustomerRegistrationStepRepository::class, null, null)
    )
  }
}
