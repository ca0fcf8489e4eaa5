package eu.cyrotix.ui.di

import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.rental.active.dradafen.DradaFenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for DradaFenViewModel. Door checking and navigation are resolved by type,
 * without a qualifier, from the calling scope.
 */
class DradaFenViewModelDefinition : Function2<Scope, ParametersHolder, DradaFenViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DradaFenViewModel =
        DradaFenViewModel(
            scope.get(CheckCarDoorUseCase::class, null, null),

            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = DradaFenViewModelDefinition()
    }
}
