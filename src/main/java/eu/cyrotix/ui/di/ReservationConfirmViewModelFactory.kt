/*
 * Builds a ReservationConfirmViewModel from eight scope-resolved dependencies. Each get() takes
 * its type from its constructor parameter, so all eight need Koin definitions.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.reservation.ReservationConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReservationConfirmViewModelFactory: Scope.(ParametersHolder) -> ReservationConfirmViewModel =
    {
        ReservationConfirmViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
