/*
 * Releases the profiles held by the repository's profilesRepository when run as an RxJava Action.
 * Every type value leads to that same call.
 */
package app.mapping

import eu.cyrotix.conn.repos.PaymentCardRepositoryImpl
import io.reactivex.functions.Action

internal class PaymentCardRefreshAction(
        private val repository: PaymentCardRepositoryImpl,
        private val type: Int
) : Action {
    override fun run() {
        when (type) {
            0 -> repository.profilesRepository.releaseProfiles()
            1 -> repository.profilesRepository.releaseProfiles()
            else -> repository.profilesRepository.releaseProfiles()
        }
    }
}
