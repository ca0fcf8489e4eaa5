/*
 * Adds a valuation-based cost to the shared offer view model. Every dependency is passed on to
 * OfferViewModel, whose parameter order differs from this constructor's, so any reordering must
 * keep each argument matched. setVehicle runs the parent logic first. When a Valuation is given,
 * it then copies the target location into the parent's plate-number LiveData and the cost into
 * cost, which the fragment shows with a currency sign.
 */
package eu.cyrotix.ui.valuationOffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import eu.cyrotix.base.domain.model.VehicleType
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
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.offer.OfferViewModel

class ValuationOfferViewModel(
    getVehicleUseCase: GetVehicleUseCase,
    getOffersUseCase: GetOffersUseCase,
    rentWithTypeIdUseCase: RentWithTypeIdUseCase,
    subscriptionRepository: SubscriptionRepository,
    checkSubscriptionUseCase: CheckSubscriptionUseCase,
    checkActiveBundlesUseCase: CheckActiveBundlesUseCase,
    isPaymentVerificationExpEnabled: Boolean,
    checkUserStatusUseCase: CheckUserStatusUseCase,
    checkIfUserStatusAvailableUseCase: CheckIfUserStatusAvailableUseCase,
    salesManago: AmMonitor,
    reservationRepository: ReservationRepository,
    profilesRepository: ProfilesRepository,
    navigationDispatcher: NavigationDispatcher
) : OfferViewModel(
    getVehicleUseCase,
    getOffersUseCase,
    rentWithTypeIdUseCase,
    isPaymentVerificationExpEnabled,
    checkUserStatusUseCase,
    checkIfUserStatusAvailableUseCase,
    reservationRepository,
    profilesRepository,
    checkActiveBundlesUseCase,
    checkSubscriptionUseCase,
    subscriptionRepository,
    salesManago,
    navigationDispatcher
) {

    /**
     * Starts as an empty string, so observers see "" until a valuation with a cost arrives.
     */
    private val _cost = MutableLiveData("")
    val cost: LiveData<String> = _cost

    override fun setVehicle(
        vehicleId: String,
        vehicleType: VehicleType?,
        valuation: Valuation?,
        reservationId: String?,
        isRented: Boolean?,
        isReserved: Boolean?
    ) {
        // The parent call runs first, so the two assignments below are the last writes this method
        // makes to those values.
        super.setVehicle(vehicleId, vehicleType, valuation, reservationId, isRented, isReserved)
        // A null valuation leaves cost and the plate number unchanged. For example, a later call
        // with null keeps the earlier price.
        valuation?.let {
            mutablePlateNumber.value = it.targetLocation
            _cost.value = it.cost
        }
    }
}
