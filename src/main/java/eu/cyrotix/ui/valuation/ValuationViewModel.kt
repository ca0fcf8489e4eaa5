/*
 * Holds the state of a rental cost valuation form that has a distance mode (start and target
 * addresses plus a route) and a time mode (time and duration fields). Form fields are LiveData
 * observed from init, so each change re-runs updateFormValidity. computeRoute records both
 * addresses in the history through the geocoder, then fetches the route and hands it to
 * recalculateEstimate, which calls estimateCost to fill estimatedCost. getMetamodels loads the
 * metamodel groups, and failures reach showError together with the retry and back actions from the
 * sibling files. Most properties after checkHints are second names for the same LiveData objects.
 */
package eu.cyrotix.ui.valuation

import eu.cyrotix.domain.models.VehicleWithMetamodel
import app.valuation.callbacks.HistoryFileSubscriber
import eu.cyrotix.ui.data.Valuation
import io.reactivex.ObservableEmitter
import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel
import eu.cyrotix.base.domain.usecases.GetMetamodelsUseCase
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.TimeUtils
import eu.cyrotix.domain.models.MetamodelsPerGroup
import eu.cyrotix.domain.models.UserRoute
import eu.cyrotix.domain.repos.RentalRepository
import eu.cyrotix.domain.repos.RouteRepository
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.AddressHints
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ValuationViewModel(
        val getVehiclesUseCase: GetVehiclesUseCase,
        private val getMetamodelsUseCase: GetMetamodelsUseCase,
        private val routeRepository: RouteRepository,
        val getOffersUseCase: GetOffersUseCase,
        private val rentalRepository: RentalRepository,
        navigationDispatcher: NavigationDispatcher,
        firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    var historyFile: File? = null
    /**
     * When null, every geocoder lookup is skipped: the history is not updated, hints never arrive
     * and the start field keeps its coordinate text.
     */
    var geocoder: GeocoderHelper? = null
    /**
     * updateSelectedMetamodel changes selectedMetamodel only while this is true; isSingleVehicle
     * exposes it.
     */
    var autoSelectMetamodel: Boolean = false
    /**
     * Supplies the metamodel that updateSelectedMetamodel selects and the id and type that submit
     * sends; submit does nothing while this is null.
     */
    var selectedVehicle: Vehicle<*>? = null
    var selectedVehicleLabel: String = ""
    var currentCoordinates: Coordinates? = null
    /**
     * Holds only the latest price request, because estimateCost disposes the previous one first; a
     * slower earlier response therefore cannot overwrite a newer estimate.
     */
    private var estimateDisposable: Disposable? = null

    /**
     * Read by toMetamodelsPerGroup to pick the nearest vehicle per metamodel; while it is empty,
     * every metamodel gets no vehicle.
     */
    var vehicles: List<Vehicle<*>> = emptyList()

    var tariffs: List<Tariff> = emptyList()
    var metamodelsPerGroup: List<MetamodelsPerGroup> = emptyList()
    /**
     * True means the distance tab. It starts true, which keeps the non-null assertion in
     * updateFormValidity from failing unless null is stored.
     */
    val isDistanceTabSelected = MutableLiveData<Boolean>(true)
    val isDistanceTabSelectedLive: LiveData<Boolean> = isDistanceTabSelected
    /**
     * True when recalculateEstimate derived the end value itself instead of taking it from
     * durationMillis.
     */
    private val isTimeComputed = MutableLiveData(false)
    val isTimeComputedLive: LiveData<Boolean> = isTimeComputed
    /**
     * Only ever set to true, by the time branch of recalculateEstimate.
     */
    private val isTimeValid = MutableLiveData(false)
    val isTimeValidLive: LiveData<Boolean> = isTimeValid
    val startLocation = MutableLiveData("")
    val targetLocation = MutableLiveData("")
    /**
     * Time-mode value in milliseconds; 0 counts as not entered for form validity and for
     * auto-selection.
     */
    val time = MutableLiveData(0L)
    val durationInput = MutableLiveData("")
    /**
     * Null until it is entered or until recalculateEstimate writes back a derived end value.
     */
    val durationMillis = MutableLiveData<Long?>(null)
    val selectedAddressLabel = MutableLiveData<String?>(null)
    val selectedAddressLabelLive: LiveData<String?> = selectedAddressLabel
    val metamodelGroups = MutableLiveData<List<VehicleMetamodel.Group>>(emptyList())
    val metamodelGroupsLive: LiveData<List<VehicleMetamodel.Group>> = metamodelGroups
    val selectedGroup = MutableLiveData<VehicleMetamodel.Group?>(null)
    val selectedGroupLive: LiveData<VehicleMetamodel.Group?> = selectedGroup
    val selectedMetamodel = MutableLiveData<VehicleMetamodel?>(null)
    val selectedMetamodelLive: LiveData<VehicleMetamodel?> = selectedMetamodel
    val isEstimateReady = MutableLiveData(false)
    /**
     * Latest geocoder suggestions from checkHints, at most five of them.
     */
    val addressHints = MutableLiveData<List<Address>?>()
    private val routeState = MutableLiveData<UserRoute?>(null)
    val route: LiveData<UserRoute?> = routeState
    /**
     * The history callbacks change this list in place, and the most recently used address is at
     * its end.
     */
    val addressHistory = MutableLiveData<MutableList<Address>>(ArrayList())
    /**
     * Filled only by mergeAddressHints.
     */
    val mergedAddressHints = MediatorLiveData<AddressHints>()

    private val isFormValid = MutableLiveData(false)
    val isFormValidLive: LiveData<Boolean> = isFormValid

    /**
     * observeForever delivers the current value at once, so updateFormValidity already runs here.
     * This block must stay below isFormValid, and the view model must be built on the main thread,
     * as LiveData requires.
     */
    init {
        isDistanceTabSelectedLive.observeForever { updateFormValidity() }
        time.observeForever { updateFormValidity() }
        durationInput.observeForever { updateFormValidity() }
        durationMillis.observeForever { updateFormValidity() }
        startLocation.observeForever { updateFormValidity() }
        targetLocation.observeForever { updateFormValidity() }
    }

    fun updateFormValidity() {
        val isDistance = isDistanceTabSelected.value!!
        val isValid = if (isDistance) {
            !startLocation.value.isNullOrBlank() && !targetLocation.value.isNullOrBlank()
        } else {
            // Time mode needs duration text and a time above 0: "30" with a time of 0 stays
            // invalid.
            !durationInput.value.isNullOrBlank() && time.value != null && time.value!! > 0L
        }
        isFormValid.value = isValid
    }

    /**
     * Without a selected metamodel that has an id, this returns without making a request.
     */
    fun recalculateEstimate() {
        val vehicle = selectedMetamodel.value ?: return
        val modelId = vehicle.id ?: return

        if (isDistanceTabSelected.value == true) {
            // No route, or a zero distance, leaves nothing to price.
            val distanceMeters = route.value?.distance?.takeIf { it != 0L } ?: return
            // The duration argument carries whole thousands of the route distance, so 12345
            // becomes "12" and 999 becomes "0".
            estimateCost(
                    modelId = modelId,
                    duration = (distanceMeters / 1000).toInt().toString(),
                    startTime = null,
                    endTime = null
            )
        } else {
            // time supplies durationMinutes and durationInput supplies startTime; both must be
            // above 0 or no request is sent.
            val durationMinutes = TimeUtils.millisToMinutes(time.value)
            val startTime = durationInput.value?.toLongOrNull()

            val endTimeMillis = durationMillis.value
            val endTimeMinutes = TimeUtils.millisToMinutes(endTimeMillis)
            if (durationMinutes != null && startTime != null && startTime > 0 && durationMinutes > 0) {
                // Without durationMillis the end is durationMinutes minus startTime, because the
                // /60.0*60.0 cancels out. For example, 90 and 30 give 60, which is written back to
                // durationMillis and flagged through isTimeComputed.
                val computedEndTime = endTimeMinutes
                        ?: (durationMinutes - (startTime / 60.0 * 60.0)).toLong()
                isTimeComputed.value = endTimeMinutes == null
                isTimeValid.value = true
                if (endTimeMinutes == null) {
                    durationMillis.value = TimeUtils.minutesToMillis(computedEndTime)
                }
                // The arguments go in this order: startTime as duration, durationMinutes as
                // startTime, and the resolved end value as endTime.
                estimateCost(
                        modelId = modelId,
                        duration = startTime.toString(),
                        startTime = durationMinutes.toString(),
                        endTime = computedEndTime.toString()
                )
            }
        }
    }

    /**
     * Geocodes both typed addresses, one result each, so the history callbacks can record them. It
     * runs on the io scheduler and completes once both calls are issued, whatever they report.
     */
    private fun updateHistoryFile(): Completable = Completable.create { emitter ->
        geocoder?.getAddressFromLocationName(startLocation.value.orEmpty(), 1, HistoryAddressUpdater(this))
        geocoder?.getAddressFromLocationName(targetLocation.value.orEmpty(), 1, HistoryAddressAppender(this))
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * With coordinates the route starts at them; otherwise it starts at the typed start address.
     * The target text is asserted non-null.
     */
    fun computeRoute(currentLatLng: Coordinates? = null) {
        analytics.logEvent("click_rent_estimation_2", null)
        refreshing.value = true
        // andThen subscribes to the route request only after the history Completable completes.
        val disposable = updateHistoryFile().andThen(
                currentLatLng?.let {
                    routeRepository.getRouteFromCoordinates(
                            currentLatLng,
                            targetLocation.value!!,
                            if (selectedMetamodel.value is BikeMetamodel) UserRoute.RouteMode.bicycling else UserRoute.RouteMode.driving
                    )
                } ?: routeRepository.getRouteBetweenAddresses(
                        startLocation.value!!,
                        targetLocation.value!!,
                        if (selectedMetamodel.value is BikeMetamodel) UserRoute.RouteMode.bicycling else UserRoute.RouteMode.driving
                )
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            refreshing.value = false
            // The route is stored first so that recalculateEstimate can read its distance.
            routeState.value = it
            recalculateEstimate()
        }, {
            refreshing.value = false
            // The retry action keeps currentLatLng, so a retry uses the same start.
            showError(it, ComputeRouteAction(this, currentLatLng))
        })
        disposables.addDisposable(disposable)
    }

    /**
     * Each call starts a new price request with the arguments passed through unchanged; start and
     * end are null in distance mode.
     */
    fun estimateCost(modelId: String, duration: String, startTime: String?, endTime: String?) {
        refreshing.value = true
        estimateDisposable?.dispose()
        val disposable = rentalRepository.getRentalPrice(modelId, duration, startTime, endTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            refreshing.value = false
            estimatedCost.value = it
            // Nothing in this class sets it back to false, so it stays true after later failures.
            isEstimateReady.value = true
        }, {
            refreshing.value = false
            // The retry repeats the request with the same arguments.
            showError(it, EstimateCostAction(this, modelId, duration, startTime, endTime))
        })
        estimateDisposable = disposable
        // Also tracked in the shared disposables, in addition to the field above.
        disposables.addDisposable(disposable)
    }

    /**
     * toMetamodelsPerGroup runs inside map, before the switch to the main thread, and reads
     * vehicles at that moment.
     */
    fun getMetamodels() {
        loading.value = true
        val disposable = getMetamodelsUseCase.fetchMetamodels().map { toMetamodelsPerGroup(it) }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            loading.value = false
            processMetamodels(it)
            updateSelectedMetamodel()
        }, {
            loading.value = false
            // The Alt actions either reload or navigate back.
            showError(it, GetMetamodelsRetryAlt(this), GetMetamodelsNavigateBackAlt(dispatcher))
        })
        disposables.addDisposable(disposable)
    }

    private fun processMetamodels(metamodelsPerGroup: List<MetamodelsPerGroup>) {
        // Groups are sorted by orderNumber and the lowest one is preselected, while an empty list
        // selects null. The per-group lists keep their fetch order.
        val groups = metamodelsPerGroup.map { it.group }.sortedWith(VehicleGroupOrderComparator())
        this.metamodelsPerGroup = metamodelsPerGroup
        metamodelGroups.value = groups
        selectedGroup.value = groups.firstOrNull()
    }

    fun updateSelectedMetamodel() {
        if (!autoSelectMetamodel) return
        // Distance mode with both addresses keeps the vehicle's metamodel, and distance mode (or
        // an unset tab) otherwise clears it. Time mode clears it on a blank duration or a time of
        // 0 and keeps it otherwise, including when the time is null.
        val shouldDeselect = when {
            isDistanceTabSelectedLive.value == true && !startLocation.value.isNullOrBlank() && !targetLocation.value.isNullOrBlank() -> false
            isDistanceTabSelected.value != false -> true
            durationInput.value.isNullOrBlank() -> true
            else -> time.value == 0L
        }
        selectedMetamodel.value = if (shouldDeselect) null else selectedVehicle?.metaModel
    }

    fun updateCurrentLocation(latitude: Double, longitude: Double) {
        currentCoordinates = Coordinates(latitude, longitude)
        try {
            // The raw "lat, lon" text fills the start field until UpdateCurrentLocationCallback
            // posts the geocoded address line.
            startLocation.value = "$latitude, $longitude"
            // Exceptions from the geocoder are swallowed, so the route step below still runs.
            geocoder?.getAddressFromLocation(latitude, longitude, UpdateCurrentLocationCallback(this, latitude, longitude))
        } catch (ignored: Exception) {
        }
        // computeRoute is called without coordinates, so the route starts from the current start
        // text. postValue applies later on the main thread, so this is still the coordinate text.
        if (targetLocation.value.isNullOrBlank()) return else computeRoute()
    }

    /**
     * Asks the geocoder for up to five matches and drops errors. Without a geocoder the Single
     * never emits, so addressHints keeps its previous value.
     */
    fun checkHints(input: String) {
        val disposable = Single.create<List<Address>> { emitter ->
            geocoder?.getAddressFromLocationName(input, 5, AddressListEmitter(emitter))
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addressHints.value = it }, {})
        disposables.addDisposable(disposable)
    }

    /** The names the valuation screen and its callbacks use. */
    val historyAddresses: MutableLiveData<MutableList<Address>>
        get() = addressHistory
    /**
     * Reads and writes the same geocoder field.
     */
    var geocoderHelper: GeocoderHelper?
        get() = geocoder
        set(value) {
            geocoder = value
        }
    /**
     * Reads and writes the same vehicles field.
     */
    var availableVehicles: List<Vehicle<*>>
        get() = vehicles
        set(value) {
            vehicles = value
        }
    /**
     * The same object as durationInput, as is distance below.
     */
    val duration: MutableLiveData<String>
        get() = durationInput
    val distance: MutableLiveData<String>
        get() = durationInput

    /** Items the valuation callbacks hand on to the vehicle list. */
    val items = MutableLiveData<List<Any>?>()

    /** Whether one of the address inputs has the focus. */
    val locationFocused = MutableLiveData(false)

    fun suggestAddress(input: String) = checkHints(input)
    /**
     * parkingTime here and parking below are both durationMillis.
     */
    val parkingTime: MutableLiveData<Long?>
        get() = durationMillis
    val startAddress: MutableLiveData<String>
        get() = startLocation
    val endAddress: MutableLiveData<String>
        get() = targetLocation

    /** The vehicle the valuation was opened for (empty without one). */
    var vehicleId: String = ""

    /** The last estimated cost. */
    val estimatedCost = MutableLiveData<String?>("")

    /** The route, as the callbacks name it. */
    val userRoute: MutableLiveData<UserRoute?>
        get() = routeState
    val groups: MutableLiveData<List<VehicleMetamodel.Group>>
        get() = metamodelGroups

    /** The start of the route as typed (empty without one). */
    val userLocation: String
        get() = startLocation.value.orEmpty()

    /**
     * Both retry names simply reload through getMetamodels.
     */
    fun metamodelsLoadErrorRetry() = getMetamodels()

    fun metamodelsLoadRetry() = getMetamodels()

    /** The metamodels by group, each with the nearest vehicle of that metamodel. */
    fun toMetamodelsPerGroup(metamodels: List<VehicleMetamodel>): List<MetamodelsPerGroup> =
        metamodels.groupBy { it.group }.map { (group, models) ->
            MetamodelsPerGroup(group, models.map { model ->
                VehicleWithMetamodel(model, vehicles.filter { it.metaModel.id == model.id }.minByOrNull { it.distance ?: Float.MAX_VALUE })
            })
        }

    fun loadMetamodels() = getMetamodels()

    fun validateForm() = updateFormValidity()

    fun recalculate() = recalculateEstimate()

    /**
     * The distance-tab flag, where true means distance mode.
     */
    val isOneWay: MutableLiveData<Boolean>
        get() = isDistanceTabSelected
    val parking: MutableLiveData<Long?>
        get() = durationMillis
    /**
     * The estimatedCost LiveData itself, so writing it changes the cost that submit sends.
     */
    val note: MutableLiveData<String?>
        get() = estimatedCost

    /** Opened for one vehicle: only its metamodel is offered. */
    val isSingleVehicle: Boolean
        get() = autoSelectMetamodel

    fun refreshValuation() = recalculateEstimate()

    /** Suggestions: the geocoder's hints for the input and the addresses used before. */
    fun mergeAddressHints() {
        // Builds a snapshot in which null hints or a null history become empty lists. Nothing in
        // this class re-runs it after either one changes.
        mergedAddressHints.value = AddressHints(addressHints.value.orEmpty(), addressHistory.value.orEmpty())
    }

    /** Emits the addresses of the history file. */
    @Suppress("UNCHECKED_CAST")
    fun loadAddressHistory(emitter: ObservableEmitter<Address?>) =
        HistoryFileSubscriber(this, 0).subscribe(emitter as ObservableEmitter<Any>)

    /** Opens the offer of the selected vehicle with this valuation. */
    fun submit() {
        // Without a selected vehicle, submit does nothing.
        val vehicle = selectedVehicle ?: return
        // The Valuation carries the form as it stands, and the route distance is null when no
        // route was computed. The vehicle id and type go both to the dispatcher and into the
        // Valuation.
        dispatcher.toValuationOffer(
            vehicle.id, vehicle.vehicleType(),
            Valuation(
                isDistanceTabSelected.value == true, startLocation.value, targetLocation.value, time.value,
                route.value?.distance, durationMillis.value, estimatedCost.value.orEmpty(), vehicle.id, vehicle.vehicleType()
            ),
            null, false, false
        )
    }
}

/**
 * Writes the first address line to the start field, or the coordinate text when the geocoder found
 * nothing.
 */
class UpdateCurrentLocationCallback(val model: ValuationViewModel, val latitude: Double, val longitude: Double) : Function1<List<Address>, Unit> {
    override fun invoke(addressList: List<Address>) {
        // Called from the geocoder's thread, hence postValue
        model.startLocation.postValue(addressList.firstOrNull()?.getAddressLine(0) ?: "$latitude, $longitude")
    }
}
