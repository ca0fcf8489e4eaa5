/*
 * OkHttp interceptor that signs each outgoing request with AWS Signature Version 4 for API
 * Gateway. It copies the method, URL, query and body into an AWS DefaultRequest. It then sets the
 * user pool id token as a login on the credentials provider and signs with that provider's
 * credentials. Finally it forwards the original request with the signer's headers added.
 * Exceptions from signing or from proceeding are remapped before they leave.
 */
package eu.cyrotix.base.conn.utils

import com.amazonaws.DefaultRequest
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.http.HttpMethodName
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import eu.cyrotix.base.domain.model.error.TransportError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class AwsApiGatewayInterceptor(
    private val userPool: CognitoUserPool,
    private val credentialsProvider: CognitoCachingCredentialsProvider
) : Interceptor {
    /**
     * Built on first use and reused for every later request.
     */
    private val signer: AWS4Signer by lazy {
        val signer = AWS4Signer()
        signer.setServiceName("execute-api")
        signer.setRegionName("eu-central-1")
        signer
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var url = chain.request().url
        val lastUrlSegment = url.pathSegments.last()

        // Ensure the signed path ends with a trailing slash
        if (lastUrlSegment.isNotEmpty()) {
            // Appending an empty segment adds the slash, so .../bikes/42 becomes .../bikes/42/.
            // This same URL is both signed and sent, which keeps the two matching.
            url = url.newBuilder().addPathSegment("").build()
        }

        var request = DefaultRequest<Any>("execute-api")
        request.endpoint = url.toUri()
        request.httpMethod = HttpMethodName.valueOf(chain.request().method)
        url.queryParameterNames
            .forEach { name: String ->
                request.addParameter(name, url.queryParameter(name))
            }
        chain.request().body?.let { body ->
            val buffer = Buffer()

            // The body is read fully into memory so the signer can hash it. The forwarded request
            // still carries the original body object.
            buffer.use {
                body.writeTo(it)
                request.content = it.readByteArray().inputStream()
                request.addHeader("Content-Length", body.contentLength().toString())
            }

        }

        var token: String? = null
        // token is read right after this call, so the success callback must run before getSession
        // returns. Without a session, token stays null.
        userPool.currentUser.getSession(CognitoAuthHandler(
            successCallback = { cognitoUserSession, _ ->
                token = cognitoUserSession?.idToken?.jwtToken ?: ""
            }
        ))

        credentialsProvider.logins["cognito-idp.eu-central-1.amazonaws.com/${userPool.userPoolId}"] =
            token

        try {
            signer.sign(request, credentialsProvider.credentials)

            val requestBuilder = chain.request().newBuilder().apply {
                url(url)
                request.headers.forEach {
                    header(it.key, it.value)
                }
            }
            return chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            // chain.proceed is inside the try, so its errors pass through this mapping too. A
            // Cognito unauthenticated-access refusal becomes a 401 TransportError.
            if (e is NotAuthorizedException && e.message?.contains("Unauthenticated access is not supported") == true) {
                throw TransportError(httpCode = 401)
            }
            // An unknown host or a socket timeout that arrives as the cause is rethrown on its
            // own.
            e.cause?.let {
                if (it is UnknownHostException ||
                    it is SocketTimeoutException
                ) {
                    throw it
                }
            }
            throw e
        }
    }
}
