/*
 * Holds a duration-based tariff for one metamodel: start and subscription start rates plus
 * duration and distance rate lists.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.base.domain.model.DistanceRate
import eu.cyrotix.base.domain.model.DurationRate

/**
 * type reuses RentalTariffResponse's nested RentalTariffType, so it carries that class's id, name
 * and order.
 */
data class RentalDurationTariffResponse(val startRate: Long,
                                        val subscriptionStartRate: Long,
                                        val metamodelId: String,
                                        val durationRates: List<DurationRate>,
                                        val distanceRates: List<DistanceRate>,
                                        val type: RentalTariffResponse.RentalTariffType)
