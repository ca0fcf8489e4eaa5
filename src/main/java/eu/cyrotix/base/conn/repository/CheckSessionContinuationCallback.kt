package eu.cyrotix.base.conn.repository

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

/**
 * Check session continuation callback is triggered when Cognito requests additional authentication step
 *
 * @param emitter an RX emitter to throw error
 */
fun checkSessionContinuationCallback(emitter: CompletableEmitter): (continuation: AuthenticationContinuation, username: String?) -> Unit {
    // During a session check, a request for credentials means there is no usable session, so this
    // fails with LoginException instead of continuing.
    return { _, _ -> emitter.onError(ExceptionBase.LoginException) }
}
