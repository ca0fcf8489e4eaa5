/*
 * Builds an AuthorizationHeaderInterceptor for Koin. Its single constructor argument comes from
 * the scope by type, and the parameters are ignored.
 */
package app.di

import network.auth.AuthorizationHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthClientProvider : Function2<Scope, ParametersHolder, AuthorizationHeaderInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthorizationHeaderInterceptor {
        return AuthorizationHeaderInterceptor(scope.get())
    }
}
