/*
 * Resends the verification email or changes the email; both report only completion.
 */
package eu.cyrotix.domain.repos

import io.reactivex.Completable

interface EmailRepository {
    fun resendVerificationEmail(): Completable
    fun changeEmail(email: String): Completable
}
