/*
 * Holds the map screen's state as LiveData: the cities, the zones, the vehicles, the current
 * selections and the user's position, all filled from RxJava streams observed on the main thread.
 * On start a token refresh leads to loadCityData, and every change of selectedCity makes
 * cityObserver load that city's zones and vehicles. Loaded vehicles are kept sorted by distance to
 * the user in vehiclePositions, and assignVehicles filters them by model and by extra parameters
 * into vehicles. Each loader first disposes and removes its previous subscription, then registers
 * the new one in disposables, which onCleared clears. Many later members are further names for the
 * same LiveData or methods.
 */
package eu.cyrotix.ui.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarEquipment
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.FilterAdditionalParameterType
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.base.domain.repository.ZonesRepository
import eu.cyrotix.base.domain.usecases.GetCitiesUseCase
import eu.cyrotix.base.domain.usecases.GetVehiclesUseCase
import eu.cyrotix.base.domain.usecases.GetZonesForCityUseCase
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.domain.models.MobileTrackingAgreement
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.repos.ReviewRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.Filters
import eu.cyrotix.ui.navigation.NavigationDispatcher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.ui.R
import app.map.MapViewModelCallback
import app.map.MapViewModelConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Takes repositories and use cases; analytics defaults to the Firebase instance and goes with the
 * dispatcher to BaseViewModel.
 */
