/*
 * Koin definition that creates an AuthSessionImpl with no dependencies; ModuleHolder registers it
 * as the single SessionHolder.
 */
package app.di

import app.auth.AuthSessionImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoreServiceDefinition : Function2<Scope, ParametersHolder, AuthSessionImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthSessionImpl {
        // Neither the scope nor the parameters are used.
        return AuthSessionImpl()
    }

    companion object {
        val instance: CoreServiceDefinition = CoreServiceDefinition()
    }
}
