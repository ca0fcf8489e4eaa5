/*
 * Builds a CouponViewModel from two scope-resolved dependencies. The ParametersHolder argument is
 * never read.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.promotion.coupon.CouponViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CouponViewModelFactory: Scope.(ParametersHolder) -> CouponViewModel =
    {
        CouponViewModel(
            get(),
            get()
        )
    }
