/*
 * Koin definition lambda building a SaveFileUseCase, its one argument resolved by parameter type.
 */
package app.di

import app.wiring.SaveFileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryDefinitionOne {
    val instance: Scope.(ParametersHolder) -> SaveFileUseCase = {
        SaveFileUseCase(
            get()
        )
    }
}
