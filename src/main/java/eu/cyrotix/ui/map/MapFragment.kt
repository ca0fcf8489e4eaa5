/*
 * Runs the map page through the fragment lifecycle. onCreate registers the permission launcher and
 * listens for the results that reach the nested host. onViewCreated builds the vehicle and card
 * adapters, finds the cards' bottom sheet, starts the MapView and subscribes to the data of five
 * view models. Push receivers live from onStart to onStop, and the MapView receives the matching
 * lifecycle calls. The GoogleMap arrives through getMapAsync and is dropped in onDestroyView;
 * camera moves and the tracking helpers, which first look up an address for the coordinates, go
 * through these members.
 */
package eu.cyrotix.ui.map

import android.Manifest
import app.observers.TaskDispatcher
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.map.MapEventListener
import app.map.MapFragmentClickListener
import app.map.MapFragmentObserver
import app.map.MapReadyCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrovio.lib.AmMonitor
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.ui.analitics.VehicleAnalyticsData
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.data.Filters
import eu.cyrotix.ui.databinding.FragmentMapBinding
import eu.cyrotix.ui.menu.MenuViewViewModel
import eu.cyrotix.ui.utils.BaseColor

/**
 * The map page of the home screen: vehicles, zones and cities on a Google map, the cards of the
 * vehicles and of the active reservation or rental under it, and the side menu.
 */
class MapFragment : BaseFragment<MapViewModel, FragmentMapBinding>(MapViewModel::class) {

    override val layoutId = R.layout.fragment_map
    override val themeColor = BaseColor.PRIMARY

    /**
     * The four shared view models are created lazily on first access; the store each provider
     * returns decides their scope and lifetime.
     */
    val rentalViewModel: ActiveRentalViewModel by createViewModelLazy(
        ActiveRentalViewModel::class,
        RentalViewModelStoreProvider(RentalFragmentProvider(this)),
        factoryProducer = RentalOwnerFactoryProvider(RentalFragmentProvider(this), null, null, this)
    )
    val reservationViewModel: ActiveReservationViewModel by createViewModelLazy(
        ActiveReservationViewModel::class,
        ReservationViewModelStoreProvider(ReservationFragmentProvider(this)),
        factoryProducer = ReservationOwnerFactoryProvider(ReservationFragmentProvider(this), null, null, this)
    )
    val userStatusViewModel: UserStatusViewModel by createViewModelLazy(
        UserStatusViewModel::class,
        UserStatusViewModelStoreProvider(UserStatusFragmentProvider(this)),
        factoryProducer = UserStatusOwnerFactoryProvider(UserStatusFragmentProvider(this), null, null, this)
    )
    val menuViewModel: MenuViewViewModel by createViewModelLazy(
        MenuViewViewModel::class,
        MenuViewModelStoreProvider(MenuFragmentProvider(this)),
        factoryProducer = MenuOwnerFactoryProvider(MenuFragmentProvider(this), null, null, this)
    )

    /**
     * The Lazy itself, not the client, is handed to the tracking action, so the monitoring client
     * is built only when something reads it.
     */
    private val salesManago: Lazy<AmMonitor> = lazy { AmMonitorProvider(this, null, null).invoke() as AmMonitor }

    /**
     * vm, getMapViewModel and requireMapViewModel all return the same viewModel instance.
     */
    val vm: MapViewModel
        get() = viewModel

    fun getMapViewModel(): MapViewModel = viewModel

    @JvmName("requireMapViewModel")
    fun getViewModel(): MapViewModel = viewModel

    /**
     * Null until the map is delivered and again after onDestroyView; every use goes through ?. or
     * an early return, so calls made without a map do nothing.
     */
    var googleMap: GoogleMap? = null
    var lastCameraTarget: LatLng? = null
    var lastCameraZoom: Float? = null

