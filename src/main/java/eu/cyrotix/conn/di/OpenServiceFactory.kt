/*
 * Creates the OpenService on its own Retrofit aimed at the ServerConfig server URL, with a
 * separate OkHttp client instead of the shared one. Application interceptors run in the order they
 * are added: the header interceptor first, then ErrorInterceptor. The logging interceptor sits at
 * network level, after both. Calls come back as RxJava 2 types subscribed on the io scheduler,
 * with bodies parsed by Gson.
 */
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
        // serverUrl is read once, when this factory runs; if it has a path, that path must end
        // with a slash or baseUrl throws.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(p1.get<ServerConfig>().serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .apply {
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(30L, TimeUnit.SECONDS)
                builder.readTimeout(30L, TimeUnit.SECONDS)
                // Adds the device language and JSON content type to every request
                builder.addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val builder = request.newBuilder()
                    // Only the language code is sent, so a German-Germany locale yields de with no
                    // region. It is read on every request, so a locale change applies to the next
                    // call.
                    val language = Locale.getDefault().language
                    builder.header("Accept-Language", language)
                    // header() replaces any existing header of the same name, compared
                    // case-insensitively, so these values override ones set by the service
                    // interface.
                    builder.header("content-type", "application/json")
                    chain.proceed(builder.build())
                })

                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // NONE disables output; otherwise, at network level, it would show requests as
                // sent, with the headers added above.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                builder.addNetworkInterceptor(httpLoggingInterceptor)
                // Registered after the header interceptor, so ErrorInterceptor sees requests that
                // already carry the added headers.
                builder.addInterceptor(ErrorInterceptor)
                this.client(builder.build())
            }.build()
        return retrofit.create(OpenService::class.java)
    }

    companion object {
        val instance = OpenServiceFactory()
    }
}
