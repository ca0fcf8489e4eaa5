/*
 * Routes the map screen's events into the fragment's view models and analytics: a
 * location-permission result, marker taps, taps on empty map and a location lookup result. Each
 * instance holds the fragment it acts on, and [kind] only changes what a location result does.
 * Marker taps branch on the runtime type of the marker's tag, so the tag set when a marker was
 * created decides whether a vehicle, city or zone is selected. Location results either record
 * reservation analytics or update the user's coordinates and move the camera.
 */
package app.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.activity.result.ActivityResultCallback
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.ui.analitics.VehicleAnalyticsData
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.ui.map.MapFragment

/**
 * Map fragment callbacks. [kind] only matters for [onSuccess]: 1 tracks a reservation at the
 * user's location, any other value moves the camera to the user's location.
 */
class MapEventListener(
	val fragment: MapFragment,
	val kind: Int
) :
	ActivityResultCallback<Map<String, Boolean>>,
	GoogleMap.OnMapClickListener,
	GoogleMap.OnMarkerClickListener,
	OnSuccessListener<Location?> {

	override fun onActivityResult(map: Map<String, Boolean>) {
		// Every requested permission must be granted; an empty result map also passes, because
		// all() is true on an empty collection.
		if (map.values.all { it }) {
			fragment.vm.citiesLoading = false
			fragment.showLocationDisplayed()
			val locationManager =
				fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
			// Permission alone is not enough: with location services switched off a NO_GPS error
			// is raised even though the location display was already turned on above.
			if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
				fragment.vm.errorDisplayRequest.setValue(
					ErrorDisplayRequest(
						ErrorType.NO_GPS,
						{},
						{}
					)
				)
			}
		} else {
			// A single denial is enough to take this branch; both error requests carry empty
			// callbacks, so dismissing them does nothing further here.
			fragment.vm.errorDisplayRequest.setValue(
				ErrorDisplayRequest(
					ErrorType.NO_LOCATION_PERMISSION,
					{},
					{}
				)
			)
		}
	}

	override fun onMarkerClick(marker: Marker): Boolean {
		// Set only inside the VehiclePosition branch, so city and zone tags are checked only for
		// markers that are not vehicles.
		var handledVehicleClick = false
		(marker.tag as? VehiclePosition)?.apply {
			// Analytics calls are sent at the marker's map position, while the parameters carry
			// the vehicle's own last position.
			val lat: Double = marker.position.latitude
			val lng: Double = marker.position.longitude

			val params = mutableListOf<Pair<String, Any?>>(
				"selected_vehicle_latitude" to lastPosition.latitude,
				"selected_vehicle_longitude" to lastPosition.longitude,
				"selected_vehicle_type" to vehicle.vehicleType().toString(),
				"selected_vehicle_registration" to vehicle.visibleIdentity,
				"selected_vehicle_distance_to" to (vehicle.distance ?: 0f).toString()
			)

			// Adds one type and distance pair for each of at most the first three adapter
			// vehicles, numbered from 1; with two vehicles only the _1 and _2 keys are added. A
			// missing distance is reported as 0.
			fragment.vehicleMapAdapter.vehicles.take(3).forEachIndexed { index, vehicle ->
				params.apply {
					add("user_closest_vehicle_type_${index + 1}" to vehicle.vehicleType().toString())
					add("user_closest_vehicle_distance_to_${index + 1}" to (vehicle.distance
						?: 0f).toString())
				}
			}

			fragment.trackRequest("click_vehicle", lat, lng, *params.toTypedArray())
			fragment.trackUserVehicleEvent(
				"u_click_vehicle",
				lat,
				lng,
				VehicleAnalyticsData(
					lastPosition.latitude,
					lastPosition.longitude,
					vehicle.vehicleType(),
					vehicle.visibleIdentity,
					vehicle.distance ?: 0f
				)
			)

			fragment.vm.selectedVehiclePosition.setValue(this)
			fragment.vm.onVehicleSelected(this)

			handledVehicleClick = true
		}

		// apply returns its non-null receiver, so the zone branch after ?: runs only when the tag
		// is not a CityMarker. Selecting a city clears any selected vehicle and empties the city
		// zone list.
		if (!handledVehicleClick) {
			(marker.tag as? CityMarker)?.apply {
				fragment.vm.selectVehicle(null)
				fragment.vm.selectedCity.setValue(this)
				fragment.vm.citySelected = true
				fragment.vm.mutableCityZones.setValue(emptyList())
			} ?: (marker.tag as? ZoneMarker)?.apply {
				fragment.vm.dispatcher.showSpecialParkingDetails(zone.id)
			}
		}

		// Always consumes the tap, so the map's default marker behaviour (moving the camera and
		// opening an info window) never runs, even for markers with no recognised tag.
		return true
	}

	override fun onMapClick(latLng: LatLng) {
		fragment.vm.selectVehicle(null)
		// An active rental takes precedence over a reservation: true is passed for a rental, false
		// for a reservation, and with neither all cards are cleared.
		if (fragment.rentalViewModel.rentalDetails.getValue() != null) {
			fragment.mapCardsAdapter.showActiveCard(true)
		} else if (fragment.reservationViewModel.reservationDetails.getValue() != null) {
			fragment.mapCardsAdapter.showActiveCard(false)
		} else {
			fragment.mapCardsAdapter.clearCards()
		}
	}

	override fun onSuccess(loc: Location?) {
		when (kind) {
			// A null location records nothing for this kind.
			1 -> if (loc != null) {
				fragment.trackRequest("add_to_cart", loc.latitude, loc.longitude)
				fragment.trackUserEvent("u_carsharing_reservation", loc.latitude, loc.longitude)
			}
			else -> {
				// shown ends true exactly when loc is non-null, so the fallback view below runs
				// only when no location came back.
				var shown = false
				if (loc != null) {
					fragment.trackRequest("map_view", loc.latitude, loc.longitude)
					val userCoordinates = Coordinates(loc.latitude, loc.longitude)
					fragment.vm.updateUserCoordinates(userCoordinates)
					fragment.reservationViewModel.updateDistance(userCoordinates)
					// With vehicles listed, the first item's last position is passed along with
					// the user's position; a null item or position passes null.
					if (fragment.vehicleMapAdapter.itemCount > 0) {
						fragment.updateCameraPosition(
							LatLng(loc.latitude, loc.longitude),
							zoom = 15f,
							fragment.vehicleMapAdapter.getItem(0)?.lastPosition()?.let {
								LatLng(it.latitude, it.longitude)
							}
						)
					} else {
						fragment.updateCameraPosition(
							LatLng(loc.latitude, loc.longitude),
							zoom = 15f,
							setDate = false
						)
					}
					shown = true
				}
				if (!shown) {
					// No location available: show the whole country
					fragment.updateCameraPosition(
						LatLng(52.797917, 19.403517),
						zoom = 6f,
						setDate = false
					)
				}
			}
		}
	}
}
