/*
 * Koin definition that builds a new OkHttpClient on each call, pulling both interceptors from the
 * resolving scope.
 */
package app.di

import java.util.concurrent.TimeUnit

import network.auth.AccessTokenQueryInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds the HTTP client with 60 second timeouts, the logging interceptor and the access token interceptor.
object OkHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): okhttp3.OkHttpClient = OkHttpClient.Builder().apply {
        this.connectTimeout(60, TimeUnit.SECONDS);
        this.readTimeout(60, TimeUnit.SECONDS);
        this.writeTimeout(60, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before the access token interceptor acts on it.
        this.addInterceptor(p1.get<HttpLoggingInterceptor>(HttpLoggingInterceptor::class, null, null));
        this.addInterceptor(p1.get<AccessTokenQueryInterceptor>(AccessTokenQueryInterceptor::class, null, null))
    }.build()
}
