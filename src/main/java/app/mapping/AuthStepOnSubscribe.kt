/*
 * Wraps one step of a user pool sign-up flow as an RxJava Completable source. Each subscription
 * starts the step chosen by signUpStep for userId and hands the emitter to the callback given to
 * that step. That callback then completes or fails the emitter. The step runs in the background,
 * so the Completable ends only when the callback fires and not when subscribe returns.
 */
package app.mapping

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes
import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.conn.repos.CognitoHandler
import eu.cyrotix.conn.repos.getSignUpCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class AuthStepOnSubscribe(
        private val handler: CognitoHandler,
        private val userId: String,
        // the password for sign up, the verification code for the other steps
        private val password: String,
        private val signUpStep: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // 0: sign up, 1: verify the phone number, otherwise: confirm the sign up
        when (signUpStep) {
            // Sends an empty CognitoUserAttributes and a null fourth argument, so nothing besides
            // userId and password goes with the sign up.
            0 -> handler.userPool.signUpInBackground(
                    userId, password, CognitoUserAttributes(), null, getSignUpCallback(emitter)
            )
            // The password field carries the code checked against the phone_number attribute.
            1 -> handler.userPool.getUser(userId)
                    .verifyAttributeInBackground(
                            "phone_number",
                            password,
                            BaseCognitoHandler.GenericCallback(emitter)
                    )

            else -> handler.userPool.getUser(userId)
                    .confirmSignUpInBackground(
                            password,
                            false,
                            BaseCognitoHandler.GenericCallback(emitter)
                    )
        }
    }
}
