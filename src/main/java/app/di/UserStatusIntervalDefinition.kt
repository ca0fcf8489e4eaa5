/*
 * Internal Koin definition that creates UserStatusIntervalUseCase, with its lone dependency looked
 * up by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.UserStatusIntervalUseCase

internal val userStatusIntervalUseCaseDefinition: Scope.(ParametersHolder) -> UserStatusIntervalUseCase = {
    UserStatusIntervalUseCase(get())
}
