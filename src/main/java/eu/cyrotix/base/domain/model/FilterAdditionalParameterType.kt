/*
 * Seven extra vehicle filter options, such as WASH, KID_SEAT and REMAINING_RANGE.
 */
package eu.cyrotix.base.domain.model

enum class FilterAdditionalParameterType {
    REFUEL,
    WASH,
    KEY_INSIDE,
    KID_SEAT,
    ELECTRIC,
    AUTOMATIC,
    REMAINING_RANGE,
}
