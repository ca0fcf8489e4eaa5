/*
 * Builds a RentalsReservationsListViewModel and resolves both constructor arguments from the
 * invoking Koin scope. Caller parameters are ignored.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RentalsReservationsListViewModelFactory: Scope.(ParametersHolder) -> RentalsReservationsListViewModel =
    {
        RentalsReservationsListViewModel(
            get(),
            get()
        )
    }
