/*
 * Builds an OfferViewModel for Koin from thirteen dependencies resolved in the given scope: seven
 * use cases covering vehicle, offers, renting, user status, bundles and subscription, three
 * repositories, AmMonitor, the navigation dispatcher and a named Boolean flag. Arguments are
 * passed positionally in constructor order.
 */
package eu.cyrotix.ui.di

import com.norrovio.lib.AmMonitor
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.ReservationRepository
import eu.cyrotix.domain.repos.SubscriptionRepository
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase
import eu.cyrotix.domain.usecases.CheckIfUserStatusAvailableUseCase
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.domain.usecases.RentWithTypeIdUseCase
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.offer.OfferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class OfferViewModelDefinition : Function2<Scope, ParametersHolder, OfferViewModel> {
    /**
     * The Boolean is the only qualified lookup. It needs a Boolean definition registered under the
     * exact name checkDistanceToCar, and renaming either side breaks resolution at runtime rather
     * than at compile time. All other lookups are unqualified and match by type alone.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): OfferViewModel =
        OfferViewModel(
            scope.get(GetVehicleUseCase::class, null, null),
            scope.get(GetOffersUseCase::class, null, null),
            scope.get(RentWithTypeIdUseCase::class, null, null),
            scope.get(Boolean::class, named("checkDistanceToCar"), null),
            scope.get(CheckUserStatusUseCase::class, null, null),
            scope.get(CheckIfUserStatusAvailableUseCase::class, null, null),
            scope.get(ReservationRepository::class, null, null),
            scope.get(ProfilesRepository::class, null, null),
            scope.get(CheckActiveBundlesUseCase::class, null, null),
            scope.get(CheckSubscriptionUseCase::class, null, null),
            scope.get(SubscriptionRepository::class, null, null),
            scope.get(AmMonitor::class, null, null),
            scope.get(NavigationDispatcher::class, null, null)
        )

    companion object {
        val instance = OfferViewModelDefinition()
    }
}
