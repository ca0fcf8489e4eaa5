/*
 * Enumerates the condition kinds a failed car command can carry, covering doors, locks, sensors,
 * RFID slots and zones, with UNKNOWN as a final entry.
 */
package eu.cyrotix.base.domain.model

enum class FailureCarCommandConditionType {
    CENTRAL_LOCK,
    DRIVER_DOOR,
    GPS,
    GSM,
    HANDBRAKE,
    HOOD,
    IGNITION,
    I_BUTTON,
    LIGHTS,
    PARKING_MODE,
    PASSENGER_DOOR,
    REAR_LEFT_DOOR,
    REAR_RIGHT_DOOR,
    RFID_1,
    RFID_2,
    RFID_3,
    TRUNK,
    NO_CYROTIX_ZONE,
    RED_ZONE,
    WRONG_PLACE,
    UNKNOWN,
}
