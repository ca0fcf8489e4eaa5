/*
 * Keeps the map screen's view of the current rental. A poll started at construction copies each
 * rental and its vehicle into LiveData fields. For cars, the same poll result opens or closes the
 * pre-rental survey dialog as the status moves. Car actions go out through the navigation
 * dispatcher, and command results either restart the poll or go to the end-rental use case.
 * Returning a car takes two steps: checkCarLocationAndReturnCar asks about special parking first,
 * then returnCurrentCar ends the rental and clears local state. The block of properties and
 * functions at the end gives other names to the same backing data and methods.
 */
package eu.cyrotix.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.ReturnCarErrorConsumer
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.CarCommandResult
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarEquipment
import eu.cyrotix.base.domain.model.CommandStatus
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * analytics defaults to the Firebase instance, so callers may omit it and pass only the
 * repository, use cases, monitor and dispatcher.
 */
class ActiveRentalViewModel(
    private val rentalRepository: RentalRepository,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val checkActiveRentalUseCase: CheckActiveRentalUseCase,
    private val endRentalUseCase: EndRentalUseCase,
    private val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, analytics) {

    /**
     * Each line pairs a read-only public LiveData with its private mutable source, which only this
     * class writes. Strings start empty, flags start false and the rental starts null.
     */
    val rentalDetailsLiveData: LiveData<RentalDetails?> get() = rentalDetailsData; private val rentalDetailsData = MutableLiveData<RentalDetails?>(null)
    val aureolaTextLiveData: LiveData<String?> get() = aureolaTextData; private val aureolaTextData = MutableLiveData<String?>("")
    val carIconLiveData: LiveData<String?> get() = carIconData; private val carIconData = MutableLiveData<String?>("")
    val washingBonusLiveData: LiveData<Boolean?> get() = washingBonusData; private val washingBonusData = MutableLiveData<Boolean?>(false)
    val refuelingBonusLiveData: LiveData<Boolean?> get() = refuelingBonusData; private val refuelingBonusData = MutableLiveData<Boolean?>(false)
    val bonusAvailableLiveData: LiveData<Boolean?> get() = bonusAvailableData; private val bonusAvailableData = MutableLiveData<Boolean?>(false)
    val additionalKeyLiveData: LiveData<Boolean?> get() = additionalKeyData; private val additionalKeyData = MutableLiveData<Boolean?>(false)
    val fullNameLiveData: LiveData<String?> get() = fullNameData; private val fullNameData = MutableLiveData<String?>("")
    val visibleIdentityLiveData: LiveData<String?> get() = visibleIdentityData; private val visibleIdentityData = MutableLiveData<String?>("")
    val groupNameLiveData: LiveData<String?> get() = groupNameData; private val groupNameData = MutableLiveData<String?>("")
    /**
     * Unlike the fields around it, this starts with no value until the first poll result or
     * resetState sets it.
     */
    val vehicleTypeLiveData: LiveData<VehicleType?> get() = vehicleTypeData; private val vehicleTypeData = MutableLiveData<VehicleType?>()
    val cancelFlagLiveData: LiveData<Boolean?> get() = cancelFlagData; private val cancelFlagData = MutableLiveData<Boolean?>(false)
    val returnInProgressLiveData: LiveData<Boolean?> get() = returnInProgressData; private val returnInProgressData = MutableLiveData<Boolean?>(false)
    val checkInProgressLiveData: LiveData<Boolean?> get() = checkInProgressData; private val checkInProgressData = MutableLiveData<Boolean?>(false)

    /**
     * Held so a new poll can dispose the old one. It must be declared before init, because
     * checkRental reads it during construction.
     */
    private var rentalSubscription: Disposable? = null
    /**
     * These two flags and the one below guard each survey opening in onRentalStatusChanged so it
     * happens once per status. clearRental resets both.
     */
    private var torbeNorShown = false
    private var activeSurveyShown = false
    private var lastDistance: Double? = null
    private var surveyPending = false

    /**
     * Kotlin runs initializers in declaration order, so the poll starts only after every field
     * above exists. Fields declared below init are not yet set at this point, but results arrive
     * later through a main-thread post.
     */
    init {
        checkRental()
    }

    private fun checkRental() {
        // Disposing the previous subscription keeps a single poll writing the LiveData fields, so
        // reloadRental and onCommandResult can call this repeatedly.
        rentalSubscription?.dispose()
        val disposable = checkActiveRentalUseCase.startPolling()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rentalDetails ->
                    val prev = rentalDetailsData.value
                    rentalDetailsData.value = rentalDetails
                    vehicleTypeData.value = rentalDetails.vehicleType
                    updateVehicleDetails(rentalDetails.vehicle)
                    // On the first emission prev is null, so a non-null status counts as changed.
                    // Later polls with the same status yield false, which stops the survey from
                    // reopening on every tick.
                    val changed = prev?.status != rentalDetails.status
                    onRentalStatusChanged(rentalDetails, changed)
                },
                { error ->
                    showError(error, CheckRentalNoop)
                },
                { refreshing.value = false },
            )
        // Also registered with the base class's disposables, besides being kept in
        // rentalSubscription.
        disposables.addDisposable(disposable)
        rentalSubscription = disposable
    }

    private fun clearRental() {
        // Resetting both flags lets the next rental's survey open again. The vehicle fields and
        // the poll are left as they are.
        rentalDetailsData.value   = null
        activeSurveyShown         = false
        torbeNorShown      = false
    }

    fun onRentalStatusChanged(rentalDetails: RentalDetails, isStatusChanged: Boolean) {
        // Only cars get survey handling, so for any other type the guard flags stay untouched.
        if (rentalDetails.vehicleType != VehicleType.CAR) return

        when (rentalDetails.status) {
            RentalDetails.Status.PRERENTAL_SURVEY_ONGOING -> {
                // Example: the first poll in this status opens the dialog and sets the flag, and
                // later polls with the same status skip it. A move back into this status from
                // another one opens it again.
                if (!torbeNorShown || isStatusChanged) {
                    torbeNorShown = true
                    navigateToRental(rentalDetails)
                }
            }
            RentalDetails.Status.ACTIVE -> {
                // A completed survey closes any dialog still visible instead of opening one, and
                // this runs on every poll while the rental is ACTIVE.
                if (rentalDetails.isSurveyCompleted) {
                    dispatcher.closePreRentalDialogOrTorbeNorIfVisible()
                } else if (!activeSurveyShown || isStatusChanged) {
                    activeSurveyShown = true
                    navigateToRental(rentalDetails)
                }
            }
            else -> Unit
        }
    }

    private fun navigateToRental(details: RentalDetails) {
        // Uses the rental's creation time in milliseconds when present, otherwise the current
        // time.
        dispatcher.showPreRentalDialog(details.createdAt?.millis ?: System.currentTimeMillis(), details.id, details.vehicleId)
    }

    fun resetState() {
        // Puts the screen back to a no-rental state with CAR as the default type, then stops the
        // use case's polling and closes any survey dialog.
        vehicleTypeData.value = VehicleType.CAR
        carIconData.value     = ""
        cancelFlagData.value  = false
        checkInProgressData.value = false
        clearRental()
        checkActiveRentalUseCase.stopPolling()
        dispatcher.closePreRentalDialogOrTorbeNorIfVisible()
    }

    fun updateVehicleDetails(vehicle: Vehicle<*>?) {
        // Non-car vehicles and null both cast to null, so their bonus and key fields become null
        // and bonusAvailable becomes false. Example: washingBonus null and refuelingBonus true
        // gives true.
        val carVehicle = vehicle as? CarDetails
        washingBonusData.value   = carVehicle?.washingBonus
        refuelingBonusData.value = carVehicle?.refuelingBonus
        bonusAvailableData.value = carVehicle?.washingBonus == true || carVehicle?.refuelingBonus == true

        // The car icon from the model metadata wins. Otherwise the vehicle's own image is used, or
        // null when there is no vehicle.
        carIconData.value = carVehicle?.metaModel?.carIcon ?: vehicle?.image()
        aureolaTextData.value   = carVehicle?.let { AureolaResolver.buildAureolaUrl(it) }
        fullNameData.value      = vehicle?.fullName()
        groupNameData.value     = vehicle?.metaModel?.group?.name
        visibleIdentityData.value = vehicle?.visibleIdentity
        additionalKeyData.value = carVehicle?.additionalEquipment?.contains(CarEquipment.KEY)
    }

    fun unlockCurrentCar() {
        // Does nothing without a held rental. The second argument is false here and true in
        // lockCurrentCar, which is the only difference between the two.
        rentalDetailsLiveData.value?.let {
            dispatcher.showDradaFen(it.vehicleId, false, it.vehicleType)
        }
    }

    fun lockCurrentCar() {
        rentalDetailsLiveData.value?.let {
            dispatcher.showDradaFen(it.vehicleId, true, it.vehicleType)
        }
    }

    fun onCommandResult(result: CarCommandResult) {
        // A DONE result for the command that started the rental restarts the poll so the new state
        // is read at once. Every other result goes to the end-rental use case, including a
        // non-DONE result for that same command.
        if (result.status == CommandStatus.DONE && result.commandId == rentalDetailsLiveData.value?.rentalStartedCarCommandId) {
            checkRental()
        } else {
            endRentalUseCase.onCarCommandResult(result)
        }
    }

    fun setDradaFen(isLocked: Boolean) {
        (rentalDetailsData.value?.vehicle as? CarDetails)?.lastFrame?.dradaFen = isLocked
        // The flag is written into the held vehicle's last frame in place, so the stored value is
        // still the same object. Only a car rental with a last frame is changed.
        rentalDetailsData.reemit()
    }

    fun returnCurrentCar(onSuccess: () -> Unit) {
        rentalDetailsLiveData.value?.let { rental ->
            returnInProgressData.value = true
            // The in-progress flag is set before the call. A refused end goes to the error
            // consumer, which also receives onSuccess.
            val disposable = endRentalUseCase.endRental(rental.id, rental.vehicleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { 
                        // The flag drops and local rental state is cleared before the caller's
                        // onSuccess runs.
                        returnInProgressData.value = false
                        clearRental()
                        onSuccess()
                    },
                    // A refused end (outside the zones, red zone, wrong place) shows its reasons on the rental error screen.
                    ReturnCarErrorConsumer(this, onSuccess, 0),
                )
            disposables.addDisposable(disposable)
        }
    }

    fun checkCarLocationAndReturnCar(onSuccess: () -> Unit) {
        rentalDetailsLiveData.value?.let { rental ->
            refreshing.value = true
            // Example: inside a special zone with endingCost 5, the costs screen opens and the car
            // is not returned yet. Outside a zone, or with a cost of 0, returnCurrentCar runs at
            // once.
            rentalRepository.checkIfCarIsInSpecialParking(rental.vehicleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { costs ->
                        refreshing.value = false
                        // An extra charge for ending in a special parking zone is shown first; accepting it returns the car.
                        if (costs.isInsideSpecialParkingZone && costs.endingCost > 0) dispatcher.toSpecialParkingCosts(0, costs.endingCost, true) else
                        returnCurrentCar(onSuccess)
                    },
                    {
                        refreshing.value = false
                        // Retry reruns the whole location check with the same onSuccess, and
                        // cancel does nothing.
                        showError(
                            it, onRetryClick = CheckCarLocationRetry(this, onSuccess),
                            onCancel = CheckCarLocationNoop,
                        )
                    },
                )
        }
    }

    fun refreshVehicle() {
        // Without a held rental nothing is fetched. A failed fetch starts a new fetch for whatever
        // rental is held at that moment.
        rentalDetailsLiveData.value?.let { rental ->
            val disposable = getVehicleUseCase.fetchVehicle(rental.vehicleId, rental.vehicleType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { vehicle -> updateVehicleDetails(vehicle) },
                    { refreshVehicle() },
                )
            disposables.addDisposable(disposable)
        }
    }

    /** The rental's details, as the map screen and its consumers name them. */
    val rentalDetails: MutableLiveData<RentalDetails?>
        get() = rentalDetailsData
    /**
     * rentalDetails and rental expose the same backing data as rentalDetailsLiveData, so a write
     * through the mutable rentalDetails reaches all three.
     */
    val rental: LiveData<RentalDetails?>
        get() = rentalDetailsData

    /** Whether a reservation is active beside the rental (reported by the map). */
    var hasActiveReservation = false

    /**
     * Opens the pre-rental survey with its countdown when [cntDownSurvey] asks for it.
     */
    fun triggerSurvey(rental: RentalDetails, cntDownSurvey: Boolean) {
        // Unlike onRentalStatusChanged, this checks neither the vehicle type nor the shown flags.
        if (cntDownSurvey) {
            navigateToRental(rental)
        }
    }

    /** The back office ended the rental: it is dropped and the poll goes on for the next one. */
    fun onRentalEnded() {
        // Clearing first resets the survey guards. Passing null then empties every vehicle field
        // and sets bonusAvailable to false.
        clearRental()
        updateVehicleDetails(null)
    }

    /** A reported car wash was rejected: the bonus state is read again with the vehicle. */
    fun onCarWashRejected() {
        refreshVehicle()
    }

    /**
     * Same handling as onCommandResult under another name. updateVehicle, handleRentalDetails and
     * onVehicleUpdateFailed below forward in the same way.
     */
    fun onCarCommandResult(result: CarCommandResult) = onCommandResult(result)

    /** Set when the first rental poll answered. */
    val rentalLoaded = MutableLiveData(false)
    var rentalInitialized = false
    /**
     * isLoading, isReturningCar and rentalVehicleType hand out the mutable backing objects.
     * Callers can therefore write them directly, unlike the read-only LiveData fields at the top.
     */
    val isLoading: MutableLiveData<Boolean>
        get() = loading
    val isStarting = MutableLiveData(false)
    val isReturningCar: MutableLiveData<Boolean?>
        get() = returnInProgressData
    val rentalVehicleType: MutableLiveData<VehicleType?>
        get() = vehicleTypeData
    val vehicleType: LiveData<VehicleType?>
        get() = vehicleTypeData
    /**
     * Returns the base class's dispatcher, the same one every navigation call above uses.
     */
    val navigationDispatcher: NavigationDispatcher
        get() = dispatcher

    /** The last known cost of the rental. */
    var currentCost: Double? = null

    fun updateVehicle(vehicle: Vehicle<*>?) = updateVehicleDetails(vehicle)

    fun handleRentalDetails(rentalDetails: RentalDetails, isStatusChanged: Boolean) =
        onRentalStatusChanged(rentalDetails, isStatusChanged)

    /** A failed vehicle update is tried again. */
    fun onVehicleUpdateFailed() = refreshVehicle()

    /**
     * The spread operator passes the extra arguments to showError as separate varargs rather than
     * as one array.
     */
    fun showFormattedError(exception: Throwable, onRetryClick: () -> Unit, onCancel: (() -> Unit)?, vararg args: Any) =
        showError(exception, onRetryClick, onCancel, *args)

    /** Polls the active rental again. */
    fun reloadRental() = checkRental()
}