class MapViewModel(
    val loginRepository: LoginRepository,
    private val zonesRepository: ZonesRepository,
    private val vehiclesUseCase: GetVehiclesUseCase,
    private val citiesUseCase: GetCitiesUseCase,
    private val zonesForCityUseCase: GetZonesForCityUseCase,
    val reviewRepository: ReviewRepository,
    private val agreementsRepository: AgreementsRepository,
    private val profilesRepository: ProfilesRepository,
    val salesManago: AmMonitor,
    dispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(dispatcher, analytics) {

    var vehiclesLoading = false
    var citiesLoading = false
    private var zonesLoading = false

    /**
     * There is one handle per stream, and each loader disposes its own before subscribing again,
     * so at most one subscription per stream is live.
     */
    private var zonesDisposable: Disposable? = null
    private var vehiclesDisposable: Disposable? = null
    private var citiesDisposable: Disposable? = null
    private var vehicleZonesDisposable: Disposable? = null

    /**
     * Holds the loaded vehicles sorted by distance but not yet filtered; assignVehicles builds the
     * shown list from it, and setVehicleFocused reads it.
     */
    var vehiclePositions: List<VehiclePosition> = ArrayList()

    private val mutableVehicles = MutableLiveData<List<VehiclePosition>>()

    // main vehicle list on map
    val vehicles: LiveData<List<VehiclePosition>> = mutableVehicles

    /**
     * Starts as an empty list rather than null, so loadCityData finds no cities and loads them
     * first.
     */
    val mutableCities = MutableLiveData<List<CityMarker>>(emptyList())

    val cities: LiveData<List<CityMarker>> = mutableCities

    /**
     * Holds the selected city's zones, which reach zonesWithVisibility paired with true.
     */
    val mutableZones = MutableLiveData<List<ZoneMarker>>(emptyList())

    /**
     * Holds the focused vehicle's zones, which reach zonesWithVisibility paired with false;
     * loadZonesForVehicle empties it when no vehicle is given.
     */
    val mutableCityZones = MutableLiveData<List<ZoneMarker>>(emptyList())

    /**
     * Carries whichever zone list changed last, paired with true for city zones and false for
     * vehicle zones; loadCityData checks its first element.
     */
    val zonesWithVisibility = MediatorLiveData<Pair<List<ZoneMarker>, Boolean>>()

    private val mutableSelectedCity = MutableLiveData<CityMarker?>()

    /**
     * Exposed as mutable, so writing it from outside also fires cityObserver.
     */
    val selectedCity: MutableLiveData<CityMarker?> = mutableSelectedCity

    private val mutableSelectedIndex = MutableLiveData(0)

    val selectedIndex: LiveData<Int> = mutableSelectedIndex

    /**
     * Holds the vehicle whose card is open; isCancellable clears it before it allows leaving.
     */
    private val mutableSelectedVehicle = MutableLiveData<VehiclePosition?>(null)

    val selectedVehicle: LiveData<VehiclePosition?> = mutableSelectedVehicle

    /**
     * Stays null until the first location arrives; while it is null, vehicles keep their loaded
     * order and loaded cities are not chosen by distance.
     */
    private val mutableUserCoordinates = MutableLiveData<Coordinates?>(null)

    val userCoordinates: LiveData<Coordinates?> = mutableUserCoordinates

    /**
     * Public, so the failure callbacks in this package can reach it; the vehicle-zones error
     * handler sets it as well.
     */
    val mutableRetryEvent = MutableLiveData<Unit>()

    // emitted after a failed fetch
    val retryEvent: LiveData<Unit> = mutableRetryEvent

    /**
     * The same LiveData is exposed mutable as showTrackingAgreementDialog.
     */
    private val mutableAgreement = MutableLiveData<MobileTrackingAgreement>()

    val agreement: LiveData<MobileTrackingAgreement> = mutableAgreement

    /**
     * The same LiveData is exposed mutable as trackingAgreementChecked.
     */
    private val mutableAgreementsEvent = MutableLiveData<Unit>()

    val agreementsEvent: LiveData<Unit> = mutableAgreementsEvent

    // filtering - models filter
    private var selectedModelIds: List<String> = emptyList()

    // filtering - additional filters
    private var selectedFilterTypes: List<FilterAdditionalParameterType> = emptyList()

    /**
     * Runs on every change of selectedCity, including a change to null, in which case both loaders
     * return at once for lack of a city id; neither forces a restart, because loading is false.
     */
    private val cityObserver = Observer<CityMarker?> {
        loadZones(false)
        loadVehicles(false, true)
    }

    init {
        // Data loading starts only after the token refresh succeeds; on error nothing further
        // happens here.
        disposables.addDisposable(loginRepository.refreshToken()
                .subscribe({ loadCityData(true) }, {})
        )
        // observeForever has no lifecycle owner, so onCleared removes this observer by hand.
        selectedCity.observeForever(cityObserver)

        // Whichever source emits last sets the value, so city zones and vehicle zones replace each
        // other.
        zonesWithVisibility.addSource(mutableZones) { zonesWithVisibility.value = it to true }
        zonesWithVisibility.addSource(mutableCityZones) { zonesWithVisibility.value = it to false }
    }

    fun onLocationChanged(location: Coordinates) {
        // A city that is already chosen is kept; only a position that arrives while no city is
        // selected picks the nearest one.
        if (selectedCity.value == null) {
            selectNearestCity(location)
        }
        // This must be set before sortByDistance runs, because that method reads the position from
        // userCoordinates and leaves the order unchanged while it is null.
        mutableUserCoordinates.value = location
        vehiclePositions = sortByDistance(vehiclePositions)
        assignVehicles()
    }

    fun loadZonesForVehicle(calledFrom: VehiclePosition?) {
        // Cancels the pending request first, so a slow answer for an earlier vehicle cannot
        // overwrite the zones of a newer selection.
        vehicleZonesDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        if (calledFrom == null) {
            mutableCityZones.value = emptyList()
        } else {
            // The zone ids are read from a VehicleParcelable that wraps the vehicle.
            val parcel = VehicleParcelable(calledFrom.vehicle)
            vehicleZonesDisposable = zonesRepository.getZonesByIds(parcel.zoneIds)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ zones ->
                        mutableCityZones.value = zones.map { zone -> ZoneMarker(zone) }
                    }, {
                        // On failure the vehicle zones are cleared and a retry event is posted.
                        mutableCityZones.value = emptyList()
                        mutableRetryEvent.value = Unit
                    })
                    .also { disposables.addDisposable(it) }
        }
    }

    /**
     * Clears every stream subscription and detaches cityObserver, so city changes no longer
     * trigger loads.
     */
    override fun onCleared() {
        disposables.clear()
        selectedCity.removeObserver(cityObserver)
    }

    /**
     * On back: with a vehicle selected, the first call deselects it and returns false; the next
     * call, with nothing selected, returns true.
     */
    override fun isCancellable(): Boolean =
        if (selectedVehicle.value != null) {
            mutableSelectedVehicle.value = null
            false
        } else {
            true
        }

    fun loadAgreements(autoLoad: Boolean) {
        disposables.addDisposable(agreementsRepository.getAgreementAcceptances()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        )
    }

    /**
     * Reloads without the loading indicator, with loading false and withRefresh true.
     */
    fun reloadVehicles() =
        loadVehicles(loading = false, withRefresh = true)

    fun loadCityData(autoReload: Boolean) {
        // Loads only the first missing layer, in the order cities, zones, vehicles. At start the
        // city list is empty, so only loadCities runs; zones and vehicles follow once a city is
        // selected and cityObserver fires. A null zones value does not count as empty, so that
        // case falls through to loadVehicles.
        if (cities.value?.isEmpty() == true) {
            loadCities(autoReload)
        } else if (zonesWithVisibility.value?.first?.isEmpty() == true) {
            loadZones(autoReload)
        } else {
            loadVehicles(autoReload, autoReload)
        }
    }

    fun selectVehicle(vehicle: VehiclePosition?) {
        // Null clears both the selection and the vehicle zones.
        mutableSelectedVehicle.value = vehicle
        loadZonesForVehicle(vehicle)
    }

    fun openFilters() =
        dispatcher.mapToFilters(
            Filters(
                selectedModelIds.toTypedArray(),
                selectedFilterTypes.toTypedArray(),
                0
            )
        )

    /** The filters chosen on the filter screen: the map shows only the vehicles that pass them. */
    fun applyFilters(filters: Filters) {
        // Empty lists mean that assignVehicles does not filter by that criterion.
        selectedModelIds = filters.selectedVehicleIds.toList()
        selectedFilterTypes = filters.selectedAdditionalParameters.toList()
        // Filters the vehicles already loaded again; nothing is fetched.
        assignVehicles()
    }

    fun selectNearestCity(location: Coordinates) {
        // Acts only while no city is selected.
        if (selectedCity.value == null) {
            // distanceBetween writes the distance in metres into the one-element array, and its
            // first entry is the key for minByOrNull. With no cities the result is null, and
            // setting it still fires cityObserver, whose loaders then return early.
            mutableSelectedCity.value = cities.value?.minByOrNull { marker ->
                FloatArray(1).also { results ->
                    return@also Location.distanceBetween(
                        marker.location.latitude, marker.location.longitude,
                        location.latitude, location.longitude, results
                    )
                }[0]
            }
        }
    }

    /**
     * Returns the input order as a mutable copy when there is no user position; otherwise it
     * writes each vehicle's distance into vehicle.distance, which changes the vehicle objects
     * themselves, and sorts ascending.
     */
    private fun sortByDistance(positions: List<VehiclePosition>): MutableList<VehiclePosition> {
        val userCoordinates = userCoordinates.value ?: return positions.toMutableList()
        positions.forEach {
            // A vehicle without a last position is measured against coordinates 0.0, 0.0 instead.
            val destinationCoordinates = it.vehicle.lastPosition()
            FloatArray(1).also { floats ->
                Location.distanceBetween(
                    userCoordinates.latitude,
                    userCoordinates.longitude,
                    destinationCoordinates?.latitude ?: 0.0,
                    destinationCoordinates?.longitude ?: 0.0,
                    floats
                )
                it.vehicle.distance = floats[0]
            }
        }
        // sortedBy is stable, so vehicles at equal distance keep their loaded order.
        return positions.sortedBy { it.vehicle.distance }.toMutableList()
    }

    fun assignVehicles() {
        // Keeps a vehicle only when its metamodel id is selected, or when no model is selected; a
        // car must also meet every selected parameter, while a bike passes only when no parameter
        // is selected. For example, with ELECTRIC and AUTOMATIC selected, only cars that are
        // electric and automatic remain, and every bike is dropped.
        mutableVehicles.value = vehiclePositions.asSequence()
            .filter { selectedModelIds.isEmpty() || selectedModelIds.contains(it.vehicle.metaModel.id) }
            .filter {
                when (it.vehicle) {
                    is CarDetails -> {
                        selectedFilterTypes.isEmpty() || selectedFilterTypes.all { filter ->
                            when (filter) {
                                FilterAdditionalParameterType.REFUEL -> (it.vehicle as CarDetails).refuelingBonus
                                FilterAdditionalParameterType.WASH -> (it.vehicle as CarDetails).washingBonus
                                FilterAdditionalParameterType.KEY_INSIDE -> (it.vehicle as CarDetails).additionalEquipment.contains(
                                    CarEquipment.KEY
                                )
                                FilterAdditionalParameterType.KID_SEAT -> (it.vehicle as CarDetails).additionalEquipment.contains(
                                    CarEquipment.CHILD_SEAT
                                )
                                FilterAdditionalParameterType.ELECTRIC -> (it.vehicle as CarDetails).isElectric
                                FilterAdditionalParameterType.AUTOMATIC -> (it.vehicle as CarDetails).metaModel.transmission == CarMetamodel.Transmission.AUTOMATIC
                                // The range must be strictly greater than 100.0, so exactly 100.0
                                // fails.
                                FilterAdditionalParameterType.REMAINING_RANGE -> (it.vehicle as CarDetails).remainingRange() > 100.0
                            }
                        }
                    }
                    is BikeDetails -> selectedFilterTypes.isEmpty()
                }
            }
            .toList()
    }

    fun loadZones(loading: Boolean) {
        // Returns without touching the refresh state when no city is selected.
        val selectedCityId = selectedCity.value?.city?.id ?: return
        refreshing.value = loading
        zonesDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        // restarts the zones stream when the city changes or a reload is forced
        if (selectedCityId != "" && (selectedCityId != zonesForCityUseCase.cityId || loading)) {
            // The old subject is completed and replaced with a new one, so the new city's
            // subscription starts without the previous city's zones.
            zonesForCityUseCase.zonesSubject.onComplete()
            zonesForCityUseCase.cityId = selectedCityId
            zonesForCityUseCase.zonesSubject = BehaviorSubject.create()
            // Only a forced reload resets pollCount.
            if (loading) {
                zonesForCityUseCase.pollCount = 0
            }
            zonesForCityUseCase.startPolling(selectedCityId, loading)
        }
        zonesDisposable = zonesForCityUseCase.zonesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .map { zones -> zones.map { ZoneMarker(it) } }
            .subscribe({ markers ->
                refreshing.value = false
                mutableZones.value = markers
            }, {
                // On error only the refresh state ends, and the zones keep their previous value.
                refreshing.value = false
            })
            .also { disposables.addDisposable(it) }
    }

    fun loadCities(loading: Boolean) {
        // Unlike the other loaders, this one needs no selected city.
        refreshing.value = loading
        citiesDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        // restarts the cities stream when it has no value, has failed or a reload is forced
        if (citiesUseCase.citiesSubject.value == null || citiesUseCase.citiesSubject.throwable != null || loading) {
            citiesUseCase.citiesSubject.onComplete()
            citiesUseCase.citiesSubject = BehaviorSubject.create()
            if (loading) {
                // attempts is reset only on a forced reload.
                citiesUseCase.attempts = 0
            }
            citiesUseCase.startPolling(force = loading)
        }
        citiesDisposable = citiesUseCase.citiesSubject
            .observeOn(AndroidSchedulers.mainThread())
            .map { cities -> cities.map { CityMarker(it) } }
            .subscribe({ markers ->
                refreshing.value = false
                mutableCities.value = markers
                // With a known position, the nearest city is selected, but only if none is
                // selected yet.
                userCoordinates.value?.let { selectNearestCity(it) }
            }, {
                refreshing.value = false
            })
            .also { disposables.addDisposable(it) }
    }

    fun loadProfiles(loading: Boolean) {
        disposables.addDisposable(profilesRepository.observeProfiles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
        )
    }

    // disposes current vehicles disposable and sets new request
    fun loadVehicles(loading: Boolean, withRefresh: Boolean) {
        // Returns early without a selected city; otherwise each emitted list is wrapped, sorted by
        // distance and filtered before it is shown.
        val selectedCityId = selectedCity.value?.city?.id ?: return
        refreshing.value = loading
        vehiclesDisposable?.let {
            disposables.remove(it)
            it.dispose()
        }
        vehiclesDisposable = vehiclesUseCase.switchCity(selectedCityId, loading, withRefresh)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ positions ->
                refreshing.value = false
                vehiclePositions = sortByDistance(positions.map { VehiclePosition(it) })
                assignVehicles()
            }, {
                // On error the previously shown vehicles stay.
                refreshing.value = false
            })
            .also { disposables.addDisposable(it) }
    }

    /** The user's position, as the map screen names it. */
    val userPositionLiveData: LiveData<Coordinates?>
        get() = userCoordinates
    /**
     * Another view of the same userCoordinates LiveData.
     */
    val userLocation: LiveData<Coordinates?>
        get() = userCoordinates

    /** The loading state, whose end lets the map show its pending dialogs and toasts. */
    val rentalBalanceBlockedEvent: LiveData<Boolean>
        get() = loadingState

    /** Set once the camera was placed for the first vehicles (or the user's position). */
    var firstVehiclesDataGiven = false

    /** Without the user's position the camera shows the zones of the city. */
    val availabilityOnBoot: Boolean
        get() = userCoordinates.value == null

    /** True once the user picked a city on the map. */
    var citySelected = false

    /** Id of the reserved vehicle, empty without a reservation. */
    var reservedVehicleId: String = ""

    /** Vehicles of others shown beside the user's own while a service card is focused. */
    val notMineVehicles = MutableLiveData<List<VehiclePosition>>(emptyList())

    /** Whether the map's own features (selecting other vehicles) are held back. */
    val preventMapFeatures = MutableLiveData(false)

    /**
     * Writing here skips selectVehicle, so the vehicle's zones are not reloaded.
     */
    val selectedVehiclePosition: MutableLiveData<VehiclePosition?>
        get() = mutableSelectedVehicle

    /**
     * Delegates to onLocationChanged, including the choice of nearest city and the re-sorting.
     */
    fun updateUserCoordinates(location: Coordinates) = onLocationChanged(location)

    /**
     * Delegates to selectVehicle, so the vehicle's zones load as well.
     */
    fun onVehicleSelected(vehicle: VehiclePosition?) = selectVehicle(vehicle)

    fun modifyPreventMapFeatures(enable: Boolean) {
        preventMapFeatures.value = enable
    }

    /** Focuses the vehicle of the active reservation or rental: its card and its zones. */
    fun setVehicleFocused(vehicle: VehiclePosition?) {
        // Map features are held back exactly while a vehicle is focused.
        modifyPreventMapFeatures(vehicle != null)
        // With a null vehicle, the ids are compared against null, so every vehicle with a non-null
        // id is kept.
        notMineVehicles.value = vehiclePositions.filter { it.id != vehicle?.id }
        loadZonesForVehicle(vehicle)
    }

    /**
     * Another name for setVehicleFocused.
     */
    fun focusOpVehicle(vehicle: VehiclePosition) = setVehicleFocused(vehicle)

    /**
     * Maps the short parameters onto BaseViewModel's showDialog: withCancelButton adds the common
     * cancel text as the negative button, and duration is passed as delay.
     */
    fun showDialog(
        @StringRes message: Int,
        @StringRes title: Int,
        @DrawableRes icon: Int,
        @StringRes okButton: Int? = null,
        withCancelButton: Boolean = false,
        duration: Long? = null
    ) = showDialog(
        messageRes = message,
        titleMessageRes = title,
        drawableRes = icon,
        positiveButtonTextRes = okButton,
        negativeButtonTextRes = if (withCancelButton) R.string.common_cancel else null,
        delay = duration
    )

    /** Shows the text that [messageFor] gives for the error's code, if it gives one. */
    fun showErrorToast(error: TransportError, messageFor: (TransportError.ErrorCode?) -> Int, onClose: (() -> Unit)?) {
        val messageRes = messageFor(error.errorCode)
        // For example, messageFor returning 0 for the error's code shows no message, and onClose
        // is not passed on.
        if (messageRes != 0) {
            showMessage(messageRes, onPositiveButtonCallback = onClose)
        }
    }

    /**
     * Another name for salesManago.
     */
    val norroVio: AmMonitor
        get() = salesManago

    /**
     * Returns a sorted copy and also writes each vehicle's distance.
     */
    fun prepareVehiclePositions(positions: List<VehiclePosition>) = sortByDistance(positions)

    fun updateVehicleMarkers() = assignVehicles()

    /**
     * Resolves to the one-parameter loadCities.
     */
    fun getCities(loading: Boolean) = loadCities(loading)

    /** Whether the user allowed mobile tracking (from the tracking agreement). */
    private var trackingEnabled = false

    fun setMobileTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    val showTrackingAgreementDialog: MutableLiveData<MobileTrackingAgreement>
        get() = mutableAgreement
    val trackingAgreementChecked: MutableLiveData<Unit>
        get() = mutableAgreementsEvent

    /**
     * Sends the client's agreement acceptances to the marketing monitor; a failure is tried once
     * more a second later.
     */
    fun updateAcceptancesToSalesManago(retry: Boolean) {
        disposables.addDisposable(agreementsRepository.getAgreementAcceptances()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MapViewModelConsumer(this, 1), MapViewModelCallback(retry, this, 0)))
    }

    /** Loads the cities again; with [clear] the known ones are dropped first. */
    fun loadCities(clear: Boolean, loading: Boolean = false) {
        // Reached only by named or two-argument calls, since a single Boolean argument resolves to
        // the one-parameter overload; emptying the cities makes a later loadCityData start from
        // cities again.
        if (clear) {
            mutableCities.value = emptyList()
        }
        // Here clear alone forces the stream to restart: clear true with loading false calls
        // loadCities(true), and with both false the stream is only resubscribed.
        loadCities(clear || loading)
    }
}
