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

/**
 * Typed as Function1<Module, Unit>, which is the same type as Module.() -> Unit, so it can be
 * passed wherever a Koin module declaration lambda is expected.
 */
object UseCaseModuleInit : Function1<Module, Unit> {
    // Each use case is registered as a singleton in the root scope, without qualifier or secondary types.
    override fun invoke(module: Module) {
        // Definitions are resolved only when an instance is first requested, so the order of these
        // lines does not affect dependency lookup.
        module.single<RentWithTypeIdUseCase>(definition = RentWithTypeIdUseCaseDefinition)
        module.single<ReserveVehicleUseCase>(definition = ReserveVehicleUseCaseDefinition)
        module.single<GetVehiclesUseCase>(definition = GetVehiclesUseCaseDefinition)
        module.single<CheckActiveReservationUseCase>(definition = CheckActiveReservationUseCaseDefinition)
        module.single<CheckActiveRentalUseCase>(definition = CheckActiveRentalUseCaseDefinition)
        module.single<GetOffersUseCase>(definition = GetOffersUseCaseDefinition)
        // Because this is a singleton, LogoutUseCase receives this same shared instance.
        module.single<CheckSubscriptionUseCase>(definition = CheckSubscriptionUseCaseDefinition)
        module.single<LogoutUseCase>(definition = LogoutUseCaseDefinition)
        module.single<CheckUserStatusUseCase>(definition = CheckUserStatusUseCaseDefinition)
        module.single<CheckIfUserStatusAvailableUseCase>(definition = CheckIfUserStatusAvailableUseCaseDefinition)
        module.single<CheckActiveBundlesUseCase>(definition = CheckActiveBundlesUseCaseDefinition)
        module.single<LoginUseCase>(definition = LoginUseCaseDefinition)
    }
}
