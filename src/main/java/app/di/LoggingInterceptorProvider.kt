/*
 * Supplies an OkHttp HttpLoggingInterceptor set to Level.NONE, so it logs no requests or
 * responses. It takes nothing from the scope or the parameters.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorProvider : Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.NONE }
    }
}
