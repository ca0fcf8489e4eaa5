/*
 * Wraps a background request to resend a code for userId as an RxJava Completable source. The
 * request starts on each subscription, and the emitter is handed to CognitoHandler.ResendCallback,
 * which receives the outcome.
 */
package app.mapping

import eu.cyrotix.conn.repos.CognitoHandler
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class ResendCodeOnSubscribe(
        private val handler: CognitoHandler,
        private val userId: String,
        private val type: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // 0: resend the phone verification code, otherwise resend the sign-up confirmation code
        when (type) {
            0 -> {
                handler.userPool.getUser(userId).getAttributeVerificationCodeInBackground("phone_number", CognitoHandler.ResendCallback(emitter))
            }

            else -> {
                handler.userPool.getUser(userId).resendConfirmationCodeInBackground(CognitoHandler.ResendCallback(emitter))
            }
        }
    }
}
