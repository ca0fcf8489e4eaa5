/*
 * Splits zones into allowed and forbidden; this is the value Zone holds in zoneCategory.
 */
package eu.cyrotix.base.domain.model

enum class ZoneCategory {
    ALLOWED,
    FORBIDDEN,
}
