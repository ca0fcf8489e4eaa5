/*
 * Builds a PrineLixViewModel from the bike repository, the active reservation check use case, the
 * offers use case and the navigation dispatcher, all resolved from the Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.bike.qr.PrineLixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PrineLixViewModelDefinition : (Scope, ParametersHolder) -> PrineLixViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = PrineLixViewModel(
        bikeRepository = scope.get(),
        checkActiveReservationUseCase = scope.get(),
        getOffersUseCase = scope.get(),
        navigationDispatcher = scope.get(),
    )
}
