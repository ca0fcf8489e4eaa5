package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.data.ServerConfig
import eu.cyrotix.base.conn.utils.ErrorInterceptor
import eu.cyrotix.conn.service.OpenService
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class OpenServiceFactory : Function2<Scope, ParametersHolder, OpenService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OpenService {
        // Uses its own Retrofit on ServerConfig.serverUrl rather than the shared Retrofit from the
        // scope. Each call builds a new client, read from the config at that moment.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(p1.get<ServerConfig>().serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.c
                )
            )
            .apply {
                val builder = OkHttpClient.Builder()
                builder.e(30L, TimeUnit.SECONDS)
                builder.d(30L, TimeUnit.SECONDS)
                // Adds the device language and JSON content type to every request
                builder.a(Interceptor { chain ->
                    val request = chain.request()
                    // OkHttp requests are immutable, so headers are added to a copy built from the
                    // incoming request.
                    val builder = Request.Builder(request)
                    // Read inside the interceptor, so each request carries the locale current at
                    // send time, not the one at build time.
                    val language = Locale.getDefault().language
                    builder.a("Accept-Language", language)
                    builder.a("content-type", "application/json")
                    chain.a(builder.b())
                })

                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.d(HttpLoggingInterceptor.Level.NONE)
                builder.b(httpLoggingInterceptor)
                builder.a(ErrorInterceptor.instance)
                this.client(OkHttpClient(builder))
            }.build()
        return retrofit.create(OpenService::class.java)
    }

    companion object {
        val instance = OpenServiceFactory()
    }
}
