package app.push

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

/**
 * Hands the FCM registration token, once the token task succeeds, to the waiting Single.
 */
class RefreshTrigger(private val emitter: SingleEmitter<Any?>) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        emitter.onSuccess(token)
    }
}
