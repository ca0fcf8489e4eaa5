/*
 * Internal Koin definition that produces SystemPermissionsUseCase, whose one constructor argument
 * Koin resolves by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.SystemPermissionsUseCase

internal val systemPermissionsUseCaseDefinition: Scope.(ParametersHolder) -> SystemPermissionsUseCase = {
    SystemPermissionsUseCase(get())
}
