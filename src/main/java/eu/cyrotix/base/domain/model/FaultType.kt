/*
 * Eight fault categories, from dirt and damage to tickets, plus OTHER.
 */
package eu.cyrotix.base.domain.model

enum class FaultType {
    DIRTY_EXTERIOR,
    DIRTY_INTERIOR,
    EXTERIOR_DAMAGE,
    INCORRECTLY_PARKED,
    INTERIOR_DAMAGE,
    OTHER,
    TICKET,
    TIRE_DAMAGE,
}
