/*
 * Koin definition lambda that builds an OkHttpClient with the timeouts and interceptor set below.
 */
package app.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientDefinition {
    val instance: Scope.(ParametersHolder) -> OkHttpClient = {
        OkHttpClient.Builder().apply {
            // Three 60-second timeouts, then the logging interceptor
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            // HttpLoggingInterceptor comes from the container, so it needs a loaded definition or
            // building the client throws.
            addInterceptor(get<HttpLoggingInterceptor>())
        }.build()
    }
}
