package eu.cyrotix.base.conn.repository

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails

/**
 * Callback which passes login details to next step Continuation
 *
 * @param password user passed password for authentication
 */
fun loginContinuationCallback(password: String): (continuation: AuthenticationContinuation, username: String?) -> Unit {
    // The username comes from Cognito's callback, not the caller; the null third argument sends no
    // validation data.
    return { handler, username ->
        handler.setAuthenticationDetails(AuthenticationDetails(username, password, null))
        // Must come after the details are set, or Cognito resumes without credentials.
        handler.continueTask()
    }
}
