/*
 * Loads one parking's details from the zones repository and spreads its fields across separate
 * LiveData values for the screen to observe. The caller sets parkingId first and then calls
 * getParkingDetails. The result arrives on the Android main thread, where each value is set. The
 * base class's loading flag is raised before the request and lowered on both success and failure.
 * On failure, showError gets this same method as the retry action and back navigation as the
 * alternative, and the subscription is added to the base class's disposables.
 */
package eu.cyrotix.ui.parking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.ZoneType
import eu.cyrotix.base.domain.repository.ZonesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class SpecialParkingViewModel(
    val zonesRepository: ZonesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    private val _statusMessage: MutableLiveData<String> = MutableLiveData()
    val statusMessageLiveData: LiveData<String>
        get() = _statusMessage

    private val _errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String>
        get() = _errorMessage

    private val _title = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitleLiveData: LiveData<String>
        get() = _subtitle

    private val _zoneType = MutableLiveData<ZoneType>()
    val zoneTypeLiveData: LiveData<ZoneType>
        get() = _zoneType

    private val _startingCost = MutableLiveData<Long>()
    val startingCostLiveData: LiveData<Long>
        get() = _startingCost

    private val _endingCost = MutableLiveData<Long>()
    val endingCostLiveData: LiveData<Long>
        get() = _endingCost

    private val _parkingName = MutableLiveData<String>()
    val parkingNameLiveData: LiveData<String>
        get() = _parkingName

    private val _vehicleNumber = MutableLiveData<String>()
    val vehicleNumberLiveData: LiveData<String>
        get() = _vehicleNumber

    private val _zoneName = MutableLiveData<String>()
    val zoneNameLiveData: LiveData<String>
        get() = _zoneName

    private val _licensePlates = MutableLiveData<List<String>>()
    val licensePlatesLiveData: LiveData<List<String>>
        get() = _licensePlates

    private val _note = MutableLiveData<String>()
    val noteLiveData: LiveData<String>
        get() = _note

    /**
     * These plain getters return the mutable holders themselves, so unlike the LiveData-typed
     * properties above they let a caller set values directly.
     */
    val statusMessage get() = _statusMessage
    val errorMessage get() = _errorMessage
    val title get() = _title
    val subtitle get() = _subtitle
    val zoneType get() = _zoneType
    val startingCost get() = _startingCost
    val endingCost get() = _endingCost
    val parkingName get() = _parkingName
    val vehicleNumber get() = _vehicleNumber
    val zoneName get() = _zoneName
    val licensePlates get() = _licensePlates
    val note get() = _note

    /**
     * Passed unchanged to the repository; it starts empty, so it has to be assigned before
     * getParkingDetails runs.
     */
    var parkingId: String = ""

    fun getParkingDetails() {
        // Raised before the request starts; both callbacks below lower it again.
        loading.setValue(true)
        zonesRepository.getParkingDetails(parkingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { details ->
                    _title.setValue(details.address)
                    // The drive-to button opens the link to the parking's pin.
                    _subtitle.setValue(details.linkToPin)
                    // Vehicle number and zone name carry the tips on entering and on leaving.
                    _vehicleNumber.setValue(details.howToEnterTip ?: "")
                    _zoneType.setValue(details.zoneKind)
                    // The parkingName holder receives the map image value, and licensePlates below
                    // receives the photos list.
                    _parkingName.setValue(details.mapImage)
                    _zoneName.setValue(details.howToLeaveTip ?: "")
                    _licensePlates.setValue(details.photos)
                    // The nullable tips and the link fall back to an empty string, so observers of
                    // these three holders never receive null from them.
                    _note.setValue(details.racLink ?: "")
                    details.startingRentalCost.let { _startingCost.setValue(it) }
                    _endingCost.setValue(details.endingRentalCost)
                    // The parking's name heads the dialog.
                    _statusMessage.setValue(details.name)
                    // Lowered last, after every detail value has been set, so a loading observer
                    // that then reads the other values finds them filled.
                    loading.setValue(false)
                },
                { error ->
                    loading.setValue(false)
                    // Offers a retry of this request or navigating back
                    showError(error, ::getParkingDetails, dispatcher::navigateBack)
                }
            )
            .also { disposables.addDisposable(it) }
    }

}
