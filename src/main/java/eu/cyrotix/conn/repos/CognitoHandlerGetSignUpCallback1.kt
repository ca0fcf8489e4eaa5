/*
 * Builds a SignUpHandler that ends a Completable: success completes it, an unconfirmed user
 * becomes the domain error UserNotConfirmed, SDK and internal errors go through
 * unwrapNoInternetCause, and any other exception is passed on unchanged.
 */
package eu.cyrotix.conn.repos

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import eu.cyrotix.base.conn.utils.unwrapNoInternetCause
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter

fun getSignUpCallback(emitter: CompletableEmitter): SignUpHandler =
    object : SignUpHandler {
        override fun onSuccess(cognitoUser: CognitoUser?, signUpResult: SignUpResult?) {
            emitter.onComplete()
        }

        // UserNotConfirmedException is checked first, since as a service exception it would
        // otherwise match the AmazonClientException branch.
        override fun onFailure(exception: Exception) {
            when (exception) {
                is UserNotConfirmedException -> {
                    emitter.onError(ExceptionBase.UserNotConfirmed)
                }
                is CognitoInternalErrorException, is AmazonClientException -> {
                    emitter.onError(exception.unwrapNoInternetCause())
                }
                else -> {
                    emitter.onError(exception)
                }
            }
        }
    }
