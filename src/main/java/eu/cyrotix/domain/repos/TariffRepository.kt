/*
 * Fetches tariffs for one profile type; GetOffersUseCase passes in the current type.
 */
package eu.cyrotix.domain.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.Tariffs

import io.reactivex.Single

interface TariffRepository {
   fun getTariffs(profileType: ProfileType): Single<Tariffs>
}
