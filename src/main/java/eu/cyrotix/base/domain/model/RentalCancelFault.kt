/*
 * The five cancellation reasons a rental can record, OTHER included.
 */
package eu.cyrotix.base.domain.model

enum class RentalCancelFault {
    CAR_TOO_DAMAGED,
    CAR_TOO_DIRTY,
    CHANGE_OF_PLANS,
    OTHER,
    BIKE_PROBLEM
}
