/*
 * Builds an AuthenticationUseCase for Koin from three dependencies. Each is resolved from the
 * scope by the type of its constructor position, and the parameters are ignored.
 */
package app.di

import app.wiring.AuthenticationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkClientProvider : Function2<Scope, ParametersHolder, AuthenticationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthenticationUseCase {
        return AuthenticationUseCase(scope.get(), scope.get(), scope.get())
    }
}
