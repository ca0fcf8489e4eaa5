/*
 * Shows one vehicle's details and keeps its distance label updated from the device location.
 * onCreate copies the navigation arguments into the view model and starts loading details.
 * onViewCreated wires the detail grid, the close and pricing handlers and the first location
 * request; onResume re-issues that request and onPause cancels it. Each location fix goes through
 * the callback into viewModel.userLocation and updateDistance. LiveData observers turn details,
 * fuel range, distance and view states into list rows, styled labels and toasts, and values that
 * already exist when the view is created are drawn at once.
 */
package eu.cyrotix.ui.vehicle

import android.widget.Toast
import androidx.annotation.StringRes
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.ktx.logEvent
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.fontStyleCreator
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentVehicleDetailsBinding
import eu.cyrotix.ui.utils.BaseColor
import kotlin.math.roundToInt

class VehicleDetailsFragment :
    BaseFragment<VehicleDetailsViewModel, FragmentVehicleDetailsBinding>(VehicleDetailsViewModel::class) {
    override val layoutId: Int = R.layout.fragment_vehicle_details
    override val themeColor: BaseColor = BaseColor.PRIMARY

    val detailAdapter = CarDetailAdapter()
    var locationClient: FusedLocationProviderClient? = null
    /**
     * This is set in onViewCreated, and onResume returns early while it is null, so updates only
     * restart after the view has been created once.
     */
    private var lastLocationRequest: LocationRequest? = null

    /**
     * Results arrive on the main looper, as requested below. Each fix stores the latest position
     * and asks the view model to recompute the distance; a result with no lastLocation is skipped.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.run {
                viewModel.userLocation = LatLng(latitude, longitude)
                viewModel.updateDistance()
            }
        }
    }

    override fun observeViewModel() {
        viewModel.carDetails.observe(this) {
            detailAdapter.items = it
            // The list is replaced as a whole, so every row is rebound.
            detailAdapter.notifyDataSetChanged()
        }
        viewModel.address.observe(this) {
        }
        viewModel.viewState.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                }
                is ViewState.Success -> when (it) {
                    ViewState.Success.FavoriteAdded -> {
                        toast(R.string.vehicle_details_favorite_added)
                    }
                    ViewState.Success.FavoriteRemoved -> {
                        toast(R.string.vehicle_details_favorite_removed)
                    }
                }
                is ViewState.Error -> when (it) {
                    is ViewState.Error.UnknownError -> {
                        toast(R.string.vehicle_details_general_error)
                    }
                }
            }
        }
        viewModel.fuelLevel.observe(this) {
            showRange(it)
        }
        viewModel.distance.observe(this) {
            showDistance(it)
        }
        // The value is widened to Any? so that it can be tested against the error type. Only
        // UnknownError shows a toast; any other value gives no feedback here.
        viewModel.reserved.observe(this) {
            when (it as Any?) {
                is ViewState.Error.UnknownError -> {
                    toast(R.string.vehicle_details_general_error)
                }
            }
        }
        viewModel.canRent.observe(this) {
            when (it as Any?) {
                is ViewState.Error.UnknownError -> {
                    toast(R.string.vehicle_details_general_error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws if a required key is missing, and both values are set before
        // getDetails is called.
        viewModel.vehicleType = VehicleDetailsFragmentArgs.fromBundle(requireArguments()).vehicleType
        viewModel.vehicleId = VehicleDetailsFragmentArgs.fromBundle(requireArguments()).vehicleId
        viewModel.getDetails()
        // Callers reach the client through ?. and skip the call while it is null.
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the fragment is paused; onResume restarts them with the saved
        // request.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        val request = lastLocationRequest ?: return
        // Both fine and coarse location permission must be granted. Otherwise no updates are
        // requested here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.detailsList.layoutManager as GridLayoutManager).spanCount = 3
        binding.detailsList.adapter = detailAdapter

        // Draws details that were already loaded so the list fills at once. The observer covers
        // later changes.
        viewModel.carDetails.value?.let {
            detailAdapter.items = it
            detailAdapter.notifyDataSetChanged()
        }

        // Each expansion logs one analytics event. car_model joins make and model with a single
        // space.
        binding.offerView.doOnExpand = {
            val metaModel = viewModel.vehicle!!.metaModel
            viewModel.analytics.logEvent("click_car_details_pricing") {
                param("car_type", metaModel.vehicleType.type)
                param("car_model", metaModel.make + " " + metaModel.model)
                param("car_group", metaModel.group.name)
            }
        }
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // interval is assigned before fastestInterval reads it. The result is high-accuracy fixes
        // every 120000 ms, accepted as often as every 24000 ms.
        val locationRequest = LocationRequest.create().apply {
            interval = 120000L
            fastestInterval = interval / 5
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Saved so that onResume can restart updates with the same settings after a pause.
        lastLocationRequest = locationRequest
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }

        // Draws the current range and distance now; the observers handle later changes.
        viewModel.fuelLevel.value?.let { showRange(it) }

        viewModel.distance.value?.let { showDistance(it) }
    }

    fun showDistance(distance: Float) {
        // The string resources suggest distance is in metres. From 1000 up it is shown in whole
        // kilometres, e.g. 1500 becomes 2. Otherwise it is shown in whole metres, e.g. 42.6
        // becomes 43.
        if (distance >= 1000) {
            val km = (distance / 1000).roundToInt()
            getString(R.string.common_distance_to_vehicle_km, km).run {
                SpanHelper(this, binding.mileageText).apply {
                    addStyles(indexOf(km.toString()), length, fontStyleCreator())
                }.apply()
            }
        } else {
            // Values just under 1000 round up. For example, 999.6 is shown as 1000 in the metre
            // string, not as 1 km.
            val m = distance.roundToInt()
            getString(R.string.common_distance_to_vehicle_m, m).run {
                SpanHelper(this, binding.mileageText).apply {
                    addStyles(indexOf(m.toString()), length, fontStyleCreator())
                }.apply()
            }
        }
    }

    /**
     * The range is formatted into the km string and styled from the number's first index to the
     * string length, as in showDistance, but on titleLabel.
     */
    fun showRange(range: Int) {
        getString(R.string.common_range_km, range).run {
            SpanHelper(this, binding.titleLabel).apply {
                addStyles(indexOf(range.toString()), length, fontStyleCreator())
            }.apply()
        }
    }

    private fun toast(@StringRes messageRes: Int) =
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
}
