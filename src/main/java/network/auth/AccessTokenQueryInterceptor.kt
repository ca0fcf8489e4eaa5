/*
 * An OkHttp interceptor that adds the token from AuthenticationUseCase to each request URL as the
 * accessToken query parameter. When there is no token, it sends a copy of the request with nothing
 * changed.
 */
package network.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.wiring.AuthenticationUseCase

internal class AccessTokenQueryInterceptor(
    private val getAuthorizationTokenUseCase: AuthenticationUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // getToken is called once per request. addQueryParameter percent-encodes the token and
        // appends it, so /chat?x=1 becomes /chat?x=1&accessToken=<token>.
        val request: Request =
            getAuthorizationTokenUseCase.getToken()?.let { authToken ->
                val newUrl: String = chain.request().url.newBuilder()
                    .addQueryParameter(ACCESS_TOKEN_QUERY_PARAM, authToken)
                    .build()
                    .toString()
                chain
                    .request()
                    .newBuilder()
                    .url(newUrl)
                    .build()
            } ?: chain.request().newBuilder().build()
        return chain.proceed(request)
    }

    private companion object {

        const val ACCESS_TOKEN_QUERY_PARAM: String = "accessToken"
    }
}
