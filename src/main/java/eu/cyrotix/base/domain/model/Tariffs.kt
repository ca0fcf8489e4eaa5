/*
 * Wraps a list of tariffs so they pass as one value.
 */
package eu.cyrotix.base.domain.model

data class Tariffs(
    val tariffs: List<Tariff>
)
