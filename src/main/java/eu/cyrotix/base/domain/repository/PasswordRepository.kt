/*
 * Declares three password operations: changing it, resetting it with a code, and requesting a
 * reset, each completing without a value.
 */
package eu.cyrotix.base.domain.repository

import io.reactivex.Completable

interface PasswordRepository {
    fun changePassword(oldPassword: String, newPassword: String): Completable
    fun resetPassword(code: String, newPassword: String): Completable
    fun sendPasswordReset(username: String): Completable
}
