/*
 * Declares login, logout, a registration check and token refresh, with the access token read
 * synchronously and possibly null.
 */
package eu.cyrotix.base.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface LoginRepository {
    fun login(username: String, password: String): Completable
    fun logout()
    fun isUserRegistered(id: String): Single<Boolean>
    fun getAccessToken(): String?

    fun refreshToken(): Completable
}
