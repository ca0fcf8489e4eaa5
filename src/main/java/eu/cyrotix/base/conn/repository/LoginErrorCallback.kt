package eu.cyrotix.base.conn.repository

import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

/**
 * Callback which represents a failed Login request
 *
 * @param emitter an RX emitter to throw error
 */
fun loginErrorCallback(emitter: CompletableEmitter): (exception: Exception) -> Unit {
    // Unlike the session check, every NotAuthorizedException maps to LoginException here, whatever
    // its message; other errors pass through unchanged.
    return { exception ->
        val ex = when (exception) {
            is UserNotConfirmedException -> ExceptionBase.UserNotConfirmed
            is NotAuthorizedException -> ExceptionBase.LoginException
            else -> exception
        }

        emitter.onError(ex)
    }
}
