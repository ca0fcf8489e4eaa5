/*
 * Keeps the map screen's view of the held reservation. A poll started at construction hands each
 * reservation to a SwitchConsumer built over this view model and records its status. The LiveData
 * fields at the top carry positional names, and the block after updateDistance gives the same
 * backing objects the names the consumer uses, so both sets always show the same values.
 * updateDistance measures from a given position to the reserved vehicle and writes the result onto
 * the vehicle and into distance. clearReservation empties the reservation and disposes the
 * subscription the polling use case holds.
 */
package eu.cyrotix.ui.map

import android.location.Location
import app.callbacks2.SwitchConsumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class ActiveReservationViewModel(
    private val checkActiveReservationUseCase: CheckActiveReservationUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Each line pairs a read-only LiveData with its private mutable source. Strings start empty,
     * numbers start at zero and flags start false.
     */
    val reservationDetailsLiveData: LiveData<ReservationDetails?> get() = reservationDetailsData; private val reservationDetailsData = MutableLiveData<ReservationDetails?>(null)
    val reservationTextLiveData: LiveData<String?> get() = reservationTextData; private val reservationTextData = MutableLiveData<String?>("")
    val secondTextLiveData: LiveData<String?> get() = secondTextData; private val secondTextData = MutableLiveData<String?>("")
    val thirdTextLiveData: LiveData<String?> get() = thirdTextData; private val thirdTextData = MutableLiveData<String?>("")
    val distanceLiveData: LiveData<Float?> get() = distanceData; private val distanceData = MutableLiveData<Float?>(0f)
    val fourthTextLiveData: LiveData<String?> get() = fourthTextData; private val fourthTextData = MutableLiveData<String?>("")
    val fifthTextLiveData: LiveData<String?> get() = fifthTextData; private val fifthTextData = MutableLiveData<String?>("")
    /**
     * counterData and vehicleTypeData are themselves public and mutable. fuelPercentage and
     * vehicleType below return these same objects.
     */
    val counterData = MutableLiveData<Int?>(0)
    val coordinatesLiveData: LiveData<Coordinates?> get() = coordinatesData; private val coordinatesData = MutableLiveData<Coordinates?>()
    val flagLiveData: LiveData<Boolean?> get() = flagData; private val flagData = MutableLiveData<Boolean?>(false)
    val secondFlagLiveData: LiveData<Boolean?> get() = secondFlagData; private val secondFlagData = MutableLiveData<Boolean?>(false)
    val thirdFlagLiveData: LiveData<Boolean?> get() = thirdFlagData; private val thirdFlagData = MutableLiveData<Boolean?>(false)
    val floatLiveData: LiveData<Float?> get() = floatData; private val floatData = MutableLiveData<Float?>(0f)
    val vehicleTypeData = MutableLiveData<VehicleType?>()
    private val finishedFlagData = MutableLiveData<Boolean?>(false)
    val finishedFlagLiveData: LiveData<Boolean?> get() = finishedFlagData
    val selectedVehicleTypeLiveData: LiveData<VehicleType?> get() = selectedVehicleTypeData; private val selectedVehicleTypeData = MutableLiveData<VehicleType?>()

    /**
     * init runs before reservationStatus and the aliases below are initialized, since Kotlin
     * follows declaration order. Emissions come through a main-thread post, after construction
     * ends.
     */
    init {
        subscribeToActiveReservation()
    }

    private fun subscribeToActiveReservation() {
        // The error handler is empty, so an error ends this subscription with nothing shown, and
        // reloadReservation starts a fresh one. Completion clears refreshing.
        val disposable = checkActiveReservationUseCase.startPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reservation ->
                    SwitchConsumer(this@ActiveReservationViewModel).accept(reservation)
                    // The status is recorded after the consumer has run, so during accept
                    // lastStatus still returns the previous status.
                    reservationStatus = reservation.status
                },
                { },
                { refreshing.value = false },
            )
        disposables.addDisposable(disposable)
    }

    fun clearReservation() {
        // Of the text fields, only the group name is blanked here.
        fifthTextData.value = ""
        reservationDetailsData.value = null
        finishedFlagData.value = false
        // Disposes the subscription held by the use case, not the one registered in this class's
        // disposables. Afterwards lastStatus reads null.
        checkActiveReservationUseCase.subscription?.dispose()
        reservationStatus = null
    }

    fun updateDistance(location: Coordinates) {
        if (reservationDetailsLiveData.value == null) return
        val reservation = reservationDetailsData.value ?: return
        val vehicle = reservation.vehicle ?: return
        val pos = vehicle.lastPosition()
        // One element is enough: distanceBetween writes the distance in meters to index 0 and adds
        // bearings only for longer arrays.
        val result = FloatArray(1)
        Location.distanceBetween(
            location.latitude, location.longitude,
            pos?.latitude ?: 0.0, pos?.longitude ?: 0.0,
            result
        )
        // Stored on the vehicle as well as published, so readers of reservation.vehicle see the
        // same number.
        vehicle.distance = result[0]
        distanceData.value = vehicle.distance
    }

    /**
     * Declared after init, so its null initializer runs once the poll has started. Results arrive
     * later, so it does not overwrite a recorded status.
     */
    private var reservationStatus: ReservationDetails.Status? = null

    /** The held reservation, as the map screen names it. */
    val reservationDetails: LiveData<ReservationDetails?>
        get() = reservationDetailsData
    val reservation: MutableLiveData<ReservationDetails?>
        get() = reservationDetailsData

    /** The names the reservation update consumer uses for the fields above. */
    val reservationLoading = MutableLiveData(false)
    val rentalCheckEnabled = MutableLiveData<Boolean?>(false)
    /**
     * Reads and writes the same field as the poll, so a value set here is replaced by the next
     * poll result.
     */
    var lastStatus: ReservationDetails.Status?
        get() = reservationStatus
        set(value) {
            reservationStatus = value
        }
    /**
     * activatedVehicleType returns the selected-type source, not vehicleTypeData. Likewise
     * fuelPercentage returns counterData and remainingRange returns floatData.
     */
    val activatedVehicleType: MutableLiveData<VehicleType?>
        get() = selectedVehicleTypeData
    val vehicleType: MutableLiveData<VehicleType?>
        get() = vehicleTypeData
    val vehicleName: MutableLiveData<String?>
        get() = thirdTextData
    val vehicleIdentity: MutableLiveData<String?>
        get() = reservationTextData
    val vehicleImage: MutableLiveData<String?>
        get() = secondTextData
    val aureolaUrl: MutableLiveData<String?>
        get() = fourthTextData
    val groupName: MutableLiveData<String?>
        get() = fifthTextData
    val fuelPercentage: MutableLiveData<Int?>
        get() = counterData
    val distance: MutableLiveData<Float?>
        get() = distanceData
    val remainingRange: MutableLiveData<Float?>
        get() = floatData
    val refuelingBonus: MutableLiveData<Boolean?>
        get() = flagData
    val washingBonus: MutableLiveData<Boolean?>
        get() = secondFlagData
    val lastPosition: MutableLiveData<Coordinates?>
        get() = coordinatesData

    /** Whether a rental is active beside the reservation (reported by the map). */
    val hasActiveRental = MutableLiveData(false)

    /** Measures the distance to the reserved vehicle from [location]. */
    fun checkBalance(location: Coordinates) = updateDistance(location)

    /** The reservation ended (expired or ended by the back office). */
    fun onReservationEnded() = clearReservation()

    /** Polls the active reservation again. */
    fun reloadReservation() = subscribeToActiveReservation()
}
