package app.rx

import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import eu.cyrotix.base.domain.model.error.ExceptionBase
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Mode 0 confirms a forgotten password with [password] as the new password and [confirmation]
 * as the verification code; any other mode changes the current user's password from [password]
 * to [confirmation].
 */
class PasswordChangeOnSubscribe(
    private val handler: BaseCognitoHandler,
    private val password: String,
    private val confirmation: String,
    private val mode: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        when (mode) {
            0 -> {
                // The emitter is set on the handler before continueTask() runs, so the handler
                // already holds this subscriber's emitter when the task continues.
                handler.forgotPasswordHandler?.emitter = emitter
                // With no pending continuation there is no code to confirm, so the subscriber
                // fails with CodeExpired instead of never terminating.
                handler.forgotPasswordHandler?.continuation?.let {
                    it.setPassword(password)
                    it.setVerificationCode(confirmation)
                    it.continueTask()
                } ?: emitter.onError(ExceptionBase.CodeExpired)
            }
            else -> handler.userPool.currentUser
                    .changePasswordInBackground(password, confirmation, BaseCognitoHandler.GenericCallback(emitter))
        }
    }
}
