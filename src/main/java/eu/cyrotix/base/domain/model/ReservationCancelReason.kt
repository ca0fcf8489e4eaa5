/*
 * Lists the reasons a reservation cancellation can carry, OTHER included.
 */
package eu.cyrotix.base.domain.model

enum class ReservationCancelReason {
    CAR_TOO_DAMAGED, CAR_TOO_DIRTY, CHANGE_OF_PLANS, BIKE_PROBLEM, OTHER
}
