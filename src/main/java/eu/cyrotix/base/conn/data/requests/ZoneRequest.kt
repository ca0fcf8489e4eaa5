/*
 * Wraps a list of zone id strings in one request object.
 */
package eu.cyrotix.base.conn.data.requests

data class ZoneRequest(
    val zoneIds: List<String>
)
