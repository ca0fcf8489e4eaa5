/*
 * Internal Koin definition that creates SystemDownloadUseCase and pulls its single dependency from
 * the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wiring.SystemDownloadUseCase

internal val systemDownloadUseCaseDefinition: Scope.(ParametersHolder) -> SystemDownloadUseCase = {
    SystemDownloadUseCase(get())
}
