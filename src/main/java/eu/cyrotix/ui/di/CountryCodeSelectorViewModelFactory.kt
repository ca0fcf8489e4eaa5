/*
 * Builds a CountryCodeSelectorViewModel. Each get() resolves, from the Koin scope, whichever type
 * its constructor position expects.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.country.CountryCodeSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CountryCodeSelectorViewModelFactory: Scope.(ParametersHolder) -> CountryCodeSelectorViewModel =
    {
        CountryCodeSelectorViewModel(
            get(),
            get()
        )
    }
