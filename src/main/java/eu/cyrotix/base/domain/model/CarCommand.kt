/*
 * Names the seven door, ignition and card commands; some combine two actions in one.
 */
package eu.cyrotix.base.domain.model

enum class CarCommand {
    CHECK_CARD,
    CLOSE_DOOR,
    CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION,
    LOCK_IGNITION,
    OPEN_DOOR,
    OPEN_DOOR_AND_UNLOCK_IGNITION,
    UNLOCK_IGNITION
}
