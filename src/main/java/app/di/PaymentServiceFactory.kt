/*
 * Koin definition that constructs a ColorsConfigurationUseCase, taking its colors configuration
 * repository from the scope by type each time it runs.
 */
package app.di

import app.wiring.ColorsConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentServiceFactory : (Scope, ParametersHolder)-> ColorsConfigurationUseCase {

    override fun invoke(p1: Scope, p2: ParametersHolder): ColorsConfigurationUseCase {
        return ColorsConfigurationUseCase(colorsConfigurationRepository = p1.get())
    }
}
