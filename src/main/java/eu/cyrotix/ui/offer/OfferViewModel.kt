/*
 * Backs the vehicle offer screen. setVehicle records the vehicle id and type, loads the offers and
 * then the vehicle itself, and the results land in LiveData fields that the screen observes.
 * Subscription and bundle state are watched from construction, while user status and the distance
 * to the car are computed on request. Renting goes through the payment profile chooser unless a
 * reservation already holds the payment details. rentCar needs a vehicle type and a profile, and,
 * when distance checking is on, a measured distance of at most 50 meters. Every Rx subscription is
 * added to disposables and delivers on the main thread before it writes LiveData.
 */
package eu.cyrotix.ui.offer

import app.offer.observers.OfferCallbackConsumer
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ExceptionBase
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
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

open class OfferViewModel(
    val getVehicleUseCase: GetVehicleUseCase,
    val getOffersUseCase: GetOffersUseCase,
    private val rentWithTypeIdUseCase: RentWithTypeIdUseCase,
    private val checkDistance: Boolean,
    private val checkUserStatusUseCase: CheckUserStatusUseCase,
    val checkIfUserStatusAvailableUseCase: CheckIfUserStatusAvailableUseCase,
    private val reservationRepository: ReservationRepository,
    val profilesRepository: ProfilesRepository,
    val checkActiveBundlesUseCase: CheckActiveBundlesUseCase,
    val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * Each mutable field has a read-only LiveData twin that wraps the same object, so observers of
     * the twin see every write to the mutable one.
     */
    val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText
    val mutableVehicleType = MutableLiveData<VehicleType>()
    val vehicleType: LiveData<VehicleType> = mutableVehicleType

    var couponCode: String? = null
    var vehicleMetamodel: VehicleMetamodel? = null
    private val mutableSelectedCard = MutableLiveData<String>()
    val selectedCard: LiveData<String> = mutableSelectedCard
    var paymentProfileId: String? = null
    var profileId: String? = null
    var profileType: ProfileType? = null

    val mutableInfoMessage = MutableLiveData<String>()
    val infoMessage: LiveData<String> = mutableInfoMessage
    val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage
    val mutableIsRefreshing = MutableLiveData<Boolean>()
    val isRefreshing: LiveData<Boolean> = mutableIsRefreshing
    val mutableIsDialogVisible = MutableLiveData<Boolean>()
    val isDialogVisible: LiveData<Boolean> = mutableIsDialogVisible
    val mutableIsProcessing = MutableLiveData(false)
    val isProcessing: LiveData<Boolean> = mutableIsProcessing
    val mutableCarName = MutableLiveData("")
    val carName: LiveData<String> = mutableCarName
    val mutableCarModel = MutableLiveData("")
    val carModel: LiveData<String> = mutableCarModel
    /**
     * Starts at 0 and has no read-only twin; mutableTariffIndex below returns this same object.
     */
    val tariffIndex = MutableLiveData(0)
    val mutableUserLocation = MutableLiveData<Coordinates>()
    val userLocation: LiveData<Coordinates> = mutableUserLocation
    val mutablePlateNumber = MutableLiveData("")
    val plateNumber: LiveData<String> = mutablePlateNumber
    private val mutableValuation = MutableLiveData<Valuation?>(null)
    val valuation: LiveData<Valuation?> = mutableValuation
    val mutableTariffs = MutableLiveData<List<Tariff>>()
    val tariffs: LiveData<List<Tariff>> = mutableTariffs
    val mutableRentalDays = MutableLiveData<Int>()
    val rentalDays: LiveData<Int> = mutableRentalDays
    val mutableIsSubscribed = MutableLiveData(false)
    val isSubscribed: LiveData<Boolean> = mutableIsSubscribed
    val mutableIsDetailsVisible = MutableLiveData(true)
    val isDetailsVisible: LiveData<Boolean> = mutableIsDetailsVisible
    val mutableIsBundleActive = MutableLiveData(false)
    val isBundleActive: LiveData<Boolean> = mutableIsBundleActive
    val mutableIsInsured = MutableLiveData(false)
    val isInsured: LiveData<Boolean> = mutableIsInsured
    val mutableStatusMessage = MutableLiveData<String>()
    val statusMessage: LiveData<String> = mutableStatusMessage
    private val mutableIsInsuranceSelected = MutableLiveData<Boolean>()
    val isInsuranceSelected: LiveData<Boolean> = mutableIsInsuranceSelected
    private val mutableIsAdditionalOptionSelected = MutableLiveData<Boolean>()
    val isAdditionalOptionSelected: LiveData<Boolean> = mutableIsAdditionalOptionSelected
    val mutableCloseEvent = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit> = mutableCloseEvent
    /** The id of the rental started here: the offer sends RENTAL_DONE and goes back to the map. */
    val rentalStarted = MutableLiveData<String>()
    /**
     * Holds null until fetchUserStatus sets a result; a failed poll leaves it null.
     */
    val mutableIsStatusAvailable = MutableLiveData<Boolean?>()
    val isStatusAvailable: LiveData<Boolean?> = mutableIsStatusAvailable
    private val mutableDistanceMeters = MutableLiveData<Float>()
    val distanceMeters: LiveData<Float> = mutableDistanceMeters
    val mutableCarLocation = MutableLiveData<Coordinates?>()
    /**
     * Empty until setVehicle runs; loading, renting and navigation all pass it on, so they must
     * come after setVehicle.
     */
    var carId: String = ""
    var pricingNote = ""

    init {
        // isSubscribed becomes true only when getOrNull on the latest result yields a non-null
        // subscription.
        disposables.addDisposable(checkSubscriptionUseCase.observeSubscription(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { subscription ->
                mutableIsSubscribed.value = subscription.getOrNull() != null
            })

        // A null result is turned into an empty list, so it counts as no active bundle.
        disposables.addDisposable(checkActiveBundlesUseCase.observeBundles(true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mutableIsBundleActive.value = it.getOrNull().orEmpty().isNotEmpty() })
    }

    /**
     * Uses the cached status when there is one; otherwise it takes only the first poll result, and
     * the empty error handler leaves isStatusAvailable unchanged on failure.
     */
    fun fetchUserStatus() {
        val currentStatus = checkUserStatusUseCase.currentStatus
        if (currentStatus == null) {
            disposables.addDisposable(checkUserStatusUseCase.startStatusPolling(false).firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mutableIsStatusAvailable.value = checkIfUserStatusAvailableUseCase.isStatusAvailable(it.status) },
                    {}
                ))
        } else {
            mutableIsStatusAvailable.value =
                checkIfUserStatusAvailableUseCase.isStatusAvailable(currentStatus)
        }
    }

    fun updateDistance() {
        // Both ends must be known; if either location is missing, the previous distance stays as
        // it was.
        val currentLocation = mutableUserLocation.value ?: return
        val currentCarLocation = mutableCarLocation.value ?: return
        // Location.distanceBetween writes the distance in meters into element 0 of the given
        // array, and a one-element array receives only that, so [0] is the result; two points
        // about 45 meters apart give roughly 45.0, which passes the 50 meter limit in rentCar.
        mutableDistanceMeters.value = FloatArray(1).apply {
            Location.distanceBetween(
                currentLocation.latitude,
                currentLocation.longitude,
                currentCarLocation.latitude,
                currentCarLocation.longitude,
                this
            )
        }[0]
    }

    /**
     * Shows loading and waits for the offers; each emission triggers fetchCarDetails, and the
     * emitted value itself is not used.
     */
    fun getCar() {
        loading.value = true
        disposables.addDisposable(getOffersUseCase.loadOffers()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fetchCarDetails() })
    }

    fun onRentEstimationClicked() {
        analytics.logEvent("click_rent_estimation_1", null)
        // Passes the current valuation, which is null until setVehicle supplies one.
        dispatcher.toValuation(
            carId,
            valuation.value
        )
    }

    /**
     * Insurance and option flags that arrive as null keep the earlier choices.
     */
    open fun setVehicle(
        vehicleId: String,
        vehicleType: VehicleType?,
        valuation: Valuation?,
        couponCode: String?,
        isInsurancChecked: Boolean?,
        isAdditionalChecked: Boolean?
    ) {
        // Type and id are stored before getCar because fetchCarDetails, which runs once the offers
        // arrive, reads both and throws via !! on a null type.
        mutableVehicleType.value = vehicleType
        this.carId = vehicleId
        getCar()
        this.couponCode = couponCode
        isInsurancChecked?.let {
            mutableIsInsuranceSelected.value = it
        }
        isAdditionalChecked?.let {
            mutableIsAdditionalOptionSelected.value = it
        }
        mutableValuation.value = valuation
    }

    fun logCarDetailsClick() {
        // Logs nothing until vehicleMetamodel is set; car_model joins make and model with a single
        // space.
        vehicleMetamodel?.apply {
            Firebase.analytics.logEvent(
                "click_car_details_pricing"
            ) {
                param("car_type", vehicleType.type)
                param("car_model", make + " " + model)
                param("car_group", group.name)
            }
        }
    }

    /**
     * A non-empty couponCode with stored reservation payment details fills the profile fields and
     * starts the rental at once; without stored details, or when the code is null or empty, the
     * user picks a payment profile with amount 0.
     */
    fun loadPaymentDetails() {
        if (couponCode?.isNotEmpty() == true) {
            val reservationPaymentDetails = reservationRepository.getReservationPaymentDetails()
            if (reservationPaymentDetails == null) {
                dispatcher.showPaymentProfileChooser(
                    ProductToBuy.Rental,
                    0L
                )
            } else {
                profileType = reservationPaymentDetails.profileType
                paymentProfileId = reservationPaymentDetails.paymentProfileId
                profileId = reservationPaymentDetails.profileId
                rentCar(true)
            }
        } else {
            dispatcher.showPaymentProfileChooser(ProductToBuy.Rental, 0L)
        }
    }

    fun rentCar(checkSpecialParking: Boolean) {
        // No rental is attempted without both a profile type and a profile id; the chooser is
        // shown instead.
        if (profileType == null || profileId == null) {
            dispatcher.showPaymentProfileChooser(ProductToBuy.Rental, 0L)
            return
        }
        val currentDistance = mutableDistanceMeters.value
        // Renting is only allowed close to the car; unknown distance counts as too far
        if (checkDistance && (currentDistance == null || currentDistance > 50)) {
            // Signals closeEvent, then shows a VehicleTooFar error whose retry calls rentCar again
            // with the same flag, so the distance is checked anew; with checkDistance on, 50.0
            // meters passes and 50.1 fails.
            mutableCloseEvent.reemit()
            showError(
                ExceptionBase.VehicleTooFar(vehicleType.value!!),
                {
                    rentCar(checkSpecialParking)
                }
            )
            return
        }
        // The success path only publishes the rental id, and the error path hands the exception to
        // showError with the same retry.
        refreshing.value = true
        // An empty coupon code is sent as null, so only a real code reaches the request.
        disposables.addDisposable(rentWithTypeIdUseCase.rent(
            branch = carId,
            vehicleType = vehicleType.value!!,
            optionalId = paymentProfileId,
            profileId = profileId!!,
            profileType = profileType!!,
            optionalNote = mutableSelectedCard.value,
            vehicleId = couponCode?.takeIf { it.isNotEmpty() }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rental ->
                    rentalStarted.value = rental.id
                },
                {
                    showError(it, { rentCar(checkSpecialParking) })
                }
            ))
    }

    fun navigateToCarDetails() {
        // Throws via !! when no vehicle type has been set.
        dispatcher.toVehicleDetails(carId, vehicleType.value!!, false)
    }

    /**
     * These accessors return the same objects as salesManago, mutablePlateNumber and tariffIndex,
     * so writes through them reach the original fields.
     */
    val amMonitor: AmMonitor
        get() = salesManago
    val mutableVisibleIdentity: MutableLiveData<String>
        get() = mutablePlateNumber
    val mutableTariffIndex: MutableLiveData<Int>
        get() = tariffIndex

    /**
     * Opens the offer of [vehicleId]; a reservation's id is its coupon code, so renting a reserved
     * vehicle reuses the reservation's payment details.
     */
    fun setVehicle(
        vehicleId: String,
        vehicleType: VehicleType?,
        valuation: Valuation?,
        reservationId: String?,
        isRented: Boolean,
        isReserved: Boolean
    ) = setVehicle(vehicleId, vehicleType, valuation, reservationId, null, null)

    /** Loads the vehicle; its details go to the offer's fields. */
    fun fetchCarDetails() {
        // Both the result and the error go to OfferCallbackConsumer instances bound to this view
        // model; vehicleType must be set or !! throws.
        disposables.addDisposable(getVehicleUseCase.fetchVehicle(carId, vehicleType.value!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OfferCallbackConsumer(this, 1), OfferCallbackConsumer(this, 2)))
    }
}
