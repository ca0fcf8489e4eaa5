/*
 * Koin definition that builds CheckActiveRentalUseCaseImpl from RentalRepository and
 * GetVehicleUseCase. It returns the concrete Impl class, and the type consumers ask for is set
 * where this definition is registered.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.CheckActiveRentalUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition5 : (Scope, ParametersHolder) -> CheckActiveRentalUseCaseImpl {

  override fun invoke(scope: Scope, holder: ParametersHolder): CheckActiveRentalUseCaseImpl {
    return CheckActiveRentalUseCaseImpl(
      scope.get<RentalRepository>(RentalRepository::class, null, null),
      scope.get<GetVehicleUseCase>(GetVehicleUseCase::class, null, null)
    )
  }
}
