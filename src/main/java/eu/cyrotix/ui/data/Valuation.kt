/*
 * Holds a trip cost estimate as a Parcelable value that can be passed between Android components;
 * the optional route, time, distance and parking fields default to null.
 */
package eu.cyrotix.ui.data

import android.os.Parcelable
import eu.cyrotix.base.domain.model.VehicleType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Valuation(
    val isDistanceTabSelected: Boolean,
    val startLocation: String? = null,
    val targetLocation: String? = null,
    val time: Long? = null,
    val distance: Long? = null,
    val parkingTime: Long? = null,
    val cost: String,
    val vehicleId: String?,
    val vehicleType: VehicleType?
) : Parcelable
