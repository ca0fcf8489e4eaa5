/*
 * Koin definition lambda that builds an InternetStatusCheckUseCase from one dependency the scope
 * resolves by type, and ignores the parameters.
 */
package app.di

import app.wiring.InternetStatusCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ServiceFactoryDefinition =
    { scope: Scope, parameters: ParametersHolder ->
        InternetStatusCheckUseCase(scope.get())
    }
