/*
 * Bridges a CompletableEmitter to callbacks. A Task failure errors the emitter, and running it as
 * an Action completes it.
 */
package app.rx

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

class EmitterFailureAction(private val emitter: CompletableEmitter) : OnFailureListener, Action {
    override fun onFailure(e: Exception) {
        emitter.onError(e)
    }

    override fun run() {
        emitter.onComplete()
    }
}
