/*
 * Declares updating the push token, which may be null, and deleting it, both as Completables.
 */
package eu.cyrotix.base.domain.repository

import io.reactivex.Completable

interface PushRepository {
    fun updatePushToken(token: String?): Completable
    fun deleteToken(): Completable
}
