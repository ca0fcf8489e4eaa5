/*
 * Enumerates the optional equipment items a car can list in its additionalEquipment field.
 */
package eu.cyrotix.base.domain.model

enum class CarEquipment {
    AC,
    APPLE_CAR_PLAY_OR_ANDROID_AUTO,
    BLUETOOTH,
    CHILD_SEAT,
    CRUISE_CONTROL,
    FUEL_CARD,
    GPS,
    INDUCTION_CHARGER,
    ISOFIX,
    KEY,
    PARKING_SENSORS,
    PHONE_HOLDER,
    REARVIEW_CAMERA;
}
