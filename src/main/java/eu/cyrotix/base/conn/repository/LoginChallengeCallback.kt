/*
 * Gives login a challenge callback that ignores its emitter, password and continuation, so a
 * challenge neither completes nor fails the login Completable here.
 */
package eu.cyrotix.base.conn.repository

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import io.reactivex.CompletableEmitter

fun loginChallengeCallback(
    emitter: CompletableEmitter,
    password: String
): (challengeContinuation: ChallengeContinuation?) -> Unit {
    // Challenge continuations are left unhandled
    return { _ -> }

}
