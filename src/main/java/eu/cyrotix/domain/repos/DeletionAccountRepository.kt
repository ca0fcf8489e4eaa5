/*
 * Covers account deletion in three calls that report only completion: requesting a code, verifying
 * a code, and deleting with a password, a reason and an optional comment.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.domain.models.DeleteAccountReason

import io.reactivex.Completable

interface DeletionAccountRepository {
    fun requestDeleteAccountCode(): Completable
    fun verifyDeleteCode(code: String): Completable
    fun deleteAccount(password: String, reason: DeleteAccountReason, comment: String?): Completable
}
