package eu.cyrotix.base.conn.repository

import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

/**
 * Check Session error callback returns an error, return proper exceptionBase for Refresh Token Expired
 *
 * @param emitter an RX emitter to throw error
 */
fun checkSessionErrorCallback(emitter: CompletableEmitter): (exception: Exception) -> Unit {
    return { exception ->
        if (exception is NotAuthorizedException && exception.message?.contains("Refresh Token has expired") == true)
            emitter.onError(ExceptionBase.RefreshTokenExpiredException)
        else
            emitter.onError(exception)
    }
}
