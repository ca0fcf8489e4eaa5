/*
 * Handles sign-up on top of the shared Cognito handler. The registration check goes to the open
 * service, and each Cognito step is wrapped in Completable.create with a subscriber object that is
 * given this handler. Because the call is made only when the Completable is subscribed, each
 * subscription starts a new request. ResendCallback turns the results of a code delivery into
 * completion or a domain error on the emitter.
 */
package eu.cyrotix.conn.repos

import android.content.Context
import app.mapping.AuthStepOnSubscribe
import app.mapping.ResendCodeOnSubscribe
import com.amazonaws.AmazonClientException
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentity.model.LimitExceededException
import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.base.conn.utils.unwrapNoInternetCause
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.conn.service.OpenService
import eu.cyrotix.domain.repos.SignUpRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

class CognitoHandler(
    userPool: CognitoUserPool,
    credentialsProvider: CognitoCachingCredentialsProvider,
    context: Context,
    private val versionName: String,
    private val openService: OpenService
) :
    BaseCognitoHandler(userPool, credentialsProvider, context), SignUpRepository {

    /**
     * Passes the app version name and the fixed platform string "android" with the number.
     */
    override fun isUserRegistered(number: String): Single<Boolean> {
        return openService.isUserExist(number, versionName, "android")
    }

    // The last argument of the subscribers selects which Cognito call they make.
    override fun signUpWithEmail(userId: String, code: String): Completable {
        return Completable.create(AuthStepOnSubscribe(this, userId, code, 1))
    }

    override fun signUpWithPhone(userId: String, code: String): Completable {
        return Completable.create(AuthStepOnSubscribe(this, userId, code, 2))
    }

    override fun verifySignUpCode(userId: String): Completable {
        return Completable.create(ResendCodeOnSubscribe(this, userId, 0))
    }

    override fun confirmSignUp(userId: String, password: String): Completable {
        return Completable.create(AuthStepOnSubscribe(this, userId, password, 0))
    }

    override fun resendSignUpCode(userId: String): Completable {
        return Completable.create(ResendCodeOnSubscribe(this, userId, 1))
    }

    /**
     * Signals the emitter exactly once per callback, either complete on delivery or an error.
     */
    class ResendCallback(private val emitter: CompletableEmitter) : VerificationHandler {

        override fun onSuccess(cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails?) {
            emitter.onComplete()
        }

        override fun onFailure(exception: Exception) {
            // Both limit exceptions, one from the identity package and one from the identity
            // provider package, become TooManyCodesRequested. They are checked before
            // AmazonClientException because service exceptions in this SDK extend it, and a when
            // takes the first matching branch.
            when (exception) {
                is LimitExceededException -> {
                    emitter.onError(ExceptionBase.TooManyCodesRequested)
                }
                is com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException -> {
                    emitter.onError(ExceptionBase.TooManyCodesRequested)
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
}
