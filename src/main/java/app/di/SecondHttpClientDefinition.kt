/*
 * Koin definition that builds an OkHttpClient set up the same way as HttpClientDefinition:
 * 60-second timeouts with logging and authorization interceptors.
 */
package app.di

import java.util.concurrent.TimeUnit
import network.auth.AuthorizationHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // A connect, or any single read or write wait, that exceeds 60 seconds fails the call
            // with a timeout.
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            addInterceptor(scope.get<HttpLoggingInterceptor>())
            addInterceptor(scope.get<AuthorizationHeaderInterceptor>())
        }.build()
    }

    companion object {
        val instance: SecondHttpClientDefinition = SecondHttpClientDefinition()
    }
}
