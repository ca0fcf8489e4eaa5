/*
 * Builds a MainViewModel from two dependencies looked up in the Koin scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui2.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MainViewModelFactory: Scope.(ParametersHolder) -> MainViewModel =
    {
        MainViewModel(
            get(),
            get(),
        )
    }
