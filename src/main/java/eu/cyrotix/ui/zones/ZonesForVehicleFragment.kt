/*
 * Shows a map with the zones that apply to the vehicle passed as the navigation argument "car".
 * onCreate gives the view model a Glide request manager, onViewCreated asks it to resolve zones
 * for the car, and the observers draw the zones and the vehicle marker when its zones and
 * markerIcon LiveData emit. The GoogleMap arrives asynchronously through getMapAsync and is kept
 * in googleMap together with vehiclePosition. Drawing and the marker both go through googleMap, so
 * they act only once that callback has run.
 */
package eu.cyrotix.ui.zones

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.model.ZoneType
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentZonesForVehicleBinding
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.utils.BaseColor

class ZonesForVehicleFragment :
    BaseFragment<ZonesForVehicleViewModel, FragmentZonesForVehicleBinding>(ZonesForVehicleViewModel::class) {

    override val layoutId: Int = R.layout.fragment_zones_for_vehicle
    override val themeColor: BaseColor = BaseColor.PRIMARY

    override fun observeViewModel(): Unit = with(viewModel) {
        zones.observe(this@ZonesForVehicleFragment) { drawZones(it) }
        markerIcon.observe(this@ZonesForVehicleFragment) { addVehicleMarker(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the request manager is already in place when onViewCreated calls
        // resolveZones.
        viewModel.glideRequestManager = Glide.with(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).also {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map ->
            googleMap = map
            val car = ZonesForVehicleFragmentArgs.fromBundle(requireArguments()).car
            // vehiclePosition is later added to the camera bounds in drawZones.
            vehiclePosition = LatLng(car.lat, car.lng)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws if the "car" argument is missing or null.
        viewModel.resolveZones(vehicle = ZonesForVehicleFragmentArgs.fromBundle(requireArguments()).car)
    }

    var googleMap: GoogleMap? = null
    var vehiclePosition: LatLng? = null

    fun addVehicleMarker(descriptor: BitmapDescriptor) {
        // With no map yet, the marker is skipped.
        val localMap = googleMap ?: return
        val options = MarkerOptions().also { markerOptions ->
            markerOptions.icon(descriptor)
        }.also { markerOptions ->
            val car = ZonesForVehicleFragmentArgs.fromBundle(requireArguments()).car
            // The position is read from the arguments again and gives the same point as
            // vehiclePosition.
            markerOptions.position(LatLng(car.lat, car.lng))
        }
        localMap.addMarker(options)
    }

    /**
     * Shades the whole world and cuts CYROTIX_ZONE areas out as holes, then draws the other zones
     * above the shade.
     */
    fun drawZones(zones: List<Zone>) {
        // The shade's corners sit 1e-7 degrees inside latitude 90 and longitude -180, so the ring
        // runs at 89.9999999 and ±179.9999999. The midpoints at latitude 0 and longitude 0 split
        // each side into two edges, so no single edge spans 180 degrees or more.
        val LAT = 90 - 1e-7
        val LNG = -180 + 1e-7

        val fullMap: PolygonOptions = PolygonOptions().also { polygonBorder ->
            val placeholder: List<LatLng> = listOf(
                LatLng(LAT, LNG),
                LatLng(0.0, LNG),
                LatLng(-LAT, LNG),
                LatLng(-LAT, 0.0),
                LatLng(-LAT, -LNG),
                LatLng(0.0, -LNG),
                LatLng(LAT, -LNG),
                LatLng(LAT, 0.0),
                LatLng(LAT, LNG)
            )
            polygonBorder.addAll(placeholder)
            // Semi-transparent black laid over the whole map.
            polygonBorder.fillColor(Color.parseColor("#33000000"))
        }.also { polygonOptions ->
            val color: Int = MapUtils.instance.parseColor(color = zones
                .find { it.type == ZoneType.CYROTIX_ZONE }
                ?.borderColor
                ?: "#000000")

            polygonOptions.strokeColor(color)
            polygonOptions.strokeWidth(5f)
            // Each CYROTIX_ZONE becomes a hole in the shade, so those areas show the map unshaded.
            zones.filter { it.type == ZoneType.CYROTIX_ZONE }.forEach { zone ->
                polygonOptions.addHole(zone.points.map { it.toLatLng() })
            }
        }
        googleMap?.addPolygon(fullMap)

        // Other zones are drawn as separate polygons with their own fill and border colours.
        // zIndex 1 places them above the shade, which has the default zIndex of 0.
        zones.filterNot { it.type == ZoneType.CYROTIX_ZONE }.forEach {
            googleMap?.addPolygon(PolygonOptions().also { polygonBorder ->
                val placeholder: List<LatLng?> = it.points.map { point ->
                    point.toLatLng()
                }
                polygonBorder.addAll(placeholder)
                val color: Int = MapUtils.instance.parseColor(color = it.fillColor)
                polygonBorder.fillColor(color)
                val colorBorder: Int = MapUtils.instance.parseColor(color = it.borderColor)
                polygonBorder.strokeColor(colorBorder)
                polygonBorder.strokeWidth(5f)
                polygonBorder.zIndex(1f)
            })
        }

        googleMap?.run {
            val builder: LatLngBounds.Builder = LatLngBounds.Builder()
            // The bounds cover the vehicle position and every zone point, including the points of
            // the holes. Null entries are dropped before they reach the builder.
            val points: MutableList<LatLng?> =
                mutableListOf(vehiclePosition).also { stream: MutableList<LatLng?> ->
                    stream.addAll(
                        zones.flatMap { zone ->
                            PolygonOptions().addAll(
                                zone.points.map { point ->
                                    point.toLatLng()
                                }
                            ).points
                        })
                }
            points.filterNotNull().forEach { builder.include(it) }
            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // which happens when vehiclePosition is null and no zone has a non-null point.
            val bound: LatLngBounds = builder.build()
            // Padding is in pixels around the fitted bounds.
            val padding = 50
            moveCamera(
                CameraUpdateFactory.newLatLngBounds(bound, padding)
            )
        }
    }

    /**
     * A null Coordinates maps to a null LatLng, which the callers either filter out or pass on as
     * is.
     */
    private fun Coordinates?.toLatLng(): LatLng? = this?.let {
        LatLng(it.latitude, it.longitude)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
