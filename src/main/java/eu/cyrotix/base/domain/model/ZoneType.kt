/*
 * Lists the kinds of Zone; it is separate from ZoneCategory, so each zone carries both a kind and
 * a category.
 */
package eu.cyrotix.base.domain.model

enum class ZoneType {
    ALERT_ZONE,
    FORBIDDEN_ZONE,
    FOREIGN_ZONE,
    IMPOUND_LOT_ZONE,
    MECHANIC_SERVICE_ZONE,
    OTHER,
    PAID_PARKING_ZONE,
    CYROTIX_ZONE,
    SPECIAL_FREE_PARKING_ZONE,
    SPECIAL_PAID_PARKING_ZONE,
    SPEED_LIMIT_ZONE,
}
