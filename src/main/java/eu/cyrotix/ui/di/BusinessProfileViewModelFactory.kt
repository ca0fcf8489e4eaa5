/*
 * Koin lambda that builds a BusinessProfileViewModel. Each get() resolves the inferred type of its
 * constructor parameter from the scope.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BusinessProfileViewModelFactory: Scope.(ParametersHolder) -> BusinessProfileViewModel =
    {
        BusinessProfileViewModel(
            get(),
            get(),
            get()
        )
    }
