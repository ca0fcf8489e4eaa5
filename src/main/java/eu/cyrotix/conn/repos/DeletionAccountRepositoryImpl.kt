/*
 * Passes the account-deletion calls straight to the client service: requesting a code, verifying a
 * code, and deleting with a code, a reason and optional extra text.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.domain.repos.DeletionAccountRepository
import io.reactivex.Completable

class DeletionAccountRepositoryImpl constructor(
        private val clientService: ClientService
) : DeletionAccountRepository {

    override  fun requestDeleteAccountCode(): Completable = clientService.requestDeleteAccountCode()

    override fun verifyDeleteCode( code : String): Completable = clientService.verifyDeleteCode(code)

    /**
     * additionalText may be null and is forwarded unchanged.
     */
    override fun deleteAccount( code: String, reason: DeleteAccountReason, additionalText : String? ): Completable {
        return clientService.deleteAccount( code, reason, additionalText)
    }
}
