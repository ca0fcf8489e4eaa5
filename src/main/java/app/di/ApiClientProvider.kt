/*
 * Builds an AccessTokenQueryInterceptor for Koin. Its one constructor argument is resolved from
 * the scope by type, and the ParametersHolder is ignored.
 */
package app.di

import network.auth.AccessTokenQueryInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiClientProvider : Function2<Scope, ParametersHolder, AccessTokenQueryInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessTokenQueryInterceptor {
        return AccessTokenQueryInterceptor(scope.get())
    }
}
