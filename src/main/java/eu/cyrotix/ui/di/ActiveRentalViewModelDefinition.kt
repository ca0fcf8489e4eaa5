/*
 * Builds an ActiveRentalViewModel for Koin by resolving a rental repository, three use cases,
 * AmMonitor and the navigation dispatcher from the given scope, and passing them to the view model
 * in constructor order.
 */
package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActiveRentalViewModelDefinition : Function2<Scope, ParametersHolder, ActiveRentalViewModel> {
    /**
     * Every lookup uses a null qualifier and null parameters, so each type needs one unqualified
     * definition visible from this scope, or Koin throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ActiveRentalViewModel =
        ActiveRentalViewModel(
            scope.get(RentalRepository::class, null, null),
            scope.get(GetVehicleUseCase::class, null, null),
            scope.get(CheckActiveRentalUseCase::class, null, null),
            scope.get(EndRentalUseCase::class, null, null),
            scope.get(AmMonitor::class, null, null),
            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = ActiveRentalViewModelDefinition()
    }
}
