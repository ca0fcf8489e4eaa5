/*
 * Internal Koin definition that creates ColorsUseCase with its one dependency resolved from the
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.ColorsUseCase

internal val colorsUseCaseDefinition: Scope.(ParametersHolder) -> ColorsUseCase = {
    ColorsUseCase(get())
}
