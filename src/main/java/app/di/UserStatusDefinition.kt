/*
 * Internal Koin definition that constructs UserStatusUseCase with one dependency resolved from the
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.UserStatusUseCase

internal val userStatusUseCaseDefinition: Scope.(ParametersHolder) -> UserStatusUseCase = {
    UserStatusUseCase(get())
}
