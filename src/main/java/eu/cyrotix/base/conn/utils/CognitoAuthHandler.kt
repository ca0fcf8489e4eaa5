/*
 * Adapts Cognito's AuthenticationHandler interface to optional lambdas, so a caller passes only
 * the callbacks it needs; AwsApiGatewayInterceptor, for example, passes only successCallback. Each
 * interface method forwards its arguments to the matching lambda and does nothing when that lambda
 * is null. Failures of two Cognito/AWS client types go through unwrapNoInternetCause before
 * reaching failureCallback.
 */
package eu.cyrotix.base.conn.utils

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler

/**
 * Every callback defaults to null. An unhandled step, such as an MFA prompt, is then dropped, and
 * the continuation it carries is never resumed here.
 */
class CognitoAuthHandler(
    private val successCallback: ((CognitoUserSession?, CognitoDevice?) -> Unit)? = null,
    private val authDetailsCallback: ((AuthenticationContinuation, String?) -> Unit)? = null,
    private val mfaCodeCallback: ((MultiFactorAuthenticationContinuation?) -> Unit)? = null,
    private val challengeCallback: ((ChallengeContinuation?) -> Unit)? = null,
    private val failureCallback: ((Exception) -> Unit)? = null
) : AuthenticationHandler {

    override fun authenticationChallenge(continuation: ChallengeContinuation?) {
        challengeCallback?.invoke(continuation)
    }

    override fun getAuthenticationDetails(
        authenticationContinuation: AuthenticationContinuation,
        s: String?
    ) {
        authDetailsCallback?.invoke(authenticationContinuation, s)
    }

    override fun getMFACode(continuation: MultiFactorAuthenticationContinuation?) {
        mfaCodeCallback?.invoke(continuation)
    }

    override fun onSuccess(session: CognitoUserSession?, device: CognitoDevice?) {
        successCallback?.invoke(session, device)
    }

    override fun onFailure(exception: Exception) {
        // Only these two exception types are unwrapped, and the result is cast back to Exception
        // before being passed on. Any other exception is forwarded as is.
        if ((exception is CognitoInternalErrorException) || (exception is AmazonClientException)) {
            val unwrapped = exception.unwrapNoInternetCause() as Exception
            failureCallback?.invoke(unwrapped)
        } else {
            failureCallback?.invoke(exception)
        }
    }
}
