/*
 * Exposes the map helpers inherited from BaseMapUtils through one object under other names. Each
 * member forwards to an inherited call or a Context extension and keeps no state of its own. items
 * reads and writes the inherited vehiclePositions, and drawVehicles and refresh both run
 * refreshMarkers.
 */
package eu.cyrotix.ui.map

import android.content.Context
import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.ui.models.VehiclePosition
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.base.ui.utils.BaseMapUtils

object MapUtils :
    BaseMapUtils()
{
    /** The singleton, as Java-style callers name it. */
    val instance: MapUtils
        get() = this

    /** The vehicle positions drawn on the map. */
    var items: MutableList<VehiclePosition>
        get() = vehiclePositions
        set(value) {
            vehiclePositions = value
        }

    fun loadMeta(zones: List<ZoneMarker>, clearMarkers: Boolean) = setZones(zones, clearMarkers)

    fun drawVehicles(context: Context) = refreshMarkers(context)

    fun refresh(context: Context) = refreshMarkers(context)

    fun addActiveVehicleToMap(details: RentalDetails?, context: Context) = setRentalDetails(details, context)

    fun addFavoriteVehicleToMap(details: ReservationDetails?, context: Context) = setReservationDetails(details, context)

    /**
     * Java callers see this as navigateToPoint. The body calls the navigateTo extension on context
     * rather than this method, because its receiver is a Context.
     */
    @JvmName("navigateToPoint")
    fun navigateTo(context: Context, latitude: Double, longitude: Double) = context.navigateTo(latitude, longitude)

    fun parseColor(color: String): Int = toColor(color)
}
