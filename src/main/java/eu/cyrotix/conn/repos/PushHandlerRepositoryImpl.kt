/*
 * Turns push actions into repository work. Only CARD_CHARGE_SUCCESS has an effect: it refetches
 * profiles into the shared profiles stream so observers see the new state. Every other action is
 * ignored.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.repository.PushHandlerRepository
import eu.cyrotix.domain.repos.ProfilesRepository

class PushHandlerRepositoryImpl(
    private val profilesRepository: ProfilesRepository
) : PushHandlerRepository {
    override fun handlePushAction(pushAction: PushAction) {
        when (pushAction) {
            PushAction.CARD_CHARGE_SUCCESS -> profilesRepository.releaseProfiles()
            else -> Unit
        }
    }
}