    /**
     * Both adapters are set in onViewCreated and must not be read before it.
     */
    lateinit var vehicleMapAdapter: VehicleMapAdapter
    lateinit var mapCardsAdapter: MapCardsAdapter
    var mapCardsBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /** The state of the cards, as the cards adapter reports it. */
    var state: MapCardsAdapter.State = MapCardsAdapter.State.Idle

    /**
     * Plain fields that start false for each new fragment instance.
     */
    var wasBlockedPopUpShown = false
    var firstVisibleVehiclesNoticed = false
    var passwordChangedDialogShown = false
    var registrationDialogShown = false
    var verificationCompletedDialogShown = false
    var rentalShowedFirstTime = false
    var reservationShowedFirstTime = false

    val cityObserver = MapFragmentObserver(this, 7)
    val rentalBlockObserver = MapFragmentObserver(this, 8)

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var receivers: List<BroadcastReceiver> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment is started.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MapEventListener(this, 0)
        )
        // These listeners sit on this fragment's parent manager, the nested host's child manager,
        // which is where HomeFragment.sendResultToMap sets results; while this fragment is stopped
        // only the last result per key is kept.
        setFragmentResultListener("RESERVATION_CANCELED") { _, bundle ->
            reservationViewModel.clearReservation()
            // The survey goes back right after sending this result: the summary opens once it has closed.
            requireView().post { CancelReservationResultAction(this, bundle).invoke() }
        }
        // A reservation was made: the active reservation is polled again.
        setFragmentResultListener("RESERVATION_DONE") { _, _ -> TaskDispatcher(reservationViewModel).run() }
        // Without RENTAL_ENDED_ID in the bundle nothing happens.
        setFragmentResultListener("POST_RENTAL_SURVEY_COMPLETED") { _, bundle ->
            bundle.getString("RENTAL_ENDED_ID")?.let { ReviewDispatchLocationAction(this, it).invoke() }
        }
        // A rental started: the vehicles and the rental (opening the car, then its card) are loaded again.
        setFragmentResultListener("RENTAL_DONE") { _, _ -> RefreshVehiclesAction(this).invoke(); TaskDispatcher(rentalViewModel).run() }
        setFragmentResultListener("CLOSE_RENTAL_SUMMARY") { _, _ -> ReloadVehiclesAction(this).invoke() }
        // The extra charge for ending in a special parking zone was accepted: the car is returned, then its photos are asked for.
        setFragmentResultListener("SPECIAL_PARKING_COSTS") { _, bundle ->
            val rental = rentalViewModel.rental.value
            // getBoolean falls back to false, so a missing flag, or no loaded rental, leaves the
            // rental running.
            if (rental != null && bundle.getBoolean("SPECIAL_PARKING_END_COST_ACCEPTED")) {
                val image = rentalViewModel.carIconLiveData.value ?: ""
                // rental is a local copy taken before the return, so the survey gets the ended
                // rental's id; it opens only when returnCurrentCar calls the callback.
                rentalViewModel.returnCurrentCar { viewModel.dispatcher.toPostRentalSurvey(rental.id, image) }
            }
        }
        // Try again on the rental error screen: the car is returned again, as the rental card's end does.
        setFragmentResultListener("RENTAL_ERROR_RETRY") { _, bundle ->
            val rental = rentalViewModel.rental.value
            // Same guard as above: a missing flag or no loaded rental does nothing.
            if (rental != null && bundle.getBoolean("RENTAL_ERROR_END_AGAIN")) {
                rentalViewModel.checkCarLocationAndReturnCar { viewModel.dispatcher.toPostRentalSurvey(rental.id, rentalViewModel.carIconLiveData.value ?: "") }
            }
        }
        // A screen returning with this key makes the page ask for the location again; with the
        // permission already given it only recentres.
        setFragmentResultListener("POP_TO_MAP_CHECK_LOCATION_PERMISSION") { _, _ -> requestLocation() }
        // A bike found by its code: its offer opens, as the rent button of its card does.
        setFragmentResultListener("BIKE_QR_SCANNER") { _, bundle ->
            viewModel.vehicles.value?.firstOrNull { it.id == bundle.getString("BIKE_QR_SCANNED_VEHICLE_ID") }?.let { VehicleRentClickAction(this).invoke(it.vehicle) }
        }
        // A bundle without CARS_FILTERS leaves the current filters unchanged.
        setFragmentResultListener("CARS_FILTERS_CHANGED") { _, bundle ->
            bundle.getParcelable<Filters>("CARS_FILTERS")?.let { viewModel.applyFilters(it) }
        }
    }

    /**
     * The adapters are set before anything reads them; the observers below deliver only once the
     * view lifecycle is started, after this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One GeocoderHelper is shared by both adapters.
        val geocoderHelper = GeocoderHelper(requireContext())
        vehicleMapAdapter = VehicleMapAdapter(
            VehicleReserveClickAction(this),
            VehicleRentClickAction(this),
            VehicleFavoriteAction(this),
            VehicleNavigateAction(this),
            VehicleEstimateAction(this),
            { viewModel.selectVehicle(null) },
            geocoderHelper
        )
        // The adapter gets the current state as its start value and reports each change through {
        // state = it }; an index with no vehicle item selects nothing.
        mapCardsAdapter = MapCardsAdapter(
            rentalViewModel,
            reservationViewModel,
            userStatusViewModel,
            vehicleMapAdapter,
            binding.placesList,
            state,
            viewModel,
            { state = it },
            { index -> vehicleMapAdapter.getItem(index)?.let { viewModel.selectVehicle(VehiclePosition(it)) } },
            { VehicleFocusAction(this).invoke() },
            geocoderHelper
        )
        // A layout manager that is already set is kept.
        if (binding.placesList.layoutManager == null) {
            binding.placesList.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.placesList.adapter = mapCardsAdapter
        // Only a collapse that leaves a vehicle selected refocuses: clearing the selection collapses the card again.
        ServiceController.onCollapsed = { if (viewModel.selectedVehicle.value != null) VehicleFocusAction(this).invoke() }
        // The cards sheet has a bottom-sheet behaviour only inside a coordinator layout.
        @Suppress("UNCHECKED_CAST")
        mapCardsBottomSheetBehavior =
            (binding.bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>
        binding.menuButton.setOnClickListener(MapFragmentClickListener(this, 0))
        // menuView is nullable in the binding, so a layout without it skips the model.
        binding.menuView?.model = menuViewModel
        binding.locateButton.setOnClickListener(MapFragmentClickListener(this, 2))
        binding.mapScanQrBtn.setOnClickListener { viewModel.dispatcher.toReadPrineLix() }

        // The MapView must get onCreate with the saved state before getMapAsync; the ready
        // callback then runs on the main thread.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(MapReadyCallback(this))

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // anew with the next view.
        viewModel.vehicles.observe(viewLifecycleOwner, MapFragmentObserver(this, 1))
        viewModel.zonesWithVisibility.observe(viewLifecycleOwner, MapFragmentObserver(this, 2))
        viewModel.selectedVehicle.observe(viewLifecycleOwner, MapFragmentObserver(this, 3))
        viewModel.agreement.observe(viewLifecycleOwner, MapFragmentObserver(this, 5))
        viewModel.retryEvent.observe(viewLifecycleOwner, MapFragmentObserver(this, 6))
        // No selected city, or one without a name, gives an empty name.
        viewModel.selectedCity.map { it?.city?.name.orEmpty() }.observe(viewLifecycleOwner, MapFragmentObserver(this, 9))
        userStatusViewModel.registrationStatusData.observe(viewLifecycleOwner, MapFragmentObserver(this, 0))
        // The rental card's questions and errors (end the rental?) show over the map.
        observeCommonValues(rentalViewModel)
        observeCommonValues(reservationViewModel)
        observeCommonValues(menuViewModel)
        rentalViewModel.rentalDetails.observe(viewLifecycleOwner, MapFragmentObserver(this, 11))
        // Two flags derived from the same details: true only for ENDING, or only for STARTING, and
        // false for null details. map emits on every details change, even when the flag stays the
        // same.
        rentalViewModel.rentalDetails.map { it?.status == RentalDetails.Status.ENDING }
            .observe(viewLifecycleOwner, MapFragmentObserver(this, 12))
        rentalViewModel.rentalDetails.map { it?.status == RentalDetails.Status.STARTING }
            .observe(viewLifecycleOwner, MapFragmentObserver(this, 13))
        reservationViewModel.selectedVehicleTypeLiveData.observe(viewLifecycleOwner, MapFragmentObserver(this, 15))
        reservationViewModel.reservationDetails.observe(viewLifecycleOwner, MapFragmentObserver(this, 16))

        requestLocation()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        // Receivers live from onStart to onStop, so pushes reach the page only while it is
        // started; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        receivers = listOf(
            EndedByBoReceiver(this) to listOf(
                PushAction.RENTAL_ENDED_BY_BO, PushAction.RESERVATION_ENDED_BY_BO, PushAction.RESERVATION_EXPIRED,
                PushAction.CAR_WASH_REJECTED, PushAction.RESERVATION_START_FAILED, PushAction.RENTAL_START_FAILED
            ),
            MapCommandReceiver(this) to listOf(PushAction.CAR_COMMAND_RESPONSE)
        ).map { (receiver, actions) ->
            val filter = IntentFilter()
            // Each PushAction becomes an intent action through toString, so a sender must
            // broadcast that same text.
            actions.forEach { filter.addAction(it.toString()) }
            ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiver
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        // Unregisters exactly the list built in onStart, then empties it so the next onStart
        // starts from an empty list.
        receivers.forEach { requireContext().unregisterReceiver(it) }
        receivers = emptyList()
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The collapse callback captures this fragment and MapUtils holds the map, so both are
        // cleared together with the view.
        ServiceController.onCollapsed = null
        binding.mapView.onDestroy()
        MapUtils.googleMap = null
        googleMap = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * Either the fine or the coarse permission counts as granted.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Asks for the location permissions; the answer goes to [MapEventListener.onActivityResult]. */
    private fun requestLocation() {
        // With a permission already given the position shows at once; otherwise both permissions
        // are asked for, since the user may grant only coarse.
        if (hasLocationPermission()) {
            showLocationDisplayed()
        } else {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * With the permission given, shows the user's position on the map and moves the camera to the
     * last known location (or to the whole country without one).
     */
    fun showLocationDisplayed() {
        // The permission is checked here as well, so callers other than requestLocation need not
        // check it first.
        if (!hasLocationPermission()) return
        try {
            // Without a map yet only the last-location request runs.
            googleMap?.isMyLocationEnabled = true
            LocationServices.getFusedLocationProviderClient(requireActivity())
                .lastLocation
                .addOnSuccessListener(MapEventListener(this, 0))
        } catch (e: SecurityException) {
            // the permission was withdrawn meanwhile
        }
    }

    /** The location button: back to the user's position, asking for the permission if needed. */
    fun onActionButtonClick() {
        requestLocation()
    }

    /** Retries loading the city data after a failed fetch. */
    fun handleMapEvent() {
        viewModel.loadCityData(true)
    }

    /**
     * Moves the camera to [position]; with [additionalPosition] the camera shows both points.
     * [setDate] marks the first vehicle data as given, so the vehicle list does not move the
     * camera again.
     */
    fun updateCameraPosition(position: LatLng, zoom: Float, additionalPosition: LatLng? = null, setDate: Boolean = true) {
        // With setDate false the camera moves without marking the first vehicle data as given.
        if (setDate) {
            viewModel.firstVehiclesDataGiven = true
        }
        moveMap(position, zoom, additionalPosition)
    }

    fun moveMap(position: LatLng, zoom: Float, additionalPosition: LatLng?) {
        val map = googleMap ?: return
        if (additionalPosition == null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
        } else {
            // The bounds always hold both points, padded by the double_spacer dimension in pixels;
            // newLatLngBounds with padding needs the map view already laid out.
            val bounds = LatLngBounds.Builder().include(position).include(additionalPosition).build()
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimensionPixelOffset(R.dimen.double_spacer))
            )
        }
    }

    /**
     * Marks the selected vehicle on the map and moves the camera to it; when the move ends, a car
     * with zones may open its explainer.
     */
    fun showVehicleInfo(position: VehiclePosition?, shouldSelect: Boolean) {
        // The selection is stored and the markers refreshed first, so a null position clears the
        // marking and then returns; a vehicle without a last position is marked but the camera
        // stays where it is.
        MapUtils.selectedVehicle = position
        MapUtils.refresh(requireContext())
        val coordinates = position?.vehicle?.lastPosition() ?: return
        // The move is animated, and the selection action is passed to the move callback.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(LatLng(coordinates.latitude, coordinates.longitude)),
            CameraMoveCallback(VehicleSelectedAction(position, this, shouldSelect))
        )
    }

    /**
     * Each call makes a new GeocoderHelper, looks up the address for the coordinates and hands it,
     * with the extras that have non-null values, to the logging action.
     */
    fun analyticsTrack(event: String, latitude: Double, longitude: Double, vararg extra: Pair<String, Any?>) {
        GeocoderHelper(requireContext()).getAddressFromLocation(latitude, longitude,
            FirebaseGeolocationLogAction(event, nonNullExtras(extra)))
    }

    /**
     * Same path as analyticsTrack, but the action also receives the lazy monitoring client.
     */
    fun uAnalyticsTrack(event: String, latitude: Double, longitude: Double, vararg extra: Pair<String, Any?>) {
        GeocoderHelper(requireContext()).getAddressFromLocation(latitude, longitude,
            SalesManagoGeolocationAction(event, nonNullExtras(extra), salesManago))
    }

    /**
     * trackRequest and trackUserEvent only forward to analyticsTrack and uAnalyticsTrack.
     */
    fun trackRequest(event: String, latitude: Double, longitude: Double, vararg extra: Pair<String, Any?>) =
        analyticsTrack(event, latitude, longitude, *extra)

    fun trackUserEvent(event: String, latitude: Double, longitude: Double, vararg extra: Pair<String, Any?>) =
        uAnalyticsTrack(event, latitude, longitude, *extra)

    /**
     * Latitude, longitude and registration are passed as they are and are dropped by nonNullExtras
     * when null; type and distance are sent as their toString text.
     */
    fun trackUserVehicleEvent(event: String, latitude: Double, longitude: Double, data: VehicleAnalyticsData) =
        uAnalyticsTrack(
            event, latitude, longitude,
            "selected_vehicle_latitude" to data.latitude,
            "selected_vehicle_longitude" to data.longitude,
            "selected_vehicle_type" to data.type.toString(),
            "selected_vehicle_registration" to data.regNumber,
            "selected_vehicle_distance_to" to data.distance.toString()
        )

    /**
     * Only forwards to trackUserVehicleEvent.
     */
    fun logAnaliticsEvent(event: String, latitude: Double, longitude: Double, data: VehicleAnalyticsData) =
        trackUserVehicleEvent(event, latitude, longitude, data)

    /**
     * Example: ("a" to 1, "b" to null) gives [("a", 1)]; a pair with a null value is left out
     * entirely, key included.
     */
    private fun nonNullExtras(extra: Array<out Pair<String, Any?>>): Array<Pair<String, Any>> =
        extra.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray()
}
