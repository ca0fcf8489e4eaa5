/*
 * Creates SpecialParkingViewModel for Koin from two dependencies resolved by type in the given
 * scope, one per constructor parameter.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.parking.SpecialParkingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecialParkingFactory : (Scope, ParametersHolder) -> SpecialParkingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SpecialParkingViewModel(
            scope.get(), scope.get()
    )
}
