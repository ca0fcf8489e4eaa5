/*
 * Registers twelve use cases in a Koin module, pairing each type with the definition object that
 * builds it. Invoking the object with a module only records the definitions. Instances are created
 * lazily when first requested, so a definition can depend on a use case registered later in the
 * list, or earlier, as LogoutUseCaseDefinition does with CheckSubscriptionUseCase.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase
import eu.cyrotix.domain.usecases.CheckIfUserStatusAvailableUseCase
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.domain.usecases.LoginUseCase
import eu.cyrotix.domain.usecases.LogoutUseCase
import eu.cyrotix.domain.usecases.RentWithTypeIdUseCase
import eu.cyrotix.domain.usecases.ReserveVehicleUseCase

import org.koin.core.module.Module

object UseCaseModuleInit : Function1<Module, Unit> {
    // Each use case is registered as a singleton in the root scope, without qualifier or secondary types.
    override fun invoke(module: Module) {
        module.single<RentWithTypeIdUseCase>(definition = UseCaseDefinition1)
        module.single<ReserveVehicleUseCase>(definition = UseCaseDefinition2)
        module.single<GetVehiclesUseCase>(definition = UseCaseDefinition3)
        module.single<CheckActiveReservationUseCase>(definition = UseCaseDefinition4)
        module.single<CheckActiveRentalUseCase>(definition = UseCaseDefinition5)
        module.single<GetOffersUseCase>(definition = UseCaseDefinition6)
        module.single<CheckSubscriptionUseCase>(definition = CheckSubscriptionUseCaseDefinition)
        // LogoutUseCase receives the CheckSubscriptionUseCase singleton registered on the line
        // above, not a fresh copy.
        module.single<LogoutUseCase>(definition = LogoutUseCaseDefinition)
        module.single<CheckUserStatusUseCase>(definition = CheckUserStatusUseCaseDefinition)
        module.single<CheckIfUserStatusAvailableUseCase>(definition = UseCaseDefinition10)
        module.single<CheckActiveBundlesUseCase>(definition = UseCaseDefinition11)
        module.single<LoginUseCase>(definition = UseCaseDefinition12)
    }
}
