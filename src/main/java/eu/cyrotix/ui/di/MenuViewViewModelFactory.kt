/*
 * Builds a MenuViewViewModel from seven dependencies. Each get() infers its type from its
 * position, so reordering the constructor parameters changes what is requested.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.menu.MenuViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MenuViewViewModelFactory: Scope.(ParametersHolder) -> MenuViewViewModel =
    {
        MenuViewViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
