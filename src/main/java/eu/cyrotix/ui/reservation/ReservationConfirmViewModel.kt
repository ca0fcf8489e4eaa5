/*
 * Drives the reservation-confirm screen: it loads the chosen vehicle, tracks whether the user's
 * account status allows reserving, and submits the reservation. The screen must set carId,
 * vehicleType and the optional codes before it calls resolveCar or reserveVehicle. If no payment
 * profile is set, reserveVehicle opens the profile chooser instead, and onPaymentDetailsSelected
 * stores the chosen profile and retries. Results from the Rx use cases are observed on the main
 * thread and written to LiveData, and their subscriptions are added to disposables.
 */
package eu.cyrotix.ui.reservation

import eu.cyrotix.ui.profile.chooser.PaymentDetails
import app.callbacks4.ReservationConfirmHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.TariffPosition
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.usecases.CheckIfUserStatusAvailableUseCase
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.domain.usecases.ReserveVehicleUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

class ReservationConfirmViewModel(
    private val reserveVehicleUseCase: ReserveVehicleUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val checkUserStatusUseCase: CheckUserStatusUseCase,
    val getOffersUseCase: GetOffersUseCase,
    val checkIfUserStatusAvailableUseCase: CheckIfUserStatusAvailableUseCase,
    val amMonitor: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    checkSubscriptionUseCase: CheckSubscriptionUseCase,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Must be set before resolveCar or reserveVehicle reads it, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var vehicleType: VehicleType
    var promoCode: String? = null
    var discountCode: String? = null
    var profileId: String? = null
    var profileType: ProfileType? = null
    var carId: String = ""

    private val _tariffPositions = MutableLiveData<List<TariffPosition>>()
    /**
     * The public property is the same MutableLiveData instance as the backing field, so callers
     * can write to it as well.
     */
    val tariffPositions: MutableLiveData<List<TariffPosition>> = _tariffPositions
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: MutableLiveData<String> = _errorMessage
    /** The id of the reservation just made; the screen then returns to the map. */
    val reservationId = MutableLiveData<String>()

    /**
     * Read once at construction, so later subscription changes do not update it.
     */
    val hasSubscription: LiveData<Boolean> =
        MutableLiveData(checkSubscriptionUseCase.getCurrentSubscription() != null)


    private val _statusAvailable = MutableLiveData<Boolean>()
    val statusAvailable: MutableLiveData<Boolean> = _statusAvailable

    /**
     * A cached status fills statusAvailable at once, and the call after the if starts polling in
     * every case, so later statuses keep updating the value.
     */
    init {
        val localStatus = checkUserStatusUseCase.currentStatus;
        if (localStatus == null) {
            checkUserStatus()
        } else {
            _statusAvailable.value =
                checkIfUserStatusAvailableUseCase.isStatusAvailable(localStatus)
        }
        checkUserStatus()
    }

    /**
     * Each call subscribes anew and adds one more disposable. The empty error handler drops
     * polling errors, so statusAvailable keeps its last value.
     */
    fun checkUserStatus() {
            disposables.addDisposable(checkUserStatusUseCase.startStatusPolling(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { _statusAvailable.value = checkIfUserStatusAvailableUseCase.isStatusAvailable(it.status) },
                        {}
                    )
            )
    }


    /**
     * With checkSpecialParking true, the parking check runs first and the reservation is made only
     * after it emits. Failures on that path get a retry dialog, while failures on the direct path
     * only set errorMessage.
     */
    fun reserveVehicle(checkSpecialParking: Boolean) {
        if (profileType == null || profileId == null) {
            // With no payment profile, the chooser opens instead, and onPaymentDetailsSelected
            // resumes the reservation once a profile is picked.
            dispatcher.showPaymentProfileChooser(ProductToBuy.Reservation, 0L)
        } else {

            refreshing.value = true
            // The fields are copied into locals so the request uses the values from this call,
            // even if the fields change before the chain runs.
            val id = carId
            val type = vehicleType
            val currentProfileId = profileId!!
            val currentProfileType = profileType!!
            val currentDiscountCode = discountCode
            val currentPromoCode = promoCode
            val singleObservable =
                if (checkSpecialParking) {
                    // The car's parking zone is checked before the reservation is made
                    reserveVehicleUseCase.rentalRepository.checkIfCarIsInSpecialParking(id)
                        .flatMap {
                            reserveVehicleUseCase.reserve(id, type, currentProfileId, currentProfileType, currentDiscountCode, currentPromoCode)
                        }
                } else {
                    reserveVehicleUseCase.reserve(id, type, currentProfileId, currentProfileType, currentDiscountCode, currentPromoCode)
                }

            disposables.addDisposable(singleObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            refreshing.value = false
                            // The success result goes to ReservationConfirmHandler with 0, while
                            // resolveCar passes 2.
                            ReservationConfirmHandler(this, 0).accept(it)
                        },
                        { t: Throwable ->
                            refreshing.value = false
                            if (checkSpecialParking) {
                                // The retry action repeats the whole call with the same flag and
                                // rereads the current fields. The second action is empty.
                                showError(t, { reserveVehicle(checkSpecialParking) }, {})
                            } else {
                                _errorMessage.value = t.message
                            }
                        }
                    )
            )

        }
    }


    /**
     * The fetched vehicle's reservation tariff positions and registration number are kept.
     */
    fun resolveCar() {
        // Both loading and refreshing are cleared in each outcome, so neither flag stays set after
        // the fetch ends.
        loading.value = true
        disposables.addDisposable(getVehicleUseCase.fetchVehicle(carId, vehicleType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loading.value = false
                        refreshing.value = false
                        ReservationConfirmHandler(this, 2).accept(it)
                    },
                    { throwable ->
                        loading.value = false
                        refreshing.value = false
                        // The user can retry the fetch, or the second action navigates back.
                        showError(throwable, { resolveCar() }, dispatcher::navigateBack)
                    }
                )
        )

    }

    /** A payment profile was chosen for the reservation: the reservation goes on with it. */
    fun onPaymentDetailsSelected(paymentDetails: PaymentDetails) {
        (paymentDetails as? PaymentDetails.Reservation)?.let {
            // The profile fields are set before reserveVehicle runs, so its null check passes and
            // the chooser does not reopen.
            profileId = it.profileId
            profileType = it.profileType
            // reserve() hands its fifth argument on as the reservation's paymentProfileId.
            discountCode = it.paymentProfileId
            // Passing true sends this path through the parking check, so its failures get the
            // retry dialog.
            reserveVehicle(true)
        }
    }
}
