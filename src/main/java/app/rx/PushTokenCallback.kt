package app.rx

import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.callbacks2.SwitchConsumer
import eu.cyrotix.base.conn.data.requests.PushToken
import eu.cyrotix.base.conn.repository.PushRepositoryImpl
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * On success, mode 0 deletes the received token and any other mode pushes it.
 * A failure or completion marks the token as not sent and completes the emitter.
 */
class PushTokenCallback(
    private val repository: PushRepositoryImpl,
    private val emitter: CompletableEmitter,
    private val mode: Int
) : OnSuccessListener<Any?>, OnFailureListener, Action {
    override fun onSuccess(result: Any?) {
        // Throws on a null or non-String result.
        val token = result as String
        when (mode) {
            // Both the delete's completion (mode 3 callback as the Action) and its error
            // (ResultHandler kind 0) clear PUSH_SENT and complete, so a failed delete never errors
            // the emitter.
            0 -> repository.tokenService.deleteFirebaseToken(PushToken(token))
                    .i(Schedulers.b)
                    .subscribe(PushTokenCallback(repository, emitter, 3), ResultHandler(repository, emitter))
            else -> repository.tokenService.pushFirebaseToken(PushToken(token))
                    .i(Schedulers.b)
                    .subscribe(EmitterFailureAction(emitter), SwitchConsumer(emitter))
        }
    }

    /**
     * Failures are treated like completion rather than passed to the emitter.
     */
    override fun onFailure(e: Exception) = run()

    /**
     * Mode does not matter here; every instance clears the flag the same way.
     */
    override fun run() {
        PreferenceManager.getDefaultSharedPreferences(repository.context).edit()
                .putBoolean("PUSH_SENT", false).apply()
        emitter.onComplete()
    }
}
