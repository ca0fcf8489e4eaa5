/*
 * Runs login, session refresh, logout and password flows against a Cognito user pool, turning each
 * asynchronous Cognito callback into an RxJava Completable. Login and refreshToken build a
 * CognitoAuthHandler from the top-level callback functions, which complete the emitter or map the
 * exception to an ExceptionBase; GenericCallback does the same mapping for generic operations.
 * sendPasswordReset keeps its handler in a mutable field, and resetPassword and changePassword
 * hand this whole object to PasswordChangeOnSubscribe.
 */
package eu.cyrotix.base.conn.repository

import android.content.Context
import androidx.preference.PreferenceManager
import app.rx.PasswordChangeOnSubscribe
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.services.cognitoidentity.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import eu.cyrotix.base.conn.utils.CognitoAuthHandler
import eu.cyrotix.base.conn.utils.CognitoForgotPasswordHandler
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PasswordRepository
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableCreate

/**
 * A repository controller for user authentication
 *
 * @property userPool Cognito User Pool object
 * @property credentialsProvider Cognito credentials provider
 * @property context an application context
 */
abstract class BaseCognitoHandler(
    val userPool: CognitoUserPool,
    val credentialsProvider: CognitoCachingCredentialsProvider,
    val context: Context
) : LoginRepository, PasswordRepository {

    /**
     * Replaced on each sendPasswordReset subscription and null before the first, so only the
     * latest request's handler is kept.
     */
    var forgotPasswordHandler: CognitoForgotPasswordHandler? = null

    class GenericCallback(val emitter: CompletableEmitter) : GenericHandler {
        override fun onSuccess() {
            this.emitter.onComplete()
        }

        override fun onFailure(exception: Exception) {
            // Two LimitExceededException classes are matched, the imported identity one and the
            // identity-provider one spelled out in full, and both become TooManyCodesRequested. A
            // NotAuthorizedException becomes InvalidPassword only when its message contains that
            // exact text; any other message is passed on unchanged, as are all unlisted
            // exceptions.
            when (exception) {
                is ExpiredCodeException ->
                    this.emitter.onError(ExceptionBase.CodeExpired)
                is LimitExceededException ->
                    this.emitter.onError(ExceptionBase.TooManyCodesRequested)
                is com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException ->
                    this.emitter.onError(ExceptionBase.TooManyCodesRequested)
                is CodeMismatchException ->
                    this.emitter.onError(ExceptionBase.InvalidCode)
                is InvalidParameterException ->
                    this.emitter.onError(ExceptionBase.InvalidPassword)
                is NotAuthorizedException ->
                    this.emitter.onError(
                        if (exception.message?.contains("Incorrect username or password.") == true)
                            ExceptionBase.InvalidPassword
                        else
                            exception
                    )
                else ->
                    this.emitter.onError(exception)
            }
        }
    }

    override fun logout() {
        // Only these three tracking keys are removed from the default preferences; apply() queues
        // the write without waiting for it to finish.
        with(PreferenceManager.getDefaultSharedPreferences(context).edit()) {
            remove("mobile_tracking_last_date")
            remove("mobile_tracking_agreement")
            remove("mobile_tracking_count")
            apply()
        }
        // Clears the cached credentials and signs the current user out of the pool, then deletes
        // everything under the app cache directory.
        credentialsProvider.clear()
        userPool.currentUser.signOut()
        context.cacheDir.deleteRecursively()
    }

    /**
     * Returns the current user's id rather than a token; when the pool has no id the result is an
     * empty string.
     */
    override fun getAccessToken(): String {
        return userPool.currentUser.userId ?: ""
    }

    override fun refreshToken(): Completable {
        // Each subscription checks the current user's session again; Cognito renews expired tokens
        // with the refresh token, and asking for credentials means no usable session.
        return CompletableCreate { emitter ->
            userPool.currentUser.getSession(
                CognitoAuthHandler(
                    successCallback = checkSessionSuccessCallback(emitter),
                    authDetailsCallback = checkSessionContinuationCallback(emitter),
                    failureCallback = checkSessionErrorCallback(emitter)
                )
            )
        }
    }

    override fun login(userId: String, password: String): Completable {
        // If getUser returns null the result is an already failed Completable with LoginException;
        // otherwise a fresh getSession runs on each subscription, and Cognito asks for the
        // password through the continuation callback.
        return userPool.getUser(userId)?.run {
            CompletableCreate { emitter ->
                getSession(
                    CognitoAuthHandler(
                        successCallback = loginSuccessCallback(emitter),
                        authDetailsCallback = loginContinuationCallback(password),
                        challengeCallback = loginChallengeCallback(emitter, password),
                        failureCallback = loginErrorCallback(emitter)
                    )
                )
            }
        } ?: Completable.error(ExceptionBase.LoginException)
    }

    override fun isUserRegistered(number: String): Single<Boolean> {
        // Answers true for every number without asking any service.
        return Single.just(true)
    }

    /**
     * The last argument is 0 here (forgot-password confirmation) and 1 in changePassword (the
     * logged-in user's change from the old password).
     */
    override fun resetPassword(newPassword: String, confirmationCode: String): Completable {
        return CompletableCreate(
            PasswordChangeOnSubscribe(
                this,
                newPassword,
                confirmationCode,
                0
            )
        )
    }

    override fun changePassword(oldPassword: String, newPassword: String): Completable {
        return CompletableCreate(
            PasswordChangeOnSubscribe(
                this,
                oldPassword,
                newPassword,
                1
            )
        )
    }

    override fun sendPasswordReset(userId: String): Completable {
        return CompletableCreate { emitter ->
            // The handler is stored before the request starts, so the continuation it receives is
            // there for resetPassword.
            forgotPasswordHandler = CognitoForgotPasswordHandler(emitter)
            // The !! cannot fail because the field was assigned just above within the same emitter
            // block.
            userPool.getUser(userId).forgotPasswordInBackground(forgotPasswordHandler!!)
        }
    }
}
