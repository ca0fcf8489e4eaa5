/*
 * Creates a CredentialsRepositoryImpl for Koin. Its one constructor argument is resolved from the
 * scope by type, and the ParametersHolder is never read.
 */
package app.di

import app.data.repository.CredentialsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileServiceFactory2 : Function2<Scope, ParametersHolder, CredentialsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CredentialsRepositoryImpl {
        return CredentialsRepositoryImpl(scope.get())
    }
}
