/*
 * An OkHttp interceptor that adds an Authorization Bearer header when AuthenticationUseCase
 * returns a token. Otherwise it passes on an unchanged copy of the request.
 */
package network.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.wiring.AuthenticationUseCase

internal class AuthorizationHeaderInterceptor(
    private val getAuthorizationTokenUseCase: AuthenticationUseCase,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request =
            getAuthorizationTokenUseCase.getToken()?.let { authToken ->
                chain.request().newBuilder().header(AUTHORIZATION, "Bearer $authToken").build()
            } ?: chain.request().newBuilder().build()
        return chain.proceed(request)
    }

    private companion object {

        const val AUTHORIZATION: String = "Authorization"
    }
}
