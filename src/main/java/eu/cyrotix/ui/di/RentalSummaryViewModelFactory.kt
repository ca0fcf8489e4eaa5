/*
 * Gives a RentalSummaryViewModel the RentalRepository and the NavigationDispatcher found in the
 * given Koin scope. The parameters holder is discarded, so no rental-specific input can arrive
 * this way.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RentalSummaryViewModelFactory: (Scope, ParametersHolder) -> RentalSummaryViewModel = { scope, _ ->
    RentalSummaryViewModel(
        rentalRepository = scope.get(RentalRepository::class),
        navigationDispatcher = scope.get(NavigationDispatcher::class)
    )
}
