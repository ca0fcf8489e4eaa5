/*
 * Keeps a PUSH_SENT flag in the default shared preferences to decide whether updatePushToken has
 * anything to send. A non-null token resets the flag, refreshes the login token through
 * LoginRepository and then posts the token through TokenService. A null token instead hands this
 * repository and 0 to FirebaseTokenFetcher, and deleteToken passes 1 to the same fetcher. Both
 * send paths end with PushSentMarker.
 */
package eu.cyrotix.base.conn.repository

import android.content.Context

import androidx.preference.PreferenceManager

import app.rx.FirebaseTokenFetcher
import app.rx.PushSentMarker

import eu.cyrotix.base.conn.data.requests.PushToken
import eu.cyrotix.base.conn.service.TokenService
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.PushRepository

import io.reactivex.Completable

class PushRepositoryImpl(val tokenService: TokenService, val context: Context, private val loginRepository: LoginRepository) : PushRepository {
    override fun deleteToken(): Completable {
        return Completable.create(FirebaseTokenFetcher(this, 1))
    }

    override fun updatePushToken(token: String?): Completable {
        // A new token has to be sent again, so the sent flag is reset
        if (token != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PUSH_SENT", false).apply()
        }
        // With a null token and the flag already true, nothing is sent and the Completable
        // completes at once. Because andThen runs in sequence, pushFirebaseToken is only
        // subscribed after refreshToken completes, and PushSentMarker only runs after the send
        // completes.
        return if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PUSH_SENT", false)) {
            Completable.complete()
        } else {
            (token
                    ?.let { loginRepository.refreshToken().andThen(tokenService.pushFirebaseToken(PushToken(it))) }
                    ?: Completable.create(FirebaseTokenFetcher(this, 0)))
                    .andThen(PushSentMarker(this))
        }
    }
}
