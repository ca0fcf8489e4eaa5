/*
 * Koin definition that creates a LayoutConfigurationUseCase whose layout configuration repository
 * is resolved by type from the scope on each call.
 */
package app.di

import app.wiring.LayoutConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractFactory : (Scope, ParametersHolder)-> LayoutConfigurationUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): LayoutConfigurationUseCase {
       return LayoutConfigurationUseCase(layoutConfigurationRepository = p1.get())
    }

}
