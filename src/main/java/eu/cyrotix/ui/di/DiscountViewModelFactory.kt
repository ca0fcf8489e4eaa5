/*
 * Builds a DiscountViewModel. If either parameter type has no Koin definition, resolution fails
 * when this lambda runs.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.promotion.discount.DiscountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DiscountViewModelFactory: Scope.(ParametersHolder) -> DiscountViewModel =
    {
        DiscountViewModel(
            get(),
            get(),
        )
    }
