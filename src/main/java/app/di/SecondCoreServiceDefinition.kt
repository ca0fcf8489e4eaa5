/*
 * Koin definition that creates a dependency-free UserProviderImpl; ModuleHolder binds it as the
 * single UserProvider.
 */
package app.di

import app.auth.UserProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondCoreServiceDefinition : Function2<Scope, ParametersHolder, UserProviderImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProviderImpl {
        // Scope and parameters go unused.
        return UserProviderImpl()
    }

    companion object {
        val instance: SecondCoreServiceDefinition = SecondCoreServiceDefinition()
    }
}
