/*
 * Bridges Cognito's forgot-password flow to an RxJava CompletableEmitter. Receiving a reset code
 * stores the continuation and completes the emitter, and final success completes it as well, so
 * both steps signal through completion. Known Cognito errors become ExceptionBase cases, and
 * client or internal errors go through unwrapNoInternetCause.
 */
package eu.cyrotix.base.conn.utils

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.services.cognitoidentity.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

/**
 * emitter is mutable, so whichever emitter is set when a callback fires receives the signal.
 */
class CognitoForgotPasswordHandler(
    var emitter: CompletableEmitter
) : ForgotPasswordHandler {

    /**
     * Holds the continuation from getResetCode. It stays null until a reset code has been
     * delivered.
     */
    var continuation: ForgotPasswordContinuation? = null

    override fun onSuccess() {
        emitter.onComplete()
    }

    override fun onFailure(e: Exception?) {
        // A null exception emits nothing, leaving the emitter neither completed nor failed.
        e?.let {
            when (it) {
                is ExpiredCodeException -> {
                    emitter.onError(ExceptionBase.CodeExpired)
                }
                is LimitExceededException -> {
                    // Both LimitExceededException classes, from the identity package and the
                    // identity-provider package, map to TooManyCodesRequested.
                    emitter.onError(ExceptionBase.TooManyCodesRequested)
                }
                is com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException -> {
                    emitter.onError(ExceptionBase.TooManyCodesRequested)
                }
                is CodeMismatchException -> {
                    emitter.onError(ExceptionBase.InvalidCode)
                }
                is CognitoInternalErrorException,
                is AmazonClientException -> {
                    val unwrapped = it.unwrapNoInternetCause()
                    emitter.onError(unwrapped)
                }
                else -> {
                    emitter.onError(it)
                }
            }
        }

    }

    override fun getResetCode(continuation: ForgotPasswordContinuation?) {
        continuation?.let {
            this.continuation = it
        }
        emitter.onComplete()
    }
}
