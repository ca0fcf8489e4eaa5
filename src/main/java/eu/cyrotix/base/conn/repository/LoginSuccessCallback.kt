package eu.cyrotix.base.conn.repository

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.reactivex.CompletableEmitter

/**
 * Callback which represents a successfully made Login request
 *
 * @param emitter an RX emitter to emit onComplete events
 */
fun loginSuccessCallback(emitter: CompletableEmitter): (session: CognitoUserSession?, newDevice: CognitoDevice?) -> Unit {
    // Completes whatever session or device is passed, including a null session.
    return { _, _ -> emitter.onComplete() }
}
