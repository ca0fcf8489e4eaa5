/*
 * Builds a SignUpConfirmViewModel from seven Koin-resolved dependencies. The ParametersHolder is
 * unused, so callers cannot pass runtime arguments through it.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.confirmation.SignUpConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SignUpConfirmViewModelFactory: Scope.(ParametersHolder) -> SignUpConfirmViewModel =
    {
        SignUpConfirmViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
