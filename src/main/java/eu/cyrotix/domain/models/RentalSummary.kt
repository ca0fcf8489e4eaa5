/*
 * Holds one rental's car details, optional start and end coordinates, start and end times, and a
 * breakdown of charges and payments as immutable values.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.ProfileType
import org.joda.time.DateTime

/**
 * As a data class, equals, hashCode and copy use every constructor field; cost is a String, while
 * the other charge fields are Long.
 */
data class RentalSummary(
    val profileType: ProfileType,
    val carBrand: String,
    val carModel: String,
    val carImage: String,
    val carRegNumber: String,
    val startPoint: Coordinates?,
    val endPoint: Coordinates?,
    val startTime: DateTime,
    val endTime: DateTime,
    val stopOverDuration: Long,
    val cost: String,
    val durationCost: Long,
    val distanceCost: Long,
    val startParkingCost: Long,
    val finishParkingCost: Long,
    val relocationFee: Long,
    val initialCharge: Long,
    val reservationCost: Long,
    val startRate: Long,
    val bonuses: Long,
    val prepaid: Long,
    val overpaid: Long,
    val discount: Int,
    val card: Long,
    val cardLast4: String?,
    val freeMinutes: Long
)
