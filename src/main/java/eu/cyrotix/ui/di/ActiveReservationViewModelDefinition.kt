/*
 * Creates an ActiveReservationViewModel for Koin from two unqualified lookups in the given scope:
 * the active-reservation check and the navigation dispatcher.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActiveReservationViewModelDefinition : Function2<Scope, ParametersHolder, ActiveReservationViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ActiveReservationViewModel =
        ActiveReservationViewModel(
            scope.get(CheckActiveReservationUseCase::class, null, null),

            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        // One shared definition object that holds no state; each invoke still builds a new view
        // model.
        val instance = ActiveReservationViewModelDefinition()
    }
}
