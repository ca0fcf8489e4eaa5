/*
 * Fetches the Firebase messaging token and passes it to a PushTokenCallback, whose mode picks the
 * request. Mode 0 here uses callback mode 2, which pushes the token, and a fetch failure errors
 * the emitter. Other modes use callback mode 0, which deletes the token, and a fetch failure
 * clears PUSH_SENT and completes normally.
 */
package app.rx

import com.google.firebase.messaging.FirebaseMessaging
import eu.cyrotix.base.conn.repository.PushRepositoryImpl
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Mode 0 fetches the Firebase token and pushes it; any other mode fetches it and deletes it.
 */
class FirebaseTokenFetcher(
    private val repository: PushRepositoryImpl,
    private val mode: Int
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (mode) {
            0 -> FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(PushTokenCallback(repository, emitter, 2))
                    .addOnFailureListener(EmitterFailureAction(emitter))
            else -> FirebaseMessaging.getInstance().token
                    .addOnSuccessListener(PushTokenCallback(repository, emitter, 0))
                    .addOnFailureListener(PushTokenCallback(repository, emitter, 1))
        }
    }
}
