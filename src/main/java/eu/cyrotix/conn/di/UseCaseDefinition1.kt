/*
 * Koin definition that builds RentWithTypeIdUseCase from three repositories taken from the
 * resolving scope, passed in constructor order. The parameters holder is ignored, so values
 * supplied at injection time have no effect on the result.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.domain.repos.CustomerRegistrationStepRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.usecases.RentWithTypeIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition1 : (Scope, ParametersHolder) -> RentWithTypeIdUseCase {

  override fun invoke(scope: Scope, holder: ParametersHolder): RentWithTypeIdUseCase {
    return RentWithTypeIdUseCase(
      scope.get<RentalRepository>(RentalRepository::class, null, null),
      scope.get<ProfilesRepository>(ProfilesRepository::class, null, null),
      scope.get<CustomerRegistrationStepRepository>(CustomerRegistrationStepRepository::class, null, null)
    )
  }
}
