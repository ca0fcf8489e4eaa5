package app.rx

import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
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
            // (this callback's run) clear PUSH_SENT and complete, so a failed delete never errors
            // the emitter.
            0 -> repository.tokenService.deleteFirebaseToken(PushToken(token))
                    .subscribeOn(Schedulers.io())
                    .subscribe(PushTokenCallback(repository, emitter, 3)) { run() }
            else -> repository.tokenService.pushFirebaseToken(PushToken(token))
                    .subscribeOn(Schedulers.io())
                    .subscribe(EmitterFailureAction(emitter)) { emitter.onError(it) }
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
