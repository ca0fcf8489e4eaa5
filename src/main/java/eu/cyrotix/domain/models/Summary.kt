/*
 * Immutable value gathering profile type, car details, a subscription flag, cost and optional
 * rental and reservation parts.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.ProfileType

/**
 * Rental and reservation may be null, but cost is always required.
 */
data class Summary(
    val profileType: ProfileType,
    val carBrand: String,
    val carModel: String,
    val carImage: String,
    val carRegNumber: String,
    val carGroupName: String,
    val subscriptionEnabled: Boolean,
    val rental: SummaryRental?,
    val reservation: SummaryReservation?,
    val cost: SummaryCost
)
