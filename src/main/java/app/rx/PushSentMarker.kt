/*
 * A Completable source that records a push by setting PUSH_SENT to true in the default shared
 * preferences of the repository's context. It then completes at once, without waiting for
 * apply()'s asynchronous write.
 */
package app.rx

import androidx.preference.PreferenceManager
import eu.cyrotix.base.conn.repository.PushRepositoryImpl
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class PushSentMarker(private val repository: PushRepositoryImpl) : CompletableSource {

    override fun subscribe(co: CompletableObserver) {
        PreferenceManager.getDefaultSharedPreferences(repository.context).edit()
                .putBoolean("PUSH_SENT", true).apply()
        co.onComplete()
    }
}
