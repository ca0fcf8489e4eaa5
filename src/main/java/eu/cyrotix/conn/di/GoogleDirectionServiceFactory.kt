/*
 * Builds the GoogleDirectionService on a dedicated Retrofit whose base URL is read from a string
 * resource through the Android context. This means androidContext must be registered with Koin
 * before this factory runs. Responses are parsed with Gson, and calls are wrapped as RxJava 2
 * types subscribed on the io scheduler.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.GoogleDirectionService
import eu.cyrotix.ui.R
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GoogleDirectionServiceFactory :
    Function2<Scope, ParametersHolder, GoogleDirectionService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GoogleDirectionService {
        // Uses its own Retrofit instead of the shared one, so the Maps base URL and this client
        // apply only here. The base URL (a setting) ends with a slash, as Retrofit requires.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(p1.androidContext().getString(R.string.directions_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .apply {
                val builder = OkHttpClient.Builder()
                // Connecting and reading each give up after 30 seconds, so a slow route lookup
                // fails with a timeout instead of waiting on.
                builder.connectTimeout(30L, TimeUnit.SECONDS)
                builder.readTimeout(30L, TimeUnit.SECONDS)
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // Level NONE logs nothing; raising it would log every directions request,
                // including its full URL.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                builder.addNetworkInterceptor(httpLoggingInterceptor)
                // The client is attached before build(); without this step Retrofit would fall
                // back to a default OkHttpClient, without the timeouts set above.
                this.client(builder.build())
            }.build()
        return retrofit.create(GoogleDirectionService::class.java)
    }

    companion object {
        val instance = GoogleDirectionServiceFactory()
    }
}
