/*
 * Reacts to LiveData changes on the map view model by loading zones or recomputing the zone
 * overlay, a pair of markers and a boolean flag; [kind] fixes which source is observed and how the
 * value is cast.
 */
package app.map

import androidx.lifecycle.Observer
import eu.cyrotix.base.ui.models.CityMarker
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.ui.map.MapViewModel

/**
 * [kind]: 0 observes the selected city, 1 the loaded zones, any other value the city zones.
 */
class MapViewModelObserver : Observer<Any?> {
	private val viewModel: MapViewModel
	private val kind: Int

	constructor(viewModel: MapViewModel, kind: Int) {
		this.kind = kind
		this.viewModel = viewModel
	}

	@Suppress("UNCHECKED_CAST")
	override fun onChanged(it: Any?) {
		viewModel.run {
			when (kind) {
				0 -> (it as CityMarker?)?.let {
					loadZones(true)
				}
				1 ->
					(it as List<ZoneMarker>).let { markers ->
						val currentMarkers = mutableCityZones.getValue() ?: listOf()
						zonesWithVisibility.setValue(
							if (currentMarkers.isEmpty())
								markers to true
							else
								currentMarkers to false
						)
					}
				else ->
					(it as List<ZoneMarker>).let { markers ->
						val zones = mutableZones.getValue() ?: listOf()
						// An empty city zone list falls back to the loaded zones; the flag is
						// false in both cases.
						zonesWithVisibility.setValue(
							if (markers.isEmpty())
								zones to false
							else
								markers to false
						)
					}
			}
		}
	}
}
