/*
 * Holds the state of a vehicle details screen as LiveData fields, loads one vehicle and works out
 * how far it is from the user. The caller sets vehicleId and vehicleType, then calls getDetails.
 * The fetched vehicle goes to VehicleDetailsHandler on the main thread, and only after that is it
 * kept in vehicle. updateDistance combines coordinates with userLocation and publishes the result
 * in distance.
 */
package eu.cyrotix.ui.vehicle

import app.vehicledetails.VehicleDetailsHandler
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.usecases.GetVehicleUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class VehicleDetailsViewModel(
        val getVehicleUseCase: GetVehicleUseCase,
        val getOffersUseCase: GetOffersUseCase,
        navigationDispatcher: NavigationDispatcher,
        firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    private val mutableTitle = MutableLiveData<String>()
    val title: MutableLiveData<String> = mutableTitle

    private val mutablePlate = MutableLiveData<String>()
    val plate: MutableLiveData<String> = mutablePlate

    private val mutableMake = MutableLiveData<String>()
    val make: MutableLiveData<String> = mutableMake

    private val mutableModel = MutableLiveData<String>()
    val model: MutableLiveData<String> = mutableModel

    private val mutableLoading = MutableLiveData<Boolean>(false)
    val hasZones: MutableLiveData<Boolean> = mutableLoading

    private val mutableCanRent = MutableLiveData<Boolean>()
    val canRent: MutableLiveData<Boolean> = mutableCanRent

    private val mutableReserved = MutableLiveData<Boolean>()
    val reserved: MutableLiveData<Boolean> = mutableReserved

    private val mutableCarDetails = MutableLiveData<List<CarDetail>>()
    val carDetails: MutableLiveData<List<CarDetail>> = mutableCarDetails

    private val mutableSubtitle = MutableLiveData<String>("")
    val subtitle: LiveData<String> = mutableSubtitle

    private val mutableEnabled = MutableLiveData<Boolean>(false)
    val enabled: MutableLiveData<Boolean> = mutableEnabled

    private val mutableTariffs = MutableLiveData<List<Tariff>>()
    val tariffs: MutableLiveData<List<Tariff>> = mutableTariffs

    private val mutableSharing = MutableLiveData<Boolean>(false)
    val sharing: MutableLiveData<Boolean> = mutableSharing

    private val mutableAddress = MutableLiveData<String>("")
    val address: LiveData<String> = mutableAddress

    private val mutableCoordinates = MutableLiveData<Coordinates>()
    val coordinates: MutableLiveData<Coordinates> = mutableCoordinates

    private val mutableDistance = MutableLiveData<Float>()
    val distance: LiveData<Float> = mutableDistance

    private val mutableFuelLevel = MutableLiveData<Int>()
    val fuelLevel: MutableLiveData<Int> = mutableFuelLevel

    /**
     * Must be set, together with vehicleType, before getDetails runs; reading vehicleType while it
     * is still unset throws UninitializedPropertyAccessException.
     */
    var vehicleId: String = ""
    lateinit var vehicleType: VehicleType
    var userLocation: LatLng? = null

    /**
     * Stays null, with hasLoadedVehicle false, until the first successful fetch; a failed fetch
     * leaves both as they were.
     */
    var vehicle: Vehicle<*>? = null
    var hasLoadedVehicle = false

    fun updateDistance() {
        // Does nothing unless both points are known, so distance keeps its last value, or none,
        // until then.
        if (coordinates.value != null && userLocation != null) {
            val distResult = FloatArray(1)
            // Location.distanceBetween writes the distance in metres into the first slot of the
            // array; for example, points one degree of latitude apart give roughly 111,000.
            Location.distanceBetween(coordinates.value!!.latitude,
                    coordinates.value!!.longitude,
                    userLocation!!.latitude,
                    userLocation!!.longitude,
                    distResult)
            mutableDistance.value = distResult[0]
        }
    }

    fun getDetails() {
        loading.value = true
        viewState.value = ViewState.Loading
        // Results are moved to the main thread because LiveData.value may only be set there; the
        // subscription is kept in disposables.
        disposables.addDisposable(getVehicleUseCase.fetchVehicle(vehicleId, vehicleType)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The handler runs before vehicle is assigned, so during accept
                            // vehicle still holds the previous result, which is null on the first
                            // load.
                            VehicleDetailsHandler(this, 0).accept(it)
                            vehicle = it
                            hasLoadedVehicle = true
                        }, {
                            // On failure showError gets getDetails as the retry action, so a retry
                            // repeats the whole request, and navigateBack as a second action.
                            showError(it, ::getDetails, dispatcher::navigateBack)
                        })
        )
    }

    /** The vehicle group's name and colour. */
    val groupName = MutableLiveData<String>()
    val groupColour = MutableLiveData<String>()

    /** Messages of the screen (loading, favourites, errors). */
    val viewState = MutableLiveData<ViewState>()
}
