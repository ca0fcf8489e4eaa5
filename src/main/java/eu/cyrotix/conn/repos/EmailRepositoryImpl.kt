/*
 * Sends e-mail verification calls to the client service. It can resend the verification mail, or
 * confirm a change by wrapping the code in an EmailVerificationRequest.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.data.requests.EmailVerificationRequest
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.domain.repos.EmailRepository
import io.reactivex.Completable

internal class EmailRepositoryImpl constructor(
        private val clientService: ClientService
) : EmailRepository {


    override fun resendVerificationEmail(): Completable {
        return clientService.resendEmailVerification()
    }

    override fun changeEmail(code: String): Completable {
        return clientService.verifyEmail(EmailVerificationRequest(code))
    }
}
