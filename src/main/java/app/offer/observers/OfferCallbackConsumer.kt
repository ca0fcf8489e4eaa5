/*
 * Handles the results of the offer screen's Rx calls with one Consumer type, where the integer
 * mode picks the branch and each branch casts the emitted value to the type it expects. Each
 * branch writes its result into the view model's observable fields. Mode 1 loads the vehicle
 * details and may start a hasSubscription call, whose success and error go to new consumers in
 * modes 5 and 6. Both of those paths end in loadPaymentDetails. Modes 1, 3 and 4 compare bundles
 * and subscriptions against pricingNote, which mode 1 sets from the vehicle's metamodelId.
 */
package app.offer.observers

import com.norrovio.lib.AmProperties

import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarEquipment
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.domain.models.Bundle
import eu.cyrotix.domain.models.Rental
import eu.cyrotix.domain.models.Subscription
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.offer.OfferViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.math.roundToInt

/** Callbacks of the offer screen's Rx calls; [mode] selects which one handles the value. */
class OfferCallbackConsumer(
    val viewModel: OfferViewModel,
    val mode: Int,
) : Consumer<Any> {

    /**
     * Each cast is unchecked against the mode, so a value of the wrong type for a mode throws
     * ClassCastException here.
     */
    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val m = viewModel
                val rental = t as Rental
                m.analytics.logEvent("begin_checkout", null)
                m.amMonitor.eventCustom("u_carsharing_rental", AmProperties())
                // Mode 0 handles a created rental: it publishes the rental id and clears the
                // refreshing flag.
                m.mutableStatusMessage.value = rental.id
                m.refreshing.value = false
            }
            1 -> {
                val m = viewModel
                val vehicle: Vehicle<*> = t as Vehicle<*>
                // For vehicles that are not CarDetails this is null, so the aureola URL, bonus and
                // fuel-card fields get null rather than false.
                val carDetail = vehicle as? CarDetails
                m.mutableErrorMessage.value =
                    carDetail?.let { AureolaResolver.buildAureolaUrl(it) }
                m.mutableIsRefreshing.value = carDetail?.washingBonus
                m.mutableIsDialogVisible.value = carDetail?.refuelingBonus
                m.mutableIsProcessing.value =
                    carDetail?.refuelingBonus == true || carDetail?.washingBonus == true
                m.mutableIsSubscribed.value =
                    carDetail?.additionalEquipment?.contains(CarEquipment.FUEL_CARD)
                m.mutableText.value = vehicle.fullName()
                m.mutableVehicleType.value = vehicle.vehicleType()
                m.mutableRentalDays.value = vehicle.remainingRange().roundToInt()
                m.mutableInfoMessage.value = vehicle.let {
                    (it as? CarDetails)?.metaModel?.carIcon
                        ?: it.image()
                }
                m.mutableCarName.value = vehicle.metaModel.group.name.uppercase(Locale.getDefault())
                m.mutableCarModel.value = vehicle.metaModel.group.groupColour
                m.mutableVisibleIdentity.value = vehicle.visibleIdentity
                m.mutableUserLocation.value = vehicle.lastPosition()
                m.mutableTariffIndex.value = when (vehicle) {
                    is BikeDetails -> vehicle.remainingRange
                    else -> vehicle.fuelLevel()
                }
                // Keeps only the tariffs whose metamodelIds include this vehicle's; the result is
                // null if the offers subject holds no successful value.
                m.mutableTariffs.value = m.getOffersUseCase.offersSubject.value
                    ?.getOrNull()
                    ?.tariffs
                    ?.filterTo(ArrayList()) { it.metamodelIds.contains(vehicle.metamodelId) }
                m.pricingNote = vehicle.metamodelId
                m.vehicleMetamodel = vehicle.metaModel
                m.updateDistance()
                m.mutableIsInsured.value =
                    if (m.profilesRepository.getProfileType() != ProfileType.CORPORATION) {
                        m.checkActiveBundlesUseCase.observeBundles(true).value
                            ?.getOrNull()?.takeIf { it.isNotEmpty() }
                            ?.any { bundle -> bundle.carMetaModelBundle.contains(m.pricingNote) }
                            ?: false
                    } else {
                        false
                    }
                // The subscription check runs only once the bundle-active field already holds a
                // value; otherwise the branch just stops loading.
                if (m.mutableIsBundleActive.value != null) {
                    m.mutableIsBundleActive.value = m.checkSubscriptionUseCase.getCurrentSubscription() != null
                    val subscription = m.checkSubscriptionUseCase.getCurrentSubscription()
                    m.mutableIsDetailsVisible.value =
                        subscription?.insuranceCarMetamodels?.contains(m.pricingNote) ?: false
                    m.loading.value = false
                    // A successful hasSubscription result goes to mode 5 and an error goes to mode
                    // 6.
                    m.addDisposable(
                        m.disposables,
                        m.subscriptionRepository.hasSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                OfferCallbackConsumer(m, 5),
                                OfferCallbackConsumer(m, 6)
                            )
                    )
                } else {
                    m.loading.value = false
                }
            }
            2 -> {
                val m = viewModel
                // Mode 2 handles a failed vehicle fetch and passes fetchCarDetails and
                // navigateBack to showError as its two actions.
                m.showError(
                    t as Throwable,
                    m::fetchCarDetails,
                    m.dispatcher::navigateBack
                )
            }
            3 -> {
                val m = viewModel
                val result = t as Result<Subscription>
                // A success holding null changes nothing, a 404 failure marks the bundle inactive,
                // and any other failure leaves the fields untouched.
                when {
                    result.isSuccess -> {
                        result.getOrNull()?.let {
                            m.mutableIsBundleActive.value = true
                            m.mutableIsDetailsVisible.value = it.insuranceCarMetamodels
                                .contains(m.pricingNote)
                        }
                    }
                    result.exceptionOrNull().let { it != null && it.is404() } -> {
                        m.mutableIsBundleActive.value = false
                    }
                }
            }
            4 -> {
                val m = viewModel
                val result = t as Result<List<Bundle>>
                when {
                    result.isSuccess -> {
                        result.getOrNull()?.let {
                            // An empty pricingNote always yields false. For example, with
                            // pricingNote "" and any bundles, insured is false.
                            m.mutableIsInsured.value = (
                                    m.pricingNote.isNotEmpty() &&
                                            it.any { item -> item.carMetaModelBundle.contains(m.pricingNote) }
                                    )
                        }
                    }
                    result.exceptionOrNull().let { it != null && it.is404() } -> {
                        m.mutableIsInsured.value = false
                    }
                }
            }
            5 -> {
                val m = viewModel
                // A false result skips both checks and goes straight to loadPaymentDetails.
                if (t as Boolean) {
                    // A known subscription that is not yet expired skips the subscription prompt.
                    if (m.checkSubscriptionUseCase.getCurrentSubscription() != null &&
                        m.checkSubscriptionUseCase.getCurrentSubscription()?.validTo?.isAfterNow != false
                    ) {
                        m.loadPaymentDetails()
                        // The early return keeps loadPaymentDetails from running a second time at
                        // the end of the branch.
                        return
                    }
                    if (!m.subscriptionRepository.isSubscriptionPending() &&
                        m.mutableIsStatusAvailable.value == true &&
                        m.profilesRepository.getProfileType() != ProfileType.CORPORATION
                    ) {
                        m.dispatcher.showSubscriptionDialog()
                    }
                }
                m.loadPaymentDetails()
            }
            6 -> {
                // The error itself is ignored, and payment details load as in the false case of
                // mode 5.
                viewModel.loadPaymentDetails()
            }
            else -> {
                val m = viewModel
                // Every mode other than 0 through 6 falls into this branch and treats the value as
                // a UserStatus.
                m.mutableIsStatusAvailable.value =
                    m.checkIfUserStatusAvailableUseCase.isStatusAvailable((t as UserStatus).status)
            }
        }
    }
}
