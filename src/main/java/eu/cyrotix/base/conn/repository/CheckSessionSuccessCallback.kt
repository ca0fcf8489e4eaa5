/*
 * Builds the success callback for refreshToken's session check: a non-null session completes the
 * emitter, while a null one fails it with LoginException; the device argument is ignored.
 */
package eu.cyrotix.base.conn.repository

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

fun checkSessionSuccessCallback(emitter: CompletableEmitter): (session: CognitoUserSession?, device: CognitoDevice?) -> Unit {
    return { session, _ ->
        if (session != null)
            emitter.onComplete()
        else
            emitter.onError(ExceptionBase.LoginException)
    }
}
