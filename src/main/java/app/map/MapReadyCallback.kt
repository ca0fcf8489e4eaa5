/*
 * Finishes map setup once the Google map is ready, for either of two fragments that embed a map.
 * The chosen constructor stores the fragment, and onMapReady branches on its runtime type to hand
 * the map to that fragment, attach listeners, set UI options and draw state the fragment's view
 * models already hold. For the main map this covers reservation, rental and zone overlays plus the
 * last saved camera; for the vehicle zones screen it centres on the vehicle, then draws the zones
 * and the vehicle marker.
 */
package app.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import app.navigation.CallbackDispatcher
import eu.cyrotix.ui.map.MapFragment
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.zones.ZonesForVehicleFragment
import eu.cyrotix.ui.zones.ZonesForVehicleFragmentArgs

class MapReadyCallback : OnMapReadyCallback {
    /**
     * Typed Any so one field can hold either fragment; only the two constructors set it, so one of
     * the two when branches always matches.
     */
    val fragment: Any

    constructor(fragment: MapFragment) {
        this.fragment = fragment
    }

    constructor(fragment: ZonesForVehicleFragment) {
        this.fragment = fragment
    }

    override fun onMapReady(googleMap: GoogleMap) {
		when (fragment) {
			is MapFragment -> fragment.run {
				this.googleMap = googleMap
				// The map is also stored on the MapUtils singleton, through which the overlay
				// calls below draw.
				MapUtils.instance.googleMap = googleMap
				googleMap.setOnCameraIdleListener(
					CallbackDispatcher(
						fragment = this,
						map = googleMap
					)
				)
				// The kind values 3 and 4 have no effect here: kind is read only in onSuccess, and
				// these registrations deliver only marker and map taps.
				googleMap.setOnMarkerClickListener(MapEventListener(this, 3))
				showLocationDisplayed()
				googleMap.uiSettings.apply {
					isCompassEnabled = false
					isMyLocationButtonEnabled = false
					isRotateGesturesEnabled = false
				}
				googleMap.isMyLocationEnabled = hasLocationPermission()
				googleMap.setMinZoomPreference(5.8f)
				googleMap.setOnMapClickListener(MapEventListener(this, 4))
				// The view models may already hold reservation, rental or zone data when the map
				// becomes ready; each present value is drawn now and absent ones are skipped.
				reservationViewModel.reservationDetails.getValue()
					?.let { reservationDetails ->
						MapUtils.instance.setReservationDetails(
							reservationDetails, requireContext()
						)
					}
				rentalViewModel.rentalDetails.getValue()?.let { rentalDetails ->
					MapUtils.instance.setRentalDetails(rentalDetails, requireContext())
				}
				vm.zonesWithVisibility.getValue()?.let { (zones, shouldZoom) ->
					MapUtils.instance.setZones(zones, shouldZoom)
				}
				// The previous camera is restored only when both target and zoom were saved; the
				// zoom is converted to Float for the camera update.
				if (lastCameraTarget != null && lastCameraZoom != null) googleMap.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						lastCameraTarget!!,
						lastCameraZoom!!.toFloat()
					)
				)
			}
			is ZonesForVehicleFragment -> fragment.run {
				this.googleMap = googleMap
				// The vehicle comes from the navigation arguments; requireArguments throws if the
				// fragment was started without any.
				val car = ZonesForVehicleFragmentArgs.fromBundle(requireArguments()).car
				val position = LatLng(car.lat, car.lng)
				vehiclePosition = position
				this.googleMap?.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						position,
						15f
					)
				)
				// Either fine or coarse permission turns the layer on.
				this.googleMap?.isMyLocationEnabled =
					ContextCompat.checkSelfPermission(
						requireContext(),
						Manifest.permission.ACCESS_FINE_LOCATION
					) == PackageManager.PERMISSION_GRANTED ||
					ContextCompat.checkSelfPermission(
						requireContext(),
						Manifest.permission.ACCESS_COARSE_LOCATION
					) == PackageManager.PERMISSION_GRANTED
				// Returning false keeps the map's default marker tap behaviour.
				googleMap.setOnMarkerClickListener {
					false
				}
				googleMap.uiSettings.apply {
					isCompassEnabled = false
					isMyLocationButtonEnabled = false
					setAllGesturesEnabled(true)
				}
				googleMap.isTrafficEnabled = false
				googleMap.isBuildingsEnabled = true
				googleMap.isIndoorEnabled = false

				// Add zones on map
				viewModel.zones.getValue()?.let { zones ->
					drawZones(zones)
				}

				// Add marker on map
				viewModel.markerIcon.getValue()?.let { descriptor ->
					addVehicleMarker(descriptor)
				}
			}
		}
	}
}
