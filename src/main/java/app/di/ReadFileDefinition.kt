/*
 * Internal Koin definition that builds ReadFileUseCase from one dependency resolved by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.ReadFileUseCase

internal val readFileUseCaseDefinition: Scope.(ParametersHolder) -> ReadFileUseCase = {
    ReadFileUseCase(get())
}
